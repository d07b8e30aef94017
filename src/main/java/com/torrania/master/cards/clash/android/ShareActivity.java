/*
 * Receives share links and hands the shareId and fansId from the link's target_url parameter to
 * the game through AndroidManager. If the ServiceHelper checks find the game running, the ids are
 * delivered at once. Otherwise the app's launch intent is started and one id is left in a static
 * AndroidManager field. Either way the activity finishes itself.
 */
package com.torrania.master.cards.clash.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.torrania.master.cards.clash.android.Util.ServiceHelper;
import com.torrania.master.cards.clash.android.Util.UrlUtil;
import com.torrania.master.cards.clash.android.common.AndroidManager;

public class ShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String shareId = "";
        String fansId = "";
        if(getIntent()!= null && getIntent().getData() != null) {
            Uri shareUri = getIntent().getData();
            // target_url is itself a URL whose own query holds shareId and fansId. Both ids stay
            // empty when the intent has no data URI.
            UrlUtil.UrlEntity shareEntity  = UrlUtil.parse(shareUri.getQueryParameter("target_url"));
            shareId = shareEntity.getValue("shareId");
            fansId = shareEntity.getValue("fansId");
        }
        if(ServiceHelper.isProessRunning(getApplicationContext(),getPackageName()) && ServiceHelper.isExsitMianActivity(ShareActivity.this, UnityPlayerAARActivity.class)) {
            //这个不是首次启动
            if(!shareId.isEmpty()) {
                // In this branch both ids may be delivered, share first.
                AndroidManager.openFromShare(shareId);
            }
            if (!fansId.isEmpty()) {
                AndroidManager.openFromFans(fansId);
            }
            finish();
        }else {
            //这个是首次启动
            PackageManager packageManager = getBaseContext().getPackageManager();
            Intent mainIntent = packageManager.getLaunchIntentForPackage(getPackageName());
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            // Only one id is stored here: when both are present fansId wins and shareId is
            // dropped.
            if(!fansId.isEmpty()) {
                AndroidManager.fansId = fansId;
            } else if(!shareId.isEmpty()) {
                AndroidManager.shareID = shareId;
            }
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
