/*
 * Stand-in for the skin resource accessor of Android-skin-support (ximsfei) as returned by the
 * fork's SkinCompatManager.getResources(). Neither the library nor the fork is served by a registry.
 */
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Resolves app resource ids against the loaded skin package: a resource of the app is looked up in
 * the skin by its type and entry name (for example color/chat_bg), and the skin's value is used when
 * the skin has one. With no skin loaded, or an entry the skin lacks, the app's own value is used.
 */
public class SkinCompatResources {
    private final Object mLock = new Object();
    /** app id -> skin id, 0 for entries the skin lacks. Cleared whenever the skin changes. */
    private final SparseIntArray mTargetIds = new SparseIntArray();

    private volatile Resources mSkinResources;
    private volatile String mSkinPkgName = "";
    private volatile String mSkinName = "";

    /**
     * Installs a loaded skin. May be called from a worker thread.
     */
    public void setupSkin(Resources skinResources, String skinPkgName, String skinName) {
        synchronized (mLock) {
            mTargetIds.clear();
            mSkinResources = skinResources;
            mSkinPkgName = skinPkgName == null ? "" : skinPkgName;
            mSkinName = skinName == null ? "" : skinName;
        }
    }

    /**
     * Back to the app's own resources.
     */
    public void reset() {
        setupSkin(null, "", "");
    }

    public boolean isDefaultSkin() {
        return mSkinResources == null;
    }

    /**
     * The loaded skin's resources, or null for the default skin.
     */
    public Resources getSkinResources() {
        return mSkinResources;
    }

    public String getSkinPkgName() {
        return mSkinPkgName;
    }

    public String getSkinName() {
        return mSkinName;
    }

    /**
     * The id in the skin package of the resource with the same type and entry name as this app
     * resource, or 0 when no skin is loaded or the skin lacks it.
     */
    public int getTargetResId(Context context, int resId) {
        Resources skinResources = mSkinResources;
        if (skinResources == null || resId == 0) {
            return 0;
        }
        synchronized (mLock) {
            int index = mTargetIds.indexOfKey(resId);
            if (index >= 0) {
                return mTargetIds.valueAt(index);
            }
        }
        int targetId = 0;
        try {
            Resources appResources = context.getResources();
            String entryName = appResources.getResourceEntryName(resId);
            String typeName = appResources.getResourceTypeName(resId);
            targetId = skinResources.getIdentifier(entryName, typeName, mSkinPkgName);
        } catch (Resources.NotFoundException e) {
            targetId = 0;
        }
        synchronized (mLock) {
            if (skinResources == mSkinResources) {
                mTargetIds.put(resId, targetId);
            }
        }
        return targetId;
    }

    public int getColor(Context context, int resId) {
        Resources skinResources = mSkinResources;
        int targetId = getTargetResId(context, resId);
        if (skinResources != null && targetId != 0) {
            try {
                return ResourcesCompat.getColor(skinResources, targetId, null);
            } catch (Resources.NotFoundException e) {
                // falls back to the app's colour
            }
        }
        return ContextCompat.getColor(context, resId);
    }

    public ColorStateList getColorStateList(Context context, int resId) {
        Resources skinResources = mSkinResources;
        int targetId = getTargetResId(context, resId);
        if (skinResources != null && targetId != 0) {
            try {
                return ResourcesCompat.getColorStateList(skinResources, targetId, null);
            } catch (Resources.NotFoundException e) {
                // falls back to the app's colours
            }
        }
        return AppCompatResources.getColorStateList(context, resId);
    }

    public Drawable getDrawable(Context context, int resId) {
        Resources skinResources = mSkinResources;
        int targetId = getTargetResId(context, resId);
        if (skinResources != null && targetId != 0) {
            try {
                return ResourcesCompat.getDrawable(skinResources, targetId, null);
            } catch (Resources.NotFoundException e) {
                // falls back to the app's drawable
            }
        }
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * A dimension in pixels, as Resources.getDimension returns it.
     */
    public float getDimension(Context context, int resId) {
        Resources skinResources = mSkinResources;
        int targetId = getTargetResId(context, resId);
        if (skinResources != null && targetId != 0) {
            try {
                return skinResources.getDimension(targetId);
            } catch (Resources.NotFoundException e) {
                // falls back to the app's dimension
            }
        }
        return context.getResources().getDimension(resId);
    }
}
