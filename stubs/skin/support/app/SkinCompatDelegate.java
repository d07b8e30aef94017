/*
 * Stand-in for skin.support.app.SkinCompatDelegate of Android-skin-support (ximsfei), which no
 * registry serves.
 */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import skin.support.SkinCompatManager;

/**
 * Layout factory that creates views through the inflaters added to SkinCompatManager, in the order
 * they were added; tags no inflater handles are left to the LayoutInflater. Install it on a fresh
 * inflater, e.g. LayoutInflaterCompat.setFactory2(inflater.cloneInContext(context), delegate).
 */
public class SkinCompatDelegate implements LayoutInflater.Factory2 {
    private final Context mContext;

    private SkinCompatDelegate(Context context) {
        mContext = context;
    }

    public static SkinCompatDelegate create(Context context) {
        return new SkinCompatDelegate(context);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        Context viewContext = context != null ? context : mContext;
        for (SkinLayoutInflater inflater : SkinCompatManager.getInstance().getInflaters()) {
            View view = inflater.createView(viewContext, name, attrs);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
