/*
 * Hosts the chat pages in an inner FrameLayout at the start and top of this view, with top and
 * bottom margins from the game's UI size config. Its width is a fraction of the real screen width,
 * and the fraction depends on orientation. A close icon sits centered at the bottom. The close
 * icon and any back key that no child handles are reported through Callback. setCallback should be
 * called before the icon can be clicked, because the click calls onClose directly.
 */
package com.raldarel.chatui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.kchat.core.game.GameManager;

public class FragmentContainer extends FrameLayout {

    private FrameLayout container;
    private Callback callback;
    private ImageView closeView;

    public FragmentContainer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FragmentContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FragmentContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from each constructor. Example: with a fraction of 0.4 and a real screen width of 2400
     * px, the chat column is (int)(0.4*2400)=960 px wide; the cast truncates any fractional pixel.
     */
    private void init(Context context) {
        container = new FrameLayout(context);
        int width;
        float widthFraction;
        if (UIHelper.isActivityLandscape(context)) {
            widthFraction = ChatResources.INSTANCE.getResources().getFraction(context, R.fraction.landscape_chat_width, 1, 1);
            width = (int) (widthFraction * UIHelper.getScreenRealWidth(context));
        } else {
            widthFraction = ChatResources.INSTANCE.getResources().getFraction(context, R.fraction.portraint_chat_width, 1, 1);
            width = (int) (widthFraction * UIHelper.getScreenRealWidth(context));
        }
        int topMargin = GameManager.Companion.getInstance().getUiConfig().getUiSizeConfig().getChatTopSpaceHeight();
        int bottomMargin = GameManager.Companion.getInstance().getUiConfig().getUiSizeConfig().getChatBottomSpaceHeight();
        LayoutParams chatLayoutParams = new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        chatLayoutParams.gravity = Gravity.START | Gravity.TOP;
        chatLayoutParams.topMargin = topMargin;
        chatLayoutParams.bottomMargin = bottomMargin;
        container.setLayoutParams(chatLayoutParams);
        // Forces left-to-right layout inside the chat column whatever direction this view's parent
        // uses.
        container.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        container.setId(R.id.chat_fragment_container);
        addView(container);

        closeView = new ImageView(context);
        closeView.setId(R.id.chat_fragment_close);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClose();
            }
        });
        closeView.setImageResource(R.drawable.chat_icon_close);
        LayoutParams closeLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The icon's bottom edge is lifted by half of the chat column's bottom margin, which puts
        // it inside the strip reserved below the column.
        closeLayoutParams.bottomMargin = GameManager.Companion.getInstance().getUiConfig().getUiSizeConfig().getChatBottomSpaceHeight() / 2;
        addView(closeView, closeLayoutParams);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The back key goes to the focused view first: a chat page's root listens for it. When the
     * focus is on a child that leaves the key alone, such as the input, the panel passes it on.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        // Only ACTION_DOWN triggers onBack, so the matching key-up does not call it a second time.
        // With no callback set, the event stays unhandled and false is returned.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && callback != null) {
            callback.onBack();
            return true;
        }
        return false;
    }

    /**
     * Implemented by the owner of this panel: onClose answers the close icon, and onBack answers a
     * back press that no child consumed.
     */
    public interface Callback {
        void onClose();

        void onBack();
    }
}
