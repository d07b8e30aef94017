/*
 * Drives the chat UI's conversation drawer and channel tabs against a local chat server, with
 * other players joined over its websocket to send messages. Each test starts the chat screen with
 * a user id and the joined channels as JSON, opens one channel, then taps views and waits on
 * conditions through ChatScreen.waitFor. Robolectric draws nothing, so the helpers step the clock
 * and call computeScroll to move the drawers, and every wait that looks at the drawer calls slide
 * first. Rows and tabs are found by the channel type in the adapter data or by the tab's tag
 * rather than by fixed positions.
 */
package com.raldarel.chatui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.chatui.adapter.ConversationAdapter;
import com.raldarel.chatui.dialog.ConversationSelectDialog;
import com.raldarel.chatui.widget.ChatTabLayout;
import com.raldarel.chatui.widget.drawer.DrawerLayoutItem;
import com.raldarel.kchat.core.ChatSDKManager;
import com.torrania.master.cards.clash.android.dev.AppStart;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatConversationsTest {
    /** The drawer lists the joined conversations; tapping the alliance row switches the chat to it. */
    @Test
    public void theDrawerListsConversationsAndSwitchesToTheOneTapped() throws Exception {
        // The server keeps what each channel received, so sends can be checked on its side.
        ChatServer server = AppStart.chatServer();
        Activity activity = ChatScreen.start(100104L,
                "{\"joinChannelList\":[{\"channelId\":\"3\",\"channelType\":1},{\"channelId\":\"77\",\"channelType\":2}]}");
        ChatScreen.open(activity, "3", 1);

        activity.findViewById(R.id.alritra_chat_ui_actionbar_expand).performClick();
        RecyclerView list = activity.findViewById(R.id.alritra_chat_ui_sidebar_left_list);
        // The holder must be laid out as well, because a row that is in the adapter data may not
        // have a view yet while the drawer slides in.
        ChatScreen.waitFor("both conversations in the drawer", () -> slide(activity) && drawerOpen(activity) && alliance(list) >= 0
                && list.findViewHolderForAdapterPosition(alliance(list)) != null);
        list.findViewHolderForAdapterPosition(alliance(list)).itemView
                .findViewById(R.id.alritra_chat_ui_conversation_item_content_container).performClick();

        EditText input = activity.findViewById(R.id.alritra_chat_ui_input_edit);
        ChatScreen.waitFor("the alliance chat takes input", () -> input.isShown() && input.isEnabled());
        input.setText("alliance, attack at dawn");
        activity.findViewById(R.id.alritra_chat_ui_img_send).performClick();
        // The message lands under the alliance channel's server id and not under the country
        // channel's, which shows the tap switched the chat.
        ChatScreen.waitFor("sent to the alliance", () -> server.messages("C8_77").size() == 1);
        assertEquals(0, server.messages("C8_3").size());
    }

    /**
     * An alliance message shows its unread count on the alliance tab and drawer row; opening the row marks it read (both
     * badges go, the game hears no unread left). The tabs switch to the country and to a custom channel.
     */
    @Test
    public void unreadBadgesGoWhenReadAndTheTabsSwitchChannels() throws Exception {
        ChatServer server = AppStart.chatServer();
        Activity activity = ChatScreen.start(101011L, "{\"joinChannelList\":[{\"channelId\":\"31\",\"channelType\":1},"
                + "{\"channelId\":\"71\",\"channelType\":2},{\"channelId\":\"311\",\"channelType\":3}]}");
        ChatScreen.open(activity, "31", 1);
        // Bob is a second client on the same server; he joins the alliance channel before he
        // speaks, so the message goes into it.
        ChatOtherPlayer bob = new ChatOtherPlayer(server.webSocketUrl(), 101012L, "Bob");
        bob.join("C8_71", 2);
        bob.say("C8_71", 2, "alliance, gather");

        ChatTabLayout tabs = activity.findViewById(R.id.alritra_chat_ui_chat_list_tab);
        // The engine notification is matched with a backslash before the quote, the way the count
        // appears in the text ChatScreen.sent returns.
        ChatScreen.waitFor("the alliance tab shows 1 unread", () -> "1".equals(badge(tab(tabs, 2), R.id.alritra_chat_ui_chat_tab_item_indicate_text))
                && ChatScreen.sent("notifyUnreadMessageCount").contains("totalUnreadCount\\\":1"));
        activity.findViewById(R.id.alritra_chat_ui_actionbar_expand).performClick();
        RecyclerView list = activity.findViewById(R.id.alritra_chat_ui_sidebar_left_list);
        ChatScreen.waitFor("the alliance row shows 1 unread", () -> slide(activity) && drawerOpen(activity)
                && "1".equals(badge(row(list, 2), R.id.alritra_chat_ui_avater_indicate)));

        row(list, 2).findViewById(R.id.alritra_chat_ui_conversation_item_content_container).performClick();
        // Opening the row marks the alliance read, so both badges hide and the engine is told the
        // total is 0.
        ChatScreen.waitFor("read: no badge on the row or the tab, the game hears no unread", () -> title(activity).equals("Alliance")
                && badge(row(list, 2), R.id.alritra_chat_ui_avater_indicate) == null
                && badge(tab(tabs, 2), R.id.alritra_chat_ui_chat_tab_item_indicate_text) == null
                && ChatScreen.sent("notifyUnreadMessageCount").contains("totalUnreadCount\\\":0"));

        ((View) tab(tabs, 1).getParent()).performClick();
        ChatScreen.waitFor("the country tab shows the player's country", () -> title(activity).equals("Country")
                && ChatScreen.sent("notifyCurrentShowChannelInfo").contains("channelId\\\":\\\"31\\\""));
        View custom = (View) tab(tabs, 3).getParent();
        custom.performClick();
        // The custom channel's title is read from its tab rather than written into the test.
        ChatScreen.waitFor("the custom tab shows its channel", () -> title(activity).equals(
                ((TextView) custom.findViewById(R.id.alritra_chat_ui_chat_tab_item_title)).getText().toString()));
        EditText input = activity.findViewById(R.id.alritra_chat_ui_input_edit);
        ChatScreen.waitFor("the custom channel takes input", () -> input.isShown() && input.isEnabled());
        input.setText("hello world");
        activity.findViewById(R.id.alritra_chat_ui_img_send).performClick();
        // The custom channel's messages are kept under its plain id "311", not under the form the
        // country and alliance channels use.
        ChatScreen.waitFor("sent to the custom channel", () -> server.messages("311").size() == 1);
    }

    /** A private chat from a friend gets a drawer row with its unread count; the row swiped open deletes it. */
    @Test
    public void aPrivateChatIsDeletedThroughItsRowDrawer() throws Exception {
        ChatServer server = AppStart.chatServer();
        Activity activity = ChatScreen.start(101021L, "{\"joinChannelList\":[{\"channelId\":\"31\",\"channelType\":1}]}");
        ChatScreen.open(activity, "31", 1);
        // Marking 101022 as a friend comes before his message, so the private chat he opens gets a
        // drawer row.
        ChatSDKManager.setUserRelation("{\"friendUserIdList\":[101022]}");
        new ChatOtherPlayer(server.webSocketUrl(), 101022L, "Cid").sayTo(101021L, "psst");

        activity.findViewById(R.id.alritra_chat_ui_actionbar_expand).performClick();
        RecyclerView list = activity.findViewById(R.id.alritra_chat_ui_sidebar_left_list);
        // The private chat's row is looked up with channel type -1.
        ChatScreen.waitFor("the private chat's row shows 1 unread", () -> slide(activity) && drawerOpen(activity)
                && "1".equals(badge(row(list, -1), R.id.alritra_chat_ui_avater_indicate)));

        // The row opens its own drawer only on a drag, so a real move sequence is sent rather than
        // a click.
        swipeRight(list, row(list, -1));
        View delete = row(list, -1).findViewById(R.id.alritra_chat_ui_conversation_delete_container);
        ChatScreen.waitFor("the row's drawer shows delete", () -> {
            // The row is looked up again on each poll and its scroll stepped, since its drawer
            // moves only by computeScroll here.
            row(list, -1).computeScroll();
            return delete.isShown() && ((DrawerLayoutItem) row(list, -1)).isDrawerOpen(Gravity.LEFT);
        });
        delete.performClick();
        // After the delete, position -1 means the conversation is gone from the adapter data as
        // well as from the screen.
        ChatScreen.waitFor("the row is gone", () -> slide(activity) && row(list, -1) == null && position(list, -1) < 0);
        // Only the country conversation remains.
        assertEquals(1, ((ConversationAdapter) list.getAdapter()).getData().size());
    }

    /**
     * The avatar of a language channel's row opens the channel-switch dialog; choosing another language moves the
     * conversation shown to that channel type, and choosing again on the row as it is now moves it back.
     */
    @Test
    public void theRowAvatarSwitchesTheChannelType() throws Exception {
        Activity activity = ChatScreen.start(101031L, "{\"joinChannelList\":[{\"channelId\":\"31\",\"channelType\":1},"
                + "{\"channelId\":\"314\",\"channelType\":4}]}");
        // The language channel 314 is opened with channel type 4.
        ChatScreen.open(activity, "314", 4);
        activity.findViewById(R.id.alritra_chat_ui_actionbar_expand).performClick();
        RecyclerView list = activity.findViewById(R.id.alritra_chat_ui_sidebar_left_list);
        ChatScreen.waitFor("the language channel's row", () -> slide(activity) && drawerOpen(activity) && row(list, 4) != null);

        switchChannel(row(list, 4), "French");
        // Choosing French shows the conversation as channel type 5 and the row is found again
        // under that type, so the next switch uses the row as it is now.
        ChatScreen.waitFor("the game hears the French channel shown", () -> ChatScreen.sent("notifyCurrentShowChannelInfo").contains("channelType\\\":5")
                && row(list, 5) != null);
        switchChannel(row(list, 5), "English");
        ChatScreen.waitFor("the game hears the English channel shown", () -> ChatScreen.sent("notifyCurrentShowChannelInfo").contains("channelType\\\":4")
                && row(list, 4) != null);
    }

    /** Taps the row's avatar, the language in the dialog, then confirm. */
    private static void switchChannel(View row, String language) throws Exception {
        row.findViewById(R.id.alritra_chat_ui_avater_container).performClick();
        // The wait holds until the latest dialog is a ConversationSelectDialog that is showing,
        // not an earlier dialog.
        ChatScreen.waitFor("the switch dialog", () -> ShadowDialog.getLatestDialog() instanceof ConversationSelectDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tapText returns whether it found and tapped the text, so the wait retries until the
        // language is in the dialog's list.
        ChatScreen.waitFor(language + " in the dialog", () -> ChatScreen.tapText(dialog.getWindow().getDecorView(), language));
        dialog.findViewById(R.id.alritra_chat_conversation_select_confirm).performClick();
    }

    /** Drags a finger across a row from its left edge, in small steps as a hand moves. */
    private static void swipeRight(RecyclerView list, View row) {
        // Every event shares one down time, so the list takes them as a single gesture.
        long downTime = SystemClock.uptimeMillis();
        // The drag runs along the row's vertical middle, in the list's coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 2, y, 0));
        float x = 2;
        // Ten moves, each after a 16 ms frame, add a twelfth of the row's width each; for a 1200
        // px row x goes from 2 to 1002.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            x += row.getWidth() / 12f;
            list.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger is lifted where the last move ended, so the drag's end point stands.
        list.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The drawer row of the conversation of this channel type, if it is laid out. */
    private static View row(RecyclerView list, int channelType) {
        // A -1 position means the type is not in the data, and a null holder means the row is not
        // laid out; either gives null.
        int position = position(list, channelType);
        RecyclerView.ViewHolder holder = position < 0 ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static int position(RecyclerView list, int channelType) {
        ConversationAdapter adapter = (ConversationAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getChannelType() == channelType) {
                // Adapter positions count the header views before the data, so with one header the
                // data item at index 0 is at position 1.
                return i + adapter.getHeaderLayoutCount();
            }
        }
        return -1;
    }

    /** The custom view of the tab of this tab type (its tag). */
    private static View tab(ChatTabLayout tabs, int tabType) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tags are compared as Integer values, so a tag of another type never matches and the
            // method gives null.
            if (Integer.valueOf(tabType).equals(tabs.getTabAt(i).getTag())) {
                return tabs.getTabAt(i).getCustomView();
            }
        }
        return null;
    }

    /** The unread count that the badge with this id under view shows, or null when it shows none. */
    private static String badge(View view, int id) {
        TextView badge = view == null ? null : view.findViewById(id);
        // A badge that is INVISIBLE or GONE counts as showing none, so the tests can wait for null
        // after a read.
        return badge == null || badge.getVisibility() != View.VISIBLE ? null : badge.getText().toString();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.alritra_chat_ui_actionbar_center_title)).getText().toString();
    }

    /** Lets the drawer's slide run as frames would: moves the clock on a frame and steps the slide (drawing does, which Robolectric skips). */
    private static boolean slide(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        activity.findViewById(R.id.alritra_chat_ui_sidebar_drawer).computeScroll();
        // It always returns true so it can open a waitFor condition joined with &&, stepping the
        // drawer on each poll.
        return true;
    }

    private static boolean drawerOpen(Activity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.alritra_chat_ui_sidebar_drawer);
        // isDrawerOpen is true only once the drawer has slid fully open, which is why the waits
        // call slide first.
        return drawer.isDrawerOpen(Gravity.LEFT);
    }

    private static int alliance(RecyclerView list) {
        ConversationAdapter adapter = (ConversationAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            // It finds the first conversation with channel type 2, the alliance, and returns its
            // adapter position or -1.
            if (adapter.getData().get(i).getChannelType() == 2) {
                return i + adapter.getHeaderLayoutCount();
            }
        }
        return -1;
    }
}
