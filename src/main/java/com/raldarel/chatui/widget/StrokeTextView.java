/*
 * Draws outlined text by painting each frame twice, first a filled fake-bold pass in the text
 * color and then a stroke pass in the outline color. Outline color and width come from the
 * OuterStrokeTextView attributes and default to the text color and width 0, which draws plain
 * text. The paint's text size is enlarged by twice the outline width, and invalidate is ignored
 * during onDraw so the color swaps there do not request another draw.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.widget.skin.SkinStrokeTextViewHelper;

import skin.support.widget.SkinCompatTextView;

public class StrokeTextView extends SkinCompatTextView {
    private final SkinStrokeTextViewHelper helper;
    private static final String TAG = "StrokeTextView";
    private boolean isDrawing;
    private int strokeWidth;
    private int strokeColor;
    /**
     * Amount currently added to the paint's text size. It is subtracted before a new amount is
     * added, so adjustments never stack.
     */
    private float appliedStrokeExtra;
    private static final int DEFAULT_STROKE_WIDTH = 0;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(attrs!=null){
            TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.OuterStrokeTextView);
            strokeColor = tArray.getColor(R.styleable.OuterStrokeTextView_outlineColor, getCurrentTextColor());
            strokeWidth = tArray.getDimensionPixelSize(R.styleable.OuterStrokeTextView_outlineWidth, DEFAULT_STROKE_WIDTH);
            tArray.recycle();
        }else{
            strokeColor = getCurrentTextColor();
            strokeWidth = DEFAULT_STROKE_WIDTH;
        }
        adjustTextSizeWithStrokeWidth();
        helper = new SkinStrokeTextViewHelper(this);
        helper.loadFromAttributes(context,attrs,defStyleAttr);
    }

    @Override
    public void applySkin() {
        super.applySkin();
        if(helper!=null){
            helper.applySkin();
        }
    }

    public void setStrokeColor(int color) {
        if (strokeColor != color) {
            strokeColor = color;
            invalidate();
        }
    }

    public void setStrokeWidth(int width) {
        if (strokeWidth != width) {
            strokeWidth = width;
            adjustTextSizeWithStrokeWidth();
            invalidate();
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // The extra is zeroed because super.setTextSize has just set the new base size on the
        // paint.
        appliedStrokeExtra = 0;
        adjustTextSizeWithStrokeWidth();
    }

    /**
     * Example with a 40 px size and width 3: nothing is subtracted and 6 is added, giving 46. A
     * later setStrokeWidth(5) gives 46 - 6 + 10 = 50. A width of 0 or less returns without a
     * change.
     */
    private void adjustTextSizeWithStrokeWidth() {
        if (strokeWidth <= 0) {
            return;
        }

        final Paint paint = this.getPaint();
        final float textSize = paint.getTextSize() - appliedStrokeExtra;
        appliedStrokeExtra = strokeWidth * 2;
        paint.setTextSize(textSize + appliedStrokeExtra);
    }

    @Override
    public void invalidate() {
        if (isDrawing) {
            return;
        }
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            isDrawing = true;

            Paint paint = getPaint();
            // FILL is set here because the previous draw left the paint in STROKE style.
            paint.setStyle(Paint.Style.FILL);
            paint.setFakeBoldText(true);
            super.onDraw(canvas);

            int textColor = getCurrentTextColor();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // setTextColor normally invalidates the view, but isDrawing turns that into a no-op.
            // The original color is restored after the stroke pass.
            setTextColor(strokeColor);
            super.onDraw(canvas);

            setTextColor(textColor);

            isDrawing = false;
        } else {
            super.onDraw(canvas);
        }
    }
}
