/*
 * Draws the view's drawable cropped to a circle centred in the padded area, over an optional
 * filled circle and inside an optional border ring, with a drop shadow on the ring, or on the fill
 * when there is no ring. The constructor reads the styled attributes once into fields. The setters
 * change those fields and invalidate. onDraw recomputes the radii, gradients and shader matrix
 * from the fields on every pass. Ring, fill and image are drawn in that order, so each later layer
 * covers the earlier ones. A drawable that is not a BitmapDrawable is rasterised into a new bitmap
 * on each draw.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.raldarel.chat.sdk.R;

/**
 * Avatar image drawn inside a circle, with an optional circle colour behind it, a border ring and
 * a shadow, from the CircularImageView attributes (civ_*). Border and circle colours can be a
 * two-colour gradient (…_start/…_end, direction 0 left to right, 1 right to left, 2 top to bottom,
 * 3 bottom to top). With the circle switched off the image is drawn as a plain ImageView.
 */
public class CircularImageView extends AppCompatImageView {
    private static final int LEFT_TO_RIGHT = 0;
    private static final int RIGHT_TO_LEFT = 1;
    private static final int TOP_TO_BOTTOM = 2;
    private static final int BOTTOM_TO_TOP = 3;
    private static final int SHADOW_CENTER = 0;
    private static final int SHADOW_TOP = 1;
    private static final int SHADOW_BOTTOM = 2;
    private static final int SHADOW_START = 3;
    private static final int SHADOW_END = 4;

    private final Paint mImagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();

    private boolean mCircle = true;
    private boolean mBorder;
    private float mBorderWidth;
    private int mBorderColor = Color.WHITE;
    private int mBorderColorStart;
    private int mBorderColorEnd;
    private int mBorderDirection = LEFT_TO_RIGHT;
    private int mCircleColor = Color.TRANSPARENT;
    private int mCircleColorStart;
    private int mCircleColorEnd;
    private int mCircleDirection = LEFT_TO_RIGHT;
    private boolean mShadow;
    private float mShadowRadius;
    private int mShadowColor = Color.BLACK;
    private int mShadowGravity = SHADOW_BOTTOM;

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each getter falls back to the field's initial value or a literal, so attributes left out
        // of XML keep the defaults declared on the fields.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularImageView, defStyleAttr, 0);
        try {
            mBorder = a.getBoolean(R.styleable.CircularImageView_civ_border, false);
            mBorderWidth = a.getDimension(R.styleable.CircularImageView_civ_border_width, 0);
            mBorderColor = a.getColor(R.styleable.CircularImageView_civ_border_color, mBorderColor);
            // A start and end colour of 0 together mean no gradient, since createGradient then
            // returns null and the solid colour is used.
            mBorderColorStart = a.getColor(R.styleable.CircularImageView_civ_border_color_start, 0);
            mBorderColorEnd = a.getColor(R.styleable.CircularImageView_civ_border_color_end, 0);
            mBorderDirection = a.getInt(R.styleable.CircularImageView_civ_border_color_direction, LEFT_TO_RIGHT);
            mCircleColor = a.getColor(R.styleable.CircularImageView_civ_circle_color, mCircleColor);
            mCircleColorStart = a.getColor(R.styleable.CircularImageView_civ_circle_color_start, 0);
            mCircleColorEnd = a.getColor(R.styleable.CircularImageView_civ_circle_color_end, 0);
            mCircleDirection = a.getInt(R.styleable.CircularImageView_civ_circle_color_direction, LEFT_TO_RIGHT);
            mShadow = a.getBoolean(R.styleable.CircularImageView_civ_shadow, false);
            // Read with getFloat, so the radius is a plain number of pixels, not a dimension
            // resource.
            mShadowRadius = a.getFloat(R.styleable.CircularImageView_civ_shadow_radius, 8f);
            mShadowColor = a.getColor(R.styleable.CircularImageView_civ_shadow_color, mShadowColor);
            mShadowGravity = a.getInt(R.styleable.CircularImageView_civ_shadow_gravity, SHADOW_BOTTOM);
        } finally {
            a.recycle();
        }
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // Shadow layers need software drawing.
        if (mShadow) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Off: the image is drawn as an ordinary ImageView, without circle, border or shadow.
     */
    public void setCircle(boolean circle) {
        if (mCircle != circle) {
            mCircle = circle;
            invalidate();
        }
    }

    public boolean isCircle() {
        return mCircle;
    }

