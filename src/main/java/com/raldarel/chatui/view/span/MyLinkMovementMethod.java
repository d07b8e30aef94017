/*
 * Touch listener that lets ClickableSpans in a TextView react to taps. It maps the touch point to
 * a character offset and clicks the first span found there.
 */
package com.raldarel.chatui.view.span;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class MyLinkMovementMethod implements View.OnTouchListener {
    private static MyLinkMovementMethod sInstance;


    public static MyLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new MyLinkMovementMethod();
        }
        return sInstance;
    }


    @Override
    public boolean onTouch(View widget, MotionEvent event) {
        boolean handled = false;
        TextView textView = (TextView) widget;
        CharSequence text = textView.getText();
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        int action = event.getAction();
        // Returning true on DOWN over a span keeps the gesture with this listener, so the
        // following UP arrives here. Only UP triggers onClick. Moves, and touches that are not
        // over a span, return false.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates. For example, a touch at x=50 with
            // 10 of total left padding and a scrollX of 0 becomes x=40.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();

            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = spannable.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                handled = true;
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(textView);
                }
            }
        }
        return handled;
    }
}
