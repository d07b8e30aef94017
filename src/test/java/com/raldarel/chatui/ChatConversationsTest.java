package com.raldarel.chatui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.chatui.adapter.ConversationAdapter;
import com.raldarel.kchat.core.ChatSDKManager;
import com.torrania.master.cards.clash.android.dev.AppStart;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatConversationsTest {
    /** The drawer lists the joined conversations; tapping the alliance row switches the chat to it. */
    @Test
    public void theDrawerListsConversationsAndSwitchesToTheOneTapped() throws Exception {
        ChatServer server = AppStart.chatServer();
        Activity activity = ChatScreen.start(100104L,
                "{\"joinChannelList\":[{\"channelId\":\"3\",\"channelType\":1},{\"channelId\":\"77\",\"channelType\":2}]}");
        ChatSDKManager.openChatView(activity, "3", 1);
        ChatScreen.waitFor("the input", () -> ChatScreen.shown(activity, R.id.alritra_chat_ui_input_edit));

        activity.findViewById(R.id.alritra_chat_ui_actionbar_expand).performClick();
        RecyclerView list = activity.findViewById(R.id.alritra_chat_ui_sidebar_left_list);
        ChatScreen.waitFor("both conversations in the drawer", () -> slide(activity) && drawerOpen(activity) && alliance(list) >= 0
                && list.findViewHolderForAdapterPosition(alliance(list)) != null);
        list.findViewHolderForAdapterPosition(alliance(list)).itemView
                .findViewById(R.id.alritra_chat_ui_conversation_item_content_container).performClick();

        EditText input = activity.findViewById(R.id.alritra_chat_ui_input_edit);
        ChatScreen.waitFor("the alliance chat takes input", () -> input.isShown() && input.isEnabled());
        input.setText("alliance, attack at dawn");
        activity.findViewById(R.id.alritra_chat_ui_img_send).performClick();
        ChatScreen.waitFor("sent to the alliance", () -> server.messages("C8_77").size() == 1);
        assertEquals(0, server.messages("C8_3").size());
    }

    /** Lets the drawer's slide run as frames would: moves the clock on a frame and steps the slide (drawing does, which Robolectric skips). */
    private static boolean slide(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        activity.findViewById(R.id.alritra_chat_ui_sidebar_drawer).computeScroll();
        return true;
    }

    private static boolean drawerOpen(Activity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.alritra_chat_ui_sidebar_drawer);
        return drawer.isDrawerOpen(Gravity.LEFT);
    }

    private static int alliance(RecyclerView list) {
        ConversationAdapter adapter = (ConversationAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getChannelType() == 2) {
                return i + adapter.getHeaderLayoutCount();
            }
        }
        return -1;
    }
}
