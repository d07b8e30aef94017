/*
 * Wraps an appcompat SearchView in a skinnable linear layout and restyles the inner view's
 * internal parts once inflation ends. It keeps the query field expanded, and after that the public
 * methods pass calls straight through to the inner view.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.utils.UIHelper;

import skin.support.widget.SkinCompatLinearLayout;

/**
 * Wraps an appcompat SearchView that must be among the inflated children with id
 * alritra_chat_ui_search_view. Every setter delegates to it, so none may be called before
 * onFinishInflate.
 */
public class SearchView extends SkinCompatLinearLayout{

    private androidx.appcompat.widget.SearchView mSearchView;

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mSearchView =(androidx.appcompat.widget.SearchView) findViewById(R.id.alritra_chat_ui_search_view);
        // With iconified-by-default off, the query field stays shown instead of collapsing to a
        // search icon.
        mSearchView.setIconifiedByDefault(false);

        setSearchViewParams();
    }

    /**
     * Looks up appcompat's internal children by their library ids. The plate background becomes
     * transparent, and the search icon wraps its content with no left margin. The text field gets
     * a -6 dp left margin, which pulls it toward the icon, and the chat input hint color. The
     * plate and the icon are null-checked, but the text field must exist.
     */
    private void setSearchViewParams() {
        View plate = mSearchView.findViewById(androidx.appcompat.R.id.search_plate);
        if (plate != null) {
            plate.setBackgroundColor(Color.TRANSPARENT);
        }

        View magIcon = mSearchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
        if (magIcon != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)magIcon.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.leftMargin = UIHelper.dp2px(getContext(),0);
            magIcon.setLayoutParams(layoutParams);
        }

        EditText searchText = (EditText) mSearchView.findViewById(androidx.appcompat.R.id.search_src_text);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) searchText.getLayoutParams();
        layoutParams.leftMargin = UIHelper.dp2px(getContext(),-6);
        searchText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.alritra_chat_ui_chat_inputview_input_edit_text_hint_color));

    }

    public void setQueryHint(CharSequence hintText) {
        mSearchView.setQueryHint(hintText);
    }

    public void setOnCloseListener(androidx.appcompat.widget.SearchView.OnCloseListener listener) {
        mSearchView.setOnCloseListener(listener);
    }

    public void setOnQueryTextListener(androidx.appcompat.widget.SearchView.OnQueryTextListener listener){
        mSearchView.setOnQueryTextListener(listener);
    }

    public void setQuery(CharSequence query, boolean submit) {
        mSearchView.setQuery(query, submit);
    }

    @Override
    public void clearFocus() {
        mSearchView.clearFocus();
    }

    public void onActionViewCollapsed() {
        mSearchView.onActionViewCollapsed();
    }

}
