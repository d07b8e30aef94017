/*
 * One Robolectric test types into the input of channel 3 and sends it. It then checks the server's
 * store, the message list, the emptied input and the unchanged title.
 */
package com.raldarel.chatui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatserver.ChatServer;
import com.torrania.master.cards.clash.android.dev.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatInputTest {
    /** Text typed in the input and sent appears in the list, reaches the server, and the input empties. */
    @Test
    public void typedTextIsSentAndShown() throws Exception {
        ChatServer server = AppStart.chatServer();
        Activity activity = ChatScreen.start(100103L);
        ChatScreen.open(activity, "3", 1);

        TextView title = activity.findViewById(R.id.alritra_chat_ui_actionbar_center_title);
        // The title is read before sending so that any change caused by the send shows up in the
        // last assertion.
        String shownTitle = title.getText().toString();
        EditText input = activity.findViewById(R.id.alritra_chat_ui_input_edit);
        input.setText("gg well played");
        activity.findViewById(R.id.alritra_chat_ui_img_send).performClick();
        // Channel 3 opened on the screen is stored on the server under C8_3, where exactly one
        // message must land.
        ChatScreen.waitFor("the server has it", () -> server.messages("C8_3").size() == 1);
        assertEquals("gg well played", server.messages("C8_3").get(0).getCommonPart().getContent());
        ChatScreen.waitFor("the list shows it", () -> ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_chat_list), "gg well played"));
        // The send must clear the input once the message is out.
        assertEquals("", input.getText().toString());
        assertEquals("the conversation's title stays", shownTitle, title.getText().toString());
    }
}
