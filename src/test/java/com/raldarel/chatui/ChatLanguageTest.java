package com.raldarel.chatui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.kchat.core.ChatSDKManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatLanguageTest {
    /**
     * The chat's texts come from the language file and its fonts from the packaged assets (no skin
     * package given); when the game changes the user's language, the shown texts change to it.
     */
    @Test
    public void theTextsFollowTheUsersLanguage() throws Exception {
        Activity activity = ChatScreen.start(104031L,
                "{\"joinChannelList\":[{\"channelId\":\"34\",\"channelType\":1}]}");
        ChatScreen.open(activity, "34", 1);
        View actionbar = activity.findViewById(R.id.alritra_chat_ui_actionbar);
        View tabs = activity.findViewById(R.id.alritra_chat_ui_chat_list_tab);
        ChatScreen.waitFor("the English title and tab", () -> ChatScreen.showsText(actionbar, "Country")
                && ChatScreen.showsText(tabs, "Region"));
        TextView input = activity.findViewById(R.id.alritra_chat_ui_input_edit);
        assertNotNull(input.getTypeface());
        assertSame(TypeFaceHelper.INSTANCE.get(activity, TypeFaceHelper.FONTS_ERASDEMI), input.getTypeface());

        // The game updates the user, now speaking French (the language is the fifth value).
        ChatSDKManager.updateUser(104031L, "user104031", "", 0L, "fr", 3, "S3", "{}", 5, "user104031");
        ChatScreen.waitFor("the French title and tab", () -> step() && ChatScreen.showsText(actionbar, "Pays")
                && ChatScreen.showsText(tabs, "R\u00e9gion"));
    }

    /** Moves the clock on a frame, so that posted work and layout passes run. */
    private static boolean step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }
}
