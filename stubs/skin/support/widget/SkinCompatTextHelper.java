/*
 * Stand-in for skin.support.widget.SkinCompatTextHelper of Android-skin-support (ximsfei), which no
 * registry serves.
 */
package skin.support.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.support.SkinCompatManager;

/**
 * Keeps the resource ids of a TextView's text and hint colours (from android:textAppearance, then
 * android:textColor / android:textColorHint, which win) and sets the skin's colours on applySkin.
 */
public class SkinCompatTextHelper extends SkinCompatHelper {
    /** Framework attribute ids in ascending order, as obtainStyledAttributes requires. */
    private static final int[] TEXT_ATTRS = {
            android.R.attr.textAppearance,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
    };
    private static final int INDEX_TEXT_APPEARANCE = 0;
    private static final int INDEX_TEXT_COLOR = 1;
    private static final int INDEX_TEXT_COLOR_HINT = 2;

    private static final int[] APPEARANCE_ATTRS = {
            android.R.attr.textColor,
            android.R.attr.textColorHint,
    };

    private final TextView mView;
    private int mTextColorResId = INVALID_ID;
    private int mTextColorHintResId = INVALID_ID;

    public SkinCompatTextHelper(TextView view) {
        mView = view;
    }

    /**
     * Only the text and hint colours are read here; compound drawables (android:drawableLeft,
     * drawableTop, drawableRight, drawableBottom and the start/end forms) are not kept or
     * re-skinned in this stub, unlike Android-skin-support, whose text helper also records their
     * resource ids and swaps in the skin's drawables when the skin changes.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = mView.getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS, defStyleAttr, 0);
        try {
            int appearanceResId = a.getResourceId(INDEX_TEXT_APPEARANCE, INVALID_ID);
            if (appearanceResId != INVALID_ID) {
                readTextAppearance(context, appearanceResId);
            }
            if (a.hasValue(INDEX_TEXT_COLOR)) {
                mTextColorResId = a.getResourceId(INDEX_TEXT_COLOR, INVALID_ID);
            }
            if (a.hasValue(INDEX_TEXT_COLOR_HINT)) {
                mTextColorHintResId = a.getResourceId(INDEX_TEXT_COLOR_HINT, INVALID_ID);
            }
        } finally {
            a.recycle();
        }
        applySkin();
    }

    /**
     * Called after setTextAppearance: the appearance's colours replace the kept ones.
     */
    public void onSetTextAppearance(Context context, int resId) {
        readTextAppearance(context, resId);
        applySkin();
    }

    private void readTextAppearance(Context context, int resId) {
        TypedArray appearance = context.obtainStyledAttributes(resId, APPEARANCE_ATTRS);
        try {
            if (appearance.hasValue(0)) {
                mTextColorResId = appearance.getResourceId(0, INVALID_ID);
            }
            if (appearance.hasValue(1)) {
                mTextColorHintResId = appearance.getResourceId(1, INVALID_ID);
            }
        } finally {
            appearance.recycle();
        }
    }

    @Override
    public void applySkin() {
        Context context = mView.getContext();
        mTextColorResId = checkResourceId(mTextColorResId);
        if (mTextColorResId != INVALID_ID) {
            ColorStateList colors = SkinCompatManager.getInstance().getResources()
                    .getColorStateList(context, mTextColorResId);
            if (colors != null) {
                mView.setTextColor(colors);
            }
        }
        mTextColorHintResId = checkResourceId(mTextColorHintResId);
        if (mTextColorHintResId != INVALID_ID) {
            ColorStateList colors = SkinCompatManager.getInstance().getResources()
                    .getColorStateList(context, mTextColorHintResId);
            if (colors != null) {
                mView.setHintTextColor(colors);
            }
        }
    }
}
