/*
 * Chat input bar: an edit box with voice, more, emoji and send buttons, plus three panels (audio
 * recording, picture chooser, emoji grid) that are inflated from view stubs the first time each is
 * shown. Button clicks and emoji checkbox changes show one panel and hide the others and the soft
 * keyboard. A global layout listener detects the keyboard from the window's visible height and
 * closes the panels when it opens. Text, emoji, voice and pictures leave through the Listener
 * interface. @-mentions live both as MentionSpan ranges in the edit text and in mMentionUsers,
 * which is attached to each sent text message and then cleared.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.helper.NetHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.emoji.EmojiManager;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.fragment.BaseFragment;
import com.raldarel.chatui.fragment.ChatBaseFragment;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.presenter.ChatBasePresenter;
import com.raldarel.chatui.utils.CustomToast;
import com.raldarel.chatui.view.EmojiPreviewView;
import com.raldarel.chatui.view.audiorecord.AudioRecordPanel;
import com.raldarel.chatui.view.emoji.EmojiPanel;
import com.raldarel.chatui.view.emoji.listener.OnEmojiClickListener;
import com.raldarel.chatui.view.emoji.listener.OnEmojiDelClickListener;
import com.raldarel.chatui.view.emoji.listener.OnEmojiLongClickListener;
import com.raldarel.chatui.view.more.MorePanel;
import com.raldarel.chatui.view.more.listener.OnChatPictureChooseListener;
import com.raldarel.chatui.view.span.MentionSpan;
import com.raldarel.chatui.viewmodel.MentionParse;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.model.IConversationCapability;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.message.extra.MentionUserInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import skin.support.constraint.SkinCompatConstraintLayout;

public class InputView extends SkinCompatConstraintLayout implements View.OnClickListener {

    private static final String TAG = "InputView";
    /**
     * Pixel threshold for getHeightDifference: a gap above 300 between the root view's height and
     * the visible frame's bottom counts as the keyboard being open, and anything smaller counts as
     * closed.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 300;

    /**
     * Panels stay null until first shown; the init methods inflate them from the stubs below and
     * return early once set, so each stub is inflated at most once.
     */
    private AudioRecordPanel mAudioRecordPanel;
    private MorePanel mMorePanel;
    private EmojiPanel mEmojiPanel;

    private ViewStub mAudioRecordPanelViewStub;
    private ViewStub mMorePanelViewStub;
    private ViewStub mEmojiPanelViewStub;

    private ImageView mVoiceView;
    private ImageView mMoreView;
    protected EditText mInputEditText;
    private ImageView mHornView;
    private CheckBox mEmojiView;
    private ImageView mSendViw;

    private ChatBasePresenter mPresenter;

    /**
     * Updated by the layout listener callbacks and by showSoftKeyBoard and hideSoftKeyBoard; read
     * through isSoftKeyBoardShow.
     */
    private boolean mKeyBoardShow = false;
    /**
     * Toggle flags: while true, the matching button closes its panel and brings back the keyboard
     * instead of opening the panel again.
     */
    private boolean mVoiceMode = false;

    private boolean mMoreMode = false;

    /**
     * When false, the voice button closes the chat instead of opening the recording panel (see
     * onVoiceClick).
     */
    private boolean mVoiceUnLock = false;

    protected Listener mListener;

    /**
     * Uptime of the last accepted mention; setMentionUser drops calls that arrive within 500 ms of
     * it.
     */
    private long mLastClickTime = 0;

    /**
     * While true, the send button sends the fixed "[awesomeBigger]" text instead of the typed
     * text; set when the input is empty and like mode is configured, cleared once non-blank text
     * appears.
     */
    private boolean mIsLikeStatus = false;

    /**
     * Users mentioned in the current draft, in insertion order and possibly with duplicates;
     * copied into the message extra on send and cleared afterwards.
     */
    private final List<MentionUserInfo> mMentionUsers = new ArrayList<>();
    private final MentionHandler mMentionHandler = new MentionHandler();
    private OnTextChangeListener mTextListener;

    public InputView(Context context) {
        super(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Child views exist only after inflation finishes, so lookups happen here; initView must run
     * before init because init attaches listeners to the views initView finds.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
        init();
    }

    private void initView() {
        mVoiceView = (ImageView) findViewById(R.id.alritra_chat_ui_input_voice);
        mMoreView = (ImageView) findViewById(R.id.alritra_chat_ui_input_more);
        mHornView = (ImageView) findViewById(R.id.alritra_chat_ui_input_horn);
        mInputEditText = (EditText) findViewById(R.id.alritra_chat_ui_input_edit);
        mEmojiView = (CheckBox) findViewById(R.id.alritra_chat_ui_input_emoji);
        mSendViw = (ImageView) findViewById(R.id.alritra_chat_ui_img_send);
        mEmojiPanelViewStub = (ViewStub) findViewById(R.id.alritra_chat_ui_input_emoj_panel_view_stub);
        mAudioRecordPanelViewStub = (ViewStub) findViewById(R.id.alritra_chat_ui_input_audio_record_panel_view_stub);
        mMorePanelViewStub = (ViewStub) findViewById(R.id.alritra_chat_ui_input_more_panel_view_stub);

        // Starts in like mode, so the send button shows the like icon until text is typed.
        if (UIConfig.isSupportInputLike()) {
            mIsLikeStatus = true;
            mSendViw.setImageResource(R.drawable.chat_icon_fabulous);
        }

        // The watcher drives the send icon, the @-chooser and whole-mention deletion.
        mInputEditText.addTextChangedListener(new TextWatcherImpl());
        mInputEditText.setHint(LanguageManager.getLangKey("AlriTraChat002344"));
        TypeFaceHelper.INSTANCE.setTypeface(mInputEditText, "fonts/ERASDEMI.TTF");
    }

    /**
     * Sends a soft-keyboard DEL key-down to the edit text, so one character before the cursor is
     * deleted the same way as typing it and the TextWatcher's mention-delete path runs; any
     * exception is only logged.
     */
    private void backspace(EditText edit_text) {
        try {
            edit_text.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        } catch (Exception e) {
            SDKLog.e(TAG, "backspace e:" + e.getMessage());
        }
    }

    private void init() {
        if (mEmojiView != null) {
            mEmojiView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                    onEmojiCheckedChanged(state);
                }
            });
            mEmojiView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatEventManager.Companion.getInstance().getGame().notifyGameSoundEffect(4);
                }
            });
        }
        if (mSendViw != null) {
            mSendViw.setOnClickListener(this);
        }
        if (mVoiceView != null) {
            mVoiceView.setOnClickListener(this);
        }
        if (mMoreView != null) {
            mMoreView.setOnClickListener(this);
        }

        // Registered once per inflation; the listener keeps only a weak reference to this view.
        getViewTreeObserver().addOnGlobalLayoutListener(new InputViewOnGlobalLayoutListener(this));
    }

    public void setPresenter(ChatBasePresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * 键盘展开高度及状态发生变化时回调的逻辑
     */
    static class InputViewOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Starts at -1 so the first callback always reports a state: for example a first diff of 0
         * calls onSoftKeyBoardHide, and a later diff of 800 calls onSoftKeyBoardShow.
         */
        private int previousDiff = -1;

        /**
         * Weak so that the listener, held by the view tree observer, does not keep this view
         * reachable on its own.
         */
        final WeakReference<InputView> reference;

        InputViewOnGlobalLayoutListener(InputView panelLayout) {
            reference = new WeakReference<>(panelLayout);
        }

        /**
         * 此方法会回调多次，但键盘的高度及状态是否显示并没有改变多次
         */
        @Override
        public void onGlobalLayout() {
            InputView panelLayout = reference.get();
            if (panelLayout != null) {
                // 得到之前输入法界面高度和现在高度的差值
                int diff = panelLayout.getHeightDifference();
                // Acts only when the height gap changes, so repeated layouts at the same height do
                // not close panels again.
                if (previousDiff != diff) {
                    if (diff > MIN_KEYBOARD_HEIGHT) {
                        // 弹出输入键盘
                        panelLayout.onSoftKeyBoardShow();
                    } else {
                        // 隐藏输入键盘
                        panelLayout.onSoftKeyBoardHide();
                    }
                }
                previousDiff = diff;
            }
        }
    }

    /**
     * Root view height minus the visible frame's bottom: with a 2000 px root and a frame bottom of
     * 1200 the result is 800, above MIN_KEYBOARD_HEIGHT, so the keyboard counts as open; a frame
     * bottom of 1900 gives 100, so closed.
     */
    private int getHeightDifference() {
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);

        return getRootView().getHeight() - r.bottom;
    }

    /**
     * Unchecking the emoji box fires onEmojiCheckedChanged(false) only if it was checked, which
     * hides the emoji panel; voice and more panels are hidden directly.
     */
    private void onSoftKeyBoardShow() {
        mKeyBoardShow = true;
        mEmojiView.setChecked(false);
        hideVoice();
        hideMorePanel();
    }

    private void onSoftKeyBoardHide() {
        mKeyBoardShow = false;
    }

    /**
     * Forwards each capability flag to the boolean overload in the same order.
     */
    public void setEnable(IConversationCapability conversationCapability) {
        setEnable(conversationCapability.isSendEnable(),
                conversationCapability.isVoiceEnable(),
                conversationCapability.isHornEnable(),
                conversationCapability.isEmojiEnable(),
                conversationCapability.isImageEnable(),
                conversationCapability.isVoiceUnLock());
    }

    /**
     * 控制按钮解锁,
     *
     * @param sendEnabled  发表
     * @param voiceEnable  语音
     * @param hornEnable   小喇叭
     * @param emojiEnable  表情
     * @param imageEnable  图片
     * @param voiceUnLock  语音锁功能
     */
    public void setEnable(boolean sendEnabled, boolean voiceEnable, boolean hornEnable,
                          boolean emojiEnable, boolean imageEnable, boolean voiceUnLock) {
        // GONE also removes the buttons from the layout, so hidden buttons take no space.
        mVoiceView.setVisibility(voiceEnable ? View.VISIBLE : View.GONE);
        mHornView.setVisibility(hornEnable ? View.VISIBLE : View.GONE);
        mEmojiView.setVisibility(emojiEnable ? View.VISIBLE : View.GONE);
        mMoreView.setVisibility(imageEnable ? View.VISIBLE : View.GONE);
        mVoiceUnLock = voiceUnLock;
        // Send permission governs edit-text focus and the send button, not a visibility change.
        setInputEnable(sendEnabled);
    }

    /**
     * The length is taken before setText so the cursor lands at the end; null or empty text gives
     * 0.
     */
    public void setInputText(CharSequence text) {
        int len = TextUtils.isEmpty(text) ? 0 : text.length();
        mInputEditText.setText(text);
        mInputEditText.setSelection(len);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.alritra_chat_ui_input_more) {
            onMoreClick();
        } else if (v.getId() == R.id.alritra_chat_ui_input_voice) {
            onVoiceClick();
        } else if (v.getId() == R.id.alritra_chat_ui_input_edit) {
            onInputClick();
        } else if (v.getId() == R.id.alritra_chat_ui_img_send) {
            // A global send switch is checked before any send; when it is off the click only logs.
            if (SwitchManager.get().isSendEnable()) {
                // Like mode sends the fixed text through onEmoji(String), which attaches no
                // mention extra.
                if (mIsLikeStatus) {
                    onEmoji("[awesomeBigger]");
                } else {
                    onMessage(mInputEditText.getText().toString());
                }
                ChatEventManager.Companion.getInstance().getGame().notifyGameSoundEffect(4);
            } else {
                SDKLog.e(TAG, "send message is disable!");
            }
        }
    }

    public EditText getInputEditText() {
        return mInputEditText;
    }

    public void onDestroyView() {
        if (mEmojiPanel != null) {
            mEmojiPanel.onDestroyView();
        }
    }

    /**
     * With voice unlocked the button toggles between the recording panel and the keyboard;
     * otherwise it closes the chat (when the config allows) and tells the game the chat UI is no
     * longer shown.
     */
    private void onVoiceClick() {
        if (isVoiceUnLock()) {
            if (mVoiceMode) {
                hideVoice();
                // Keyboard changes are posted so they run after the current click handling, once
                // the panel state has been set.
                postShowSoftKeyBoard();
            } else {
                showVoice();
                hideEmojiPanel();
                hideMorePanel();
                postHideSoftKeyBoard();
            }
        } else {
            if (UIConfig.isSupportCloseFromChat()) {
                ChatFragmentManager.getInstance().hideChat();
            }
            ChatEventManager.Companion.getInstance().getGame().notifyChatUIStatus(false);
        }
    }

    private boolean isVoiceUnLock() {
        return mVoiceUnLock;
    }

    /**
     * Mirrors onVoiceClick for the picture panel: opening it hides the emoji and voice panels and
     * the keyboard, closing it brings the keyboard back.
     */
    private void onMoreClick() {
        if (mMoreMode) {
            hideMorePanel();
            postShowSoftKeyBoard();
        } else {
            showMorePanel();
            hideEmojiPanel();
            hideVoice();
            postHideSoftKeyBoard();
        }
    }

    private void initAudioRecordPanel() {
        if (mAudioRecordPanel != null) {
            return;
        }
        // inflate replaces the stub in the layout with its content, which must be an
        // AudioRecordPanel for the cast to hold.
        mAudioRecordPanel = (AudioRecordPanel) mAudioRecordPanelViewStub.inflate();
        mAudioRecordPanel.setVoiceRecordListener(new AudioRecordPanel.VoiceRecordListener() {
            @Override
            public void onRecordFinish(String filePath, int voiceLen) {
                // A finished recording is forwarded with its file path and length; nothing is sent
                // without a listener.
                if (mListener != null) {
                    mListener.sendVoiceMessage(filePath, voiceLen);
                }
            }

            @Override
            public void onRecordCancel() {
            }
        });
    }

    /**
     * The mode flag changes at once but the panel appears 100 ms later, after the posted keyboard
     * hide has had time to run.
     */
    private void showVoice() {
        initAudioRecordPanel();
        mVoiceMode = true;
        mVoiceView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAudioRecordPanel != null) {
                    mAudioRecordPanel.setVisibility(View.VISIBLE);
                }

            }
        }, 100);
    }

    /**
     * Also cancels any recording in progress, so hiding the panel never leaves a recording
     * running.
     */
    public void hideVoice() {
        mVoiceMode = false;
        if (mAudioRecordPanel != null) {
            mAudioRecordPanel.setVisibility(View.GONE);
        }
        cancelAudioRecord();
    }

    private void initMorePanel() {
        if (mMorePanel != null) {
            return;
        }
        // Same one-time stub inflation as the audio panel; picture choices are forwarded to the
        // listener with their size.
        mMorePanel = (MorePanel) mMorePanelViewStub.inflate();
        mMorePanel.setChatPictureChooseListener(new OnChatPictureChooseListener() {
            @Override
            public void onChatPictureChoose(Uri uri, int width, int height) {
                if (mListener != null) {
                    mListener.onPictureChoose(uri, width, height);
                }
            }
        });
    }

    public void hideMorePanel() {
        mMoreMode = false;
        if (mMorePanel != null) {
            mMorePanel.setVisibility(View.GONE);
        }
    }

    private void showMorePanel() {
        initMorePanel();
        mMoreMode = true;
        // Posted on the panel just inflated above, so mMorePanel is non-null here.
        mMorePanel.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMorePanel != null) {
                    mMorePanel.setVisibility(View.VISIBLE);
                }
            }
        }, 100L);
    }

    public void cancelAudioRecord() {
        if (mAudioRecordPanel != null) {
            mAudioRecordPanel.cancelRecord();
        }
    }

    public Editable getTextEditable() {
        return mInputEditText.getText();
    }

    /**
     * Sends raw text with no mention extra; empty text sends nothing and skips onSendAfter.
     */
    private void onEmoji(String emojiText) {
        if (TextUtils.isEmpty(emojiText)) {
            return;
        }
        if (mListener != null) {
            mListener.sendMessage(emojiText, null, null, null);
        }
        onSendAfter();
    }

    /**
     * Sends a standalone emoji through sendEmoji; a null emoji does nothing.
     */
    private void onEmoji(Emoji emoji) {
        if (emoji == null) {
            return;
        }
        if (mListener != null) {
            mListener.sendEmoji(emoji);
        }
        onSendAfter();
    }

    private void onMessage(String text) {
        // 如果是大表情，就不检查是否@人
        if (!EmojiManager.isOnlyEmojis(text)) {
            // Each mention's "@name " text becomes "[@]": with a span for Ann, "hi @Ann ok"
            // becomes "hi [@]ok". Pure-emoji text skips this step.
            text = mMentionHandler.handleSendMention(mInputEditText, text);
        }
        // 提供发送消息回调
        if (mListener != null) {
            // getAppExtra copies mMentionUsers, so the clear below does not empty the list already
            // passed to the listener.
            mListener.sendMessage(text, getAppExtra(), null, null);
        }
        // 发送消息之后，清空被@的列表
        mMentionUsers.clear();
        onSendAfter();
    }

    /**
     * Runs after every send: hides the @-chooser on the chat page, asks the transport to check its
     * connection, and shows a toast when no network is connected. The message has already gone to
     * the listener by then.
     */
    private void onSendAfter() {
        BaseFragment fragment = ChatFragmentManager.getInstance().getCurrentFragment();
        if (fragment instanceof ChatBaseFragment) {
            ((ChatBaseFragment) fragment).hideFriendAtChoice();
        }
        ChatCoreManager.getInstance().getTransport().checkConnectStatus();

        if (!NetHelper.isNetworkConnected()) {
            CustomToast.showShort(LanguageManager.getLangKey("AlriTraChat00002"));
        }
    }

    /**
     * Hides the keyboard immediately rather than posted, so it is gone before the panel appears
     * 100 ms later.
     */
    private void onEmojiCheckedChanged(boolean state) {
        if (state) {
            hideVoice();
            hideSoftKeyBoard();
            showEmojiPanel();
            hideMorePanel();
        } else {
            hideEmojiPanel();
        }
    }

    private void initEmojiPane() {
        if (mEmojiPanel != null) {
            return;
        }
        mEmojiPanel = (EmojiPanel) mEmojiPanelViewStub.inflate();
        mEmojiPanel.setOnEmojiDelClickListener(new OnEmojiDelClickListener() {
            @Override
            public void onEmojiDelClick() {
                // The panel's delete key removes one character, or a whole mention, as a real
                // backspace would.
                backspace(mInputEditText);
            }
        });
        mEmojiPanel.setOnEmojiClickListener(new OnEmojiClickListener() {
            @Override
            public void onEmojiClick(ImageView img, Emoji emoji) {
                // Emoji that support inline input are written as their id text into the draft
                // while input is enabled; other emoji are sent on their own.
                if (emoji.isSupportInput() && inputEnable()) {
                    // 支持快捷输入
                    if (emoji != null) {
                        int selectionStart = mInputEditText.getSelectionStart();
                        int selectionEnd = mInputEditText.getSelectionEnd();

                        // A negative start means no cursor, so the id is appended. Otherwise min
                        // and max cover a selection made in either direction: a selection from 5
                        // back to 2 replaces characters 2 to 5 with the id.
                        if (selectionStart < 0) {
                            mInputEditText.append(emoji.getId());
                        } else {
                            mInputEditText.getText().replace(Math.min(selectionStart, selectionEnd),
                                    Math.max(selectionStart, selectionEnd), emoji.getId(), 0,
                                    emoji.getId().length());
                        }
                    }
                } else {
                    // 单独发送消息
                    onEmoji(emoji);
                }
                ChatEventManager.Companion.getInstance().getGame().notifyGameSoundEffect(5);
            }
        });
        mEmojiPanel.setOnEmojiLongClickListener(new OnEmojiLongClickListener() {
            @Override
            public void onEmojiLongClick(ImageView img, Emoji emoji) {
                // A preview is created on each long press and dismissed on touch up; the field
                // holds only the latest one.
                mPreviewView = new EmojiPreviewView(getContext(), emoji);
                mPreviewView.show(img);
            }

            @Override
            public void onEmojiTouchUp(ImageView v, Emoji emoji) {
                if (mPreviewView != null) {
                    mPreviewView.dismiss();
                }
            }
        });
    }

    private EmojiPreviewView mPreviewView;

    /**
     * True if any inflated panel is visible; during the 100 ms show delay the new panel still
     * counts as hidden.
     */
    public boolean isPanelShow() {
        return (mEmojiPanel != null && mEmojiPanel.getVisibility() == View.VISIBLE)
                || (mAudioRecordPanel != null && mAudioRecordPanel.getVisibility() == View.VISIBLE)
                || (mMorePanel != null && mMorePanel.getVisibility() == View.VISIBLE);
    }

    /**
     * Shown after 100 ms. setChecked(true) keeps the box in step, and when it is already checked
     * no listener fires again.
     */
    private void showEmojiPanel() {
        initEmojiPane();
        mEmojiView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEmojiPanel != null) {
                    mEmojiPanel.setVisibility(View.VISIBLE);
                }
                EmojiManager.getInstance().onEmojiClick();
                mEmojiView.setChecked(true);
            }
        }, 100L);
    }

    /**
     * Saves the recent-emoji list on every hide. If the box was checked, setChecked(false) calls
     * onEmojiCheckedChanged(false), which runs this method once more; the inner setChecked(false)
     * changes nothing, so it stops there.
     */
    public void hideEmojiPanel() {
        if (mEmojiPanel != null) {
            mEmojiPanel.setVisibility(View.GONE);
        }
        EmojiManager.getInstance().getRecentEmoji().persist();
        mEmojiView.setChecked(false);
    }

    public boolean isSoftKeyBoardShow() {
        return mKeyBoardShow;
    }

    public void postHideSoftKeyBoard() {
        post(new Runnable() {
            @Override
            public void run() {
                hideSoftKeyBoard();
            }
        });
    }

    /**
     * Needs the edit text to be attached to a window; otherwise nothing is hidden and
     * mKeyBoardShow stays as it was.
     */
    public void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null && mInputEditText.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            mKeyBoardShow = false;
        }
    }

    public void postShowSoftKeyBoard() {
        post(new Runnable() {
            @Override
            public void run() {
                showSoftKeyBoard();
            }
        });
    }

    /**
     * The flag is set right after the request, whatever the input method does with it.
     */
    public void showSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) (getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.showSoftInput(mInputEditText, 0);
        mKeyBoardShow = true;
    }

    public void setTextListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Clearing the text also drops its spans, and afterTextChanged then restores the empty-input
     * send button state.
     */
    public void clearContent() {
        mInputEditText.setText(null);
        mMentionUsers.clear();
    }

    public void setMentionUser(MentionUserInfo user) {
        setMentionUser(user, false);
    }

    public void setMentionUser(MentionUserInfo user, boolean mentionBeforeCursor) {
        if (SystemClock.uptimeMillis() - mLastClickTime < 500) {
            return;
        }
        if (user == null) {
            return;
        }
        mMentionHandler.handleMentionSpan(mInputEditText, mentionBeforeCursor, user);
        mMentionUsers.add(user);
        mLastClickTime = SystemClock.uptimeMillis();
    }

    /**
     * Matches entries by getUserId.
     */
    private void removeMentionUser(MentionUserInfo needUser) {
        if (needUser == null || mMentionUsers.isEmpty()) {
            return;
        }
        Iterator<MentionUserInfo> iterator = mMentionUsers.iterator();
        while (iterator.hasNext()) {
            MentionUserInfo user = iterator.next();
            // Only the first entry with the same user id is removed, so a duplicate from mentioning
            // one user twice stays.
            if (user != null && user.getUserId() == needUser.getUserId()) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * 构建携带被@用户列表的扩展消息
     *
     * @return 扩展消息
     */
    private MessageInfoExtra getAppExtra() {
        List<MentionUserInfo> users = new ArrayList<>(mMentionUsers.size());
        users.addAll(mMentionUsers);
        MessageInfoExtra appExtra = new MessageInfoExtra(users);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "getAppExtra: " + appExtra.toString());
        }
        return appExtra;
    }

    /**
     * Restores a recalled message into the draft; it needs both the wrapped MessageInfo and its
     * app extra, else nothing changes.
     */
    public void setRecallMessage(IMessage message) {
        if (message == null) {
            return;
        }
        MessageInfo msg = message.getMessage();
        if (msg == null || msg.getAppExtra() == null) {
            return;
        }
        mMentionHandler.handleRecallMentionSpan(mInputEditText, mMentionUsers, msg);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.mTextListener = listener;
    }

    public void onStart() {

    }

    public void onStop() {

    }

    static class MentionHandler {

        public String handleSendMention(EditText editText, String content) {
            if (editText == null || TextUtils.isEmpty(content)) {
                return "";
            }
            Editable editable = editText.getText();
            int count = editText.getText().length();
            MentionSpan[] spans = editable.getSpans(0, count, MentionSpan.class);
            for (MentionSpan span : spans) {
                if (span == null || span.mentionUser == null) {
                    continue;
                }
                content = content.replace("@" + span.mentionUser.getUserName() + " ", "[@]");
            }

            return content;
        }

        public boolean handleMentionDelete(InputView inputView, EditText editText, MentionSpan span) {
            if (span == null || span.mentionUser == null) {
                return false;
            }
            // 光标位置
            int cursorIndex = editText.getSelectionStart();
            // 获取mentionSpan起始位
            int mentionIndexSt = editText.getText().getSpanStart(span);
            // 获取mentionSpan终止位
            int mentionIndexEd = editText.getText().getSpanEnd(span);
            String content = editText.getText().toString();
            // 如果光标在mentionSpan范围内，则删除整个mentionSpan
            if (cursorIndex > mentionIndexSt &&
                    cursorIndex <= mentionIndexEd &&
                    !content.substring(mentionIndexSt, mentionIndexEd).equals("@" + span.mentionUser.getUserName() + " ") &&
                    !content.endsWith(span.mentionUser.getUserName() + " ")) {
                editText.getText().delete(mentionIndexSt, mentionIndexEd);
                inputView.removeMentionUser(span.mentionUser);
                return true;
            }

            return false;
        }

        public void handleMentionSpan(EditText editText, boolean mentionBeforeCursor, MentionUserInfo user) {
            if (editText == null || user == null) {
                return;
            }

            MentionSpan span = new MentionSpan(editText.getContext(),
                    user,
                    R.color.alritra_chat_ui_message_receive_at_friend_color);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append("@")
                    .append(user.getUserName())
                    .append(" ");
            sb.setSpan(span, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int start = mentionBeforeCursor ? editText.getSelectionEnd() - 1 : editText.getSelectionEnd();
            int end = editText.getSelectionEnd();
            if (start >= 0 && end >= start) {
                editText.getText().replace(start, end, sb);
            }
        }

        /**
         * Rebuilds the draft from MentionParse's content and ranges, putting a span on each valid
         * range; ranges with a negative start or an end before the start get no span.
         * INCLUSIVE_EXCLUSIVE lets text inserted at a range's start join the span.
         */
        public void handleRecallMentionSpan(EditText editText, List<MentionUserInfo> mentionUsers, MessageInfo msg) {
            List<MentionUserInfo> users = msg.getAppExtra().getAtUsers();
            if (users == null || users.isEmpty()) {
                return;
            }
            MentionParse mentionParse = new MentionParse(msg.getContent(), users);
            SpannableStringBuilder contentSpan = new SpannableStringBuilder(mentionParse.getContent());
            List<MentionParse.MentionRange> ranges = mentionParse.getRanges();
            for (MentionParse.MentionRange range : ranges) {
                if (range.start >= 0 && range.end >= range.start) {
                    MentionSpan span = new MentionSpan(editText.getContext(),
                            range.mentionUser,
                            R.color.alritra_chat_ui_message_receive_at_friend_color);
                    contentSpan.setSpan(span, range.start, range.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            // Replaces the whole input text. The recalled users replace any mentions already in
            // the list.
            editText.setText(contentSpan);
            mentionUsers.clear();
            mentionUsers.addAll(users);
        }
    }

    /**
     * Inner class, so it reads and writes InputView's draft state, send button and mention list
     * directly.
     */
    class TextWatcherImpl implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The text listener sees every change before the mention handling below.
            if (mTextListener != null) {
                mTextListener.onTextChange(s);
            }
            // Text typed that ends in "@" opens the chat page's @-chooser.
            if (count > 0 && s.charAt(start + count - 1) == '@') {
                BaseFragment fragment = ChatFragmentManager.getInstance().getCurrentFragment();
                if (fragment instanceof ChatBaseFragment) {
                    ((ChatBaseFragment) fragment).showFriendAtChoice();
                }
            }
            // One character deleted with nothing inserted; the first span that handleMentionDelete
            // removes ends the scan.
            if (before == 1 && count == 0) {
                try {
                    Editable editable = mInputEditText.getText();
                    int textLength = mInputEditText.getText().toString().length();
                    MentionSpan[] spans = editable.getSpans(0, textLength, MentionSpan.class);
                    for (MentionSpan span : spans) {
                        if (mMentionHandler.handleMentionDelete(InputView.this, mInputEditText, span)) {
                            return;
                        }
                    }
                } catch (Exception e) {
                    SDKLog.e(TAG, "onTextChanged e" + e);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable value) {
            // Whitespace-only text counts as empty: "   " trims to length 0 and goes to
            // onInputTextClear.
            if (value != null && value.toString().trim().length() > 0) {
                mIsLikeStatus = false;
                mSendViw.setImageResource(R.drawable.chat_send_aircraft);
                mSendViw.setVisibility(View.VISIBLE);
            } else {
                onInputTextClear();
            }
        }
    }

    /**
     * Empty draft: like mode shows the like icon; otherwise the send button is hidden or shown
     * depending on config.
     */
    protected void onInputTextClear() {
        if (UIConfig.isSupportInputLike()) {
            mIsLikeStatus = true;
            mSendViw.setVisibility(View.VISIBLE);
            mSendViw.setImageResource(R.drawable.chat_icon_fabulous);
        } else if (UIConfig.isSupportChatInputSendButtonHide()) {
            mSendViw.setVisibility(GONE);
        } else {
            mSendViw.setVisibility(VISIBLE);
        }
    }

    private void onInputClick() {
    }

    /**
     * Hook for subclasses: returning false keeps the edit text disabled even when sending is
     * allowed.
     */
    protected boolean isInputEnable() {
        return true;
    }

    private boolean mInputEnable;

    /**
     * The edit text is locked unless both the argument and isInputEnable allow it, but the send
     * button follows the argument alone.
     */
    protected void setInputEnable(boolean enable) {
        if (!enable || !isInputEnable()) {
            mInputEnable = false;
            mInputEditText.setFocusable(false);
            mInputEditText.setFocusableInTouchMode(false);
            mInputEditText.setClickable(false);
            mInputEditText.setLongClickable(false);
        } else {
            mInputEnable = true;
            mInputEditText.setFocusable(true);
            mInputEditText.setFocusableInTouchMode(true);
            mInputEditText.setClickable(true);
            mInputEditText.setLongClickable(true);
            mInputEditText.requestFocus();
        }
        mSendViw.setEnabled(enable);
    }

    /**
     * Read by the emoji panel to decide between inline insert and sending the emoji alone.
     */
    protected boolean inputEnable() {
        return mInputEnable;
    }

    /**
     * Callbacks through which the input bar hands finished content to its host.
     */
    public interface Listener {
        /**
         *
         * @param text 消息文本
         * @param messageExtra 消息配置
         * @param imageUriPaths 图片路径
         * @param socialMessageInfo 消息
         */
        void sendMessage(String text,
                         MessageInfoExtra messageExtra,
                         List<String> imageUriPaths,
                         MessageInfo socialMessageInfo);

        void sendVoiceMessage(String filePath, int voiceLen);

        void sendEmoji(Emoji emoji);

        void onPictureChoose(Uri uri, int width, int height);
    }

    /**
     * Integer.MIN_VALUE when no presenter is set, and getChannelId returns null in that case.
     */
    public int getChannelType() {
        return (mPresenter != null) ? mPresenter.getChannelType() : Integer.MIN_VALUE;
    }

    public String getChannelId() {
        return (mPresenter != null) ? mPresenter.getChannelId() : null;
    }

    /**
     * Receives the current text on every change to the draft.
     */
    public interface OnTextChangeListener {
        void onTextChange(CharSequence value);
    }

}
