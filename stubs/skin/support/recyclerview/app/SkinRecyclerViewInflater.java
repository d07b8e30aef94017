/*
 * Stand-in for skin.support.recyclerview.app.SkinRecyclerViewInflater of the Android-skin-support
 * fork this project was built against, which no registry serves.
 */
package skin.support.recyclerview.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;
import skin.support.recyclerview.SkinCompatRecyclerView;

/**
 * Turns the androidx RecyclerView tag into a SkinCompatRecyclerView.
 */
public class SkinRecyclerViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if ("androidx.recyclerview.widget.RecyclerView".equals(name)) {
            return new SkinCompatRecyclerView(context, attrs);
        }
        return null;
    }
}
