/*
 * Renders a chat bubble for a shared message. The bubble has top and bottom background images and
 * an optional right icon, all taken from the message's app extra, plus title and body text. When
 * the extra carries an end time, the bubble also shows a live h:mm:ss countdown measured against
 * game server time, and switches to an "ended" tip once that time has passed. Binding goes through
 * setMessageContent and needs onFinishInflate to have already found the child views. A single
 * countdownTimer field is shared by binding and by attach and detach, and a click on the content
 * area is forwarded to the listener's onShareClick.
 */
package com.raldarel.chatui.view.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.view.emoji.EmojiTextView;
import com.raldarel.chatui.viewmodel.UIMessage;
import com.raldarel.kchat.core.manager.TimeManager;
import com.raldarel.kchat.core.model.MessageContent;
import com.raldarel.kchat.core.model.message.extra.ImageInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

public class MessageShareItemView extends MessageItemView implements View.OnClickListener {

    private static final String TAG = "MessageShareItemView";

    private LinearLayout mShareTitleContainer;
    private TextView mShareTitleView;
    private TextView mShareTitleEndTimeView;
    private View mShareContentContainer;
    private TextView mShareContentView;
    private ImageView mShareContentIcon;
    private FrameLayout mShareEndTipsContainer;
    private EmojiTextView mShareEndTipView;

    /**
     * At most one timer runs per view. beginCountDown replaces it and detach cancels it, and a
     * null value tells onAttachedToWindow that the countdown must be rebuilt.
     */
    private CountDownTimer countDownTimer;

    public MessageShareItemView(Context context) {
        super(context);
    }

