/*
 * Sends analytics events through the GA SDK. init builds the SDK from the project, client and game
 * ids in string resources; setUserId and trackGAEvent then use the static instance it creates and
 * throw NullPointerException if init has not run. Every tracked event also carries the device's
 * remaining and total memory.
 */
package com.torrania.master.cards.clash.android.sdk;

import android.app.Application;
import android.content.Context;

import com.barton.log.GASDKFactory;
import com.barton.log.builder.GAConfiguration;
import com.barton.log.builder.ParamsBuilder;
import com.barton.log.ebarton.BaseUrl;
import com.barton.log.logapi.IGASDK;
import com.torrania.master.cards.clash.android.R;
import com.torrania.master.cards.clash.android.Util.LogUtil;
import com.torrania.master.cards.clash.android.common.AndroidManager;

public class GrowAnalyticsAgent {
    private static GrowAnalyticsAgent _inst;

    /**
     * The private constructor keeps callers on the static methods.
     */
    private GrowAnalyticsAgent() {
    }

    static IGASDK galogsdk;

    public static void init(Application app, Context context) {
        GAConfiguration configuration = new GAConfiguration.Builder()
                .withContext(app)
                .withBaseUrl(BaseUrl.INTERNATIONAL)
                .withProjectId(context.getResources().getString(R.string.ty_projectId))
                .withClientId(context.getResources().getString(R.string.ty_clientId))
                .withGameId(context.getResources().getString(R.string.ty_gameId))    // 产品id
                .build();
        LogUtil.d("GrowAnalyticsAgent init", "ty_gameId:" + context.getResources().getString(R.string.ty_gameId));
        galogsdk = GASDKFactory.createGASDK(configuration);
    }

    public static void setUserId(String userId) {
        galogsdk.setUserId(userId);
    }

    public static void trackGAEvent(String eventId, String[] keys, String[] values) {
        ParamsBuilder paramsBuilder = ParamsBuilder.newInstance();
        // values is read at the same indexes as keys, so it must be at least as long; a shorter
        // array throws ArrayIndexOutOfBoundsException before anything is tracked. A null keys
        // array sends only the two memory parameters.
        if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
                paramsBuilder.append(keys[i], values[i]);
            }
        }
        // Added after the caller's pairs, so they ride along with every event.
        paramsBuilder.append("RemainMemory", String.valueOf(AndroidManager.getRemainMemory()));
        paramsBuilder.append("phoneram", String.valueOf(AndroidManager.getTotalMemory()));
        galogsdk.track(eventId, paramsBuilder);
    }
}
