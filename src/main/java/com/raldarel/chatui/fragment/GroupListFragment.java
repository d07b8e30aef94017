/*
 * Shows the user's group chats in a list and works in two modes chosen by fromPage from the
 * arguments. With fromPage 0 a tap opens that group's chat; otherwise the list becomes a picker
 * whose chosen group ids live in GroupListAdapter, and the action bar share button toggles between
 * single and multi selection. Picking a single group, or confirming a multi selection, opens
 * ShareDialog, and its positive button sends the shared payload plus the typed text to every
 * chosen group before closing or going back. onFragmentCreate fills the fields before initView
 * builds the adapter from fromPage and initData loads the groups.
 */
package com.raldarel.chatui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.adapter.GroupListAdapter;
import com.raldarel.chatui.dialog.OnDialogListener;
import com.raldarel.chatui.dialog.ShareDialog;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.widget.CustomDividerItemDecoration;
import com.raldarel.kchat.core.ChatSDKManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IGroup;
import com.raldarel.kchat.core.model.MessageInfo;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import skin.support.annotation.Skinable;

@Skinable
public class GroupListFragment extends BaseFragment {

    private static final String TAG = "GroupListActivity";

    private GroupListAdapter mAdapter;

    private RecyclerView mRecyclerView;
    // 0表示普通群列表（点击进入聊天），非0表示分享选择群；分享后1关闭页面，2返回两级
    private int fromPage = 0;
    /**
     * Forwarded messages; when non-null and non-empty they are sent in place of the single payload
     * held by content, showType, extra, gameType and gameExtra.
     */
    private List<MessageInfo> messageInfoList;
    /**
     * Single share payload read from the arguments; content is also the text shown in the share
     * dialog.
     */
    private String content;
    private int showType;
    private String extra;
    private int gameType;
    private String gameExtra;
    // 是否多选
    private boolean isMultiple = false;

    // 最多可选择的群数量
    private int maxSelectCount;

