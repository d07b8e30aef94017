/*
 * Shares a deck from the game to chat contacts and checks what the test server stores. The first
 * test lists an alliance member on the share screen, and choosing him opens a confirm dialog with
 * a note. Confirming stores the deck and then the note in his private channel, pushes both to his
 * connected client and closes the chat. The second test creates a group, cancels a single pick of
 * it, then chooses the group in multi-select and confirms with no note, so the group gets one
 * message.
 */
package com.raldarel.chatui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.ChatSDKManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.ServerChannelId;
import com.torrania.master.cards.clash.android.dev.AppStart;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatShareTest {
    /**
     * Channel "33" of type 1 and channel "73" of type 2; the alliance id set below is also "73".
     */
    private static final String CHANNELS =
            "{\"joinChannelList\":[{\"channelId\":\"33\",\"channelType\":1},{\"channelId\":\"73\",\"channelType\":2}]}";

    /** The game shares a deck: the share screen lists the contacts; choosing Bob sends the deck and the note to him (his game gets them) and closes. */
    @Test
    public void aSharedDeckGoesToTheFriendChosen() throws Exception {
        ChatServer server = AppStart.chatServer();
        Activity activity = ChatScreen.start(103031L, CHANNELS);
        // The alliance info lists Bob with uid 103032, which gives the share screen a contact to
        // show.
        ChatSDKManager.updateAllianceInfo("{\"allianceId\":\"73\",\"allianceShortName\":\"AA\",\"allianceMembers\":["
                + "{\"userId\":103032,\"userName\":\"Bob\",\"allianceRank\":3}]}");

        // Bob is connected before the share so that the server's pushes to him are recorded.
        ChatOtherPlayer bob = new ChatOtherPlayer(server.webSocketUrl(), 103032L, "Bob");

        // The content and the game type 1001 are what the assertions read back from the stored
        // deck message.
        ChatSDKManager.shareMessage(activity, "My best deck", 6, "{}", 1001, "{\"deckId\":7}");
        ChatScreen.waitFor("the share screen lists Bob", () -> ChatScreen.page() != null && ChatScreen.showsText(ChatScreen.page(), "Bob"));
        assertTrue(ChatScreen.tapText(ChatScreen.page(), "Bob"));
        // Tapping a contact opens a confirm dialog whose input takes a note sent with the share.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.alritra_chat_ui_input_edit)).setText("try it");
        dialog.findViewById(R.id.btn_positive).performClick();

        // Bob's private channel id is built from his uid by the same factory the SDK uses, so it
        // matches the server's key.
        String privateChannel = ServerChannelId.Factory.createByUserId(103032L).getServerChannelId();
        // Two messages are expected: the deck first, then the note, as the index checks below rely
        // on.
        ChatScreen.waitFor("Bob's channel has the deck and the note", () -> server.messages(privateChannel).size() == 2);
        assertEquals("My best deck", server.messages(privateChannel).get(0).getCommonPart().getContent());
        assertEquals(1001, server.messages(privateChannel).get(0).getCommonPart().getGameType());
        assertEquals("try it", server.messages(privateChannel).get(1).getCommonPart().getContent());
        assertFalse("the share closed the chat", ChatScreen.shown(activity, R.id.chat_fragment_container));
        ChatScreen.waitFor("Bob's game gets the deck", () -> bob.pushed.size() == 2);
        assertEquals("My best deck", bob.pushed.get(0).getCommonPart().getContent());
        bob.close();
    }

    /**
     * A group is chosen in multi-select: the choice left from a cancelled single pick is dropped on entering it,
     * so the group tapped is chosen and gets the share once.
     */
    @Test
    public void aShareGoesToTheGroupsChosenInMultiSelect() throws Exception {
        ChatServer server = AppStart.chatServer();
        Activity activity = ChatScreen.start(103041L, CHANNELS);
        // The group is made with one other member, 103042; the server's groups map keeps ids to
        // names, and ChatScreen.group looks up the id by name.
        ChatManager.getInstance().getGroupManager().createGroup("Deck club", new ArrayList<>(Collections.singletonList(103042L)), null);
        ChatScreen.waitFor("the group", () -> ChatScreen.group(server, "Deck club") != null);
        String group = ChatScreen.group(server, "Deck club");

        ChatSDKManager.shareMessage(activity, "My best deck", 6, "{}", 1001, "{\"deckId\":8}");
        ChatScreen.waitFor("the share screen", () -> ChatScreen.page() != null && ChatScreen.showsText(ChatScreen.page(), "Groups"));
        assertTrue(ChatScreen.tapText(ChatScreen.page(), "Groups"));
        ChatScreen.waitFor("the group list", () -> ChatScreen.showsText(ChatScreen.page(), "Deck club"));
        assertTrue(ChatScreen.tapText(ChatScreen.page(), "Deck club"));
        // The negative button cancels the single pick and leaves the chosen group behind.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_nagative).performClick();

        // The action bar's send button enters multi-select, which drops the choice left by the
        // cancelled pick.
        ChatScreen.page().findViewById(R.id.alritra_chat_ui_actionbar_send).performClick();
        assertTrue(ChatScreen.tapText(ChatScreen.page(), "Deck club"));
        // The counter "(1)" shows that the tap chose the group once.
        ChatScreen.waitFor("one group chosen", () -> ChatScreen.showsText(ChatScreen.page(), "(1)"));
        ChatScreen.page().findViewById(R.id.alritra_chat_ui_actionbar_send).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        // No note was typed, so the group's channel must hold exactly one message, the deck.
        ChatScreen.waitFor("the group has the deck (an empty note is not a message)", () -> server.messages(group).size() == 1);
        assertEquals(1001, server.messages(group).get(0).getCommonPart().getGameType());
    }
}
