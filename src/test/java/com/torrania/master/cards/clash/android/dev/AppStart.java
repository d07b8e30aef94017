package com.torrania.master.cards.clash.android.dev;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.alritra.growsdk.server.PushTokenServer;
import com.alritra.pushbase.params.PushEnum;
import com.raldarel.chatserver.ChatServer;
import com.torrania.master.cards.clash.android.Util.LocalCacheUtil;
import com.torrania.master.cards.clash.android.common.AndroidManager;
import com.torrania.master.cards.clash.android.notify.NotificationUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Starts the app as Android does, for the start command and the tests: the normal permissions of
 * the manifest granted and its content providers made (Robolectric does neither), then the
 * activity that the launcher intent, or a deep link, resolves to. The push token reports go to a
 * local stand-in of the push server, the chat's calls to a local stand-in of the chat server.
 */
public final class AppStart {
    private static PushTokenServer pushServer;
    private static ChatServer chatServer;

    private AppStart() {
    }

    public static PushTokenServer pushServer() throws IOException {
        if (pushServer == null) {
            pushServer = new PushTokenServer();
            System.setProperty("push.token.url." + PushEnum.FIREBASE.getType(), pushServer.url());
        }
        return pushServer;
    }

    /** The chat server stand-in, started once; the settings chat.server.websocket and chat.server.url point the chat at it. */
    public static ChatServer chatServer() throws IOException {
        if (chatServer == null) {
            chatServer = new ChatServer();
            System.setProperty("chat.server.websocket", chatServer.webSocketUrl());
            System.setProperty("chat.server.url", chatServer.httpUrl());
        }
        return chatServer;
    }

    /** uri: a deep link, or null for the launcher intent. */
    public static ActivityController<? extends Activity> launch(String uri) throws Exception {
        return launch(uri, null);
    }

    public static ActivityController<? extends Activity> launch(String uri, Bundle extras) throws Exception {
        pushServer();
        chatServer();
        newProcess();
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_PERMISSIONS);
        for (String permission : info.requestedPermissions) {
            if (!permission.equals(Manifest.permission.POST_NOTIFICATIONS)) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            }
        }
        installProviders(context, info);
        Intent intent = uri == null || uri.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.getPackageName());
        ResolveInfo activity = context.getPackageManager().resolveActivity(intent, 0);
        if (activity == null) {
            throw new IllegalArgumentException("no activity for " + intent);
        }
        intent.setClassName(context, activity.activityInfo.name);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(Class.forName(activity.activityInfo.name).asSubclass(Activity.class), intent).setup();
    }

    /**
     * The tests of a class share one JVM: clear the statics that the app fills once per process
     * (the first context it is given, the first device id), as a new process would have them.
     */
    private static void newProcess() throws Exception {
        Object[][] statics = {
                {LocalCacheUtil.class, "context", null},
                {NotificationUtil.class, "_context", null},
                {AndroidManager.class, "deviceId", ""},
        };
        for (Object[] field : statics) {
            Field f = ((Class<?>) field[0]).getDeclaredField((String) field[1]);
            f.setAccessible(true);
            f.set(null, field[2]);
        }
    }

    private static void installProviders(Context context, PackageInfo info) throws Exception {
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            android.content.ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(provider.authority);
            if (client != null) {
                client.close();
            } else {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
            }
        }
    }
}
