/*
 * A ViewPager whose background follows the active skin. A SkinCompatBackgroundHelper reads the
 * background attribute at construction, records later setBackgroundResource calls, and reapplies
 * the background whenever applySkin runs.
 */
package skin.support.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinViewPager extends ViewPager implements SkinCompatSupportable {

    private final SkinCompatBackgroundHelper mBackgroundHelper;

    public SkinViewPager(Context context) {
        this(context, null);
    }

    public SkinViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper is created only after super returns, so background calls made during the
        // super constructor reach the view but not the helper.
        mBackgroundHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundHelper.loadFromAttributes(attrs, 0);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // May be called from the super constructor before the helper exists
        if (mBackgroundHelper != null) {
            mBackgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        // The field is final and set in the two-argument constructor, which the one-argument
        // constructor delegates to.
        if (mBackgroundHelper != null) {
            mBackgroundHelper.applySkin();
        }
    }

}
