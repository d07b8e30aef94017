/*
 * Stand-in for skin.support.widget.SkinCompatSupportable of Android-skin-support (ximsfei), which no
 * registry serves.
 */
package skin.support.widget;

/**
 * A view (or helper) that re-reads its skinnable attributes from the current skin.
 */
public interface SkinCompatSupportable {
    void applySkin();
}
