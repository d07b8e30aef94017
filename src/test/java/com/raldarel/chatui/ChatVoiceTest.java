package com.raldarel.chatui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.alritra.chat.protobuf.extra.MessageExtraInfo;
import com.alritra.chat.protobuf.message.MessageInfo;
import com.alritra.chat.protobuf.message.MessageType;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.ChatSDKManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.torrania.master.cards.clash.android.dev.AppStart;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ChatVoiceTest {
    /**
     * The voice button opens the record panel; a recording of 3 s is uploaded and sent as a voice
     * message; tapping it in the list plays it, its icon animating until the playing ends.
     */
    @Test
    public void aRecordedVoiceIsSentAndPlaysBack() throws Exception {
        ChatServer server = AppStart.chatServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = ChatScreen.start(104021L,
                "{\"joinChannelList\":[{\"channelId\":\"34\",\"channelType\":1}]}");
        ChatSDKManager.openChatView(activity, "34", 1);
        ChatScreen.waitFor("the voice button", () -> ChatScreen.shown(activity, R.id.alritra_chat_ui_input_voice));

        activity.findViewById(R.id.alritra_chat_ui_input_voice).performClick();
        ChatScreen.waitFor("the record panel", () -> step(100) && ChatScreen.shown(activity, R.id.alritra_chat_ui_chatuichat_recording_button));
        activity.findViewById(R.id.alritra_chat_ui_chatuichat_recording_button).performClick();
        ChatScreen.waitFor("recording", () -> step(100) && ChatScreen.shown(activity, R.id.alritra_chat_ui_chatuichat_record_send_button));
        File recording = newestVoiceFile();
        // The recorder measures the length by the wall clock, the panel's countdown by the looper's.
        Thread.sleep(3100);
        step(3100);
        activity.findViewById(R.id.alritra_chat_ui_chatuichat_record_send_button).performClick();

        ChatScreen.waitFor("the server has the voice", () -> server.messages("C8_34").size() == 1);
        MessageInfo sent = server.messages("C8_34").get(0);
        assertEquals(MessageType.Voice, sent.getCommonPart().getType());
        assertEquals(3, MessageExtraInfo.parseFrom(sent.getCommonPart().getExtra()).getVoiceExtraInfo().getVoiceDuration());
        assertEquals(1, server.uploads().size());

        // The device's player knows the recording lasts 3 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(recording)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        ChatScreen.waitFor("the list shows the voice", () -> step(50) && ChatScreen.shown(activity, R.id.alritra_chat_ui_chat_message_content_voice_play));
        activity.findViewById(R.id.alritra_chat_ui_chat_message_content_area).performClick();
        ImageView play = activity.findViewById(R.id.alritra_chat_ui_chat_message_content_voice_play);
        assertTrue("the icon animates while it plays", animating(play.getDrawable()));
        step(3500);
        assertFalse("the icon stops when the playing ends", animating(play.getDrawable()));
    }

    private static boolean animating(Drawable drawable) {
        return drawable instanceof AnimationDrawable && ((AnimationDrawable) drawable).isRunning();
    }

    /** Moves the clock on by ms, so that posted work and layout passes run. */
    private static boolean step(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return true;
    }

    /** The file the recorder was given as its output. */
    private static File newestVoiceFile() {
        File newest = null;
        for (File file : new File(ChatManager.getInstance().getFileTransfer().getVoiceOutDir()).listFiles()) {
            if (newest == null || file.lastModified() >= newest.lastModified()) {
                newest = file;
            }
        }
        return newest;
    }
}
