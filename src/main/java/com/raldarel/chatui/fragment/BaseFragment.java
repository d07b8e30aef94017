/*
 * Base class for the chat UI fragments, built on the platform Fragment. onCreateView applies the
 * chat theme, font, default font scale and density, then asks the subclass for its view.
 * onViewCreated wires the action bar, the subclass views, back-key handling and language, and
 * finally calls initData. Visibility is checked from several callbacks (window attach, resume, the
 * user-visible hint, hidden changes), and all of them lead to onFragmentShow or onFragmentHide.
 * Showing registers the fragment as current in ChatFragmentManager and calls onQueryData. The back
 * key and the action bar's back button both go through onBack.
 */
package com.raldarel.chatui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.keyboard.KeyboardManager;
import com.raldarel.chatui.language.Language;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.chatui.widget.Actionbar;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Being an attach-state listener lets the root view re-check visibility every time it is attached
 * to a window.
 */
public abstract class BaseFragment extends Fragment implements View.OnAttachStateChangeListener {
    private static final String TAG = "BaseFragment";

    public static final String TYPE = "channel_type";
    public static final String ID = "channel_id";

    protected Actionbar mActionbar;
    /**
     * Re-created in each onViewCreated, after any earlier one is disposed, and disposed in
     * onDestroy. It is null until the first onViewCreated.
     */
    protected CompositeDisposable mDisposable;
    protected TextView mActionBarTitle;
    /**
     * Becomes true in onCreateView and is never reset. Until then isFragmentShow is always false.
     */
    private boolean mCreateView = false;
    //当前的Fragment可见状态
    protected boolean mFragmentShow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The theme is set on the host activity before the subclass inflates its layout, so the
        // inflated views use its attributes.
        getActivity().setTheme(R.style.ChatUITTheme);

        // The flag is set before the subclass hooks run, so any visibility check made during them
        // already treats the view as created.
        mCreateView = true;
        //init the Fragment resources.
        onFragmentCreate(savedInstanceState);

        //替换字体
        TypeFaceHelper.INSTANCE.replaceSystemDefaultFont(getActivity(), "fonts/ERASDEMI.TTF");

        // Font scale and density are adjusted before createView inflates, so the layout is
        // measured with those metrics.
        setResources();
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This title view is the view passed to KeyboardManager.hideKeyboard in onFragmentHide and
        // onPause.
        mActionBarTitle = view.findViewById(R.id.alritra_chat_ui_actionbar_title);
        // The container is created before initView and initData run below, so both can already add
        // subscriptions to it.
        initDisposable();
        initActionbarView(view);
        initView(view);
        view.addOnAttachStateChangeListener(this);
        setViewsIfLandscape(view);
        // This listener handles the back key. In portrait, onResume replaces it with a
        // WeakOnKeyListener.
        getView().setOnKeyListener(mOnKeyListener);

        if (mActionbar != null) {
            TypeFaceHelper.INSTANCE.setTypeface(mActionbar.getTitleView(), "fonts/ERASDEMI.TTF");
        }

        // The language comes from the friend manager and is applied to the activity's resources
        // before initData, so strings loaded there use that locale.
        Language language = ChatManager.getInstance().getFriendManager().getLanguage();
        initLanguage(language, getActivity().getResources());

        initData();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Show requires a created view, a true user-visible hint and isVisible. Otherwise the
        // fragment is hidden only if it is still visible; for example, an added, visible fragment
        // whose hint is false gets onFragmentHide.
        if (isFragmentShow()) {
            onFragmentShow();
        } else {
            if (isVisible()) {
                onFragmentHide();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

    @Override
    public void onDestroyView() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onDestroyView");
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onStart");
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onStop");
        }
        super.onStop();

    }

