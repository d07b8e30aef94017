package com.raldarel.chatui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.fragment.BaseFragment;
import com.raldarel.chatui.fragment.ChatBaseFragment;
import com.raldarel.chatui.fragment.ChatMainFragment;
import com.raldarel.chatui.fragment.ChatSidebarMainFragment;
import com.raldarel.chatui.fragment.ChatTabV2MainFragment;
import com.raldarel.chatui.fragment.FriendFragment;
import com.raldarel.chatui.keyboard.KeyboardManager;
import com.raldarel.chatui.view.FragmentContainer;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.task.TaskManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the chat UI over the game activity. The chat panel is a FragmentContainer added to the
 * activity's content view; the main chat fragment is its root and every other chat screen is
 * pushed over it on the activity's back stack. Hiding keeps the fragments for a quick reopen,
 * onDestroy removes them and the panel.
 */
public class ChatFragmentManager {
    private static final String TAG = "ChatFragmentManager";

    private static volatile ChatFragmentManager sInstance;

    private WeakReference<Activity> mActivity;
    private FragmentContainer mContainer;
    private ChatMainFragment mChatMainFragment;
    private BaseFragment mCurrentFragment;
    /**
     * Fragments this manager added, so onDestroy can remove them.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Set while onDestroy runs: a fragment's onDestroy may call back into hideChat.
     */
    private boolean mDestroying = false;

    private ChatFragmentManager() {
    }

    public static ChatFragmentManager getInstance() {
        if (sInstance == null) {
            synchronized (ChatFragmentManager.class) {
                if (sInstance == null) {
                    sInstance = new ChatFragmentManager();
                }
            }
        }
        return sInstance;
    }

