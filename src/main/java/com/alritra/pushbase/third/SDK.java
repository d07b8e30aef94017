package com.alritra.pushbase.third;

import android.app.Application;

/** A push channel's start-up, made by name (see ReflectUtil) when the app starts. */
public interface SDK {
    void onApplicationCreate(Application application);
}
