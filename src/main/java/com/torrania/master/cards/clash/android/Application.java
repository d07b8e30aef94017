/*
 * Keeps a static handle to the application object and a count of started activities, kept up to
 * date by lifecycle callbacks registered in onCreate, so any code can ask whether the game is on
 * screen. After registering them, onCreate starts the crash reporting, analytics and push SDKs, in
 * that order.
 */
package com.torrania.master.cards.clash.android;

import android.app.Activity;
import android.os.Bundle;

import com.alritra.pushbase.PushSDKManager;
import com.torrania.master.cards.clash.android.sdk.CrashlyticsSdk;
import com.torrania.master.cards.clash.android.sdk.GrowAnalyticsAgent;

/**
 * The application class: starts crash reporting, analytics and push before any activity or
 * receiver runs, and tells whether an activity of the game is on screen.
 */
public class Application extends android.app.Application {
    private static Application instance;
    /**
     * Rises in onActivityStarted and falls in onActivityStopped, so it counts the activities that
     * are started but not yet stopped; isRunForeground is true while it is above zero.
     */
    private int startedActivities;

    /**
     * Null until onCreate has run.
     */
    public static Application getInstance() {
        return instance;
    }

    public boolean isRunForeground() {
        return startedActivities > 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance is no longer null for anything called after this line,
        // including the SDK inits below.
        instance = this;
        // Registered before the SDK inits, so activities started from then on are counted.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        CrashlyticsSdk.init(this);
        GrowAnalyticsAgent.init(this, this);
        PushSDKManager.getInstance().onApplicationCreate(this);
    }
}