    @Override
    public void onResume() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onResume");
        }
        super.onResume();
        // Resume applies the same rule as a window attach, so a fragment coming back into the
        // foreground becomes current again and re-queries its data.
        if (isFragmentShow()) {
            onFragmentShow();
        } else {
            if (isVisible()) {
                onFragmentHide();
            }
        }

        // In portrait the root view takes focus so that key events reach it, and the key listener
        // is swapped for one that holds this fragment weakly. In landscape the listener set in
        // onViewCreated stays.
        if (UIHelper.isActivityPortrait(getActivity()) && getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new WeakOnKeyListener(this));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setUserVisibleHint isVisibleToUser: " + isVisibleToUser);
        }
        // This can be called before the view exists. onFragmentShow skips the focus step when
        // getView() is null, but it still registers the fragment as current and calls onQueryData.
        if (isVisibleToUser) {
            onFragmentShow();
        } else {
            if (isVisible()) {
                onFragmentHide();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Unlike the other callbacks, a hidden change calls show or hide directly, without
        // checking the user-visible hint or whether the view was created.
        if (hidden) {
            onFragmentHide();
        } else {
            onFragmentShow();
        }

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHiddenChanged hidden: " + hidden);
        }
    }

    /**
     * 初始化订阅容器
     */
    private void initDisposable() {
        // Disposing the previous container cancels subscriptions made for an earlier view instead
        // of keeping them alongside the new ones.
        clearDisposable();
        mDisposable = new CompositeDisposable();
    }

    /**
     * 初始化资源，创建界面之前创建好相应的数据
     *
     * @param savedInstanceState 保存起来的数据
     */
    protected abstract void onFragmentCreate(Bundle savedInstanceState);

    /**
     * Fragment的内容界面
     *
     * @param inflater           布局控制器
     * @param container          容器
     * @param savedInstanceState 保存起来的数据
     * @return Fragment的View视图
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Fragment的View初始化完毕之后调用
     *
     * @param view Fragment的View
     */
    protected abstract void initView(View view);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置Actionbar
     *
     * @param title Actionbar的标题
     */
    protected void setActionbar(CharSequence title) {
        if (mActionbar != null) {
            mActionbar.setCenterTitle(title);
        }
    }

    /**
     * 清理订阅容器
     */
    private void clearDisposable() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * 判断Fragment是否显示，是否可以查询必要的数据
     *
     * @return true -- Fragment已经显示，可以查询相应的数据
     */
    protected boolean isFragmentShow() {
        // All three conditions must hold. For example, a created fragment with a true hint that is
        // currently hidden returns false.
        return mCreateView && getUserVisibleHint() && isVisible();
    }

    /**
     * 显示的时候需要更新的数据，刷新界面
     */
    public void onFragmentShow() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, getClass().getSimpleName() + ", onFragmentShow()");
        }
        // The view takes focus so that its key listener receives the back key.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
        }
        mFragmentShow = true;
        // The fragment registers itself as current; quick actions and onBack read the current
        // fragment from ChatFragmentManager.
        ChatFragmentManager.getInstance().setCurrentFragment(this);
        onQueryData();
    }

    /**
     * 隐藏的时候，隐藏软键盘
     */
    protected void onFragmentHide() {
        mFragmentShow = false;
        KeyboardManager.hideKeyboard(getActivity(), mActionBarTitle);
    }

    /**
     * 必要数据的查询
     */
    protected abstract void onQueryData();

    /**
     * 初始化Actionbar View，这里初始化Actionbar控件的点击事件
     *
     * @param view Fragment的根View
     */
    protected void initActionbarView(View view) {
        // Without an action bar in the layout, no click handling is installed and mActionbar stays
        // null, so setActionbar then does nothing.
        mActionbar = view.findViewById(R.id.alritra_chat_ui_actionbar);
        if (mActionbar == null) {
            return;
        }
        // A single listener on the Actionbar picks the action by the id of the view it receives;
        // ids that match none of the branches are ignored.
        mActionbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.alritra_chat_ui_actionbar_detail) {
                    onDetail();
                } else if (v.getId() == R.id.alritra_chat_ui_actionbar_add) {
                    onAdd(view);
                } else if (v.getId() == R.id.alritra_chat_ui_actionbar_back) {
                    onBack();
                } else if (v.getId() == R.id.alritra_chat_ui_actionbar_switch_screen) {
                    ChatFragmentManager.getInstance().switchScreenOrientation(getActivity());
                } else if (v.getId() == R.id.alritra_chat_ui_actionbar_close) {
                    onClose();
                } else if (v.getId() == R.id.alritra_chat_ui_fl_auto_trans) { //自动翻译点击
                    // Toggles only when the feature switch allows it. It flips the stored setting
                    // and the bar state. Turning it on also translates the current chat page.
                    // Turning it off leaves existing translations alone.
                    if (SwitchManager.get().isAutoTranslateEnable()) {
                        boolean isOpen = !UserManager.getInstance().getSetting().getAutoTranslateSetting();
                        mActionbar.setAutoTranslateEnable(isOpen);
                        UserManager.getInstance().getSetting().setAutoTranslateSetting(isOpen);

                        BaseFragment baseFragment = ChatFragmentManager.getInstance().getCurrentFragment();
                        if (baseFragment instanceof ChatBaseFragment && isOpen) {
                            ChatBaseFragment chatFragment = (ChatBaseFragment) baseFragment;
                            //打开自动翻译开关，自动翻译当前会话
                            chatFragment.autoMultiTranslate();
                        }
                    }
                } else if (v.getId() == R.id.alritra_chat_ui_actionbar_send) {
                    onShare();
                } else if (v.getId() == R.id.alritra_chat_ui_actionbar_expand) {
                    onExpand();
                }
            }
        });
    }

    public void hideExpandView() {
    }

    protected void onExpand() {
    }

    protected void onShare() {
    }

    /**
     * By default this opens the friend list, switched in from the chat main fragment through
     * ChatFragmentManager. Subclasses may override it.
     */
    protected void onDetail() {
        FriendFragment friendFragment = FriendFragment.newInstance();
        ChatFragmentManager.getInstance().switchFragment(getActivity().getFragmentManager(),
                ChatFragmentManager.getInstance().getChatMainFragment(), friendFragment);
    }

    private void onAdd(View view) {
        // Opens the friend chooser in start-new-chat mode with a null first argument.
        FriendChoiceFragment fragment = FriendChoiceFragment.newInstance(null, FriendChoiceFragment.TYPE_OP_START_NEW);
        ChatFragmentManager.getInstance().switchFragment(getActivity().getFragmentManager(),
                ChatFragmentManager.getInstance().getChatMainFragment(), fragment);
    }

    public void onBack() {
        // Back first closes the @-friend chooser of the current chat page, which may not be
        // this fragment. Only when no chooser is open does it pop the back stack.
        BaseFragment baseFragment = ChatFragmentManager.getInstance().getCurrentFragment();
        if (baseFragment instanceof ChatBaseFragment) {
            ChatBaseFragment fragment = (ChatBaseFragment) baseFragment;
            if (fragment.isShowFriendAtChoice()) {
                fragment.hideFriendAtChoice();
                return;
            }
        }
        // ChatFragmentManager decides what popping the stack means for this fragment.
        ChatFragmentManager.getInstance().onBackStack(this);
    }

    /**
     * Closing tears the chat UI down through ChatFragmentManager, then notifies the game listener
     * through ChatEventManager that the chat UI is no longer shown.
     */
    protected void onClose() {
        ChatFragmentManager.getInstance().onDestroy();
        ChatEventManager.Companion.getInstance().getGame().notifyChatUIStatus(false);
    }


    private void setViewsIfLandscape(View view) {
        UIHelper.isActivityLandscape(getActivity());
    }

    /**
     * 设置资源
     */
    private void setResources() {
        Resources resources = getResources();
        // When the font scale is not 1, the whole configuration is reset to defaults, not just
        // fontScale. The locale is set again later by initLanguage in onViewCreated.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        ChatResources.INSTANCE.autoConvertDensityOfGlobal(getActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 语言设置
     *
     * @param language code
     */
    private void initLanguage(Language language, Resources resources) {
        // The configuration is changed in place and written back to the activity's resources, so
        // strings loaded afterwards use newLocale.
        Locale newLocale = Language.from(language);
        //设置语言环境
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(newLocale);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "initLanguage: " + newLocale.getDisplayName());
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    public void onPause() {
        super.onPause();

        // The soft keyboard is hidden on every pause, whatever the visibility state.
        KeyboardManager.hideKeyboard(getActivity(), mActionBarTitle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions outlive onDestroyView and are only disposed here, when the fragment itself
        // is destroyed.
        clearDisposable();
    }

    /**
     * As an inner instance, this listener keeps a strong reference to the fragment for as long as
     * the view holds it.
     */
    private final View.OnKeyListener mOnKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "onKey keyCode: " + keyCode + ", keyEvent: " + event);
            }
            boolean handled = false;
            // Only ACTION_DOWN of the back key is consumed. The matching ACTION_UP, and every
            // other key, returns false so other handlers can process it.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                BaseFragment.this.onBack();
                handled = true;
            }
            return handled;
        }
    };

    /**
     * Holds the fragment through a WeakReference, so the view's listener does not keep the
     * fragment reachable.
     */
    static class WeakOnKeyListener implements View.OnKeyListener {
        final WeakReference<BaseFragment> reference;

        WeakOnKeyListener(BaseFragment baseFragment) {
            reference = new WeakReference<>(baseFragment);
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean handled = false;
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                BaseFragment baseFragment = reference.get();
                if (baseFragment != null) {
                    baseFragment.onBack();
                }
                // The back key is reported as handled even when the fragment has already been
                // collected and nothing was done.
                handled = true;
            }
            return handled;
        }
    }

}
