package com.raldarel.chatui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alritra.chat.protobuf.message.MessageType;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.chatui.emoji.game.GameResourceSpan;
import com.raldarel.chatui.emoji.model.EmojiSpan;
import com.torrania.master.cards.clash.android.dev.AppStart;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.droidsonroids.gif.GifImageView;

@RunWith(RobolectricTestRunner.class)
public class ChatEmojiTest {
    /**
     * From the emoji panel: a small emoji goes into the input and is sent with the text (where it
     * and the game's resource word show as pictures); a big emoji and a gif are sent at once as
     * messages of their own; all reach the server and show in the list.
     */
    @Test
    public void emojisFromThePanelAreTypedOrSent() throws Exception {
        ChatServer server = AppStart.chatServer();
        Activity activity = ChatScreen.start(104001L,
                "{\"joinChannelList\":[{\"channelId\":\"34\",\"channelType\":1}]}");
        ChatScreen.open(activity, "34", 1);

        activity.findViewById(R.id.alritra_chat_ui_input_emoji).performClick();
        ChatScreen.waitFor("the emoji panel", () -> step() && ChatScreen.shown(activity, R.id.alritra_chat_ui_input_emoji_panel));
        View panel = activity.findViewById(R.id.alritra_chat_ui_input_emoji_panel);
        EditText input = activity.findViewById(R.id.alritra_chat_ui_input_edit);
        input.setText("[gold] for ");
        input.setSelection(input.length());
        views(panel, R.id.alritra_chat_ui_emoji_item).get(0).performClick();
        assertEquals("[gold] for [smile]", input.getText().toString());
        activity.findViewById(R.id.alritra_chat_ui_img_send).performClick();
        ChatScreen.waitFor("the server has the text", () -> server.messages("C8_34").size() == 1);
        assertEquals("[gold] for [smile]", server.messages("C8_34").get(0).getCommonPart().getContent());

        // The second page holds the big emojis (4 columns after the 8 small ones).
        views(panel, R.id.alritra_chat_ui_emoji_item).get(8).performClick();
        ChatScreen.waitFor("the server has the big emoji", () -> server.messages("C8_34").size() == 2);
        assertEquals("thumbs_up", server.messages("C8_34").get(1).getCommonPart().getContent());
        assertEquals(MessageType.Emoji, server.messages("C8_34").get(1).getCommonPart().getType());
        View list = activity.findViewById(R.id.alritra_chat_ui_chat_list);
        ChatScreen.waitFor("the list shows the text and the big emoji", () -> step() && ChatScreen.showsText(list, "[gold] for [smile]")
                && shownOf(list, GifImageView.class) == 1);
        // In the list, the emoji and the game's resource word show as pictures.
        Spanned shown = (Spanned) shownText(list, "[gold] for [smile]");
        assertEquals(1, shown.getSpans(0, shown.length(), EmojiSpan.class).length);
        assertEquals(1, shown.getSpans(0, shown.length(), GameResourceSpan.class).length);

        // The third tab shows the gifs, sent as gif messages.
        views(panel, R.id.alritra_chat_ui_emoji_tab).get(2).performClick();
        ChatScreen.waitFor("the gif page", () -> step() && !views(panel, R.id.alritra_chat_ui_gif_item).isEmpty());
        views(panel, R.id.alritra_chat_ui_gif_item).get(0).performClick();
        ChatScreen.waitFor("the server has the gif", () -> server.messages("C8_34").size() == 3);
        assertEquals("gif_dance", server.messages("C8_34").get(2).getCommonPart().getContent());
        assertEquals(MessageType.Gif, server.messages("C8_34").get(2).getCommonPart().getType());
        ChatScreen.waitFor("the list shows the gif", () -> step() && shownOf(list, GifImageView.class) == 2);
    }

    /** The text of the shown TextView under root whose text is this. */
    private static CharSequence shownText(View root, String text) {
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return ((TextView) root).getText();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                CharSequence found = shownText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many shown views of this class are under root. */
    private static int shownOf(View root, Class<?> type) {
        int count = root.isShown() && type.isInstance(root) ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                count += shownOf(((ViewGroup) root).getChildAt(i), type);
            }
        }
        return count;
    }

    /** Moves the clock on a frame, so that posted work and layout passes run. */
    private static boolean step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /** The views with this id under root (emoji cells of the pages built so far, gif cells, group tabs). */
    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, found, id);
        return found;
    }

    private static void collect(View view, List<View> found, int id) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found, id);
            }
        }
    }
}
