package com.alritra.pushbase;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int growsdk_anroid_push_clientId = 2131951969;
        public static final int growsdk_anroid_push_gameId = 2131951970;
        public static final int growsdk_anroid_push_projectId = 2131951971;
        public static final int shield_field = 2131952155;
        private string() {
        }
    }
}
