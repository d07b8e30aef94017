/*
 * Records resource ids of a view's margin attributes and, on each applySkin, resolves them through
 * the skin manager and writes them into the view's MarginLayoutParams. A uniform margin overrides
 * every side; otherwise horizontal and vertical margins override their sides, single sides fill in
 * the rest, and start and end are set where the platform has them. It also builds a byte of flags
 * and tries to write it by reflection into a field named mMarginFlags on the params, ignoring any
 * failure. It finally reassigns the params so the view lays out again; nothing happens when the
 * params are not MarginLayoutParams.
 */
package skin.support.widget;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import skin.support.R;
import skin.support.SkinCompatManager;

public class SkinCompatMarginHelper extends SkinCompatHelper {

    public static final int DEFAULT_MARGIN_RELATIVE = Integer.MIN_VALUE;
    /**
     * A side whose current value equals this is treated as still at its default when no resource
     * covers it.
     */
    private static final int DEFAULT_MARGIN_RESOLVED = 0;
    /**
     * Marks a per-side margin with no resource; Integer.MIN_VALUE lies far outside any real
     * margin, so it cannot be mistaken for a resolved size.
     */
    private static final int UNDEFINED_MARGIN = Integer.MIN_VALUE;

    // Bits of the mMarginFlags field of MarginLayoutParams
    private static final int LEFT_MARGIN_UNDEFINED_MASK = 0x04;
    private static final int RIGHT_MARGIN_UNDEFINED_MASK = 0x08;
    private static final int RTL_COMPATIBILITY_MODE_MASK = 0x10;
    private static final int NEED_RESOLUTION_MASK = 0x20;

    private final View mView;

    /**
     * Each id stays 0 unless its attribute named a resource; 0 means leave that side alone.
     */
    private int mMarginResId = 0;
    private int mMarginLeftResId = 0;
    private int mMarginTopResId = 0;
    private int mMarginRightResId = 0;
    private int mMarginBottomResId = 0;
    private int mMarginStartResId = 0;
    private int mMarginEndResId = 0;

    private int mMarginHorizontalResId = 0;
    private int mMarginVerticalResId = 0;

    /**
     * Bits are only ever ORed in and never cleared, so a flag set by one applySkin stays set on
     * every later call.
     */
    byte mMarginFlags;

    public SkinCompatMarginHelper(View view) {
        this.mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleRes) {
        Context context = mView.getContext();
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.SkinMarginHelper, defStyleRes, 0);
        try {
            if (typedArray.hasValue(R.styleable.SkinMarginHelper_android_layout_margin)) {
                mMarginResId = typedArray.getResourceId(R.styleable.SkinMarginHelper_android_layout_margin, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinMarginHelper_android_layout_marginLeft)) {
                mMarginLeftResId = typedArray.getResourceId(R.styleable.SkinMarginHelper_android_layout_marginLeft, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinMarginHelper_android_layout_marginTop)) {
                mMarginTopResId = typedArray.getResourceId(R.styleable.SkinMarginHelper_android_layout_marginTop, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinMarginHelper_android_layout_marginRight)) {
                mMarginRightResId = typedArray.getResourceId(R.styleable.SkinMarginHelper_android_layout_marginRight, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinMarginHelper_android_layout_marginBottom)) {
                mMarginBottomResId = typedArray.getResourceId(R.styleable.SkinMarginHelper_android_layout_marginBottom, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinMarginHelper_android_layout_marginStart)) {
                mMarginStartResId = typedArray.getResourceId(R.styleable.SkinMarginHelper_android_layout_marginStart, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinMarginHelper_android_layout_marginEnd)) {
                mMarginEndResId = typedArray.getResourceId(R.styleable.SkinMarginHelper_android_layout_marginEnd, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinMarginHelper_android_layout_marginHorizontal)) {
                mMarginHorizontalResId = typedArray.getResourceId(R.styleable.SkinMarginHelper_android_layout_marginHorizontal, 0);
            }

            if (typedArray.hasValue(R.styleable.SkinMarginHelper_android_layout_marginVertical)) {
                mMarginVerticalResId = typedArray.getResourceId(R.styleable.SkinMarginHelper_android_layout_marginVertical, 0);
            }
        } finally {
            typedArray.recycle();
        }