    public void setActivity(Activity activity) {
        mActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public Activity getActivity() {
        return mActivity == null ? null : mActivity.get();
    }

    public FragmentManager getActivityFragmentManager() {
        Activity activity = getActivity();
        return activity == null ? null : activity.getFragmentManager();
    }

    public BaseFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public void setCurrentFragment(BaseFragment currentFragment) {
        mCurrentFragment = currentFragment;
    }

    public ChatMainFragment getChatMainFragment() {
        return mChatMainFragment;
    }

    /**
     * Opens the chat on a conversation. The first call builds the panel with a new main
     * fragment; later calls show the panel again, go back to the main fragment and switch it to
     * the conversation.
     */
    public void openChatView(Activity activity, int channelType, String channelId) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "openChatView channelType: " + channelType + ", channelId: " + channelId);
        }
        if (!prepareActivity(activity)) {
            return;
        }
        if (mContainer == null || mChatMainFragment == null) {
            showNewPanel(ChatMainFragment.newInstance(channelType, channelId));
        } else {
            showPanel();
            FragmentManager fragmentManager = activity.getFragmentManager();
            popToMain(fragmentManager);
            if (mChatMainFragment.isHidden()) {
                fragmentManager.beginTransaction().show(mChatMainFragment).commitAllowingStateLoss();
            }
            if (!showConversation(mChatMainFragment, channelId, channelType)) {
                // A main fragment that cannot switch its conversation is built anew.
                showNewPanel(ChatMainFragment.newInstance(channelType, channelId));
            }
        }
        ChatEventManager.Companion.getInstance().getGame().notifyChatUIStatus(true);
    }

    /**
     * Opens the chat on the contact list to share game content; the friend page sends it and
     * closes.
     */
    public void addShareToChatView(Activity activity, String content, int showType, String extra, int gameType, String gameExtra) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "addShareToChatView showType: " + showType + ", gameType: " + gameType);
        }
        if (!prepareActivity(activity)) {
            return;
        }
        FriendFragment fragment = FriendFragment.newInstance(FriendFragment.FROM_GAME_SHARE, content, showType, extra, gameType, gameExtra);
        if (mContainer == null || mChatMainFragment == null) {
            // No chat open: the share page is the panel's only page, and back or a sent share
            // closes it.
            showNewPanel(fragment);
        } else {
            // Over an open chat the share page is pushed, so back returns to the chat.
            showPanel();
            FragmentManager fragmentManager = activity.getFragmentManager();
            popToMain(fragmentManager);
            if (mChatMainFragment.isHidden()) {
                fragmentManager.beginTransaction().show(mChatMainFragment).commitAllowingStateLoss();
            }
            switchFragment(fragmentManager, mChatMainFragment, fragment);
        }
        ChatEventManager.Companion.getInstance().getGame().notifyChatUIStatus(true);
    }

    private boolean prepareActivity(Activity activity) {
        if (activity == null) {
            activity = getActivity();
        }
        if (activity == null || activity.isFinishing()) {
            SDKLog.e(TAG, "activity is null or finishing!");
            return false;
        }
        if (getActivity() != activity) {
            // A panel built on another activity cannot be reused.
            onDestroy();
            setActivity(activity);
        }
        return true;
    }

    private boolean showConversation(ChatMainFragment fragment, String channelId, int channelType) {
        if (fragment instanceof ChatSidebarMainFragment) {
            ((ChatSidebarMainFragment) fragment).showConversation(channelId, channelType);
            return true;
        }
        if (fragment instanceof ChatTabV2MainFragment) {
            ((ChatTabV2MainFragment) fragment).showConversation(channelId, channelType);
            return true;
        }
        return false;
    }

    /**
     * Builds the panel if needed and makes this fragment its only page: pages left from before
     * are removed. A main chat fragment becomes the root that others are pushed over.
     */
    private void showNewPanel(BaseFragment rootFragment) {
        Activity activity = getActivity();
        if (mContainer == null) {
            mContainer = new FragmentContainer(activity);
            mContainer.setId(R.id.chat_fragment_wrapper);
            mContainer.setCallback(new FragmentContainer.Callback() {
                @Override
                public void onClose() {
                    hideChat();
                    ChatEventManager.Companion.getInstance().getGame().notifyChatUIStatus(false);
                }

                @Override
                public void onBack() {
                    // The page on top goes back as its own back key listener would.
                    if (mCurrentFragment != null) {
                        mCurrentFragment.onBack();
                    } else {
                        onBackStack(null);
                    }
                }
            });
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(mContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showPanel();
        FragmentManager fragmentManager = activity.getFragmentManager();
        popToMain(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : mFragments) {
            if (fragment != null && fragment.isAdded()) {
                transaction.remove(fragment);
            }
        }
        mFragments.clear();
        mChatMainFragment = rootFragment instanceof ChatMainFragment ? (ChatMainFragment) rootFragment : null;
        mFragments.add(rootFragment);
        transaction.add(R.id.chat_fragment_container, rootFragment, rootFragment.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    private void popToMain(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            try {
                FragmentManager.BackStackEntry first = fragmentManager.getBackStackEntryAt(0);
                fragmentManager.popBackStackImmediate(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
                // After the activity saved its state nothing can be popped.
                SDKLog.e(TAG, "popToMain err:", e);
            }
        }
    }

    private void showPanel() {
        if (mContainer != null) {
            mContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pushes a chat page over another: the page shown is hidden and the new one is added on the
     * back stack, so back returns to it.
     */
    public void switchFragment(FragmentManager fragmentManager, BaseFragment from, BaseFragment to) {
        if (fragmentManager == null || to == null) {
            SDKLog.e(TAG, "switchFragment fragmentManager or fragment is null!");
            return;
        }
        String tag = to.getClass().getSimpleName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (from != null && from.isAdded()) {
            transaction.hide(from);
        }
        transaction.add(R.id.chat_fragment_container, to, tag);
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
        mFragments.add(to);
    }

    /**
     * Pushes a page from a chat page. In the tab layout the country and alliance chats are child
     * fragments of the main fragment, so there the page is pushed over the main fragment.
     */
    public void switchFragmentFromBaseChat(ChatBaseFragment from, BaseFragment to, int channelType) {
        if (UIConfig.isTabUI() && (1 == channelType || 2 == channelType) && mChatMainFragment != null) {
            switchFragment(getActivityFragmentManager(), mChatMainFragment, to);
        } else {
            FragmentManager fragmentManager = from.getFragmentManager();
            switchFragment(fragmentManager == null ? getActivityFragmentManager() : fragmentManager, from, to);
        }
    }

    /**
     * Back from a chat page: the page below comes back, and back on the main fragment hides the
     * chat.
     */
    public void onBackStack(BaseFragment fragment) {
        FragmentManager fragmentManager = getActivityFragmentManager();
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            if (fragment != null) {
                mFragments.remove(fragment);
            }
        } else {
            hideChat();
            ChatEventManager.Companion.getInstance().getGame().notifyChatUIStatus(false);
        }
    }

    /**
     * Hides the panel and the keyboard; the pages stay for the next open.
     */
    public void hideChat() {
        if (mDestroying || mContainer == null) {
            return;
        }
        hiderKeyboard();
        mContainer.setVisibility(View.GONE);
        // The page on top is hidden too, so it stops what it runs while shown.
        BaseFragment top = mCurrentFragment;
        Activity activity = getActivity();
        // A page that goes away with its activity may ask to hide; no transaction can run then.
        FragmentManager fragmentManager = activity == null || activity.isDestroyed() ? null : activity.getFragmentManager();
        if (fragmentManager != null && top != null && top.isAdded() && !top.isHidden()
                && top.getFragmentManager() == fragmentManager) {
            fragmentManager.beginTransaction().hide(top).commitAllowingStateLoss();
        }
    }

    public void hiderKeyboard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = mContainer != null ? mContainer : activity.getWindow().getDecorView();
        }
        KeyboardManager.hideKeyboard(activity, view);
    }

    /**
     * Removes every chat page and the panel, and forgets the activity, on the main thread.
     */
    public void onDestroy() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // destroySDK calls it on the chat's task thread; an initSDK after it may set the next activity before this runs.
            final WeakReference<Activity> destroyed = mActivity;
            TaskManager.INSTANCE.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    WeakReference<Activity> next = mActivity == destroyed ? null : mActivity;
                    mActivity = destroyed;
                    onDestroy();
                    mActivity = next;
                }
            });
            return;
        }
        if (mDestroying) {
            return;
        }
        mDestroying = true;
        try {
            Activity activity = getActivity();
            if (activity != null) {
                hiderKeyboard();
                FragmentManager fragmentManager = activity.getFragmentManager();
                try {
                    fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (IllegalStateException e) {
                    SDKLog.e(TAG, "onDestroy popBackStack err:", e);
                }
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment fragment : mFragments) {
                    if (fragment != null && fragment.isAdded()) {
                        transaction.remove(fragment);
                    }
                }
                transaction.commitAllowingStateLoss();
                try {
                    fragmentManager.executePendingTransactions();
                } catch (IllegalStateException e) {
                    SDKLog.e(TAG, "onDestroy executePendingTransactions err:", e);
                }
            }
            if (mContainer != null && mContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContainer.getParent()).removeView(mContainer);
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "onDestroy err:", e);
        } finally {
            mFragments.clear();
            mContainer = null;
            mChatMainFragment = null;
            mCurrentFragment = null;
            mActivity = null;
            mDestroying = false;
        }
    }

    /**
     * Turns the activity between landscape and portrait.
     */
    public void switchScreenOrientation(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
