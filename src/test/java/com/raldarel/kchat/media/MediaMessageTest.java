/*
 * Checks sending pictures and voices through the chat UI's conversation operation, against the
 * test ChatServer that records uploads and stored messages. Each test starts the chat with its own
 * start method, writes a media file into the activity's cache directory and calls sendPicture or
 * sendVoice. It then waits until the channel holds a message of the matching show type that is
 * marked sent and has a server id. The URLs on that message must be among the server's uploads,
 * and the server must have stored the same id and URL in the message's protobuf extra. The voice
 * test also has another member send a voice, to check the receiving side.
 */
package com.raldarel.kchat.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.alritra.chat.protobuf.extra.ExtraVoiceMessageInfo;
import com.alritra.chat.protobuf.extra.MessageExtraInfo;
import com.alritra.chat.protobuf.message.MessageInfoCommonPart;
import com.alritra.chat.protobuf.message.MessageType;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.ChatJobs;
import com.raldarel.kchat.core.ChatSDKManager;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.message.MessageStatus;
import com.raldarel.kchat.core.model.message.extra.PhotoInfo;
import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.dev.EngineMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;

/** Picture and voice messages from the chat UI's calls: the file goes to the upload address, then the message is sent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaMessageTest {
    /**
     * Both fields are set by start and read by the test that called it.
     */
    private ChatServer server;
    private Activity activity;

    @Test
    public void aPictureIsUploadedWithItsThumbnailThenSent() throws Exception {
        ChannelInfo channel = start(300001, "21");
        File picture = new File(activity.getCacheDir(), "picture.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            // The class runs in native graphics mode, so this blank 640x480 bitmap compresses to
            // real JPEG bytes the chat can read back.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        channel.getConversation().getOperation().sendPicture(Uri.fromFile(picture), 640, 480);
        // The test looks for show type 2 for a picture and show type 3 for a voice.
        waitFor(() -> sent(channel, 2) != null);

        PhotoInfo photo = sent(channel, 2).getAppExtra().getPhotoInfo();
        // The thumbnail and the full picture must each have been uploaded; the URL is the
        // assertion's message, so a failure shows it.
        assertTrue(photo.getPhotoThumbUrl(), server.uploads().contains(photo.getPhotoThumbUrl()));
        assertTrue(photo.getPhotoUrl(), server.uploads().contains(photo.getPhotoUrl()));
        // The server's last stored message in the channel is taken as the picture, since no one
        // else writes there during this test.
        com.alritra.chat.protobuf.message.MessageInfo stored = last(server.messages(channel.getChannelId()));
        assertEquals(sent(channel, 2).getId(), stored.getServerPart().getMessageId());
        // The extra field holds a serialized MessageExtraInfo, so the server's copy of the photo
        // URL is parsed out of it.
        assertEquals(photo.getPhotoUrl(),
                MessageExtraInfo.parseFrom(stored.getCommonPart().getExtra()).getPhotoExtraInfo().getPhotoUrl());
    }

    @Test
    public void aVoiceIsUploadedThenSent() throws Exception {
        ChannelInfo channel = start(300002, "22");
        File voice = new File(activity.getCacheDir(), "voice.aac");
        try (OutputStream out = new FileOutputStream(voice)) {
            // These ten bytes are written as given and uploaded; the test checks only the
            // resulting URL and duration, not the content.
            out.write(new byte[]{(byte) 0xff, (byte) 0xf1, 0x50, (byte) 0x80, 0x01, 0x7f, (byte) 0xfc, 1, 2, 3});
        }
        // The 3 passed here must come back as the stored extra's voiceDuration.
        channel.getConversation().getOperation().sendVoice(voice.getPath(), 3);
        waitFor(() -> sent(channel, 3) != null);

        MessageInfo message = sent(channel, 3);
        assertTrue(message.getMediaUrl(), server.uploads().contains(message.getMediaUrl()));
        com.alritra.chat.protobuf.message.MessageInfo stored = last(server.messages(channel.getChannelId()));
        assertEquals(message.getId(), stored.getServerPart().getMessageId());
        ExtraVoiceMessageInfo voiceInfo = MessageExtraInfo.parseFrom(stored.getCommonPart().getExtra()).getVoiceExtraInfo();
        assertEquals(message.getMediaUrl(), voiceInfo.getVoiceUrl());
        assertEquals(3, voiceInfo.getVoiceDuration());

        // another member's voice reaches this user with its URL and length
        TranslateTest.say(server, 300003, MessageInfoCommonPart.newBuilder().setChannelType(1).setChannelId(channel.getChannelId())
                .setType(MessageType.Voice).setContent("voice").setExtra(MessageExtraInfo.newBuilder().setVoiceExtraInfo(
                        ExtraVoiceMessageInfo.newBuilder().setVoiceUrl(message.getMediaUrl()).setVoiceDuration(5)).build().toByteString()));
        // received returns the first incoming message in the channel, here the other member's
        // voice, which must carry the URL and the duration 5 from the extra.
        TranslateTest.waitFor(() -> TranslateTest.received(channel) != null);
        assertEquals(message.getMediaUrl(), TranslateTest.received(channel).getMediaUrl());
        assertEquals(5, TranslateTest.received(channel).getDuration());
    }

    /** Starts the app and the chat for user uid, joining the game's channel gameChannel (the server's "C8_" + gameChannel). */
    private ChannelInfo start(long uid, String gameChannel) throws Exception {
        String channel = "C8_" + gameChannel;
        EngineMessages.capture();
        server = AppStart.chatServer();
        activity = AppStart.launch(null).get();
        ChatSDKManager.initSDK(activity, 8, "device-" + uid, uid, "user" + uid, "", 0L, "", 3, "S3", "{}", 5,
                "user" + uid, "{\"joinChannelList\":[{\"channelId\":\"" + gameChannel + "\",\"channelType\":1}]}",
                "{\"internalType\":2,\"chatServerType\":1}", "{}", ChatJobs.ENGINE);
        // Both the server's membership and the local ChannelManager entry are awaited, because the
        // test needs the local ChannelInfo and not only the server's join.
        waitFor(() -> server.members(channel).contains(uid) && ChannelManager.getInstance().getChannel(channel) != null);
        return ChannelManager.getInstance().getChannel(channel);
    }

    /** The channel's message of this show type that the server took (status sent, an id given), or null. */
    private static MessageInfo sent(ChannelInfo channel, int showType) {
        for (MessageInfo message : channel.getMessage().getMessages()) {
            // A message counts only once the server has taken it, with status SEND_SUCCESS and a
            // positive id; a pending copy of the same show type is skipped.
            if (message.getShowType() == showType && message.getStatus() == MessageStatus.SEND_SUCCESS && message.getId() > 0) {
                return message;
            }
        }
        return null;
    }

    private static com.alritra.chat.protobuf.message.MessageInfo last(List<com.alritra.chat.protobuf.message.MessageInfo> messages) {
        // An empty list makes get(-1) throw, which fails the test.
        return messages.get(messages.size() - 1);
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        // The condition is tried before the looper is idled, so one that already holds returns at
        // once; the deadline is asserted on each pass that finds it false.
        while (!Boolean.TRUE.equals(condition.call())) {
            assertTrue("waited in vain", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
