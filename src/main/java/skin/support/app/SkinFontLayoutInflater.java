/*
 * Wraps another SkinLayoutInflater so that every view it creates is then passed to Calligraphy's
 * onViewCreated, and the view Calligraphy returns is what callers receive.
 */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import io.github.inflationx.calligraphy3.Calligraphy;

public class SkinFontLayoutInflater implements SkinLayoutInflater {
    private final SkinLayoutInflater inflater;
    private final Calligraphy calligraphy;

    public SkinFontLayoutInflater(SkinLayoutInflater inflater, Calligraphy calligraphy) {
        this.inflater = inflater;
        this.calligraphy = calligraphy;
    }

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        View view = inflater.createView(context, name, attrs);
        // The wrapped inflater must run first, because Calligraphy works on the view it built; the
        // returned view replaces that one.
        view = calligraphy.onViewCreated(view, context, attrs);
        return view;
    }
}
