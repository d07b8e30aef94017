package com.raldarel.chat.common.helper;

import android.os.Build;

import com.raldarel.chat.common.model.DeviceInfo;

import java.util.Locale;

/**
 * Description：The device's model, system version and locale, as sent in the config request
 */
public class DeviceHelper {

    /**
     * @param deviceId : the id the SDK was initialised with
     * @return
     */
    public static DeviceInfo getDeviceInfo(String deviceId) {
        Locale locale = Locale.getDefault();
        return new DeviceInfo(deviceId,
                Build.MODEL,
                DeviceInfo.DEVICE_TYPE,
                locale.getCountry(),
                locale.getLanguage(),
                Build.VERSION.RELEASE);
    }
}
