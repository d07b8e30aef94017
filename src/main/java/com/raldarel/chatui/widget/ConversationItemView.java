/*
 * A skinnable linear layout that calls ChatResources.autoConvertDensityOfGlobal before each of the
 * three ways LinearLayout builds layout params for a child. The call always runs before the super
 * call, so whatever it sets up on the context is already in place when params are created, copied
 * or read from attributes.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raldarel.chatui.resources.ChatResources;

import skin.support.widget.SkinCompatLinearLayout;

public class ConversationItemView extends SkinCompatLinearLayout {
    public ConversationItemView(Context context) {
        super(context);
    }

    public ConversationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConversationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // This path is used when a child is added without params.
        ChatResources.INSTANCE.autoConvertDensityOfGlobal(getContext());
        return super.generateDefaultLayoutParams();
    }

    @Override
    protected LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // This path is used when a child's foreign params are converted.
        ChatResources.INSTANCE.autoConvertDensityOfGlobal(getContext());
        return super.generateLayoutParams(p);
    }


    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        ChatResources.INSTANCE.autoConvertDensityOfGlobal(getContext());
        return super.generateLayoutParams(attrs);
    }
}
