/*
 * Sends a picture message end to end under Robolectric: a second player joins a channel on the
 * test chat server, then the user opens that channel's chat and picks a picture through the album
 * action in the input's more panel. The album's start is answered with a JPEG file. The other
 * player's pushes and the server's uploads show that the picture went out. The message row then
 * opens a preview popup, and the picture is saved twice, once from the photo's long press and once
 * from the row's long-press menu, each checked by its toast. Each step waits for the screen or
 * server state that the next step reads.
 */
package com.raldarel.chatui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alritra.chat.protobuf.extra.MessageExtraInfo;
import com.alritra.chat.protobuf.message.MessageInfo;
import com.alritra.chat.protobuf.message.MessageType;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.ChatSDKManager;
import com.torrania.master.cards.clash.android.dev.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Native graphics mode gives Bitmap real pixel data, so compress writes a real JPEG for the album
 * result to hand back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatPictureTest {
    /** A picture picked from the album through the input's "more" panel is uploaded and sent, the other member gets it; tapping it previews it, and a long press saves it. */
    @Test
    public void aPickedPictureIsSentPreviewedAndSaved() throws Exception {
        ChatServer server = AppStart.chatServer();
        // The other player connects over the wire protocol and records every message the server
        // pushes to it.
        ChatOtherPlayer dana = new ChatOtherPlayer(server.webSocketUrl(), 102102L, "Dana");
        dana.join("C8_32", 1);
        // The other player must already be a member of C8_32 on the server, or the picture's push
        // would not reach it.
        ChatScreen.waitFor("Dana joined", () -> server.members("C8_32").contains(102102L));
        // The join list puts the user in channel "32" of type 1, the same channel the other player
        // joined as C8_32.
        Activity activity = ChatScreen.start(102002L, "{\"joinChannelList\":[{\"channelId\":\"32\",\"channelType\":1}]}");
        ChatSDKManager.openChatView(activity, "32", 1);
        ChatScreen.waitFor("the more button", () -> ChatScreen.shown(activity, R.id.alritra_chat_ui_input_more));

        activity.findViewById(R.id.alritra_chat_ui_input_more).performClick();
        // Runs the main looper's tasks due within 200 ms so the more panel can open before its
        // grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        GridView actions = activity.findViewById(R.id.gv_more);
        ChatScreen.waitFor("the album action", () -> actions.isShown() && ChatMessageMenuTest.find(actions, "Album") != null);
        // find returns the label, and its parent is the grid cell; performItemClick takes that
        // cell and its index among the grid's children.
        View album = (View) ChatMessageMenuTest.find(actions, "Album").getParent();
        actions.performItemClick(album, actions.indexOfChild(album), 0);

        // The album app hands back the picture the player picked.
        ShadowActivity shadowActivity = shadowOf(activity);
        // Peeking leaves the started intent in place for getNextStartedActivityForResult to take.
        ChatScreen.waitFor("the album opens", () -> shadowActivity.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowActivity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A 320 by 240 bitmap is written as JPEG at quality 90 into the cache directory; its file
        // Uri becomes the picker's answer.
        File picture = new File(activity.getCacheDir(), "castle.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A RESULT_OK answer carrying the file Uri sends the picture down the chat's
        // upload-and-send path.
        shadowActivity.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        ChatScreen.waitFor("Dana gets the picture", () -> !dana.pushed.isEmpty());
        MessageInfo sent = dana.pushed.get(0);
        assertEquals(MessageType.UserPicture, sent.getCommonPart().getType());
        // The photo URL is carried in the message's extra bytes, which parse as MessageExtraInfo.
        String url = MessageExtraInfo.parseFrom(sent.getCommonPart().getExtra()).getPhotoExtraInfo().getPhotoUrl();
        // The pushed URL must be one the server stored as an upload, so the upload finished before
        // the message was sent.
        assertTrue(url, server.uploads().contains(url));

        View list = activity.findViewById(R.id.alritra_chat_ui_chat_list);
        ChatScreen.waitFor("the picture in the list", () -> ChatMessageMenuTest.shown(list, R.id.alritra_chat_ui_chat_message_content_container) != null);
        ChatMessageMenuTest.shown(list, R.id.alritra_chat_ui_chat_message_content_container).performClick();
        // The tap shows the preview as a PopupWindow, so it is read as the application's latest
        // popup right after the click.
        PopupWindow preview = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ChatScreen.waitFor("the preview", preview::isShowing);
        preview.getContentView().findViewById(R.id.photoView).performLongClick();
        // The long press on the photo opens a dialog that holds the save action.
        Dialog save = ShadowDialog.getLatestDialog();
        ChatScreen.waitFor("the save dialog", save::isShowing);
        save.findViewById(R.id.tv_save_picture_to_local).performClick();
        ChatScreen.waitFor("saved", () -> "The picture was saved.".equals(ShadowToast.getTextOfLatestToast()));

        // A tap beside the photo closes the preview; the message menu saves it too.
        preview.getContentView().performClick();
        ChatScreen.waitFor("the preview closes", () -> !preview.isShowing());
        // The toast count taken here makes the last wait require a new toast, because the first
        // save already left the same text as the latest toast.
        int toasts = ShadowToast.shownToastCount();
        // performLongClick returns true only when the row handled the long press.
        assertTrue(ChatMessageMenuTest.shown(list, R.id.alritra_chat_ui_chat_message_content_container).performLongClick());
        PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ChatScreen.waitFor("the menu", () -> menu.isShowing() && ChatMessageMenuTest.find(menu.getContentView(), "Save picture") != null);
        ((View) ChatMessageMenuTest.find(menu.getContentView(), "Save picture").getParent()).performClick();
        ChatScreen.waitFor("saved again", () -> ShadowToast.shownToastCount() > toasts && "The picture was saved.".equals(ShadowToast.getTextOfLatestToast()));
        dana.close();
    }
}
