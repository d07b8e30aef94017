package com.raldarel.chat.common.helper;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * Description：JSON text to and from objects, by Gson
 * <p>
 * Nothing here throws: a null object gives null text, and null, empty or malformed text gives a
 * null object.
 */
public class JSONHelper {
    private static final String TAG = "JSONHelper";

    /**
     * Every field, with or without @Expose.
     */
    private static final Gson sGson = new Gson();
    /**
     * Only the fields marked with @Expose.
     */
    private static final Gson sExposeGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    /**
     * An org.json object or array comes out as its own text, not as Gson's view of its inner map.
     *
     * @param object
     * @return
     */
    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof JSONObject || object instanceof JSONArray) {
            return object.toString();
        }
        try {
            return sGson.toJson(object);
        } catch (Exception e) {
            Log.w(TAG, "toJson err:", e);
        }
        return null;
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json) || cls == null) {
            return null;
        }
        try {
            return sGson.fromJson(json, cls);
        } catch (Exception e) {
            Log.w(TAG, "fromJson err:", e);
        }
        return null;
    }

    /**
     * For generic types, e.g. new TypeToken&lt;List&lt;X&gt;&gt;() {}.getType()
     *
     * @param json
     * @param type
     * @return
     */
    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json) || type == null) {
            return null;
        }
        try {
            return sGson.fromJson(json, type);
        } catch (Exception e) {
            Log.w(TAG, "fromJson err:", e);
        }
        return null;
    }

    public static JSONObject fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            Log.w(TAG, "fromJson err:", e);
        }
        return null;
    }

    /**
     * Fills only the fields marked with @Expose; the others keep their initial values.
     *
     * @param json
     * @param cls
     * @return
     */
    public static <T> T fromJsonRequireExpose(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json) || cls == null) {
            return null;
        }
        try {
            return sExposeGson.fromJson(json, cls);
        } catch (Exception e) {
            Log.w(TAG, "fromJsonRequireExpose err:", e);
        }
        return null;
    }
}
