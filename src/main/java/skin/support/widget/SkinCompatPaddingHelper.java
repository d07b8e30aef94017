/*
 * Records resource ids of a view's padding attributes and, on each applySkin, resolves them
 * through the skin manager and passes the result to setPadding. It starts from the view's current
 * padding, so any side without a resource keeps its present value. Uniform padding beats
 * horizontal and vertical padding, which beat single sides. Start and end are then merged into
 * left and right according to RTL compatibility mode and layout direction. loadFromAttributes
 * captures the ids and applies them at once.
 */
package skin.support.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import skin.support.R;
import skin.support.SkinCompatManager;

public class SkinCompatPaddingHelper extends SkinCompatHelper {

    /**
     * Compared against resolved start and end; a resolved size equal to it would not count as
     * relative.
     */
    private static final int UNDEFINED_PADDING = Integer.MIN_VALUE;

    private final View mView;

    /**
     * 0 means no resource; each non-zero id is resolved again on every applySkin, so values follow
     * the current skin.
     */
    private int mPaddingResId = 0;
    private int mPaddingHorizontalResId = 0;
    private int mPaddingVerticalResId = 0;
    private int mPaddingLeftResId = 0;
    private int mPaddingTopResId = 0;
    private int mPaddingRightResId = 0;
    private int mPaddingBottomResId = 0;
    private int mPaddingStartResId = 0;
    private int mPaddingEndResId = 0;

    public SkinCompatPaddingHelper(View view) {
        this.mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleRes) {
        Context context = mView.getContext();
        // Only attributes that name a resource give a non-zero id; literal sizes such as 12dp stay
        // with the view's normal inflation.
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.SkinPaddingHelper, defStyleRes, 0);
        try {
            if (typedArray.hasValue(R.styleable.SkinPaddingHelper_android_padding)) {
                mPaddingResId = typedArray.getResourceId(R.styleable.SkinPaddingHelper_android_padding, 0);
            }
            if (typedArray.hasValue(R.styleable.SkinPaddingHelper_android_paddingHorizontal)) {
                mPaddingHorizontalResId = typedArray.getResourceId(R.styleable.SkinPaddingHelper_android_paddingHorizontal, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinPaddingHelper_android_paddingVertical)) {
                mPaddingVerticalResId = typedArray.getResourceId(R.styleable.SkinPaddingHelper_android_paddingVertical, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinPaddingHelper_android_paddingLeft)) {
                mPaddingLeftResId = typedArray.getResourceId(R.styleable.SkinPaddingHelper_android_paddingLeft, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinPaddingHelper_android_paddingTop)) {
                mPaddingTopResId = typedArray.getResourceId(R.styleable.SkinPaddingHelper_android_paddingTop, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinPaddingHelper_android_paddingRight)) {
                mPaddingRightResId = typedArray.getResourceId(R.styleable.SkinPaddingHelper_android_paddingRight, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinPaddingHelper_android_paddingBottom)) {
                mPaddingBottomResId = typedArray.getResourceId(R.styleable.SkinPaddingHelper_android_paddingBottom, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinPaddingHelper_android_paddingStart)) {
                mPaddingStartResId = typedArray.getResourceId(R.styleable.SkinPaddingHelper_android_paddingStart, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinPaddingHelper_android_paddingEnd)) {
                mPaddingEndResId = typedArray.getResourceId(R.styleable.SkinPaddingHelper_android_paddingEnd, 0);
            }
        } finally {
            typedArray.recycle();
        }

