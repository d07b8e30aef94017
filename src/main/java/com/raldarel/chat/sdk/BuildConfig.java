package com.raldarel.chat.sdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.raldarel.chat.sdk";
    public static final boolean countryEnable = true;
    public static final boolean languageEnable = false;
    public static final boolean globalEnable = false;
    public static final boolean mateEnable = false;
    public static final boolean customEnable = true;
    public static final boolean allianceEnable = true;
    public static final int versionCode = 10001;
    public static final String FLAVOR = "alritra";
    public static final String BUILD_TYPE = "release";
}
