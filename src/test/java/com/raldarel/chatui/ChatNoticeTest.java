package com.raldarel.chatui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raldarel.chatui.widget.MarqueeTextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatNoticeTest {
    private static final String LONG_NOTICE = "The alliance war starts tonight at nine, all members please join in time";

    /** Built in code with no text size given, the notice text keeps a TextView's default size. */
    @Test
    public void noticeWithoutASizeKeepsTheDefaultTextSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MarqueeTextView notice = new MarqueeTextView(activity);
        assertEquals(new TextView(activity).getTextSize(), notice.getTextView().getTextSize(), 0f);
    }

    /** A notice too long for its row, set once the row is shown, scrolls as the screen is drawn. */
    @Test
    public void longNoticeSetOnAShownRowScrolls() {
        MarqueeTextView notice = shownNotice();
        notice.setMarqueeEnable(true);
        notice.setText(LONG_NOTICE);
        assertTrue(shiftAfter(notice, 500) < 0);
    }

    /** Turning the marquee off puts the scrolled notice back at its start; turned on again, it scrolls again. */
    @Test
    public void turningTheMarqueeOffPutsTheNoticeBack() {
        MarqueeTextView notice = shownNotice();
        notice.setText(LONG_NOTICE);
        notice.setMarqueeEnable(true);
        notice.startMarquee();
        assertTrue(shiftAfter(notice, 500) < 0);
        notice.setMarqueeEnable(false);
        assertEquals(0f, shiftAfter(notice, 50), 0f);
        notice.setMarqueeEnable(true);
        notice.startMarquee();
        assertTrue(shiftAfter(notice, 500) < 0);
    }

    /** A notice in a 30 px wide row of a shown activity, once the work after its attach has run. */
    private static MarqueeTextView shownNotice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        MarqueeTextView notice = new MarqueeTextView(activity);
        root.addView(notice, new FrameLayout.LayoutParams(30, 40));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        return notice;
    }

    /** Runs the frames for ms, drawing the screen every 50 ms; how far left the last draw moved the text. */
    private static float shiftAfter(MarqueeTextView notice, int ms) {
        float[] shift = new float[1];
        for (int i = 0; i < ms; i += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            shift[0] = 0f;
            notice.getRootView().draw(new Canvas() {
                @Override
                public void translate(float dx, float dy) {
                    shift[0] = Math.min(shift[0], dx);
                    super.translate(dx, dy);
                }
            });
        }
        return shift[0];
    }
}