        applySkin();

    }

    @Override
    public void applySkin() {

        mPaddingResId = checkResourceId(mPaddingResId);
        mPaddingHorizontalResId = checkResourceId(mPaddingHorizontalResId);
        mPaddingVerticalResId = checkResourceId(mPaddingVerticalResId);
        mPaddingLeftResId = checkResourceId(mPaddingLeftResId);
        mPaddingTopResId = checkResourceId(mPaddingTopResId);
        mPaddingRightResId = checkResourceId(mPaddingRightResId);
        mPaddingBottomResId = checkResourceId(mPaddingBottomResId);
        mPaddingStartResId = checkResourceId(mPaddingStartResId);
        mPaddingEndResId = checkResourceId(mPaddingEndResId);

        // The current padding is the baseline, so sides with no resource come through a skin
        // change unchanged.
        int left = mView.getPaddingLeft();
        int top = mView.getPaddingTop();
        int right = mView.getPaddingRight();
        int bottom = mView.getPaddingBottom();

        // ViewCompat supplies start and end on every API level, falling back to left and right
        // where relative padding is missing.
        int start = ViewCompat.getPaddingStart(mView);
        int end = ViewCompat.getPaddingEnd(mView);

        // The two IsSet flags record that a resource set left or right, directly or through
        // padding or horizontal padding; the two Relative flags record that start or end came from
        // a resource.
        boolean isLeftRelative = false;
        boolean isRightRelative = false;
        boolean leftIsSet = false;
        boolean rightIsSet = false;

        // -1 means absent; only a non-negative resolved size takes part in the override below, so
        // a padding resource of -2 px is ignored.
        int padding = -1;
        if (mPaddingResId != 0) {
            padding = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mPaddingResId);
            leftIsSet = true;
            rightIsSet = true;
        }

        int horizontalPadding = -1;
        if (mPaddingHorizontalResId != 0) {
            horizontalPadding = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mPaddingHorizontalResId);
            leftIsSet = true;
            rightIsSet = true;
        }

        int verticalPadding = -1;
        if (mPaddingVerticalResId != 0) {
            // Vertical padding sets no flag, because the flags only govern how left and right mix
            // with start and end.
            verticalPadding = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mPaddingVerticalResId);
        }

        if (mPaddingLeftResId != 0) {
            left = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mPaddingLeftResId);
            leftIsSet = true;
        }

        if (mPaddingTopResId != 0) {
            top = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mPaddingTopResId);
        }

        if (mPaddingRightResId != 0) {
            right = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mPaddingRightResId);
            rightIsSet = true;
        }

        if (mPaddingBottomResId != 0) {
            bottom = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mPaddingBottomResId);
        }

        if (mPaddingStartResId != 0) {
            start = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mPaddingStartResId);
            if (start != UNDEFINED_PADDING) {
                isLeftRelative = true;
            }
        }

        if (mPaddingEndResId != 0) {
            end = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mPaddingEndResId);
            if (end != UNDEFINED_PADDING) {
                isRightRelative = true;
            }
        }

        // Example: padding 8 px with paddingLeft 2 px gives 8 on all sides, because padding
        // overwrites the per-side values read above.
        if (padding >= 0) {
            left = padding;
            top = padding;
            right = padding;
            bottom = padding;
        } else {
            // Example: paddingHorizontal 6 with paddingLeft 2 makes both left and right 6, while
            // top and bottom keep their values.
            if (horizontalPadding >= 0) {
                left = horizontalPadding;
                right = horizontalPadding;
            }
            if (verticalPadding >= 0) {
                top = verticalPadding;
                bottom = verticalPadding;
            }
        }

        // In RTL compatibility mode explicit left/right paddings win over start/end
        if (isRtlCompatibilityMode()) {
            // Example: paddingStart 4 alone gives left 4; with paddingLeft 2 as well, leftIsSet is
            // true and left stays 2.
            if (!leftIsSet && isLeftRelative) {
                left = start;
            }
            if (!rightIsSet && isRightRelative) {
                right = end;
            }
        } else {
            // Outside compatibility mode, start and end always overwrite left and right, even when
            // padding was given. For example, padding 8 with paddingStart 4 gives start 4. Start
            // goes to the left side and end to the right, mirrored for a right-to-left layout.
            boolean isRtl = ViewCompat.getLayoutDirection(mView) == ViewCompat.LAYOUT_DIRECTION_RTL;
            if (isLeftRelative) {
                // Example: in a right-to-left view, paddingStart 4 sets right to 4 and leaves left
                // as computed above.
                if (isRtl) {
                    right = start;
                } else {
                    left = start;
                }
            }
            if (isRightRelative) {
                if (isRtl) {
                    left = end;
                } else {
                    right = end;
                }
            }
        }

        // Start and end are already folded into left and right, so only the four absolute sides
        // are passed.
        mView.setPadding(left, top, right, bottom);

    }

    private boolean isRtlCompatibilityMode() {
        // Same test as the margin helper: the app targets below API 17 or its manifest lacks RTL
        // support.
        final boolean hasRtlSupport = hasRtlSupport();
        return mView.getContext().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR1
                || !hasRtlSupport;
    }

    private boolean hasRtlSupport() {
        // True only when FLAG_SUPPORTS_RTL is set in the application info flags.
        return (mView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL;
    }

}
