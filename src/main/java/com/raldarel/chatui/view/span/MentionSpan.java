/*
 * Styles an @-mention inside message text. The span is painted in a chosen color resource and
 * optionally in fake bold, and it is never underlined or shadowed. It keeps the mentioned user for
 * whoever reads the span, and tapping it does nothing by itself.
 */
package com.raldarel.chatui.view.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.kchat.core.model.message.extra.MentionUserInfo;

/**
 * @提及的专用ClickSpan
 */

public class MentionSpan extends ClickableSpan {
    protected final Context context;
    protected final int colorId;
    public final MentionUserInfo mentionUser;
    protected final boolean fakeBoldText;

    public MentionSpan(Context context, MentionUserInfo mentionUser, int colorId) {
        this(context, mentionUser, colorId, false);
    }

    /**
     * This constructor passes colorId 0, so the color from ClickableSpan's default styling is
     * kept.
     */
    public MentionSpan(Context context, MentionUserInfo mentionUser, boolean fakeBoldText) {
        this(context, mentionUser, 0, fakeBoldText);
    }

    public MentionSpan(Context context, MentionUserInfo mentionUser, int colorId, boolean fakeBoldText) {
        this.context = context;
        this.mentionUser = mentionUser;
        this.colorId = colorId;
        this.fakeBoldText = fakeBoldText;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public String toString() {
        return "MentionClickSpan{" +
                "colorId=" + colorId +
                ", fakeBoldText=" + fakeBoldText +
                '}';
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Zero marks "no color", so the link color applied by super stays. Any other id is
        // resolved through ChatResources using this span's context.
        if (colorId != 0) {
            ds.setColor(ChatResources.INSTANCE.getResources().getColor(context, colorId));
        }
        if (fakeBoldText) {
            ds.setFakeBoldText(true);
        }
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
