/*
 * Stand-in for io.github.inflationx.calligraphy3.Calligraphy (InflationX/Calligraphy): the served
 * 3.x artifacts declare this class package-private, and this project uses it directly.
 */
package io.github.inflationx.calligraphy3;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets fonts from the app's assets on TextViews as they are created: the font named by the layout
 * attribute "fontPath" (any namespace, e.g. app:fontPath="fonts/Title.ttf"), else the default font
 * given to the constructor. Loaded typefaces are shared.
 */
public class Calligraphy {
    private static final String TAG = "Calligraphy";
    private static final String FONT_PATH_ATTRIBUTE = "fontPath";

    private static final Map<String, Typeface> sTypefaceCache = new HashMap<>();

    private final String mDefaultFontPath;

    /**
     * @param defaultFontPath asset path of the font for TextViews that name none; null for none
     */
    public Calligraphy(String defaultFontPath) {
        mDefaultFontPath = defaultFontPath;
    }

    /**
     * Applies the font to a newly created TextView and returns the same view; other views are
     * returned untouched.
     */
    public View onViewCreated(View view, Context context, AttributeSet attrs) {
        if (!(view instanceof TextView)) {
            return view;
        }
        String fontPath = pullFontPath(attrs);
        if (TextUtils.isEmpty(fontPath)) {
            fontPath = mDefaultFontPath;
        }
        if (TextUtils.isEmpty(fontPath)) {
            return view;
        }
        Typeface typeface = load(context.getAssets(), fontPath);
        if (typeface != null) {
            TextView textView = (TextView) view;
            Typeface current = textView.getTypeface();
            int style = current != null ? current.getStyle() : Typeface.NORMAL;
            textView.setTypeface(typeface, style);
        }
        return view;
    }

    private static String pullFontPath(AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (FONT_PATH_ATTRIBUTE.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeValue(i);
            }
        }
        return null;
    }

    private static Typeface load(AssetManager assets, String fontPath) {
        synchronized (sTypefaceCache) {
            if (sTypefaceCache.containsKey(fontPath)) {
                return sTypefaceCache.get(fontPath);
            }
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(assets, fontPath);
            } catch (RuntimeException e) {
                Log.w(TAG, "cannot load font " + fontPath, e);
            }
            // A font that failed to load is remembered as null so it is not tried again.
            sTypefaceCache.put(fontPath, typeface);
            return typeface;
        }
    }
}
