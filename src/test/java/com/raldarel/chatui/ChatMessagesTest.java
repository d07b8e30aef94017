/*
 * Robolectric tests check a channel's message list: history and live messages with the sender's
 * name, older messages paged in from the top after a restart, and coloured replacement words. A
 * separate client, Bob, speaks through the server before or after the screen starts. The list is
 * then read through its views or through the ChatAdapter's data. coloured checks foreground colour
 * spans on a shown text, and top reads the content of the adapter's first item.
 */
package com.raldarel.chatui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.recyclerview.widget.RecyclerView;

import com.alritra.chat.protobuf.extra.ContentInfo;
import com.alritra.chat.protobuf.extra.MessageExtraInfo;
import com.alritra.chat.protobuf.extra.TextWord;
import com.alritra.chat.protobuf.message.MessageInfoCommonPart;
import com.alritra.chat.protobuf.message.MessageType;
import com.alritra.chat.protobuf.message.SendMessageReq;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.chatui.adapter.ChatAdapter;
import com.raldarel.kchat.core.ChatSDKManager;
import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.dev.EngineMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatMessagesTest {
    /** The list shows the conversation's messages with the sender's name, and a new one as it arrives. */
    @Test
    public void theListShowsTheConversationAndNewMessages() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatOtherPlayer bob = new ChatOtherPlayer(server.webSocketUrl(), 200102L, "Bob");
        bob.join("C8_3", 1);
        ChatScreen.waitFor("Bob joined", () -> server.members("C8_3").contains(200102L));
        bob.say("C8_3", 1, "who is up for a duel");
        ChatScreen.waitFor("stored", () -> server.messages("C8_3").size() == 1);

        // Bob's first line is stored before the screen starts, so it has to come in as history.
        // The second one arrives while the list is open.
        Activity activity = ChatScreen.start(100102L);
        ChatSDKManager.openChatView(activity, "3", 1);
        ChatScreen.waitFor("the old message with its sender", () -> ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_chat_list), "who is up for a duel")
                && ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_chat_list), "Bob"));

        bob.say("C8_3", 1, "anyone?");
        ChatScreen.waitFor("the new message", () -> ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_chat_list), "anyone?"));
        bob.close();
    }

    /** After a restart of the chat the list shows a page of the stored messages and pages in older ones from its top. */
    @Test
    public void theTopOfTheListPagesInOlderHistory() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatOtherPlayer bob = new ChatOtherPlayer(server.webSocketUrl(), 200102L, "Bob");
        bob.join("C8_35", 1);
        ChatScreen.waitFor("Bob joined", () -> server.members("C8_35").contains(200102L));
        for (int i = 1; i <= 100; i++) {
            bob.say("C8_35", 1, String.format("line %03d", i));
        }
        ChatScreen.waitFor("stored", () -> server.messages("C8_35").size() == 100);
        String channels = "{\"joinChannelList\":[{\"channelId\":\"35\",\"channelType\":1}]}";
        // The screen starts after 100 stored lines; the next 30 are sent while it runs.
        Activity activity = ChatScreen.start(100105L, channels);
        for (int i = 101; i <= 130; i++) {
            bob.say("C8_35", 1, String.format("line %03d", i));
        }
        ChatScreen.waitFor("the live ones stored too", () -> server.messages("C8_35").size() == 130);
        Thread.sleep(2000);
        // The chat is destroyed and initialised again with the same user and join list.
        // EngineMessages.capture runs before initSDK so that ChatScreen.sent can find the
        // notifyChatInitFinish it awaits.
        ChatSDKManager.destroySDK(false);
        EngineMessages.capture();
        ChatSDKManager.initSDK(activity, ChatScreen.APP_ID, "device-100105", 100105L, "user100105", "", 0L, "", 3, "S3", "{}", 5,
                "user100105", channels, "{\"internalType\":2,\"chatServerType\":1}", "{}", ChatScreen.ENGINE);
        ChatScreen.waitFor("the chat is ready again", () -> ChatScreen.sent("notifyChatInitFinish") != null);

        ChatSDKManager.openChatView(activity, "35", 1);
        ChatScreen.waitFor("the newest message", () -> ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_chat_list), "line 130"));
        RecyclerView list = activity.findViewById(R.id.alritra_chat_ui_chat_list);
        String firstPageTop = top(list);
        assertTrue("a first page only: " + firstPageTop, firstPageTop.compareTo("line 100") > 0);
        ChatScreen.waitFor("older messages, paged in from the top", () -> {
            list.scrollToPosition(0);
            return top(list).compareTo("line 060") < 0 && ChatScreen.showsText(list, top(list));
        });
        bob.close();
    }

    /** Words a message's contentInfo puts in for "{1}" and "{0}" are coloured where they stand, also when "{1}" comes first. */
    @Test
    public void replacedWordsAreColouredWhereTheyStand() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatOtherPlayer bob = new ChatOtherPlayer(server.webSocketUrl(), 200106L, "Bob");
        bob.join("C8_36", 1);
        ChatScreen.waitFor("Bob joined", () -> server.members("C8_36").contains(200106L));
        // Replace word 0 is Castle in red and word 1 is Rexford in green. The content puts {1}
        // before {0}.
        ContentInfo info = ContentInfo.newBuilder().setTextType(1)
                .addReplaceWords(TextWord.newBuilder().setText("Castle").setTextType(1).setTextColor("#FF0000"))
                .addReplaceWords(TextWord.newBuilder().setText("Rexford").setTextType(1).setTextColor("#00FF00")).build();
        bob.send(SendMessageReq.newBuilder().setCommonPart(
                MessageInfoCommonPart.newBuilder().setChannelId("C8_36").setChannelType(1).setContent("{1} took the {0}")
                        .setType(MessageType.Text).setSenderUserId(200106L).setSendLocalTime(System.currentTimeMillis())
                        .setExtra(MessageExtraInfo.newBuilder().setContentInfo(info).build().toByteString())).build());
        ChatScreen.waitFor("stored", () -> server.messages("C8_36").size() == 1);

        Activity activity = ChatScreen.start(100106L, "{\"joinChannelList\":[{\"channelId\":\"36\",\"channelType\":1}]}");
        ChatSDKManager.openChatView(activity, "36", 1);
        // "{1} took the {0}" becomes "Rexford took the Castle".
        ChatScreen.waitFor("the message", () -> ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_chat_list), "Rexford took the Castle"));
        Spanned text = (Spanned) ChatScreen.shownText(activity.findViewById(R.id.alritra_chat_ui_chat_list), "Rexford took the Castle");
        // Rexford spans 0 to 7. Castle starts at 17 (7 plus the 10 characters of " took the ") and
        // ends at 23. "#00FF00" parses to the opaque 0xFF00FF00.
        assertTrue("Rexford is green", coloured(text, 0, 7, 0xFF00FF00));
        assertTrue("Castle is red", coloured(text, 17, 23, 0xFFFF0000));
        bob.close();
    }

    /** Whether a colour span of this colour covers exactly start..end of text. */
    private static boolean coloured(Spanned text, int start, int end, int color) {
        // Every foreground span over the whole text is checked. A match needs the colour and both
        // ends to be exact, so a span that covers more or less fails.
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == color && text.getSpanStart(span) == start && text.getSpanEnd(span) == end) {
                return true;
            }
        }
        return false;
    }

    /** The text of the oldest message the list holds. */
    private static String top(RecyclerView list) {
        // It reads the adapter's data rather than views, so it works whether or not that row is
        // laid out. That is why the paging wait also checks that this text is shown.
        return ((ChatAdapter) list.getAdapter()).getData().get(0).getMessage().getContent();
    }
}
