package com.alritra.gamesdk.log.gasdk;

import com.barton.log.GASDKFactory;
import com.barton.log.builder.GAConfiguration;
import com.barton.log.logapi.IGASDK;
import com.unity3d.player.UnityPlayer;

/** Stand-in for the maker's game SDK (not served): the analytics client that the SDK reports with. */
public class GASDKMnanger {
    private static IGASDK gasdk;

    public static synchronized IGASDK getGASDK() {
        if (gasdk == null) {
            gasdk = GASDKFactory.createGASDK(new GAConfiguration.Builder()
                    .withContext(UnityPlayer.currentActivity)
                    .withProjectId("gamesdk")
                    .build());
        }
        return gasdk;
    }
}
