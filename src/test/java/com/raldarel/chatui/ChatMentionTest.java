/*
 * A Robolectric test drives the @-mention flow in the alliance channel. Typing @ opens a member
 * chooser, letters typed after it narrow the list, and picking a member writes the name into the
 * input. The sent message carries a placeholder in its text and the picked user's id in its extra
 * data. step runs posted main-looper work and always returns true, so it can open a wait
 * condition. clickText finds a text view by its exact text and clicks its nearest clickable
 * ancestor.
 */
package com.raldarel.chatui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alritra.chat.protobuf.extra.MessageExtraInfo;
import com.alritra.chat.protobuf.message.MessageInfo;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.ChatSDKManager;
import com.torrania.master.cards.clash.android.dev.AppStart;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatMentionTest {
    /** Typing "@" in the alliance chat opens the member chooser, which the letters typed after it narrow; the member picked is mentioned in the message sent. */
    @Test
    public void aMemberPickedAfterAtIsMentioned() throws Exception {
        ChatServer server = AppStart.chatServer();
        Activity activity = ChatScreen.start(104011L,
                "{\"joinChannelList\":[{\"channelId\":\"74\",\"channelType\":2}]}");
        ChatSDKManager.updateAllianceInfo("{\"allianceId\":\"74\",\"allianceShortName\":\"AA\",\"allianceMembers\":["
                + "{\"userId\":104011,\"userName\":\"user104011\"},{\"userId\":104012,\"userName\":\"Bob\"},{\"userId\":104013,\"userName\":\"Cid\"}]}");
        ChatScreen.open(activity, "74", 2);
        EditText input = activity.findViewById(R.id.alritra_chat_ui_input_edit);

        // The cursor is put at the end so that the appended @ lands right after "hi ".
        input.setText("hi ");
        input.setSelection(input.length());
        input.append("@");
        // step() comes first in the condition, so each check first runs 50 ms of main-looper work.
        // Because && stops at the first false value, the list checks follow it.
        ChatScreen.waitFor("the chooser lists Bob and Cid", () -> step() && ChatScreen.showsText(
                activity.findViewById(R.id.alritra_chat_ui_recyclerview_friend_at), "Bob")
                && ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_recyclerview_friend_at), "Cid"));
        // What is typed after the "@" narrows the list.
        input.append("B");
        // Only Cid's absence is checked here; the click on Bob's row below confirms that Bob is
        // still listed.
        ChatScreen.waitFor("the chooser lists only Bob", () -> step() && !ChatScreen.showsText(
                activity.findViewById(R.id.alritra_chat_ui_recyclerview_friend_at), "Cid"));
        // A further second of main-looper time runs before the row is clicked, so delayed work
        // posted by the filtering has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickText(activity.findViewById(R.id.alritra_chat_ui_recyclerview_friend_at), "Bob");
        // The pick turns "@B" into "@Bob" followed by a space, giving "hi @Bob ".
        assertEquals("hi @Bob ", input.getText().toString());
        ChatScreen.waitFor("the chooser closes", () -> !ChatScreen.shown(activity, R.id.alritra_chat_ui_recyclerview_friend_at));

        // Deleting a letter typed after the mention leaves the mention whole.
        input.append("xcome");
        // After the append the text is "hi @Bob xcome". The mention "@Bob" spans 3 to 7 and index
        // 8 is the x, so deleting 8 to 9 with the cursor at 9 removes only the x.
        input.setSelection(9);
        input.getText().delete(8, 9);
        assertEquals("hi @Bob come", input.getText().toString());
        activity.findViewById(R.id.alritra_chat_ui_img_send).performClick();
        ChatScreen.waitFor("the server has it", () -> server.messages("C8_74").size() == 1);
        MessageInfo sent = server.messages("C8_74").get(0);
        // In the sent content the mention and the space after it become [@], so "hi @Bob come"
        // goes out as "hi [@]come". Bob's id 104012 travels in the extra's at-user list.
        assertEquals("hi [@]come", sent.getCommonPart().getContent());
        assertEquals(104012L, MessageExtraInfo.parseFrom(sent.getCommonPart().getExtra()).getAtUsers(0).getUserId());
    }

    /** Moves the clock on a frame, so that posted work and layout passes run. */
    private static boolean step() {
        // idleFor runs every task due on the paused main looper within the next 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /** Clicks the shown view that shows this text, or its clickable parent (a list row). */
    private static boolean clickText(View view, String text) {
        // On an exact text match the click goes to the nearest clickable ancestor. If none is
        // clickable, the climb ends at the topmost View parent, which is clicked anyway.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            // Children are searched depth-first in index order, and the first click that returns
            // true ends the search.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // A match whose performClick returns false does not stop the search, so later siblings are
        // still tried.
        return false;
    }
}
