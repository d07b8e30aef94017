/*
 * Binds one UIMessage into the parts shared by every chat row: the top time tip, avatar, name with
 * title, send progress and fail marker, reply preview and choice box; the message body itself is
 * left to subclasses through setMessageContent. setMessage is the entry point. It stores the
 * message and adapter, then runs setTimeTip, setPlayerInfo, setMessageContent, setSendState and
 * setReplayMessage in that order. Child views are looked up in onFinishInflate, so binding has to
 * come after inflation. Taps on the avatar, reply, fail marker and content go to an
 * OnMessageListener, while taps on the row itself and touch interception follow the adapter's
 * select mode. A Handler reposts a name refresh for when the user title expires; it is started on
 * bind and attach and cancelled on detach.
 */
package com.raldarel.chatui.view.message;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.adapter.ChatAdapter;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.view.listener.OnMessageListener;
import com.raldarel.chatui.view.span.RecallClickSpan;
import com.raldarel.chatui.viewmodel.UIMessage;
import com.raldarel.chatui.widget.AvatarView;
import com.raldarel.chatui.widget.NameView;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.helper.ReplyMessageHelper;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import skin.support.constraint.SkinCompatConstraintLayout;

/**
 * 消息View基类
 * <p>
 * <p>负责UI设置 <strong>xml资源</strong></p>
 * <ul>
 * <li><strong>头像框</strong></li>
 * <li><strong>上方时间提示</strong></li>
 * <li><strong>消息错误提示</strong></li>
 * <li><strong>发送状态</strong></li>
 * <li><strong>选择框</strong></li>
 * </ul>
 * <p>负责生命周期</p>
 * <ul>
 * <li><strong>拦截选中事件</strong></li>
 * </ul>
 * <p>定义抽象方法方法让子类自己实现</p>
 * <ul>
 * <li><strong>setMessageContent 消息内容部分</strong></li>
 * </ul>
 */
public abstract class MessageItemView extends SkinCompatConstraintLayout implements View.OnClickListener {
    private static final String TAG = "MessageItemView";
    //消息
    protected UIMessage mUIMessage;
    /**
     * Null until setMessage; it supplies the select-mode state and receives chosen items.
     */
    protected ChatAdapter mAdapter;
    //上方时间提示部分
    protected TextView mTopTimeTipView;
    //最底部时间部分
    protected TextView mSendTimeView;
    protected TextView mErrorTipView;
    //头像
    private AvatarView mAvatarView;
    //称号
    protected NameView mTitleView;
    //消息内容部分
    public View mContentContainer;
    /**
     * Passed as the anchor view to onContentLongClick, whichever view was long-pressed.
     */
    public View mContentAreaView;

    //发送状态
    protected ImageView mSendFailView;
    protected ProgressBar mSendProgress;

    protected ImageView mReplayImageView;
    protected TextView mReplayTextView;

