package com.torrania.master.cards.clash.android.dev;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does, for the start command and the tests: the content providers of
 * the manifest (Robolectric does not create them), then the activity that the launcher intent, or
 * a deep link, resolves to.
 */
public final class AppStart {
    private AppStart() {
    }

    /** uri: a deep link, or null for the launcher intent. */
    public static ActivityController<? extends Activity> launch(String uri) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        installProviders(context);
        Intent intent = uri == null || uri.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalArgumentException("no activity for " + intent);
        }
        intent.setClassName(context, info.activityInfo.name);
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup();
    }

    private static void installProviders(Context context) throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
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
