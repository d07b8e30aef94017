/*
 * Stand-in for skin.support.app.SkinAppCompatViewInflater of Android-skin-support (ximsfei), which
 * no registry serves.
 */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.widget.SkinCompatAutoCompleteTextView;
import skin.support.widget.SkinCompatFrameLayout;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatRelativeLayout;
import skin.support.widget.SkinCompatTextView;

/**
 * Turns the framework widget tags that have a skinnable counterpart into that counterpart.
 */
public class SkinAppCompatViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "LinearLayout":
                return new SkinCompatLinearLayout(context, attrs);
            case "RelativeLayout":
                return new SkinCompatRelativeLayout(context, attrs);
            case "FrameLayout":
                return new SkinCompatFrameLayout(context, attrs);
            case "TextView":
                return new SkinCompatTextView(context, attrs);
            case "AutoCompleteTextView":
                return new SkinCompatAutoCompleteTextView(context, attrs);
            // This stub handles only these five tags and returns null for the rest, while the
            // library's inflater also skins tags such as Button, ImageView and EditText.
            default:
                return null;
        }
    }
}
