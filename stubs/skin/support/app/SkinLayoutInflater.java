/*
 * Stand-in for skin.support.app.SkinLayoutInflater of Android-skin-support (ximsfei), which no
 * registry serves.
 */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Creates the skinnable view for a layout tag.
 */
public interface SkinLayoutInflater {
    /**
     * @param name the tag as written in the layout ("TextView", "androidx.recyclerview.widget.RecyclerView")
     * @return the view, or null when this inflater does not handle the tag
     */
    View createView(Context context, String name, AttributeSet attrs);
}