    //选择框
    protected LinearLayout mChoiceContainer;
    protected CheckBox mChoiceView;
    //引用相关
    protected View mReplayContainer;
    /**
     * Every click and long-click callback below does nothing while this is null.
     */
    protected OnMessageListener mListener;
    /**
     * Built with the no-arg constructor, so it posts to the looper of the thread that creates the
     * view.
     */
    private final Handler mMainHandler = new Handler();
    /**
     * Identity picks the callback: the avatar goes to onAvatarLongClick and any other view it is
     * attached to goes to onContentLongClick. Without a listener it returns false, so the long
     * press is not consumed.
     */
    protected OnLongClickListener mOnLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (mListener != null) {
                if (v == mAvatarView) {
                    return mListener.onAvatarLongClick(mUIMessage);
                }
                return mListener.onContentLongClick(mContentAreaView, mUIMessage);
            }
            return false;
        }
    };
    /**
     * Runs once after the delay set in startUserTitleTimer and redraws name and title from the
     * current mUIMessage, so the view shows whatever title the message reports after the expiry
     * time.
     */
    private Runnable mUserTitleExpireTimer = new Runnable() {
        @Override
        public void run() {
            if (mUIMessage != null) {
                mTitleView.setName(mUIMessage.getName(), mUIMessage.getNameTitle());
            }
        }
    };
    /**
     * Avatar, reply container and fail marker are matched by identity, and content views by id.
     * Because of the id match, either the content view or its container, wherever it was
     * registered, triggers onContentClick.
     */
    protected OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            //不必重复判断listener是否为空，在前面已经判断了。
            if (mListener == null) {
                return;
            }
            if (v == mAvatarView) {
                mListener.onAvatarClick(mUIMessage);
            } else if (v == mReplayContainer) {
                mListener.onReplayClick(mReplayContainer, mUIMessage);
            } else if (v == mSendFailView) {
                mListener.onSendFailedClick(mUIMessage);
            } else if (v.getId() == R.id.alritra_chat_ui_chat_message_content
                    || v.getId() == R.id.alritra_chat_ui_chat_message_content_container) {
                mListener.onContentClick(mUIMessage);
            }
        }
    };

    public MessageItemView(Context context) {
        super(context);
        init();
    }

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from setMessage after mUIMessage, mAdapter and the player info are set, so
     * implementations read their data from mUIMessage.
     */
    public abstract void setMessageContent();

    /**
     * onPreMeasure runs before this layout measures; onPostMeasure returning true asks for one
     * more measure pass.
     */
    public interface OnMeasureListener {
        void onPreMeasure();

        boolean onPostMeasure();
    }

    /**
     * A HashSet, so a listener added twice is stored once and the call order between listeners is
     * not defined.
     */
    private Set<OnMeasureListener> onMeasureListeners = new HashSet<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Iterator<OnMeasureListener> preItr = onMeasureListeners.iterator();
        OnMeasureListener next;
        while (preItr.hasNext()) {
            next = preItr.next();
            next.onPreMeasure();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every listener's onPostMeasure is still called once the flag is set, and the flag never
        // goes back to false. Example: results false, true, false give exactly one extra
        // super.onMeasure.
        boolean needMeasure = false;
        Iterator<OnMeasureListener> itr = onMeasureListeners.iterator();
        while (itr.hasNext()) {
            next = itr.next();
            boolean result = next.onPostMeasure();
            if (result || needMeasure) {
                needMeasure = true;
            }
        }
        if (needMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void addOnMeasureListener(OnMeasureListener listener) {
        onMeasureListeners.add(listener);
    }

    public void removeOnMeasureListener(OnMeasureListener listener) {
        onMeasureListeners.remove(listener);
    }

    /**
     * Hook run from each constructor, before children are inflated, so the view fields are still
     * null here.
     */
    protected void init() {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // All child lookups and listener wiring happen here, so the fields stay null until
        // inflation finishes.
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        // Detach removes the pending refresh, so a row that is attached again (for example a
        // recycled one) has to post it again here.
        super.onAttachedToWindow();
        /*启动用户称号倒计时刷新
         *用户称号 例如: 飞车冠军
         *具有有效期倒计时
         *方法里面有判空 */
        startUserTitleTimer();
        if (mUIMessage != null) {
            mTitleView.setName(mUIMessage.getName(), mUIMessage.getNameTitle());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending refresh, so a detached row gets no late name update and the handler
        // stops holding the view.
        cancelUserTitleTimer();
    }

    /**
     * findViewById returns null for ids missing from a given layout, so listeners are only set on
     * the views that exist.
     */
    private void initView() {
        mTopTimeTipView = findViewById(R.id.alritra_chat_ui_chat_message_time_tip);
        mChoiceView = findViewById(R.id.alritra_chat_ui_friends_item_choice);
        mAvatarView = findViewById(R.id.alritra_chat_ui_avater_container);
        mTitleView = findViewById(R.id.alritra_chat_ui_chat_message_title);

        //消息内容部分
        mContentContainer = findViewById(R.id.alritra_chat_ui_chat_message_content_container);
        mContentAreaView = findViewById(R.id.alritra_chat_ui_chat_message_content_area);

        //发送状态
        mSendFailView = findViewById(R.id.alritra_chat_ui_chat_message_fail);
        mSendProgress = findViewById(R.id.alritra_chat_ui_chat_message_progressbar);

        mReplayContainer = findViewById(R.id.alritra_chat_ui_chat_replay_message_container);
        mReplayTextView = findViewById(R.id.alritra_chat_ui_chat_replay_message_text);
        mReplayImageView = findViewById(R.id.alritra_chat_ui_chat_replay_message_image);

        if (mAvatarView != null) {
            mAvatarView.setOnClickListener(mOnClickListener);
            mAvatarView.setOnLongClickListener(mOnLongClickListener);
        }

        if (mReplayContainer != null) {
            mReplayContainer.setOnClickListener(mOnClickListener);
        }

        if (mSendFailView != null) {
            mSendFailView.setOnClickListener(mOnClickListener);
        }
        TypeFaceHelper.INSTANCE.setTypeface(mReplayTextView,
                "fonts/ERASDEMI.TTF");
    }

    /**
     * @param listener 回调方法。 承载对点击事件后续对处理
     */
    public void setOnMessageListener(OnMessageListener listener) {
        mListener = listener;
    }

    /**
     * The row registers itself in setPlayerInfo. A tap on the row acts only in select mode;
     * otherwise it is ignored here.
     */
    @Override
    public void onClick(View v) {
        if (v == this) {
            if (mAdapter != null && mAdapter.isSelectMode()) {
                onMessageItemViewSelected();
            }
        }
    }

    /**
     * A message with no id cannot be chosen; otherwise the id and raw message go to the adapter,
     * which keeps the selection.
     */
    protected void onMessageItemViewSelected() {
        if (mUIMessage == null || TextUtils.isEmpty(mUIMessage.getMessageId())) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.chooseItem(mUIMessage.getMessageId(), mUIMessage.getMessage());
        }
    }

    /**
     * @param uiMessage View对应的Model {@link MessageItemView}的subClass View负责根据Model显示UI,而Model本身的改变要
     *                  由Model本身的方法完成
     * @param adapter   配合{@link this#onMessageItemViewSelected()}使用 传递一个MessageItemView被选中的事件
     */
    public void setMessage(UIMessage uiMessage, ChatAdapter adapter) {
        if (uiMessage == null) {
            return;
        }
        //UI Model
        mUIMessage = uiMessage;
        mAdapter = adapter;
        //设置上方时间提示部分
        setTimeTip(uiMessage);
        //用户信息
        setPlayerInfo();
        //消息内容 由子类定义具体内容。 内部参照mUIMessage。可以进行setText等操作
        setMessageContent();
        //发送状态
        setSendState();
        setReplayMessage();
    }

    protected void cancelUserTitleTimer() {
        mMainHandler.removeCallbacks(mUserTitleExpireTimer);
    }

    /**
     * 开始用户称号倒计时
     * 称号设置流程: {@link NameView#setName(CharSequence, CharSequence)}
     * 称号设置流程: {@link MessageItemView#setPlayerInfo()}
     * 称号设置流程: {@link MessageItemView#onAttachedToWindow()} }
     */
    protected void startUserTitleTimer() {
        if (mUIMessage == null) {
            return;
        }

        long exp = mUIMessage.getNameTitleExpireTime();
        if (exp > 0) {
            mMainHandler.postDelayed(mUserTitleExpireTimer,
                    exp + 500);
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "startUserTitleTimer userId: " + mUIMessage.getSenderId() +
                        ", expireTime: " + exp);
            }
        }
    }

    /**
     * Cancelling first means rebinding to another message never leaves the old message's refresh
     * pending.
     */
    protected void restartUserTitleTimer() {
        cancelUserTitleTimer();
        startUserTitleTimer();
    }

    /**
     * Relies on mUIMessage being set, as setMessage guarantees. The avatar stays hidden whenever
     * UIConfig disables chat avatars, whatever the message flag says.
     */
    protected void setPlayerInfo() {
        //头像框
        mUIMessage.setAvatar(mAvatarView);
        //点击事件拦截onClick事件
        setOnClickListener(this);

        if (mTitleView != null) {
            //昵称
            mTitleView.setName(mUIMessage.getName(), mUIMessage.getNameTitle());
            restartUserTitleTimer();
        }

        if (mUIMessage.isShowName()) {
            mTitleView.setVisibility(View.VISIBLE);
        } else {
            mTitleView.setVisibility(View.GONE);
        }
        if (UIConfig.isSupportChatShowAvatar()) {
            mAvatarView.setVisibility(mUIMessage.isShowAvatar() ? View.VISIBLE : View.GONE);
        } else {
            mAvatarView.setVisibility(View.GONE);
        }
    }

    /**
     * When the reply switch is off only the container is hidden. Otherwise the preview starts as
     * name, then title, then ":", and getReplayUIMessage is dereferenced whenever a reply
     * MessageInfo exists, so both must be present together.
     */
    private void setReplayMessage() {
        if (!SwitchManager.get().isReplyMessageEnable()) {
            if (mReplayContainer != null) {
                mReplayContainer.setVisibility(View.GONE);
            }
            return;
        }
        MessageInfo messageInfo = mUIMessage.getMessage().getReplyMessage();
        UIMessage replayUIMessage = mUIMessage.getReplayUIMessage();

        if (messageInfo != null) {
            SpannableStringBuilder sStringBuilder = new SpannableStringBuilder();
            CharSequence name = replayUIMessage.getName();
            if (name != null) {
                sStringBuilder.append(name);
            }
            CharSequence nameTitle = replayUIMessage.getNameTitle();
            if (nameTitle != null) {
                sStringBuilder.append(nameTitle);
            }
            sStringBuilder.append(":");

            // Text replies get the quoted content, or the localized recalled text, appended;
            // example: name "Ann", no title, content "hi" gives "Ann:hi". Other reply kinds keep
            // just the prefix and the helper's image.
            if (ReplyMessageHelper.INSTANCE.isText(replayUIMessage)) {
                ReplyMessageHelper.INSTANCE.setImage(mReplayImageView, replayUIMessage);
                if (!messageInfo.isRecall()) {
                    CharSequence replayContent = messageInfo.getMessageContent().getContent(false);
                    if (replayContent != null) {
                        sStringBuilder.append(replayContent);
                    }
                } else {
                    String content = LanguageManager.getLangKey("105458");
                    if (content != null) {
                        sStringBuilder.append(content);
                    }
                }
                mReplayImageView.setVisibility(View.GONE);
            } else {
                ReplyMessageHelper.INSTANCE.setImage(mReplayImageView, replayUIMessage);
            }
            mReplayTextView.setText(sStringBuilder);
            mReplayContainer.setVisibility(View.VISIBLE);
        } else {
            mReplayContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 对应的是{@link this#mTopTimeTipView}
     * 应该是设置一条消息的时间描述
     *
     * @param message {@link UIMessage}
     */
    protected void setTimeTip(UIMessage message) {
        if (!UIConfig.isSupportChatShowTopTime()) {
            return;
        }
        if (mTopTimeTipView != null) {
            //设置对话框上方的时间
            TypeFaceHelper.INSTANCE.setTypeface(mTopTimeTipView,
                    "fonts/ERASDEMI.TTF");
            if (message.showTimeTip()) {
                mTopTimeTipView.setText(message.getTimeTip());
                mTopTimeTipView.setVisibility(View.VISIBLE);
            } else {
                mTopTimeTipView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * INVISIBLE rather than GONE keeps the space the indicators take, so the bubble does not shift
     * as the state changes. Received messages hide both indicators whatever their state.
     */
    private void setSendState() {
        if (mUIMessage.isReceive()) {
            if (mSendProgress != null) {
                mSendProgress.setVisibility(View.INVISIBLE);
            }
            if (mSendFailView != null) {
                mSendFailView.setVisibility(View.INVISIBLE);
            }
        } else {
            // 状态 1: 发送中, 2: 发送失败
            int sendState = mUIMessage.getState();
            if (mSendProgress != null) {
                mSendProgress.setVisibility(sendState == 1 ?
                        View.VISIBLE : View.INVISIBLE);
            }
            if (mSendFailView != null) {
                mSendFailView.setVisibility(sendState == 2 ? View.VISIBLE : View.INVISIBLE);
            }
        }

    }

    //设置错误提示
    protected void setErrorTip() {
        if (mErrorTipView == null) {
            return;
        }
        String errorMessage = mUIMessage.getError().getErrorMessage();
        if (errorMessage != null && mUIMessage.getState() == 2) {
            mErrorTipView.setText(errorMessage);
            mErrorTipView.setVisibility(View.VISIBLE);
        } else {
            mErrorTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds "<you or sender name> <recall text>" and searches it for the re-edit string, which is
     * found only if the name or recall text contains it. If editing is allowed (capability,
     * current user and the caller's flag), everything from the match to the end becomes a
     * RecallClickSpan; if not, that tail is deleted. Example: "You recalled Edit" with "Edit"
     * gives start 13, end 17.
     */
    protected void setRecallContent(TextView textView, IMessage message, boolean isCanEdit) {
        String recallText = LanguageManager.getLangKey("message_recall");
        String youStr = LanguageManager.getLangKey("AlriTraChat00150");
        String reEditStr = LanguageManager.getLangKey("AlriTraChat00102");
        long fid = message.getSender().getUserId();
        String username = message.getSender().getName();
        boolean editCheck = UserManager.getInstance().isCurrentUser(fid);
        String target;
        if (editCheck) {
            target = youStr + " " + recallText;
        } else {
            target = username + " " + recallText;
        }
        SpannableStringBuilder span = new SpannableStringBuilder(target);
        int start = target.indexOf(reEditStr);
        int end = span.toString().length();
        if (message.getCapability().isCanEdit() && editCheck && isCanEdit) {
            // A movement method is needed for spans on the text to receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            RecallClickSpan clickSpan = new RecallClickSpan(message);
            if (start >= 0 && end >= start) {
                span.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            if (start >= 0 && end >= start) {
                span.delete(start, end);
            }
        }
        textView.setText(span);
    }

    /**
     * With the select-message switch on, this returns at once and leaves the choice box alone.
     */
    protected void setChosenState() {
        if (SwitchManager.get().isSelectMessageEnable()) {
            //如果是多选，则不需要消息框
            return;
        }

        if (mChoiceContainer == null ||
                mChoiceView == null ||
                mAdapter == null) {
            return;
        }
        if (mUIMessage == null ||
                TextUtils.isEmpty(mUIMessage.getMessageId())) {
            mChoiceContainer.setVisibility(View.GONE);
            return;
        }
        if (mAdapter.isSelectMode()) {
            mChoiceContainer.setVisibility(View.VISIBLE);
            // Once the limit is reached, items that are not chosen get the disabled background and
            // their checked state is left as it was; all other items reflect the adapter's choice
            // with the normal background.
            if (mAdapter.hasReachedMax() &&
                    !mAdapter.isChosen(mUIMessage.getMessageId())) {

                mChoiceView.setBackground(ChatResources.INSTANCE.getResources().getDrawable(R.drawable.alritra_chat_ui_icon_check_box_can_not_check));
            } else {
                mChoiceView.setChecked(mAdapter.isChosen(mUIMessage.getMessageId()));
                mChoiceView.setBackground(ChatResources.INSTANCE.getResources().getDrawable(R.drawable.alritra_chat_ui_choice_bg));
            }
        } else {
            mChoiceContainer.setVisibility(View.GONE);
        }
    }

    //这儿的拦截的话。      会2次校验is SelectMode   其实第一次调用已经拦截触摸事件了。但是在父下面还有一次。防止穿透进项目时间。
    //整个选择模式下，消息Item的点击行为不生效
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mAdapter != null) {
            return mAdapter.isSelectMode();
        }
        return false;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        ChatResources.INSTANCE.autoConvertDensityOfGlobal(getContext());
        return super.generateLayoutParams(attrs);
    }
}
