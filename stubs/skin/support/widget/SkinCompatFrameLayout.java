/*
 * Stand-in for skin.support.widget.SkinCompatFrameLayout of Android-skin-support (ximsfei) and the fork this project was built
 * against, which no registry serves.
 */
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import skin.support.SkinCompatManager;

/**
 * FrameLayout whose background follows the skin. While attached to a window it is re-skinned after every
 * skin load; subclasses that skin more attributes override applySkin and call super.applySkin().
 */
public class SkinCompatFrameLayout extends FrameLayout implements SkinCompatSupportable {

    private final SkinCompatBackgroundHelper mBackgroundTintHelper;

    public SkinCompatFrameLayout(Context context) {
        this(context, null);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // The super constructor may get here before the helper exists.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SkinCompatManager.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        SkinCompatManager.getInstance().deleteObserver(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void applySkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
    }
}
