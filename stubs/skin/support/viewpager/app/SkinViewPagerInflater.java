/*
 * Stand-in for skin.support.viewpager.app.SkinViewPagerInflater of the Android-skin-support fork
 * this project was built against, which no registry serves.
 */
package skin.support.viewpager.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;
import skin.support.viewpager.SkinViewPager;

/**
 * Turns the androidx ViewPager tag into a SkinViewPager.
 */
public class SkinViewPagerInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if ("androidx.viewpager.widget.ViewPager".equals(name)) {
            return new SkinViewPager(context, attrs);
        }
        return null;
    }
}
