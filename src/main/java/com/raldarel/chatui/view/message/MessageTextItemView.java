/*
 * Binds a text chat message to its bubble view. setMessageContent wires the click and long-click
 * listeners, applies a font, picks a bubble skin, and then fills in the text and the translation
 * area. For received messages, setContentAndTranslateInternal chooses between showing a
 * translation, a state tip or a translate button, and updateTranslateUI switches the views to
 * match. Tapping the translate button either redraws an existing translation or starts an
 * asynchronous translation, whose success callback redraws only if the view still holds the same
 * message. Bubble skins come from a static table in ChatBubbleInfo keyed by direction and bubble
 * id, with one default per direction.
 */
package com.raldarel.chatui.view.message;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldarel.chat.common.model.UserExtraInfo;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ContextHelper;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.view.emoji.EmojiTextView;
import com.raldarel.chatui.view.span.MyLinkMovementMethod;
import com.raldarel.chatui.viewmodel.UIMessage;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.manager.ChatManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * mUIMessage, mContentAreaView, mContentContainer and the shared click listeners used below come
 * from MessageItemView.
 */
public class MessageTextItemView extends MessageItemView {

    private static final String TAG = "MessageTextItemView";
    public EmojiTextView mContentView;
    public TextView mBottomTimeTipView;
    private ImageView mTranslateButton;
    private View mTranslateContainer;
    private EmojiTextView mTranslateContent;
    private TextView mTranslateTip;

    /**
     * Pixel sizes read from dimension resources in init.
     */
    private int onlyEmojiMarginBottom;
    private int skinMinWidth;

    private int defaultBubbleTop;
    private int bubbleTop;

    public MessageTextItemView(Context context) {
        super(context);
    }

