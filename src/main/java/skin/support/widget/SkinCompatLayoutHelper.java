/*
 * Keeps the resource ids behind a view's layout_width, layout_height, minWidth and minHeight
 * attributes. On each applySkin it resolves them through the skin manager's resources and writes
 * the sizes back to the view. Padding and margin are handed to two sub-helpers built on the same
 * view. loadFromAttributes must run first to capture the ids; it applies them at once, then lets
 * the padding and margin helpers load and apply their own values.
 */
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import skin.support.R;
import skin.support.SkinCompatManager;

/**
 * 布局helper
 *
 */
public class SkinCompatLayoutHelper extends SkinCompatHelper {

    private final View mView;

    private SkinCompatPaddingHelper mPaddingHelper;
    private SkinCompatMarginHelper mMarginHelper;

    /**
     * Zero means the attribute was absent or not a resource reference; applySkin skips any id left
     * at 0.
     */
    private int mWidthResId = 0;
    private int mHeightResId = 0;
    private int mMinWidthResId = 0;
    private int mMinHeightResId = 0;

    public SkinCompatLayoutHelper(View view) {
        this.mView = view;
        mPaddingHelper = new SkinCompatPaddingHelper(view);
        mMarginHelper = new SkinCompatMarginHelper(view);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleRes) {
        Context context = mView.getContext();
        // Only attributes that name a resource yield a non-zero id; a literal such as 48dp or
        // match_parent gives 0 and stays with normal inflation.
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.SkinLayoutHelper, defStyleRes, 0);
        try {
            if (typedArray.hasValue(R.styleable.SkinLayoutHelper_android_layout_width)) {
                mWidthResId = typedArray.getResourceId(R.styleable.SkinLayoutHelper_android_layout_width, 0);
            }
            if (typedArray.hasValue(R.styleable.SkinLayoutHelper_android_layout_height)) {
                mHeightResId = typedArray.getResourceId(R.styleable.SkinLayoutHelper_android_layout_height, 0);
            }
            if (typedArray.hasValue(R.styleable.SkinLayoutHelper_android_minWidth)) {
                mMinWidthResId = typedArray.getResourceId(R.styleable.SkinLayoutHelper_android_minWidth, 0);
            }
            if (typedArray.hasValue(R.styleable.SkinLayoutHelper_android_minHeight)) {
                mMinHeightResId = typedArray.getResourceId(R.styleable.SkinLayoutHelper_android_minHeight, 0);
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading throws.
            typedArray.recycle();
        }

        // Runs before the sub-helpers load, so their applySkin sees ids still at 0 on this first
        // pass.
        applySkin();

        if (mPaddingHelper != null) {
            mPaddingHelper.loadFromAttributes(attrs, defStyleRes);
        }

        if (mMarginHelper != null) {
            mMarginHelper.loadFromAttributes(attrs, defStyleRes);
        }

    }

    @Override
    public void applySkin() {
        // The result of checkResourceId is stored back, so later passes use whatever id it
        // returns.
        mWidthResId = checkResourceId(mWidthResId);
        mHeightResId = checkResourceId(mHeightResId);
        mMinWidthResId = checkResourceId(mMinWidthResId);
        mMinHeightResId = checkResourceId(mMinHeightResId);

        // Params may be null, for example before the view has been given any; width and height
        // then wait for a later applySkin, while minimum sizes below do not need params.
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();

        if (layoutParams != null) {

            if (mWidthResId != 0) {
                // getDimension returns pixels as a float and the cast truncates, so 10.7 px
                // becomes 10.
                layoutParams.width = (int) SkinCompatManager.getInstance().getResources()
                        .getDimension(mView.getContext(), mWidthResId);
            }
            if (mHeightResId != 0) {
                layoutParams.height = (int) SkinCompatManager.getInstance().getResources()
                        .getDimension(mView.getContext(), mHeightResId);
            }

            // Setting the params again makes the view lay out with the new size.
            mView.setLayoutParams(layoutParams);
        }

        if (mMinWidthResId != 0) {
            int minWidth = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mMinWidthResId);
            mView.setMinimumWidth(minWidth);
        }
        if (mMinHeightResId != 0) {
            int minHeight = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mMinHeightResId);
            mView.setMinimumHeight(minHeight);
        }

        // Padding and margin are reapplied here too, so a skin change updates them along with the
        // size.
        if (mPaddingHelper != null) {
            mPaddingHelper.applySkin();
        }

        if (mMarginHelper != null) {
            mMarginHelper.applySkin();
        }

    }


}
