package com.raldarel.kchat.core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.raldarel.chat.unity.comm.UnityFunCall;
import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.dev.EngineMessages;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/** For the chat job and chat UI tests: starts the app and the chat as the engine does, and waits on what follows. */
public class ChatJobs {
    public static final String CHAT_OBJECT = "[Temp]Raldarel.ChatSDKGameObject";
    public static final int APP_ID = 8;

    /** The engine's callback object: the chat sends through UnitySendMessage, but wants one set. */
    public static final UnityFunCall ENGINE = new UnityFunCall() {
        @Override
        public void callVoidFun(String function) {
        }

        @Override
        public void callVoidFun(String function, String param) {
        }

        @Override
        public String callStringFun(String function) {
            return "";
        }

        @Override
        public String callStringFun(String function, String param) {
            return "";
        }
    };

    protected ChatJobs() {
    }

    /** Starts the app and the chat for user uid, joining the game's channels (a joinChannelList JSON). */
    public static Activity start(long uid, String joinChannels) throws Exception {
        EngineMessages.capture();
        AppStart.chatServer();
        Activity activity = AppStart.launch(null).get();
        ChatSDKManager.initSDK(activity, APP_ID, "device-" + uid, uid, "user" + uid, "", 0L, "", 3, "S3", "{}", 5,
                "user" + uid, joinChannels, "{\"internalType\":2,\"chatServerType\":1}", "{}", ENGINE);
        waitFor("the chat is ready", () -> sent("notifyChatInitFinish") != null);
        return activity;
    }

    /** The param of the latest call of FUNCTION that the chat made to the engine, or null. */
    public static String sent(String function) {
        String param = null;
        for (String message : EngineMessages.all(CHAT_OBJECT)) {
            if (message.startsWith("callVoidFun ") && message.contains("\"methodName\":\"" + function + "\"")) {
                param = message.substring("callVoidFun ".length());
            }
        }
        return param;
    }

    static List<String> calls() {
        return EngineMessages.all(CHAT_OBJECT);
    }

    /** Runs the main looper and waits (at most 15 s) until the condition holds. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(50);
        }
        assertTrue("waited in vain for: " + what, condition.call());
    }

    /** Moves the main looper's clock on (for delayed posts such as the 5 s reconnect). */
    static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
