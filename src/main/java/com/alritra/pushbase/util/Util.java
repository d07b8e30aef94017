/*
 * Returns device facts: whether notifications are enabled, the default locale's language code and
 * the default time zone id.
 */
package com.alritra.pushbase.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.Locale;
import java.util.TimeZone;

public class Util {
    /** True when the app may post notifications. */
    public static boolean getPushPermissionStatus(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static String getLanguage() {
        // The language code alone, e.g. "en" for en_US, with no country.
        return Locale.getDefault().getLanguage();
    }

    public static String getCurrentTimeZone() {
        // An id such as "Asia/Tokyo".
        return TimeZone.getDefault().getID();
    }
}