        // Applied right after loading so inflated margins come from the current skin.
        applySkin();

    }

    @Override
    public void applySkin() {
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        // Returns before touching the ids, so they are kept and a later call, once the view has
        // margin params, applies them.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) layoutParams;

        mMarginResId = checkResourceId(mMarginResId);
        mMarginHorizontalResId = checkResourceId(mMarginHorizontalResId);
        mMarginVerticalResId = checkResourceId(mMarginVerticalResId);
        mMarginLeftResId = checkResourceId(mMarginLeftResId);
        mMarginTopResId = checkResourceId(mMarginTopResId);
        mMarginRightResId = checkResourceId(mMarginRightResId);
        mMarginBottomResId = checkResourceId(mMarginBottomResId);
        mMarginStartResId = checkResourceId(mMarginStartResId);
        mMarginEndResId = checkResourceId(mMarginEndResId);
        mMarginHorizontalResId = checkResourceId(mMarginHorizontalResId);
        mMarginVerticalResId = checkResourceId(mMarginVerticalResId);

        // -1 marks the three combined margins as absent; the >= 0 tests below use them only when
        // the resource resolves to a non-negative size, so a margin resource of -4 px is ignored.
        int margin = -1;
        if (mMarginResId != 0) {
            margin = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mMarginResId);
        }
        int horizontalMargin = -1;
        if (mMarginHorizontalResId != 0) {
            horizontalMargin = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mMarginHorizontalResId);
        }
        int verticalMargin = -1;
        if (mMarginVerticalResId != 0) {
            verticalMargin = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mMarginVerticalResId);
        }
        // Per-side values use UNDEFINED_MARGIN instead of -1, so a negative size such as -4 px
        // still counts as set.
        int leftMargin = UNDEFINED_MARGIN;
        if (mMarginLeftResId != 0) {
            leftMargin = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mMarginLeftResId);
        }
        int rightMargin = UNDEFINED_MARGIN;
        if (mMarginRightResId != 0) {
            rightMargin = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mMarginRightResId);
        }
        int startMargin = UNDEFINED_MARGIN;
        if (mMarginStartResId != 0) {
            startMargin = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mMarginStartResId);
        }
        int endMargin = UNDEFINED_MARGIN;
        if (mMarginEndResId != 0) {
            endMargin = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mMarginEndResId);
        }

        int topMargin = UNDEFINED_MARGIN;
        if (mMarginTopResId != 0) {
            topMargin = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mMarginTopResId);
        }
        int bottomMargin = UNDEFINED_MARGIN;
        if (mMarginBottomResId != 0) {
            bottomMargin = (int) SkinCompatManager.getInstance().getResources()
                    .getDimension(mView.getContext(), mMarginBottomResId);
        }

        // Example: margin 8 px with marginLeft 2 px gives 8 on all four sides; the per-side value
        // is dropped.
        if (margin >= 0) {
            p.leftMargin = margin;
            p.topMargin = margin;
            p.rightMargin = margin;
            p.bottomMargin = margin;
        } else {
            // A horizontal margin replaces left and right. Without one, a side with no resource
            // keeps the value already in the params and is flagged as undefined only when it is 0.
            if (horizontalMargin >= 0) {
                p.leftMargin = horizontalMargin;
                p.rightMargin = horizontalMargin;
            } else {
                // Example: no resource for left while the params already hold 5 keeps 5 and sets
                // no flag; a current 0 sets the left-undefined bit.
                if (leftMargin != UNDEFINED_MARGIN) {
                    p.leftMargin = leftMargin;
                } else if (p.leftMargin == DEFAULT_MARGIN_RESOLVED) {
                    // Default value
                    mMarginFlags |= LEFT_MARGIN_UNDEFINED_MASK;
                    p.leftMargin = DEFAULT_MARGIN_RESOLVED;
                }
                if (rightMargin != UNDEFINED_MARGIN) {
                    p.rightMargin = rightMargin;
                } else if (p.rightMargin == DEFAULT_MARGIN_RESOLVED) {
                    // Default value
                    mMarginFlags |= RIGHT_MARGIN_UNDEFINED_MASK;
                    p.rightMargin = DEFAULT_MARGIN_RESOLVED;
                }
            }

            if (verticalMargin >= 0) {
                p.topMargin = verticalMargin;
                p.bottomMargin = verticalMargin;
            } else {
                // Unlike left and right, a top or bottom without a resource keeps its current
                // value and sets no flag.
                if (topMargin != UNDEFINED_MARGIN) {
                    p.topMargin = topMargin;
                }
                if (bottomMargin != UNDEFINED_MARGIN) {
                    p.bottomMargin = bottomMargin;
                }
            }

            // Start and end values decide whether the resolution bit is set. Without a horizontal
            // margin they are also written into the params where the platform supports them.
            if (isMarginRelative(startMargin, endMargin)) {
                mMarginFlags |= NEED_RESOLUTION_MASK;
            }
            // setMarginStart and setMarginEnd exist from API 17. Example: marginHorizontal 6 with
            // marginStart 4 gives left and right 6 and writes no start, though the resolution bit
            // above is still set.
            if (horizontalMargin < 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (startMargin != UNDEFINED_MARGIN) {
                    p.setMarginStart(startMargin);
                }
                if (endMargin != UNDEFINED_MARGIN) {
                    p.setMarginEnd(endMargin);
                }
            }

        }

        boolean hasRtlSupport = hasRtlSupport();
        // Compatibility mode is flagged when the app targets below API 17 or its manifest lacks
        // RTL support.
        if (mView.getContext().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR1
                || !hasRtlSupport) {
            mMarginFlags |= RTL_COMPATIBILITY_MODE_MASK;
        }

        mMarginFlags |= DEFAULT_MARGIN_RESOLVED;
        try {
            // getField finds only public fields, inherited ones included; any exception from the
            // lookup or the write is swallowed and the params keep their own flags.
            Field field = p.getClass().getField("mMarginFlags");
            field.setAccessible(true);
            field.setByte(p, mMarginFlags);
        } catch (Exception e) {
        }

        // Reassigning the params requests a new layout so the margins take effect.
        mView.setLayoutParams(p);

    }


    private boolean hasRtlSupport() {
        // True only when FLAG_SUPPORTS_RTL is set in the application info flags, which come from
        // the manifest.
        return (mView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL;
    }

    /**
     * True when start or end resolved to a value, which decides whether the resolution bit is set.
     */
    public boolean isMarginRelative(int startMargin, int endMargin) {
        return (startMargin != UNDEFINED_MARGIN || endMargin != UNDEFINED_MARGIN);
    }

}