    @Override
    protected void initView(View view) {
        // The limit is read before any tap so the click guard and isReachMaxCount compare against
        // it, e.g. a value of 9 allows nine groups.
        maxSelectCount = ChatManager.getInstance().getConfigManager().getConfig().getMaxSelectChannelCount();
        mActionbar.setTitle(LanguageManager.getLangKey("AlriTraChat00005"));
        mRecyclerView = view.findViewById(R.id.alritra_chat_ui_new_friend_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built in picker mode for any non-zero fromPage, and the share button is
        // only enabled in that mode.
        mAdapter = new GroupListAdapter(fromPage != 0);
        mRecyclerView.setAdapter(mAdapter);
        mActionbar.setShareEnable(fromPage != 0);
        checkConfirmBtnEnable();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (fromPage != 0) {
                    if (isMultiple) {
                        // Blocks adding a new group once the limit is hit, but an already chosen
                        // item can still be tapped to unselect it because isChoice is true for it.
                        if (!mAdapter.isChoice(mAdapter.getItem(position)) && mAdapter.getChoiceList().size() >= maxSelectCount) {
                            //群个数限制
                            return;
                        }
                        //多选
                        mAdapter.choiceItem(position, isReachMaxCount(position));

                    } else {
                        //单选
                        mAdapter.clearChoiceMapCache();
                        // clearChoiceMapCache runs just before this, so a single tap replaces the
                        // previous pick rather than adding to it.
                        mAdapter.choiceItem(position, isReachMaxCount(position));
                        //显示二次分享对话框
                        showSendShareDialog();
                    }
                } else {
                    IGroup mGroup = mAdapter.getItem(position);
                    // Items with no group data are ignored instead of opening a chat.
                    if (mGroup == null || mGroup.getGroup() == null){
                        return;
                    }
                    showChatActivity(mGroup.getChannelId(), mGroup.getChannelType());
                }
            }
        });
        // 设置选择监听
        mAdapter.setOnGroupChosenListener(new GroupListAdapter.OnGroupChosenListener() {
            @Override
            public void OnGroupChosen(IGroup group, boolean isChosen) {
                // Each choose or unchoose refreshes the button label so the count in it follows
                // the adapter's choice list.
                checkConfirmBtnEnable();
            }
        });
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new CustomDividerItemDecoration(getActivity(), 1));
    }

    /**
     * Works out whether the tap at position brings the choice count to maxSelectCount: a chosen
     * item lowers the count by one, an unchosen one raises it by one. With a limit of 9 and 8
     * chosen, tapping a new group gives 9 and returns true; tapping a chosen one gives 7 and
     * returns false. The result is passed to choiceItem.
     */
    private boolean isReachMaxCount(int position) {
        int countAfterTap = mAdapter.getChoiceList().size()
                + (mAdapter.isChoice(mAdapter.getItem(position)) ? -1 : 1);
        return countAfterTap >= maxSelectCount;
    }

    /**
     * Sets the share button label for the current mode: in multi mode with 3 groups chosen it
     * reads the AlriTraChat00184 text followed by "(3)", with none chosen the AlriTraChat00089
     * text, and in single mode the AlriTraChat00057 text. Alpha is set to 0.88 on every call.
     */
    private void checkConfirmBtnEnable() {
        TextView mConfirmBtn;
        mConfirmBtn = mActionbar.getShareBtn();
        mConfirmBtn.setAlpha(0.88f);
        if (isMultiple) {
            ArrayList<String> mChoiceList;
            mChoiceList = mAdapter.getChoiceList();
            if (mChoiceList != null && mChoiceList.size() > 0) {
                mConfirmBtn.setText(LanguageManager.getLangKey("AlriTraChat00184") + "(" + mChoiceList.size() + ")");
            } else {
                mConfirmBtn.setText(LanguageManager.getLangKey("AlriTraChat00089"));
            }

        } else {
            mConfirmBtn.setText(LanguageManager.getLangKey("AlriTraChat00057"));
        }
    }



    @Override
    protected void onShare() {
        super.onShare();
        ArrayList<String> mChoiceList = mAdapter.getChoiceList();
        if (isMultiple) {
            if (mChoiceList != null && mChoiceList.size() > 0) {
                //弹框提示
                showSendShareDialog();
            } else {
                isMultiple = false;
            }
        } else {
            isMultiple = true;
            mAdapter.clearChoiceMapCache();
        }
        mAdapter.setIsMultiple(isMultiple);
        checkConfirmBtnEnable();
    }

    /**
     * Builds the confirmation dialog showing the content field; only the positive button sends,
     * and the negative one just dismisses without touching the choices.
     */
    private void showSendShareDialog() {
        final String title = LanguageManager.getLangKey("AlriTraChat00038");
        final String positiveText = LanguageManager.getLangKey("AlriTraChat00184");
        final String negativeText = LanguageManager.getLangKey("AlriTraChat00033");
        final ShareDialog dialog = new ShareDialog(getActivity());
        dialog.setDialogTitle(title)
                .setPositive(positiveText).setDialogContent(content).setNegative(negativeText).setDialogType(1).setOnDialogListener(new OnDialogListener() {
            @Override
            public void onPositiveClick() {
                EditText editText = dialog.getInputEditText();
                // This local content is the text the user typed in the dialog; it shadows the
                // content field that holds the shared payload.
                String content = editText.getText().toString();
                dialog.dismiss();
                sendShareMessage(content);
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Sends to every non-empty group id in the adapter's choice list: each forwarded message in
     * messageInfoList in order when that list has entries, otherwise the single payload, and in
     * both cases the typed text last. With 2 groups and 3 forwarded messages that makes 8 sends.
     * After the loop, fromPage 1 closes the page, 2 goes back twice, and any other value leaves
     * the page open.
     */
    private void sendShareMessage(String messageText) {
        ArrayList<String> mChoiceList = mAdapter.getChoiceList();
        if (mChoiceList != null && mChoiceList.size() > 0) {
            for (String groupId : mChoiceList) {
                if (!TextUtils.isEmpty(groupId)) {
                    // -2为群聊频道类型，1为纯文字消息类型
                    if (messageInfoList != null && messageInfoList.size() > 0) {
                        for (MessageInfo messageInfo : messageInfoList) {
                            ChatSDKManager.sendMessage(-2, groupId, messageInfo.getContent(), messageInfo.getShowType(), messageInfo.getAppExtra(), messageInfo.getGameType(), messageInfo.getGameExtra());
                        }
                        //最后把分享的文字消息单独发出去
                        ChatSDKManager.sendMessage(-2, groupId, messageText, 1, (String) null, 0, (String) null);
                    } else {
                        //发送分享消息
                        ChatSDKManager.sendMessage(-2, groupId, content, showType, extra, gameType, gameExtra);
                        //发送纯文字消息
                        ChatSDKManager.sendMessage(-2, groupId, messageText, 1, (String) null, 0, (String) null);
                    }

                }
            }
        }
        // 分享完成后关闭或返回
        if (1 == fromPage) {
            onClose();
        } else if (2 == fromPage) {
            // 连续返回两级页面
            onBack();
            // The second back also leaves the page that opened this picker.
            onBack();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alritra_chat_ui_fragment_new_friend, container, false);
    }

    @Override
    protected void onFragmentCreate(@Nullable Bundle savedInstanceState) {
        // Saved state is read only when it exists and there are no arguments; in every other case
        // the arguments are read.
        if (savedInstanceState == null || getArguments() != null) {
            fromPage = getArguments().getInt("frompage");
            content = getArguments().getString("content");
            showType = getArguments().getInt("showType");
            extra = getArguments().getString("extra");
            gameType = getArguments().getInt("gameType");
            gameExtra = getArguments().getString("gameExtra");
            // Unchecked cast of the Serializable stored by the list form of newInstance.
            messageInfoList = (List<MessageInfo>) getArguments().getSerializable("shareMessageList");
        } else {
            fromPage = savedInstanceState.getInt("frompage");
            content = savedInstanceState.getString("content");
            showType = savedInstanceState.getInt("showType");
            extra = savedInstanceState.getString("extra");
            gameType = savedInstanceState.getInt("gameType");
            gameExtra = savedInstanceState.getString("gameExtra");
            messageInfoList = (List<MessageInfo>) savedInstanceState.getSerializable("shareMessageList");
        }
    }

    /**
     * Loads the group list on the io scheduler and hands the result to the adapter on the main
     * thread; the Disposable is kept in mDisposable. A failed query leaves the list as it was.
     */
    @Override
    public void initData() {
        //查询群组列表
        ChatManager.getInstance().getGroupManager().querySingleGroupList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SingleObserver<List<IGroup>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<IGroup> iGroups) {
                        updateGroupList(iGroups);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    protected void onQueryData() {

    }

    // 更新RecyclerView
    private void updateGroupList(List<IGroup> list) {
        // replaceData swaps in the whole list, so each load replaces the earlier one.
        mAdapter.replaceData(list);
    }

    private void showChatActivity(String chatId, int channelType) {
        ChatFragment fragment = ChatFragment.newInstance(chatId, channelType);
        // ChatFragmentManager switches from this fragment to the new ChatFragment through this
        // fragment's own manager.
        ChatFragmentManager.getInstance().switchFragment(getFragmentManager(), this, fragment);
    }


    /**
     * Builds a picker for one shared item; the values go into the arguments under the keys
     * onFragmentCreate reads.
     */
    public static GroupListFragment newInstance(int fromPage, String content, int showType, String extra, int gameType, String gameExtra) {
        GroupListFragment fragment = new GroupListFragment();
        Bundle args = new Bundle();
        args.putInt("frompage", fromPage);
        args.putString("content", content);
        args.putInt("showType", showType);
        args.putString("extra", extra);
        args.putInt("gameType", gameType);
        args.putString("gameExtra", gameExtra);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds a picker that forwards a list of messages; a null or empty list returns null, and the
     * single-payload keys are not set.
     */
    public static GroupListFragment newInstance(int fromPage, List<MessageInfo> messageInfoList) {
        GroupListFragment fragment = null;
        if (messageInfoList != null && messageInfoList.size() > 0) {
            fragment = new GroupListFragment();
            Bundle args = new Bundle();
            args.putSerializable("shareMessageList", (Serializable) messageInfoList);
            args.putInt("frompage", fromPage);
            fragment.setArguments(args);
        }
        return fragment;
    }

}
