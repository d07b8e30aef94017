package com.raldarel.kchat.core;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.torrania.master.cards.clash.android.dev.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatInitTest {
    @Test
    public void initSdkWithTheGamesJsonReturns() throws Exception {
        Activity activity = AppStart.launch(null).get();
        ChatSDKManager.initSDK(activity, 8, "device-1", 100001L, "Ann", "", 0L, "", 3, "S3", "{}", 5, "Ann",
                "{\"joinChannelList\":[{\"channelId\":\"3\",\"channelType\":1}]}",
                "{\"internalType\":2,\"chatServerType\":1}", "{}", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ChatSDKManager.getInstance().getInternal());
    }
}
