/*
 * Robolectric tests drive the chat screen through its group features against the chat server that
 * AppStart returns, and check each step both on the screen and in the server's records. Each test
 * starts the screen for one user with a join list of channel 33 (type 1) and channel 73 (type 2).
 * It then loads an alliance roster so that Bob and Cid are known. The first test builds a group
 * through the UI, sends a message into it and renames it from the details page. The second creates
 * a group through the group manager, removes a member and leaves. Each step waits for its visible
 * outcome before the next one acts on it.
 */
package com.raldarel.chatui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.ChatSDKManager;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.transport.ChatTransportListener;
import com.torrania.master.cards.clash.android.dev.AppStart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatGroupsTest {
    /**
     * The add button makes a group of the friends chosen and named; the group's chat opens and sends to its members;
     * its details list the members and rename it for everyone.
     */
    @Test
    public void aGroupMadeOfChosenFriendsChatsAndIsRenamed() throws Exception {
        ChatServer server = AppStart.chatServer();
        // The user id and the join list decide which channels this user is in. Channel 33 is
        // opened below, and channel 73 matches the alliance id loaded next.
        Activity activity = ChatScreen.start(103021L,
                "{\"joinChannelList\":[{\"channelId\":\"33\",\"channelType\":1},{\"channelId\":\"73\",\"channelType\":2}]}");
        // The roster supplies Bob and Cid, who then appear in the friend chooser; without it the
        // chooser would have no one to pick.
        ChatSDKManager.updateAllianceInfo("{\"allianceId\":\"73\",\"allianceShortName\":\"AA\",\"allianceMembers\":["
                + "{\"userId\":103022,\"userName\":\"Bob\",\"allianceRank\":3},{\"userId\":103023,\"userName\":\"Cid\",\"allianceRank\":2}]}");
        ChatScreen.open(activity, "33", 1);

        // The add button opens the friend chooser. The wait needs both the choice list and Bob's
        // row to be present before the tap.
        activity.findViewById(R.id.alritra_chat_ui_actionbar_add).performClick();
        ChatScreen.waitFor("the friends to choose", () -> ChatScreen.page().findViewById(R.id.alritra_chat_ui_friend_choice_list) != null
                && ChatScreen.showsText(ChatScreen.page(), "Bob"));
        // tapText reports whether a view showing that text was tapped, so a missing row fails here
        // rather than at a later wait.
        assertTrue(ChatScreen.tapText(ChatScreen.page(), "Bob"));
        // The helper named for it also picks Cid and gives the group its name, so the group should
        // hold the founder, Bob and Cid.
        ChatScreen.chooseCidAndNameTheGroup("Raid party");

        ChatScreen.waitFor("the group's chat", () -> ChatScreen.page().findViewById(R.id.alritra_chat_ui_input_edit) != null
                && ChatScreen.showsText(ChatScreen.page(), "Raid party"));
        // group looks up the server's id for the group by its name. The membership check compares
        // sets, so member order does not matter, but the creator 103021 must be included.
        String group = ChatScreen.group(server, "Raid party");
        assertEquals(new HashSet<>(Arrays.asList(103021L, 103022L, 103023L)), server.members(group));
        ((EditText) ChatScreen.page().findViewById(R.id.alritra_chat_ui_input_edit)).setText("hello raiders");
        ChatScreen.page().findViewById(R.id.alritra_chat_ui_img_send).performClick();
        // Exactly one stored message is expected, so a duplicate send would keep this wait from
        // passing.
        ChatScreen.waitFor("the group has it", () -> server.messages(group).size() == 1);
        assertEquals("hello raiders", server.messages(group).get(0).getCommonPart().getContent());

        ChatScreen.page().findViewById(R.id.alritra_chat_ui_actionbar_detail).performClick();
        // The details page is recognised by its rename row ll_eidt_name, which must be shown and
        // not just present in the layout.
        ChatScreen.waitFor("the group's details", () -> ChatScreen.page().findViewById(R.id.ll_eidt_name) != null
                && ChatScreen.page().findViewById(R.id.ll_eidt_name).isShown());
        RecyclerView members = ChatScreen.page().findViewById(R.id.alritra_chat_ui_chat_group_member_list);
        // Three member tiles plus one more tile make 4 adapter items.
        assertEquals("three members and the more tile", 4, members.getAdapter().getItemCount());
        ChatScreen.page().findViewById(R.id.ll_eidt_name).performClick();
        // The rename dialog is the latest one shown. Its own input and positive button are looked
        // up inside the dialog, not in the page.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.alritra_chat_ui_input_edit)).setText("Night raid");
        dialog.findViewById(R.id.btn_positive).performClick();
        // Both the server's name map and the page must show the new name, so the rename has to
        // reach the server and also refresh the screen.
        ChatScreen.waitFor("renamed on the server and the page", () -> "Night raid".equals(server.groups().get(group))
                && ChatScreen.showsText(ChatScreen.page(), "Night raid"));
    }

    /**
     * The founder opens his group from the contacts' group list; its details' more tile lists the members; he removes
     * one there (the page stays, the grid drops him) and then leaves, which disbands the group and closes its pages. A
     * rename the server refuses reaches its caller as an error.
     */
    @Test
    public void theFounderRemovesAMemberAndDisbandsTheGroup() throws Exception {
        ChatServer server = AppStart.chatServer();
        Activity activity = ChatScreen.start(103051L,
                "{\"joinChannelList\":[{\"channelId\":\"33\",\"channelType\":1},{\"channelId\":\"73\",\"channelType\":2}]}");
        ChatSDKManager.updateAllianceInfo("{\"allianceId\":\"73\",\"allianceShortName\":\"AA\",\"allianceMembers\":["
                + "{\"userId\":103052,\"userName\":\"Bob\",\"allianceRank\":3},{\"userId\":103053,\"userName\":\"Cid\",\"allianceRank\":2}]}");
        // Bob and Cid connect as separate clients, so the server has user records for them before
        // the group is created.
        ChatOtherPlayer bob = new ChatOtherPlayer(server.webSocketUrl(), 103052L, "Bob");
        ChatOtherPlayer cid = new ChatOtherPlayer(server.webSocketUrl(), 103053L, "Cid");
        ChatScreen.waitFor("Bob and Cid are known", () -> server.user(103052L) != null && server.user(103053L) != null);
        ChatScreen.open(activity, "33", 1);
        // Creating the group through the group manager, with a null listener, skips the chooser.
        // The wait needs both the server's group and the local channel for it.
        ChatManager.getInstance().getGroupManager().createGroup("Guild", new ArrayList<>(Arrays.asList(103052L, 103053L)), null);
        ChatScreen.waitFor("the group", () -> ChatScreen.group(server, "Guild") != null
                && ChannelManager.getInstance().getChannel(ChatScreen.group(server, "Guild")) != null);
        String group = ChatScreen.group(server, "Guild");
        // A one-slot array lets the anonymous listener hand its answer back, since locals captured
        // by an inner class must be effectively final.
        String[] renameAnswer = new String[1];
        // The proposed name is a single space. The server refuses it, and onError records its
        // code, which must be -1.
        ChatManager.getInstance().getGroupManager().renameGroup(group, " ", new ChatTransportListener<GroupInfo>() {
            @Override
            public void onSuccess(String cmd, GroupInfo data) {
                renameAnswer[0] = "success " + data;
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                renameAnswer[0] = "error " + errorCode;
            }
        });
        ChatScreen.waitFor("the refused rename's answer", () -> renameAnswer[0] != null);
        assertEquals("a blank name is refused", "error -1", renameAnswer[0]);

        // The details button of the plain channel leads to the contacts, whose Groups entry lists
        // Guild.
        activity.findViewById(R.id.alritra_chat_ui_actionbar_detail).performClick();
        ChatScreen.waitFor("the contacts", () -> ChatScreen.showsText(ChatScreen.page(), "Groups"));
        assertTrue(ChatScreen.tapText(ChatScreen.page(), "Groups"));
        ChatScreen.waitFor("the group list", () -> ChatScreen.showsText(ChatScreen.page(), "Guild"));
        assertTrue(ChatScreen.tapText(ChatScreen.page(), "Guild"));
        ChatScreen.waitFor("the group's chat", () -> ChatScreen.page().findViewById(R.id.alritra_chat_ui_input_edit) != null
                && ChatScreen.showsText(ChatScreen.page(), "Guild"));

        ChatScreen.page().findViewById(R.id.alritra_chat_ui_actionbar_detail).performClick();
        // The delete-member row marks the founder's view of the details. It must be shown before
        // the grid is used.
        ChatScreen.waitFor("the founder's details", () -> ChatScreen.page().findViewById(R.id.ll_delete_member) != null
                && ChatScreen.page().findViewById(R.id.ll_delete_member).isShown());
        RecyclerView grid = ChatScreen.page().findViewById(R.id.alritra_chat_ui_chat_group_member_list);
        // Tiles 0 to 2 are the three members, so position 3 is the more tile. Its view holder
        // exists only after the grid has laid that position out.
        ChatScreen.waitFor("the more tile", () -> grid.findViewHolderForAdapterPosition(3) != null);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        ChatScreen.waitFor("the members page", () -> ChatScreen.page().findViewById(R.id.alritra_chat_ui_group_members_list) != null
                && ChatScreen.showsText(ChatScreen.page(), "Bob") && ChatScreen.showsText(ChatScreen.page(), "Cid"));
        // A back key down and up pair returns from the members page to the details page.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ChatScreen.waitFor("back to the details", () -> ChatScreen.page().findViewById(R.id.ll_delete_member) != null);
        ChatScreen.page().findViewById(R.id.ll_delete_member).performClick();
        ChatScreen.waitFor("the members to remove", () -> ChatScreen.page().findViewById(R.id.alritra_chat_ui_friend_choice_list) != null
                && ChatScreen.showsText(ChatScreen.page(), "Cid"));
        assertTrue(ChatScreen.tapText(ChatScreen.page(), "Cid"));
        // With Cid ticked, the action bar's close button submits his removal.
        ChatScreen.page().findViewById(R.id.alritra_chat_ui_actionbar_close).performClick();

        ChatScreen.waitFor("Cid is out", () -> server.members(group).equals(new HashSet<>(Arrays.asList(103051L, 103052L))));
        // Two members plus the more tile make 3 items, and the rename row proves the details page
        // stayed open.
        ChatScreen.waitFor("the details stay and show two members", () -> ChatScreen.page().findViewById(R.id.ll_eidt_name) != null
                && ((RecyclerView) ChatScreen.page().findViewById(R.id.alritra_chat_ui_chat_group_member_list)).getAdapter().getItemCount() == 3);

        ChatScreen.page().findViewById(R.id.alritra_chat_ui_chatuichat_group_quit_button).performClick();
        // The quit button asks for confirmation first; the latest dialog's positive button
        // confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // A founder who leaves disbands the group. The server drops it, and neither the chat input
        // nor the rename row may remain on the page.
        ChatScreen.waitFor("the group is gone, its details and chat closed", () -> !server.groups().containsKey(group)
                && ChatScreen.page().findViewById(R.id.alritra_chat_ui_input_edit) == null
                && ChatScreen.page().findViewById(R.id.ll_eidt_name) == null);
        // Closing the other players' clients ends their connections to the server.
        bob.close();
        cid.close();
    }
}