    public MessageShareItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageShareItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are looked up only after inflation. If the layout lacks an id, that field stays
        // null, and the null checks further down depend on this.
        initItemView();
    }

    private void initItemView() {
        mShareTitleContainer = findViewById(R.id.alritra_chat_ui_chat_message_share_title_container);
        mShareTitleView = findViewById(R.id.alritra_chat_ui_chat_message_share_title);
        mShareTitleEndTimeView = findViewById(R.id.alritra_chat_ui_message_share_title_end_time);
        mShareContentContainer = findViewById(R.id.alritra_chat_ui_chat_message_share_content_container);
        mShareContentView = findViewById(R.id.alritra_chat_ui_chat_message_share_content);
        mShareContentIcon = findViewById(R.id.alritra_chat_ui_chat_message_share_content_icon);
        mShareEndTipsContainer = findViewById(R.id.alritra_chat_ui_chat_message_share_end_tips_container);
        mShareEndTipView = findViewById(R.id.alritra_chat_ui_share_end_tips);
    }

    @Override
    public void setMessageContent() {
        // Without a bound message nothing is drawn or wired, so the view keeps whatever it showed
        // before.
        if (mUIMessage == null) {
            return;
        }
        setShareContent(mUIMessage);
        if(mUIMessage.getMessage().isCustomMessage()){
            // Custom messages get LinkMovementMethod so that clickable spans in the body text
            // respond to taps.
            mShareContentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void setShareContent(UIMessage uiMessage) {
        if (uiMessage.getContent() == null) {
            return;
        }
        setShareImage(uiMessage.getAppExtra());
        setShareContent(uiMessage.getAppExtra(), uiMessage.getContent());
        // mContentAreaView comes from the base class. The listener is reassigned on each bind that
        // has content.
        mContentAreaView.setOnClickListener(mShareOnClickListener);
    }

    /**
     * Each of the three image names comes from the game share message. An absent or empty top or
     * bottom name falls back to a bundled drawable, while an absent icon name leaves the icon
     * drawable null.
     */
    private void setShareImage(MessageInfoExtra extra) {
        if (extra == null) {
            return;
        }
        ImageInfo imageInfo = extra.getImageInfo();
        // When either the image info or its game share message is missing, all three names become
        // "", so TextUtils.isEmpty selects the fallbacks.
        boolean isEmpty = imageInfo == null || imageInfo.getGameShareMessage() == null;
        String bubbleTopImage = isEmpty ? "" : imageInfo.getGameShareMessage().getBubbleTopImage();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "bubbleTopImage：" + bubbleTopImage);
        }
        Drawable topDrawable;
        if (!TextUtils.isEmpty(bubbleTopImage)) {
            // A lookup by name through ChatResources can yield null. The four-argument
            // setShareImage retries such nulls.
            topDrawable = ChatResources.INSTANCE.getResources().getDrawable(getContext(), bubbleTopImage);
        } else {
            topDrawable = getResources().getDrawable(R.drawable.alritra_chat_ui_game_share_bubble_top_invite);
        }
        String bubbleBottomImage = isEmpty ? "" : imageInfo.getGameShareMessage().getBubbleBottomImage();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "bubbleBottomImage：" + bubbleBottomImage);
        }
        Drawable bottomDrawable;
        if (!TextUtils.isEmpty(bubbleBottomImage)) {
            bottomDrawable = ChatResources.INSTANCE.getResources().getDrawable(getContext(), bubbleBottomImage);
        } else {
            bottomDrawable = getResources().getDrawable(R.drawable.alritra_chat_ui_game_share_bubble_bottom);
        }
        Drawable rightIconDrawable = null;
        String rightIconImageName = isEmpty ? "" : imageInfo.getGameShareMessage().getRightIconImageName();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "rightIconImageName：" + rightIconImageName);
        }
        if (!TextUtils.isEmpty(rightIconImageName)) {
            rightIconDrawable = ChatResources.INSTANCE.getResources().getDrawable(getContext(), rightIconImageName);
        }
        setShareImage(topDrawable, bottomDrawable, rightIconDrawable);
    }

    private void setShareImage(Drawable topDrawable, Drawable bottomDrawable, Drawable iconDrawable) {
        // A null top or bottom drawable gets a second lookup by resource name. If that also yields
        // null, the existing background is left untouched.
        if (topDrawable == null) {
            topDrawable = ChatResources.INSTANCE.getResources().getDrawable(getContext(), "alritra_chat_ui_game_share_bubble_top_invite");
        }
        if (bottomDrawable == null) {
            bottomDrawable = ChatResources.INSTANCE.getResources().getDrawable(getContext(), "alritra_chat_ui_game_share_bubble_bottom");
        }
        if (mShareTitleContainer != null && topDrawable != null) {
            ViewCompat.setBackground(mShareTitleContainer, topDrawable);
        }
        if (mShareContentView != null && bottomDrawable != null) {
            // The bottom image is the background of the whole content container, not of the text
            // view.
            ViewCompat.setBackground(mShareContentContainer, bottomDrawable);
        }
        if (mShareContentIcon != null && iconDrawable != null) {
            // An unresolved icon name leaves the icon's current background in place.
            ViewCompat.setBackground(mShareContentIcon, iconDrawable);
        }
    }


    /**
     * Picks one of three states. With no end time, title and body are shown and the countdown and
     * ended tip are hidden. With a future end time, the countdown is shown as well. With a reached
     * or past end time, only the ended tip is shown.
     */
    private void setShareContent(MessageInfoExtra extra, MessageContent shareContent) {
        if (mShareTitleView != null) {
            mShareTitleView.setText(shareContent.getTitle(true));
            TypeFaceHelper.INSTANCE.setTypeface(mShareTitleView, "fonts/ERASDEMI.TTF");
        }
        if (mShareContentView != null) {
            mShareContentView.setText(shareContent.getContent(true));
        }
        // The end tips container, content container and title container are dereferenced without
        // null checks, unlike the text views above.
        if (extra == null || extra.getEndTimeInfo() == null) {
            mShareEndTipsContainer.setVisibility(View.GONE);
            mShareContentContainer.setVisibility(View.VISIBLE);
            mShareTitleContainer.setVisibility(View.VISIBLE);
            mShareTitleEndTimeView.setVisibility(View.GONE);
            return;
        }
        TimeManager timeManager = TimeManager.Companion.getInstance();
        final long currentGameTime = timeManager.getCurrentGameServerTimeMS();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "currentGameTime:" + currentGameTime + ", getEndTime:" +
                    (extra.getEndTimeInfo() != null ? extra.getEndTimeInfo().getEndTime() : -1L));
        }
        // For example, an end time of 1,000,000 ms against a current time of 940,000 ms leaves
        // 60,000 ms, so the timer runs for one minute. Equal times count as ended.
        if (extra.getEndTimeInfo().getEndTime() > currentGameTime) {
            mShareEndTipsContainer.setVisibility(View.GONE);
            mShareContentContainer.setVisibility(View.VISIBLE);
            mShareTitleContainer.setVisibility(View.VISIBLE);
            mShareTitleEndTimeView.setVisibility(View.VISIBLE);
            // The content's end-time text is passed as the text shown once the timer finishes.
            beginCountDown(extra.getEndTimeInfo().getEndTime() - currentGameTime,
                    extra.getEndTimeInfo().getTextColor(),
                    shareContent.getEndTime(true)
            );
        } else {
            mShareContentContainer.setVisibility(View.GONE);
            mShareTitleContainer.setVisibility(View.GONE);
            mShareTitleEndTimeView.setVisibility(View.GONE);
            mShareEndTipsContainer.setVisibility(View.VISIBLE);
            // The ended tip text is fetched from LanguageManager by key.
            mShareEndTipView.setText(LanguageManager.getLangKey("105456") );
        }
    }

    private void beginCountDown(long maxTime, final String textColor, final CharSequence stopContent) {
        // Cancelling first keeps two timers from writing into the same title time view after a
        // rebind.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The timer ticks once per second over the remaining milliseconds.
        countDownTimer = new CountDownTimer(maxTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole days are dropped; only the remaining h:mm:ss is shown
                long ms = millisUntilFinished;
                // For example, 90,061,000 ms gives 1 day, dropped after subtracting 86,400,000.
                // That leaves 3,661,000, which is 1 hour, then 61,000, which is 1 minute, then
                // 1,000, which is 1 second, so the display reads "1:01:01".
                long days = ms / (1000 * 60 * 60 * 24);
                ms = ms - days * (1000 * 60 * 60 * 24);
                long hours = ms / (1000 * 60 * 60);
                ms = ms - hours * (1000 * 60 * 60);
                long minutes = ms / (1000 * 60);
                ms = ms - minutes * 60 * 1000;
                long seconds = ms / 1000;
                // Minutes and seconds are padded to two digits but hours are not, so 5 minutes 7
                // seconds reads "0:05:07".
                String time = hours + ":" + (minutes > 9 ? minutes : ("0" + minutes)) + ":" + (seconds > 9 ? seconds : ("0" + seconds));
                SpannableStringBuilder spannableString = new SpannableStringBuilder(time);
                setSpan(spannableString, 0, time.length(), textColor, null);

                mShareTitleEndTimeView.setText(spannableString);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the time is replaced by the end-time text in the same
                // colour.
                SpannableStringBuilder spannableString = new SpannableStringBuilder(stopContent);
                setSpan(spannableString, 0, stopContent.length(), textColor, null);
                mShareTitleEndTimeView.setText(spannableString);
            }
        };
        countDownTimer.start();
    }

    /**
     * Each colour is applied only when it is non-empty, and Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse. The callers here always pass a null
     * bgColor, so only the foreground span is ever added.
     */
    private void setSpan(SpannableStringBuilder spannableString, int start, int end, String textColor, String bgColor) {
        if (!TextUtils.isEmpty(bgColor)) {
            int bColor = Color.parseColor(bgColor);
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(bColor);
            spannableString.setSpan(backgroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (!TextUtils.isEmpty(textColor)) {
            int tColor = Color.parseColor(textColor);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(tColor);
            spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks from writing into a view that is no longer on screen. A later bind or
        // reattach starts a fresh timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A rebuild happens only when detach has cleared the timer and the message still has
        // end-time info. setShareContent then recomputes the remaining time from the current
        // server time, so the countdown resumes at the right value or switches to the ended state.
        if (countDownTimer == null && mUIMessage != null && mUIMessage.getContent() != null
                && mUIMessage.getAppExtra() != null && mUIMessage.getAppExtra().getEndTimeInfo() != null) {
            setShareContent(mUIMessage.getAppExtra(), mUIMessage.getContent());
        }
    }

    private final View.OnClickListener mShareOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks are dropped when no listener is set. Only clicks on the content area are
            // reported.
            if (mListener == null) {
                return;
            }
            if (v == mContentAreaView) {
                mListener.onShareClick(mUIMessage);
            }
        }
    };

}
