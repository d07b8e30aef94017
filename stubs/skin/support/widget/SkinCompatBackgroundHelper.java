/*
 * Stand-in for skin.support.widget.SkinCompatBackgroundHelper of Android-skin-support (ximsfei),
 * which no registry serves.
 */
package skin.support.widget;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import skin.support.SkinCompatManager;

/**
 * Keeps the resource id of a view's background (android:background in the layout, or the last
 * setBackgroundResource) and sets the skin's drawable for it on applySkin. A background given as a
 * literal colour has no id and stays as it is.
 */
public class SkinCompatBackgroundHelper extends SkinCompatHelper {
    private static final int[] BACKGROUND_ATTRS = {android.R.attr.background};

    private final View mView;
    private int mBackgroundResId = INVALID_ID;

    public SkinCompatBackgroundHelper(View view) {
        mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs, BACKGROUND_ATTRS, defStyleAttr, 0);
        try {
            if (a.hasValue(0)) {
                mBackgroundResId = a.getResourceId(0, INVALID_ID);
            }
        } finally {
            a.recycle();
        }
        applySkin();
    }

    public void onSetBackgroundResource(int resId) {
        mBackgroundResId = resId;
        applySkin();
    }

    @Override
    public void applySkin() {
        mBackgroundResId = checkResourceId(mBackgroundResId);
        if (mBackgroundResId == INVALID_ID) {
            return;
        }
        Drawable drawable = SkinCompatManager.getInstance().getResources()
                .getDrawable(mView.getContext(), mBackgroundResId);
        if (drawable == null) {
            return;
        }
        // A nine-patch or inset background may change the padding; the view's own padding wins.
        int paddingLeft = mView.getPaddingLeft();
        int paddingTop = mView.getPaddingTop();
        int paddingRight = mView.getPaddingRight();
        int paddingBottom = mView.getPaddingBottom();
        ViewCompat.setBackground(mView, drawable);
        mView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
