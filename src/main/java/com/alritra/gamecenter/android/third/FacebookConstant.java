package com.alritra.gamecenter.android.third;

/**
 * Both values are reported as sdk_channel_version and sdk_channel_update_time on every tracked
 * event.
 */
public interface FacebookConstant {

    //Facebook 渠道版本
    String FACEBOOK_CHANNEL_VERSION = "14.1.1";
    //Facebook 渠道更新时间
    String FACEBOOK_UPDATE_TIME = "2022-10-17";

    //渠道类型
    String CHANNEL_TYPE = "facebook";

}