    public MessageTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageTextItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Child views exist only after inflation, so the lookups in initView happen here rather than
     * in a constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    protected void init() {
        super.init();
        onlyEmojiMarginBottom = getResources().getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_message_only_emoji_marginBottom);
        skinMinWidth = getResources().getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_bubble_skin_min_width);
        defaultBubbleTop = getResources().getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_message_default_bubble_top);
        bubbleTop = getResources().getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_message_bubble_top);
    }

    /**
     * findViewById returns null for an id the inflated layout lacks, and most later uses of the
     * translate and time views check for null first.
     */
    private void initView() {
        mContentView = findViewById(R.id.alritra_chat_ui_chat_message_content);
        mTranslateButton = findViewById(R.id.alritra_chat_ui_chat_message_translate);
        mTranslateContainer = findViewById(R.id.alritra_chat_ui_chat_message_translate_container);
        mTranslateContent = findViewById(R.id.alritra_chat_ui_chat_message_translate_content);
        mTranslateTip = findViewById(R.id.alritra_chat_ui_chat_message_translate_tip);
        mBottomTimeTipView = findViewById(R.id.alritra_chat_ui_chat_message_time);
    }


    @Override
    public void setMessageContent() {
        // A null message leaves the view exactly as the previous bind left it.
        if (mUIMessage == null) {
            return;
        }
        // Both the bubble area and the text view get the same listeners, so a tap or long press on
        // either reaches the same handler.
        mContentAreaView.setOnLongClickListener(mOnLongClickListener);
        mContentView.setOnLongClickListener(mOnLongClickListener);
        mContentAreaView.setOnClickListener(mOnClickListener);
        mContentView.setOnClickListener(mOnClickListener);
        TypeFaceHelper.INSTANCE.setTypeface(mContentView, "fonts/ERASDEMI.TTF");
        TypeFaceHelper.INSTANCE.setTypeface(mTranslateContent, "fonts/ERASDEMI.TTF");
        TypeFaceHelper.INSTANCE.setTypeface(mTranslateTip, "fonts/ERASDEMI.TTF");
        setPersonalBubble(mContentContainer, mUIMessage, mUIMessage.getSender());
        // Custom messages may carry clickable spans, and LinkMovementMethod makes those spans
        // respond to taps.
        if (mUIMessage.getMessage().isCustomMessage()) {
            mContentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        setContentWithTranslate(mUIMessage);
    }

    /**
     * On top of the base class's time tip, this copies the text into the bottom time view, whose
     * colour the bubble skin also sets.
     */
    protected void setTimeTip(UIMessage uiMessage) {
        super.setTimeTip(uiMessage);
        if (mBottomTimeTipView != null) {
            TypeFaceHelper.INSTANCE.setTypeface(mBottomTimeTipView, "fonts/ERASDEMI.TTF");
            mBottomTimeTipView.setText(uiMessage.getTimeTip());
        }
    }

    protected void setPersonalBubble(View root, UIMessage uiMessage, UserInfo userInfo) {
        if (root == null || uiMessage == null || userInfo == null) {
            return;
        }
        // Skins are applied only when isGetHeadBoxAndMessageBubbleDynamic is true; otherwise the
        // bubble is left as it is.
        if (!SwitchManager.get().isGetHeadBoxAndMessageBubbleDynamic()) {
            return;
        }
        setBubbleSkin(uiMessage, userInfo.getExtra());
    }

    private void setBubbleSkin(UIMessage uiMessage, UserExtraInfo extraInfo) {
        // A null extra gives a null id, which getBubble maps to the direction's default. Example:
        // bubble id 61502 on a received message becomes the key chat_bubble_incoming_61502.
        String id = extraInfo == null ? null : "" + extraInfo.getMessageBubbleId();
        ChatBubbleInfo chatBubbleInfo = ChatBubbleInfo.getBubble(id, uiMessage.isReceive());
        if (mContentAreaView != null) {
            mContentAreaView.setBackgroundResource(chatBubbleInfo.bubbleId);
            // This cast requires the area's layout params to be MarginLayoutParams; any other type
            // throws ClassCastException.
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams)
                    mContentAreaView.getLayoutParams();
            // The default skins use the default-top dimension and the other skins use the
            // bubble-top dimension.
            margin.topMargin = chatBubbleInfo.bubbleTopPadding;
            mContentAreaView.setLayoutParams(margin);
        }
        if (mContentView != null) {
            // The text and the bottom time share the skin's single text colour.
            mContentView.setTextColor(chatBubbleInfo.bubbleTextColor);
        }
        if (mBottomTimeTipView != null) {
            mBottomTimeTipView.setTextColor(chatBubbleInfo.bubbleTextColor);
        }
    }


    /**
     * Immutable description of one bubble skin: a drawable resource, a text colour and a top
     * margin in pixels.
     */
    static class ChatBubbleInfo {
        public ChatBubbleInfo(int bubbleId, int bubbleTextColor, int bubbleTopPadding) {
            this.bubbleId = bubbleId;
            this.bubbleTextColor = bubbleTextColor;
            this.bubbleTopPadding = bubbleTopPadding;
        }

        private static final String DEFAULT_SEND_BUBBLE_ID = "chat_bubble_outgoing_61501";
        private static final String DEFAULT_RECEIVE_BUBBLE_ID = "chat_bubble_incoming_61501";

        /**
         * Filled once in the static block and only read afterwards; keys follow the pattern
         * chat_bubble_ plus incoming_ or outgoing_ plus the id.
         */
        private static final Map<String, ChatBubbleInfo> bubble = new HashMap<>();

        static {
            // The static block reads dimensions through the application context, so ContextHelper
            // must already hold that context when this class is first used.
            int messageDefaultTop = ContextHelper.INSTANCE.getAppContext().getResources().
                    getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_message_default_bubble_top);
            int messageTop = ContextHelper.INSTANCE.getAppContext().getResources().
                    getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_message_bubble_top);

            // Each skin is registered once per direction with the same colour and margin, so only
            // the drawable differs between incoming and outgoing.
            bubble.put("chat_bubble_incoming_61501", new ChatBubbleInfo(R.drawable.chat_bubble_incoming_61501,
                    Color.parseColor("#103B64"), messageDefaultTop));
            bubble.put("chat_bubble_outgoing_61501", new ChatBubbleInfo(R.drawable.chat_bubble_outgoing_61501,
                    Color.parseColor("#103B64"), messageDefaultTop));

            bubble.put("chat_bubble_incoming_61502", new ChatBubbleInfo(R.drawable.chat_bubble_incoming_61502,
                    Color.parseColor("#102f4e"), messageTop));
            bubble.put("chat_bubble_outgoing_61502", new ChatBubbleInfo(R.drawable.chat_bubble_outgoing_61502,
                    Color.parseColor("#102f4e"), messageTop));

            bubble.put("chat_bubble_incoming_61503", new ChatBubbleInfo(R.drawable.chat_bubble_incoming_61503,
                    Color.parseColor("#FFFFFF"), messageTop));
            bubble.put("chat_bubble_outgoing_61503", new ChatBubbleInfo(R.drawable.chat_bubble_outgoing_61503,
                    Color.parseColor("#FFFFFF"), messageTop));
        }

        public final int bubbleId;
        public final int bubbleTextColor;
        public final int bubbleTopPadding;


        /**
         * Never returns null, because both default keys are in the table. Example: the incoming id
         * 61509 builds chat_bubble_incoming_61509, which is absent, so the incoming default is
         * returned.
         */
        static ChatBubbleInfo getBubble(String id, boolean isIncoming) {
            String drawableName;
            // TextUtils.isEmpty is true for a null id as well as a zero-length one.
            if (TextUtils.isEmpty(id)) {
                drawableName = isIncoming ? DEFAULT_RECEIVE_BUBBLE_ID : DEFAULT_SEND_BUBBLE_ID;
            } else {
                String scope = isIncoming ? "incoming_" : "outgoing_";
                drawableName = "chat_bubble_" + scope + id;
            }
            // unknown bubble ids fall back to the default bubble
            if (!bubble.containsKey(drawableName)) {
                drawableName = isIncoming ? DEFAULT_RECEIVE_BUBBLE_ID : DEFAULT_SEND_BUBBLE_ID;
            }
            return bubble.get(drawableName);
        }
    }

    /**
     * After the text is drawn, the button is configured only when translation is impossible or has
     * not happened yet; an already translated message keeps the button state that
     * updateTranslateUI gave it.
     */
    private void setContentWithTranslate(UIMessage uiMessage) {
        setContentAndTranslateInternal(uiMessage);
        if (!uiMessage.getCapability().isCanTranslate() || !uiMessage.hasTranslated()) {
            setTranslateButton(uiMessage);
        }
    }

    private void setTranslateButton(final UIMessage uiMessageSnapshot) {
        if (mTranslateButton == null) {
            return;
        }

        // A translatable message gets the translate listener, and its visibility is left to
        // updateTranslateUI; otherwise the button is hidden.
        if (uiMessageSnapshot.getCapability().isCanTranslate()) {
            mTranslateButton.setOnClickListener(mTranslateListener);
        } else {
            mTranslateButton.setVisibility(View.GONE);
        }
    }

    /**
     * Any exception is logged and swallowed, so a failure leaves partly updated views instead of
     * propagating.
     */
    private void setContentAndTranslateInternal(UIMessage uiMessage) {
        try {

            // The touch listener handles taps on link spans in the content for every message type.
            mContentView.setOnTouchListener(MyLinkMovementMethod.getInstance());
            CharSequence content = uiMessage.getContent().getContent(true);
            mContentView.setText(content);
            // Sent messages return right after the text is set and leave the translate views
            // untouched.
            if (!uiMessage.isReceive()) {
                return;
            }

            CharSequence translateContent = uiMessage.getTranslateContent();
            // There are three cases. With the content-check switch on and a translation equal to
            // the original, nothing is shown. If a translation exists or the translate state
            // equals 1, the translation and its state tip are shown with the button hidden.
            // Otherwise the button appears when the message can be translated.
            if (SwitchManager.get().isSupportCheckContentTranslate()
                    && TextUtils.equals(content, translateContent)) {
                updateTranslateUI(false, null, null);
            } else if (!TextUtils.isEmpty(translateContent) ||
                    uiMessage.getTranslate().getState() == 1) {
                updateTranslateUI(false, translateContent,
                        uiMessage.getContent().getTranslateStateTip());
            } else {
                updateTranslateUI(uiMessage.getCapability().isCanTranslate(),
                        null, null);
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "setMessageContent e: ", e);
        }
    }

    /**
     * The button needs both its enable switch and canTranslate. The translation block shows only
     * for non-empty text. The tip needs its switch and non-empty text.
     */
    private void updateTranslateUI(boolean canTranslate,
                                   CharSequence translateContent,
                                   CharSequence translateTip) {
        if (mTranslateButton != null) {
            if (SwitchManager.get().isSupportTranslateButtonEnable() && canTranslate) {
                mTranslateButton.setVisibility(View.VISIBLE);
            } else {
                mTranslateButton.setVisibility(View.GONE);
            }
        }

        if (translateContent != null && translateContent.length() > 0) {
            if (mTranslateContainer != null) {
                mTranslateContainer.setVisibility(View.VISIBLE);
            }
            if (mTranslateContent != null) {
                mTranslateContent.setVisibility(View.VISIBLE);
                mTranslateContent.setText(translateContent);
            }
        } else {
            if (mTranslateContainer != null) {
                mTranslateContainer.setVisibility(View.GONE);
            }
            if (mTranslateContent != null) {
                mTranslateContent.setVisibility(View.GONE);
            }
        }

        if (mTranslateTip != null) {
            if (SwitchManager.get().isSupportTranslateTipEnable() &&
                    translateTip != null && translateTip.length() > 0) {
                mTranslateTip.setVisibility(View.VISIBLE);
            } else {
                mTranslateTip.setVisibility(View.GONE);
            }
            // The tip text is set even when the tip is hidden, so a null tip clears old text.
            mTranslateTip.setText(translateTip);
        }
    }

    private void translate(final UIMessage uiMessage) {
        if (uiMessage == null || uiMessage.getMessage() == null) {
            return;
        }

        // The translation runs on the io scheduler and the result arrives on the main thread, so
        // the callbacks can touch views.
        ChatManager.getInstance().getTranslateManager().translateMessage(uiMessage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) {
                        // A false result leaves the views as they are; only success for the
                        // message still bound to this view redraws content and translation.
                        if (success && uiMessage == mUIMessage) {
                            setContentWithTranslate(uiMessage);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are consumed here and leave the views unchanged.
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * Reads mUIMessage at click time, so it acts on whichever message the view holds then. An
     * existing translation is redrawn directly; otherwise a translation request starts.
     */
    private final View.OnClickListener mTranslateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mUIMessage == null) {
                return;
            }

            if (mUIMessage.hasTranslated()) {
                setContentAndTranslateInternal(mUIMessage);
            } else {
                translate(mUIMessage);
            }
        }
    };
}
