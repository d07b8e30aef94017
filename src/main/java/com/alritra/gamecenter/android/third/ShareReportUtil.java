/*
 * Sends share-step analytics events through the SDK's tracker. Both public methods start from the
 * same base parameters (channel type, share type and channel version) and add the event type,
 * normal or abnormal; the abnormal one also carries the channel's error code and message.
 */
package com.alritra.gamecenter.android.third;

import com.alritra.gamesdk.event.data.FacebookShareData;
import com.alritra.gamesdk.log.gasdk.GASDKMnanger;
import com.alritra.gamesdk.log.gasdk.SDKParamsBuilder;
import com.barton.log.builder.ParamsBuilder;

/** Reports the steps of a channel share to the SDK's analytics. */
class ShareReportUtil {
    static void reportNormalEvent(String event, FacebookShareData data, String channelType) {
        GASDKMnanger.getGASDK().track(event, params(data, channelType).append("sdk_event_type", "normal"));
    }

    static void reportErrorEvent(String event, FacebookShareData data, String channelType, String code, String msg) {
        GASDKMnanger.getGASDK().track(event, params(data, channelType)
                .append("sdk_channel_error_code", code)
                .append("sdk_channel_error_msg", msg)
                .append("sdk_event_type", "abnormal"));
    }

    /**
     * Reads data.shareType directly, so a null data throws here before anything is tracked.
     */
    private static ParamsBuilder params(FacebookShareData data, String channelType) {
        return SDKParamsBuilder.newInstance()
                .append("sdk_share_channel_type", channelType)
                .append("sdk_share_type", data.shareType)
                .append("sdk_channel_version", FacebookConstant.FACEBOOK_CHANNEL_VERSION);
    }
}
