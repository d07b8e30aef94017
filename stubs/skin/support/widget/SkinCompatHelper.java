/*
 * Stand-in for skin.support.widget.SkinCompatHelper of Android-skin-support (ximsfei), which no
 * registry serves.
 */
package skin.support.widget;

/**
 * Base of the helpers that keep a view's attribute resource ids and re-resolve them against the
 * current skin in {@link #applySkin()}.
 */
public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    /** Package byte of the framework's own (android:) resources. */
    private static final int SYSTEM_PACKAGE_ID = 0x01;

    /**
     * The id itself when a skin may replace it, else {@link #INVALID_ID}: for no resource (0) and
     * for framework resources, which skins never carry.
     */
    public static int checkResourceId(int resId) {
        if (resId == INVALID_ID || (resId >>> 24) == SYSTEM_PACKAGE_ID) {
            return INVALID_ID;
        }
        return resId;
    }

    public abstract void applySkin();
}
