/*
 * Drives the chat UI's contacts pages against a local chat server: the country chat's detail
 * button opens the friend list, a friend's row opens a private chat, the chat's details mute it
 * and start a group, and the blocked list lifts a block. The alliance info and the relations the
 * game sets through ChatSDKManager decide who is listed. Each step waits, through
 * ChatScreen.waitFor, on the current fragment in ChatFragmentManager and on what ChatScreen.page()
 * shows before it taps further, because each page is replaced by the next one as the flow moves
 * on.
 */
package com.raldarel.chatui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.chatui.fragment.ChatFragment;
import com.raldarel.chatui.fragment.ChatInfoFragment;
import com.raldarel.chatui.fragment.FriendFragment;
import com.raldarel.chatui.fragment.FriendShieldFragment;
import com.raldarel.kchat.core.ChatSDKManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.ServerChannelId;
import com.torrania.master.cards.clash.android.dev.AppStart;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatFriendsTest {
    /**
     * Both tests join the country channel 33 and the alliance channel 73.
     */
    private static final String CHANNELS =
            "{\"joinChannelList\":[{\"channelId\":\"33\",\"channelType\":1},{\"channelId\":\"73\",\"channelType\":2}]}";
    /**
     * The alliance's id matches the joined alliance channel 73; its members Bob (103002) and Cid
     * (103003) are the contacts the tests tap.
     */
    private static final String ALLIANCE = "{\"allianceId\":\"73\",\"allianceShortName\":\"AA\",\"allianceMembers\":["
            + "{\"userId\":103002,\"userName\":\"Bob\",\"allianceRank\":3},{\"userId\":103003,\"userName\":\"Cid\",\"allianceRank\":2}]}";

    /**
     * The detail button of the country chat opens the contacts; a friend's row opens a private chat with him, whose
     * details mute it and make a group of him and another friend.
     */
    @Test
    public void theContactsOpenAPrivateChatAndItsDetails() throws Exception {
        ChatServer server = AppStart.chatServer();
        Activity activity = ChatScreen.start(103001L, CHANNELS);
        // The alliance info is set before the chat opens, so its members are known when the
        // contacts are built.
        ChatSDKManager.updateAllianceInfo(ALLIANCE);
        ChatScreen.open(activity, "33", 1);

        activity.findViewById(R.id.alritra_chat_ui_actionbar_detail).performClick();
        ChatScreen.waitFor("the contacts list Bob", () -> ChatScreen.page() != null
                && ChatFragmentManager.getInstance().getCurrentFragment() instanceof FriendFragment
                && ChatScreen.showsText(ChatScreen.page(), "Bob") && ChatScreen.showsText(ChatScreen.page(), "Blocked players"));
        // tapText returns false if no shown view has the text, which fails the assertion.
        assertTrue(ChatScreen.tapText(ChatScreen.page(), "Bob"));

        ChatScreen.waitFor("a private chat", () -> ChatFragmentManager.getInstance().getCurrentFragment() instanceof ChatFragment
                && ChatScreen.page().findViewById(R.id.alritra_chat_ui_input_edit).isShown());
        EditText input = ChatScreen.page().findViewById(R.id.alritra_chat_ui_input_edit);
        input.setText("hi Bob");
        ChatScreen.page().findViewById(R.id.alritra_chat_ui_img_send).performClick();
        // The private channel's server id is derived from Bob's user id, the same way the SDK
        // names it.
        String privateChannel = ServerChannelId.Factory.createByUserId(103002L).getServerChannelId();
        ChatScreen.waitFor("Bob's private channel has it", () -> server.messages(privateChannel).size() == 1);
        assertEquals("hi Bob", server.messages(privateChannel).get(0).getCommonPart().getContent());
        // Sending into the private chat also puts Bob into that channel on the server.
        assertTrue(server.members(privateChannel).contains(103002L));

        ChatScreen.page().findViewById(R.id.alritra_chat_ui_actionbar_detail).performClick();
        ChatScreen.waitFor("the chat's details", () -> ChatFragmentManager.getInstance().getCurrentFragment() instanceof ChatInfoFragment
                && ChatScreen.page().findViewById(R.id.ll_no_prompt).isShown());
        // The no-disturb mark is hidden until the row is tapped, so its showing afterwards proves
        // the chat was muted.
        assertFalse(ChatScreen.page().findViewById(R.id.iv_no_disturb).isShown());
        ChatScreen.page().findViewById(R.id.ll_no_prompt).performClick();
        assertTrue(ChatScreen.page().findViewById(R.id.iv_no_disturb).isShown());

        RecyclerView tiles = ChatScreen.page().findViewById(R.id.alritra_chat_ui_chat_info_member_list);
        // The tile at position 1 of the member list opens the friend choice to add players to this
        // chat.
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChatScreen.waitFor("the friends to add", () -> ChatScreen.page().findViewById(R.id.alritra_chat_ui_friend_choice_list) != null
                && ((RecyclerView) ChatScreen.page().findViewById(R.id.alritra_chat_ui_friend_choice_list)).getAdapter().getItemCount() > 0);
        ChatScreen.chooseCidAndNameTheGroup("Trio");
        ChatScreen.waitFor("the group's chat", () -> ChatScreen.page().findViewById(R.id.alritra_chat_ui_input_edit) != null
                && ChatScreen.showsText(ChatScreen.page(), "Trio"));
        ChatScreen.waitFor("the peer, Cid and the user in it", () -> ChatScreen.group(server, "Trio") != null
                && server.members(ChatScreen.group(server, "Trio")).equals(new HashSet<>(Arrays.asList(103001L, 103002L, 103003L))));
        // A back press is a down and then an up event; the key is handled on the pair.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ChatScreen.waitFor("back leaves the group's chat", () -> !ChatScreen.showsText(ChatScreen.page(), "Trio"));
    }

    /** A player the game blocked is in the blocked list; unblocking him there lifts the block and takes him off the list. */
    @Test
    public void theBlockedListUnblocks() throws Exception {
        Activity activity = ChatScreen.start(103011L, CHANNELS);
        ChatSDKManager.updateAllianceInfo(ALLIANCE);
        // 103003 is blocked by the game and 103002 is a friend.
        ChatSDKManager.setUserRelation("{\"blackListUserIdList\":[103003],\"friendUserIdList\":[103002]}");
        // The wait makes sure the block is in place before the contacts are opened, so the blocked
        // list is built with it.
        ChatScreen.waitFor("the game's block", () -> UserManager.getInstance().getRelation().isShield(103003L));
        ChatScreen.open(activity, "33", 1);

        activity.findViewById(R.id.alritra_chat_ui_actionbar_detail).performClick();
        ChatScreen.waitFor("the contacts", () -> ChatFragmentManager.getInstance().getCurrentFragment() instanceof FriendFragment
                && ChatScreen.showsText(ChatScreen.page(), "Blocked players"));
        assertTrue(ChatScreen.tapText(ChatScreen.page(), "Blocked players"));
        ChatScreen.waitFor("the blocked list with its unblock button", () ->
                ChatFragmentManager.getInstance().getCurrentFragment() instanceof FriendShieldFragment
                        && ChatScreen.showsText(ChatScreen.page(), "Unblock"));

        // There is one blocked player, so tapping "Unblock" acts on him.
        assertTrue(ChatScreen.tapText(ChatScreen.page(), "Unblock"));
        ChatScreen.waitFor("he is off the list", () -> !ChatScreen.showsText(ChatScreen.page(), "Unblock"));
        // Unblocking from the list also clears the block in UserManager's relation, not just on
        // the page.
        assertFalse(UserManager.getInstance().getRelation().isShield(103003L));
    }
}