    public void setBorderWidth(float borderWidth) {
        mBorderWidth = borderWidth;
        // A positive width also switches the border on, and a width of 0 or less switches it off.
        mBorder = borderWidth > 0;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        // Zeroing both gradient ends makes createGradient return null, so the new solid colour
        // replaces any gradient from XML.
        mBorderColorStart = 0;
        mBorderColorEnd = 0;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        mCircleColorStart = 0;
        mCircleColorEnd = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (!mCircle) {
            super.onDraw(canvas);
            return;
        }
        // Example: a 100x80 view with no padding, a shadow radius of 8 and a border of 4 gives
        // size 80, outerRadius 40 - 16 = 24, imageRadius 20 and centre (50, 40).
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float border = mBorder ? mBorderWidth : 0;
        // Twice the shadow radius is kept free inside the edge, so the blurred and offset shadow
        // is not clipped by the view bounds.
        float shadow = mShadow ? mShadowRadius * 2 : 0;
        float size = Math.min(width, height);
        float outerRadius = size / 2f - shadow;
        float imageRadius = outerRadius - border;
        // When the border and shadow take up the whole radius, nothing is drawn at all, not even
        // the ring.
        if (imageRadius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;

        if (mBorder && border > 0) {
            mBorderPaint.setStrokeWidth(border);
            // When the shader is non-null it supplies the colour, and mBorderColor is then not
            // seen.
            mBorderPaint.setShader(createGradient(mBorderColorStart, mBorderColorEnd, mBorderDirection, cx, cy, outerRadius));
            mBorderPaint.setColor(mBorderColor);
            applyShadow(mBorderPaint);
            // A stroke is centred on its path, so the radius outerRadius - border/2 puts the ring
            // between imageRadius and outerRadius. With outer 24 and border 4, the radius is 22
            // and the stroke spans 20 to 24.
            canvas.drawCircle(cx, cy, outerRadius - border / 2f, mBorderPaint);
        }

        mCirclePaint.setShader(createGradient(mCircleColorStart, mCircleColorEnd, mCircleDirection, cx, cy, imageRadius));
        mCirclePaint.setColor(mCircleColor);
        // The shadow is cast once: by the ring when there is one, otherwise by this fill.
        if (!mBorder) {
            applyShadow(mCirclePaint);
        }
        // The fill is drawn only when it shows something: a gradient, a colour that is not fully
        // transparent, or the shadow it must cast.
        if (mCirclePaint.getShader() != null || Color.alpha(mCircleColor) != 0 || (mShadow && !mBorder)) {
            canvas.drawCircle(cx, cy, imageRadius, mCirclePaint);
        }

        // With no drawable, only the ring and the fill are drawn.
        Bitmap bitmap = toBitmap(drawable);
        if (bitmap == null) {
            return;
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Centre-crop the picture into the circle.
        float diameter = imageRadius * 2;
        // The larger of the two scales lets the shorter side fill the diameter. A 200x100 bitmap
        // in a diameter of 40 gives max(0.2, 0.4) = 0.4, that is 80x40, and the overflow at the
        // sides falls outside the circle.
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        mShaderMatrix.reset();
        mShaderMatrix.setScale(scale, scale);
        // The translation is applied after the scale, so it is in view pixels. Here that is cx -
        // 40 and cy - 20, which centres the scaled bitmap on the circle.
        mShaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        shader.setLocalMatrix(mShaderMatrix);
        mImagePaint.setShader(shader);
        canvas.drawCircle(cx, cy, imageRadius, mImagePaint);
    }

    /**
     * The shadow is offset by half its radius towards the chosen gravity. A radius of 8 with
     * bottom gravity gives dy = 4. An unknown gravity value leaves it centred. When the shadow is
     * off, any earlier shadow layer is cleared from the paint.
     */
    private void applyShadow(Paint paint) {
        if (!mShadow) {
            paint.clearShadowLayer();
            return;
        }
        float dx = 0;
        float dy = 0;
        switch (mShadowGravity) {
            case SHADOW_TOP:
                dy = -mShadowRadius / 2;
                break;
            case SHADOW_BOTTOM:
                dy = mShadowRadius / 2;
                break;
            case SHADOW_START:
                dx = -mShadowRadius / 2;
                break;
            case SHADOW_END:
                dx = mShadowRadius / 2;
                break;
            case SHADOW_CENTER:
            default:
                break;
        }
        paint.setShadowLayer(mShadowRadius, dx, dy, mShadowColor);
    }

    /**
     * The gradient runs across the circle's full diameter through the centre, and CLAMP keeps the
     * end colours beyond it. Any direction other than 1, 2 or 3 is drawn left to right.
     */
    private static Shader createGradient(int start, int end, int direction, float cx, float cy, float radius) {
        if (start == 0 && end == 0) {
            return null;
        }
        float x0 = cx - radius;
        float y0 = cy;
        float x1 = cx + radius;
        float y1 = cy;
        if (direction == RIGHT_TO_LEFT) {
            x0 = cx + radius;
            x1 = cx - radius;
        } else if (direction == TOP_TO_BOTTOM || direction == BOTTOM_TO_TOP) {
            x0 = cx;
            x1 = cx;
            y0 = direction == TOP_TO_BOTTOM ? cy - radius : cy + radius;
            y1 = direction == TOP_TO_BOTTOM ? cy + radius : cy - radius;
        }
        return new LinearGradient(x0, y0, x1, y1, start, end, Shader.TileMode.CLAMP);
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn into a new ARGB_8888
     * bitmap at its intrinsic size, with a side of 1 pixel where the intrinsic size is not
     * positive. Its bounds are left set to that size afterwards.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
