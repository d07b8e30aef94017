/*
 * Stores and reads strings, ints and booleans in one private SharedPreferences file named by
 * LOCAL_CACHE_KEY, through a Context kept in a static field. init must be called before any
 * accessor, which otherwise throws on the null context. Later init calls are ignored, so the first
 * Context given stays in use. Writes use apply, so reads see them at once while the disk write
 * happens in the background.
 */
package com.torrania.master.cards.clash.android.Util;

import android.content.Context;
import android.content.SharedPreferences;

public class LocalCacheUtil {

    private static String LOCAL_CACHE_KEY = "LOCAL_CACHE_KEY";

    private static Context context;

    public static void init(Context _context) {
        if (context == null) {
            context = _context;
        }
    }

    public static void setString(String key, String value){
        SharedPreferences.Editor editor = context.getSharedPreferences(LOCAL_CACHE_KEY, Context.MODE_PRIVATE).edit();
        editor.putString(key,value);
        editor.apply();
    }

    public static String getString(String key, String defValue){
        SharedPreferences pref = context.getSharedPreferences(LOCAL_CACHE_KEY,Context.MODE_PRIVATE);
        return pref.getString(key,defValue);
    }

    public static void setInt(String key, int value){
        SharedPreferences.Editor editor = context.getSharedPreferences(LOCAL_CACHE_KEY, Context.MODE_PRIVATE).edit();
        editor.putInt(key,value);
        editor.apply();
    }

    public static int getInt(String key, int defValue){
        SharedPreferences pref = context.getSharedPreferences(LOCAL_CACHE_KEY,Context.MODE_PRIVATE);
        return pref.getInt(key,defValue);
    }

    public static void setBool(String key, boolean value){
        SharedPreferences.Editor editor = context.getSharedPreferences(LOCAL_CACHE_KEY, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key,value);
        editor.apply();
    }

    /**
     * Reads the boolean written by setBool; defValue is returned when the key is absent.
     */
    public static boolean getInt(String key, boolean defValue){
        SharedPreferences pref = context.getSharedPreferences(LOCAL_CACHE_KEY,Context.MODE_PRIVATE);
        return pref.getBoolean(key,defValue);
    }

    public static void removeByKey(String key){
        SharedPreferences pref = context.getSharedPreferences(LOCAL_CACHE_KEY,Context.MODE_PRIVATE);
        // Removing a key that is not stored leaves the file unchanged.
        pref.edit().remove(key).apply();
    }

}
