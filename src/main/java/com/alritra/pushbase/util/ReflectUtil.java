package com.alritra.pushbase.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Finds the push channels that the app ships. */
public class ReflectUtil {
    /** Marker value of an application meta-data entry whose name is a push channel's SDK class. */
    public static final String SDK_META_VALUE = "com.alritra.pushbase.third.SDK";

    public static List<String> getClassName(Context context) {
        List<String> names = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if (SDK_META_VALUE.equals(metaData.get(key))) {
                        names.add(key);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("getClassName: " + e.getMessage());
        }
        return names;
    }
}
