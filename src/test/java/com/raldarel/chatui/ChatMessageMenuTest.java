/*
 * Robolectric tests open the long-press menu on a message another player sent and check what each
 * entry does: copy, mention, reply, translate, private chat and avatar report. Each test has a
 * separate client join a channel and speak, waits until the server has stored it, and starts the
 * screen for the local user on that channel. choose long-presses the message's text view, takes
 * the latest popup window as the menu, and clicks the menu_container ancestor of the entry's text.
 * find and shown search depth-first and stop at any view that is not VISIBLE, so nothing under a
 * hidden container is matched.
 */
package com.raldarel.chatui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alritra.chat.protobuf.extra.MessageExtraInfo;
import com.alritra.chat.protobuf.extra.UserExtraInfo;
import com.alritra.chat.protobuf.message.MessageInfo;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.ChatSDKManager;
import com.torrania.master.cards.clash.android.dev.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageMenuTest {
    /**
     * The local user joins channel 32 with type 1 and channel 72 with type 2, the channels the
     * first two tests open.
     */
    private static final String JOINS = "{\"joinChannelList\":[{\"channelId\":\"32\",\"channelType\":1},{\"channelId\":\"72\",\"channelType\":2}]}";

    /** Long press on a received message: copy puts its text on the clipboard, mention puts @name in the input, reply quotes it and the sent message is a reply. */
    @Test
    public void copyMentionAndReplyFromTheMenu() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatOtherPlayer cara = new ChatOtherPlayer(server.webSocketUrl(), 102101L, "Cara");
        // Cara joins C8_32, the server's id for the client's channel 32.
        cara.join("C8_32", 1);
        ChatScreen.waitFor("Cara joined", () -> server.members("C8_32").contains(102101L));
        cara.say("C8_32", 1, "meet at the bridge");
        ChatScreen.waitFor("stored", () -> server.messages("C8_32").size() == 1);

        // The message is already on the server when the screen starts, so the list must load it on
        // opening.
        Activity activity = ChatScreen.start(102001L, JOINS);
        ChatSDKManager.openChatView(activity, "32", 1);
        ChatScreen.waitFor("the message", () -> ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_chat_list), "meet at the bridge"));
        EditText input = activity.findViewById(R.id.alritra_chat_ui_input_edit);

        // Copy must put the message's exact text as the first item of the primary clip.
        choose(activity, "meet at the bridge", "Copy");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("meet at the bridge", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The input takes a mention only 500 ms after the last one (uptime counts from 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        choose(activity, "meet at the bridge", "Mention");
        ChatScreen.waitFor("@Cara in the input", () -> input.getText().toString().contains("@Cara"));

        // Reply shows the quoted text in the banner above the input before anything is sent.
        choose(activity, "meet at the bridge", "Reply");
        ChatScreen.waitFor("the reply banner", () -> ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_replay_message_container), "meet at the bridge"));
        input.append("on my way");
        activity.findViewById(R.id.alritra_chat_ui_img_send).performClick();
        ChatScreen.waitFor("the reply reaches the server", () -> server.messages("C8_32").size() == 2);
        // The reply's extra must hold the quoted message's server id, which links the reply to it
        // rather than only repeating its text.
        MessageInfo quoted = server.messages("C8_32").get(0);
        MessageInfo reply = server.messages("C8_32").get(1);
        // The input still holds the @Cara mention added above, so only the end of the content is
        // checked.
        assertTrue(reply.getCommonPart().getContent(), reply.getCommonPart().getContent().endsWith("on my way"));
        assertEquals(quoted.getServerPart().getMessageId(), MessageExtraInfo.parseFrom(reply.getCommonPart().getExtra()).getReplyMessagId());

        // The reply shows its quote; a tap on it opens the quoted message.
        View list = activity.findViewById(R.id.alritra_chat_ui_chat_list);
        // shown returns the quote container only if it and all its ancestors up to the list are
        // VISIBLE.
        ChatScreen.waitFor("the quote in the reply", () -> shown(list, R.id.alritra_chat_ui_chat_replay_message_container) != null);
        shown(list, R.id.alritra_chat_ui_chat_replay_message_container).performClick();
        // The tap must bring up the quoted message's text.
        ChatScreen.waitFor("the quoted message", () -> ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_chat_message_text), "meet at the bridge"));
        cara.close();
    }

    /** Translate shows the message's translation under it; private chat opens the chat with its sender. */
    @Test
    public void translateAndPrivateChatFromTheMenu() throws Exception {
        ChatServer server = AppStart.chatServer();
        // Eric speaks in C8_72, the server's id for the alliance channel 72 of type 2.
        ChatOtherPlayer eric = new ChatOtherPlayer(server.webSocketUrl(), 102103L, "Eric");
        eric.join("C8_72", 2);
        ChatScreen.waitFor("Eric joined", () -> server.members("C8_72").contains(102103L));
        eric.say("C8_72", 2, "we hold the north gate");
        ChatScreen.waitFor("stored", () -> server.messages("C8_72").size() == 1);

        Activity activity = ChatScreen.start(102004L, JOINS);
        ChatSDKManager.openChatView(activity, "72", 2);
        ChatScreen.waitFor("the message", () -> ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_chat_list), "we hold the north gate"));

        choose(activity, "we hold the north gate", "Translate");
        // The translate area must appear under the message; here it shows the same text as the
        // original.
        ChatScreen.waitFor("the translation", () -> ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_chat_message_translate_content), "we hold the north gate"));

        choose(activity, "we hold the north gate", "Private chat");
        // Private chat switches the action bar to the sender's name.
        ChatScreen.waitFor("the chat with Eric", () -> ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_actionbar), "Eric"));
        EditText input = activity.findViewById(R.id.alritra_chat_ui_input_edit);
        input.setText("can you hold it alone?");
        activity.findViewById(R.id.alritra_chat_ui_img_send).performClick();
        // Eric's pushed list must reach exactly one message delivered to his client.
        ChatScreen.waitFor("Eric gets it", () -> eric.pushed.size() == 1);
        // The delivered message has channel type -1, not the type 2 of the alliance channel it was
        // started from.
        assertEquals(-1, eric.pushed.get(0).getCommonPart().getChannelType());
        eric.close();
    }

    /** Report avatar (offered for a player with a custom avatar) asks first, and the confirmed report reaches the server. */
    @Test
    public void aReportedAvatarReachesTheServer() throws Exception {
        ChatServer server = AppStart.chatServer();
        // Finn's user extra marks a custom head picture, which is why the menu offers the avatar
        // report entry.
        ChatOtherPlayer finn = new ChatOtherPlayer(server.webSocketUrl(), 102104L, "Finn", UserExtraInfo.newBuilder().setIsCustomHeadPic(true).build());
        finn.join("C8_322", 1);
        ChatScreen.waitFor("Finn joined", () -> server.members("C8_322").contains(102104L));
        // Here the screen starts before Finn speaks, so his message arrives while the list is
        // open.
        Activity activity = ChatScreen.start(102005L, "{\"joinChannelList\":[{\"channelId\":\"322\",\"channelType\":1}]}");
        ChatScreen.open(activity, "322", 1);
        finn.say("C8_322", 1, "look at my new banner");
        ChatScreen.waitFor("the message", () -> ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_chat_list), "look at my new banner"));

        // find compares the full text, so the entry's title must match exactly, including its line
        // break.
        choose(activity, "look at my new banner", "Report\navatar");
        // The report is not sent until the confirmation dialog's positive button is clicked.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(ChatScreen.showsText(ask.getWindow().getDecorView(), "Report the avatar of Finn?"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ChatScreen.waitFor("the report reaches the server", () -> server.reports().size() == 1);
        // The stored report's text form must contain Finn's id 102104.
        assertTrue(server.reports().get(0).toString(), server.reports().get(0).toString().contains("102104"));
        finn.close();
    }

    /** Long-presses the shown message with this text and taps the menu entry with this title. */
    static void choose(Activity activity, String message, String entry) throws Exception {
        View content = find(activity.findViewById(R.id.alritra_chat_ui_chat_list), message);
        assertTrue("a long press opens the menu", content.performLongClick());
        // The popup is the latest one the application has seen, so it must be the menu this long
        // press just opened.
        PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ChatScreen.waitFor("the menu with " + entry, () -> menu.isShowing() && find(menu.getContentView(), entry) != null);
        View item = find(menu.getContentView(), entry);
        // The entry's click is held by its menu_container ancestor, not by the title text. The
        // climb relies on such an ancestor existing.
        while (item.getId() != R.id.menu_container) {
            item = (View) item.getParent();
        }
        item.performClick();
        // The menu must close after a pick before the test goes on.
        ChatScreen.waitFor("the menu closes", () -> !menu.isShowing());
    }


    /** The shown view with this id under root, or null. */
    static View shown(View root, int id) {
        // A view that is not VISIBLE ends the search below it, so a GONE or INVISIBLE container
        // hides all its children.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The root itself can match. Children are searched in index order, and the first match
        // wins.
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown TextView under root whose text is this text, or null. */
    static View find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Text is compared whole and exactly, with no trimming or case folding.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
