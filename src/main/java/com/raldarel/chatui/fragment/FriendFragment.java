/*
 * Shows the player's contacts as a sectioned list and either opens chats from it or, when launched
 * for sharing, lets the user pick targets and send shared content to them. The launch mode and
 * payload come in through the arguments Bundle built by the newInstance overloads, and they are
 * written back to saved state so that a recreated fragment reads the same keys. onQueryData loads
 * two friend lists off the main thread, and updateRecyclerView merges, sorts and groups them into
 * sections for the adapter. Item clicks and the action-bar share button drive a single or multiple
 * selection held by the adapter. showSendShareDialog then confirms the choice, and
 * sendShareMessage sends the messages before closing or going back, depending on the mode.
 */
package com.raldarel.chatui.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.adapter.FriendSectionAdapter;
import com.raldarel.chatui.adapter.FriendSectionItem;
import com.raldarel.chatui.dialog.OnDialogListener;
import com.raldarel.chatui.dialog.ShareDialog;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.view.helper.FriendListViewHelper;
import com.raldarel.chatui.view.helper.FriendViewHelper;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.kchat.core.ChatSDKManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IFriend;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.ServerChannelId;
import com.raldarel.kchat.core.model.helper.ChannelHelper;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import skin.support.annotation.Skinable;

/**
 * 联系人列表
 */

@Skinable
public class FriendFragment extends BaseFragment {
    public static final String TAG = "FriendFragment";

    private FriendSectionAdapter mAdapter;

    private final FriendListViewHelper mHelper = new FriendListViewHelper();


    /**
     * Launch mode, one of FROM_DEFAULT, FROM_GAME_SHARE or FROM_APP_FORWARD. Any value other than
     * FROM_DEFAULT turns list clicks into target selection instead of navigation.
     */
    private int fromPage = 0;
    public static final int FROM_DEFAULT = 0;
    public static final int FROM_GAME_SHARE = 1;
    public static final int FROM_APP_FORWARD = 2;
    /**
     * These string constants are the Bundle keys shared by newInstance, onFragmentCreate and
     * onSaveInstanceState, so renaming one of them must be done in all three places.
     */
    public static final String SHOW_TYPE = "showType";
    public static final String CONTENT = "content";
    public static final String EXTRA = "extra";
    public static final String FROM_PAGE = "frompage";
    public static final String SHARE_MESSAGE_LIST = "shareMessageList";

    public static final String GAME_TYPE = "gameType";
    public static final String GAME_EXTRA = "gameExtra";
    /**
     * False means single selection, where a click picks exactly one target and opens the send
     * dialog at once. True means multiple selection, toggled by onShare.
     */
    private boolean isMultiple = false;
    private String content;
    private int showType;
    private String extra;
    private int gameType;
    private String gameExtra;
    private List<MessageInfo> messageInfoList;
    /**
     * Upper bound on selected targets in multiple mode, read from the chat config in initView.
     */
    private int maxSelectCount;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alritra_chat_ui_fragment_friend, container, false);
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        // On first creation the payload comes from the arguments. After recreation it comes from
        // the state saved by onSaveInstanceState, which writes every field under the same key.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            fromPage = args.getInt(FROM_PAGE, 0);
            content = args.getString(CONTENT);
            showType = args.getInt(SHOW_TYPE);
            extra = args.getString(EXTRA);
            gameType = args.getInt(GAME_TYPE);
            gameExtra = args.getString(GAME_EXTRA);
            messageInfoList = (List<MessageInfo>) args.getSerializable(SHARE_MESSAGE_LIST);
        } else {
            fromPage = savedInstanceState.getInt(FROM_PAGE, 0);
            content = savedInstanceState.getString(CONTENT);
            showType = savedInstanceState.getInt(SHOW_TYPE);
            extra = savedInstanceState.getString(EXTRA);
            gameType = savedInstanceState.getInt(GAME_TYPE);
            gameExtra = savedInstanceState.getString(GAME_EXTRA);
            messageInfoList = (List<MessageInfo>) savedInstanceState.getSerializable(SHARE_MESSAGE_LIST);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(FROM_PAGE, fromPage);
        outState.putString(CONTENT, content);
        outState.putInt(SHOW_TYPE, showType);
        outState.putString(EXTRA, extra);
        outState.putInt(GAME_TYPE, gameType);
        outState.putString(GAME_EXTRA, gameExtra);
        // The list is stored even when null, so a recreation of a fragment that was built without
        // a message list restores null.
        outState.putSerializable(SHARE_MESSAGE_LIST, (Serializable) messageInfoList);
    }

    @Override
    protected void onQueryData() {
        // The pair's first list and second list are both consumed by updateRecyclerView. The query
        // runs on the IO scheduler and the result is delivered on the main thread, so the adapter
        // is touched only there. The subscription is added to mDisposable.
        ChatManager.getInstance().getFriendManager().queryAllianceMembersAndRecentFriendList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Pair<List<IFriend>, List<IFriend>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Pair<List<IFriend>, List<IFriend>> pair) {
                        updateRecyclerView(pair);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    @Override
    public void initView(View view) {
        maxSelectCount = ChatManager.getInstance().getConfigManager().getConfig().getMaxSelectChannelCount();
        mActionbar = view.findViewById(R.id.alritra_chat_ui_actionbar);
        mActionbar.setTitle(LanguageManager.getLangKey("AlriTraChat00058"));
        mActionbar.setAddEnable(false);
        // The share button doubles as the confirm or multi-select toggle, so it is shown only in a
        // sharing mode.
        mActionbar.setShareEnable(fromPage != FROM_DEFAULT);
        // isMultiple is still false at this point, so this sets the single-mode label without
        // calling getSelectCount, which needs mAdapter to exist; mAdapter is only created below.
        checkConfirmBtnEnable();
        RecyclerView mRecyclerView = view.findViewById(R.id.alritra_chat_ui_friend_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data, and its selection support is switched on only for
        // sharing modes.
        mAdapter = new FriendSectionAdapter(null, fromPage != FROM_DEFAULT, -1, TAG, fromPage);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FriendSectionItem item = mAdapter.getItem(position);
                // Group-chat entries open the group list and pass on the payload. A non-empty
                // message list takes precedence over the single content fields.
                if (FriendViewHelper.isGroupChat(item.t)) {//群聊
                    GroupListFragment fragment = null;
                    if (messageInfoList != null && messageInfoList.size() > 0) {
                        fragment = GroupListFragment.newInstance(fromPage, messageInfoList);
                    } else {
                        fragment = GroupListFragment.newInstance(fromPage, content, showType, extra, gameType, gameExtra);
                    }

                    ChatFragmentManager.getInstance().switchFragment(getFragmentManager(), FriendFragment.this, fragment);
                } else if (FriendViewHelper.isShieldFriend(item.t)) {//拉黑列表
                    FriendShieldFragment fragment = FriendShieldFragment.newInstance();
                    ChatFragmentManager.getInstance().switchFragment(getFragmentManager(), FriendFragment.this, fragment);
                } else if (FriendViewHelper.isStateFriend(item.t)) {
                    if (!(FROM_GAME_SHARE == fromPage)) {
                        onBack();
                    } else {
                        if (isMultiple) {
                            // An already chosen item can always be clicked again. A new item is
                            // accepted only while fewer than maxSelectCount are chosen; otherwise
                            // the click is ignored. For example, with a cap of 5 and 5 chosen,
                            // only the chosen ones respond.
                            if (isHasChosen(position) || getSelectCount() < maxSelectCount) {
                                mAdapter.choiceItem(position,isReachMaxCount(item, position));
                            } else {
                                return;
                            }
                        } else {
                            // In single mode the earlier choice is cleared first, so the dialog
                            // receives exactly one target.
                            mAdapter.clearChoiceMapCache();
                            mAdapter.choiceItem(position,isReachMaxCount(item, position));
                            showSendShareDialog();
                        }

                    }

                } else if(FriendViewHelper.isClanFriend(item.t)){
                    // In default mode this entry only returns to the previous screen.
                    if (!(fromPage != FROM_DEFAULT)) {
                        onBack();
                        ChatFragmentManager.getInstance().getChatMainFragment();
                    } else {

                        if (isMultiple) {
                            if (isHasChosen(position) || getSelectCount() < maxSelectCount) {
                                mAdapter.choiceItem(position,isReachMaxCount(item, position));
                            } else {
                                return;
                            }
                        } else {
                            mAdapter.clearChoiceMapCache();
                            mAdapter.choiceItem(position,isReachMaxCount(item, position));
                            showSendShareDialog();
                        }
                    }

                }
                else {
                    if (item.t != null) {
                        if (!(fromPage != FROM_DEFAULT)) {
                            // In default mode a plain contact opens a one-to-one chat on the
                            // channel id derived from the friend's user id.
                            ServerChannelId serverChannelId = ServerChannelId.Factory.createByUserId(item.t.getFriend().getFriendId());
                            ChatFragment fragment = ChatFragment.newInstance(serverChannelId.getServerChannelId(), -1);
                            ChatFragmentManager.getInstance().switchFragment(getFragmentManager(), FriendFragment.this, fragment);
                        } else {
                            if (isMultiple) {
                                if (isHasChosen(position) || getSelectCount() < maxSelectCount) {
                                    mAdapter.choiceItem(position,isReachMaxCount(item, position));
                                } else {
                                    return;
                                }
                            } else {
                                mAdapter.clearChoiceMapCache();
                                mAdapter.choiceItem(position,isReachMaxCount(item, position));
                                showSendShareDialog();
                            }

                        }

                    }
                }

            }
        });
        // Keeps the share button's count label in step with every selection change the adapter
        // reports.
        mAdapter.setOnFriendChosenListener(new FriendSectionAdapter.OnFriendChosenListener() {

            @Override
            public void OnFriendChosen(IFriendView t, boolean chosen) {
                checkConfirmBtnEnable();
            }
        });

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * A position with no item looks up the selection state of null.
     */
    private boolean isHasChosen(int position) {
        IFriendView iFriendView = null;
        FriendSectionItem friendSectionItem = mAdapter.getItem(position);
        if (friendSectionItem != null) {
            iFriendView = friendSectionItem.t;
        }
        return mAdapter.isChoice(iFriendView);
    }

    /**
     * Projects the count after this click: an already chosen item counts as leaving the selection
     * (-1), any other item as joining it (+1). With a cap of 5 and 4 chosen, clicking an unchosen
     * item gives 4+1=5 >= 5, so the result is true. Clicking a chosen one gives 3, so the result
     * is false.
     */
    private boolean isReachMaxCount(FriendSectionItem item, int position) {
        int addCount = 0;
        if (mAdapter.isChoice(item.t)) {
            addCount--;
        } else {
            addCount++;
        }
        int selectCount = getSelectCount();
        if (selectCount + addCount >= maxSelectCount) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The label shows the send text plus the count in multiple mode with a selection, for example
     * "send(3)". It shows a different label in multiple mode with nothing chosen, and a third one
     * in single mode. The alpha is the same in every case.
     */
    private void checkConfirmBtnEnable() {
        TextView confirm = mActionbar.getShareBtn();
        confirm.setAlpha(0.88f);
        if (isMultiple) {
            int selectCount = getSelectCount();
            if (selectCount > 0) {
                confirm.setText(LanguageManager.getLangKey("AlriTraChat00184") + "(" + selectCount + ")");
            } else {
                confirm.setText(LanguageManager.getLangKey("AlriTraChat00089"));
            }
        } else {
            confirm.setText(LanguageManager.getLangKey("AlriTraChat00057"));
        }
    }

    /**
     * A null choice list counts as zero.
     */
    private int getSelectCount() {
        int selectCount = 0;
        List<Long> choiceList = mAdapter.getChoiceList();
        if (choiceList != null) {
            selectCount = choiceList.size();
        }
        return selectCount;
    }

    /**
     * Cycles the mode on each press. Single mode clears any choice and enters multiple mode.
     * Multiple mode with at least one choice opens the send dialog and stays multiple. Multiple
     * mode with none falls back to single. The adapter and the label are then refreshed to match.
     */
    @Override
    protected void onShare() {
        super.onShare();
        if (isMultiple) {
            if (getSelectCount() > 0) {
                showSendShareDialog();
            } else {
                isMultiple = false;
            }
        } else {
            mAdapter.clearChoiceMapCache();
            isMultiple = true;
        }
        mAdapter.setIsMultiple(isMultiple);
        checkConfirmBtnEnable();
    }

    private void showSendShareDialog() {
        final String dialogTitle = LanguageManager.getLangKey("AlriTraChat00038");
        final String dialogContentStr = content;
        final String positiveStr = LanguageManager.getLangKey("AlriTraChat00184");
        final String negativeStr = LanguageManager.getLangKey("AlriTraChat00033");
        // Dialog type 1 with the chosen ids attached. The dialog content is the single content
        // field, which is null when the fragment was built from a message list.
        final ShareDialog dialog = new ShareDialog(getActivity());
        dialog.setChosenFriendList(mAdapter.getChoiceList());
        dialog
                .setDialogTitle(dialogTitle)
                .setDialogContent(dialogContentStr)
                .setPositive(positiveStr)
                .setNegative(negativeStr)
                .setDialogType(1);
        dialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public void onPositiveClick() {
                // The typed note is captured before dismissing, then sent along with the share to
                // every chosen target.
                String inputText = dialog.getInputEditText().getText().toString();
                dialog.dismiss();
                sendShareMessage(inputText);
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * For each chosen id, the share is sent first, then the typed note as a showType 1 text
     * message. The note is sent even when it is an empty string. Ids equal to
     * ChannelHelper.getChannelId(1) or (2) are sent to that channel of type 1 or 2. Any other id
     * is sent as type -1 with the id as a string.
     */
    private void sendShareMessage(String inputText) {
        List<Long> choiceList = mAdapter.getChoiceList();
        if (choiceList != null && choiceList.size() > 0) {
            for (Long channelId : choiceList) {
                if (channelId != null) {
                    // A non-empty message list is forwarded message by message, in list order.
                    // Otherwise the single payload from the arguments is sent once.
                    if (messageInfoList != null && messageInfoList.size() > 0) {
                        if (String.valueOf(channelId).equals(ChannelHelper.getChannelId(1))) {

                            for (MessageInfo messageInfo : messageInfoList) {
                                ChatSDKManager.sendMessage(1,
                                        ChannelHelper.getChannelId(1),
                                        messageInfo.getContent(),
                                        messageInfo.getShowType(),
                                        messageInfo.getAppExtra(),
                                        messageInfo.getGameType(),
                                        messageInfo.getGameExtra());
                            }
                        } else if (String.valueOf(channelId).equals(ChannelHelper.getChannelId(2))) {
                            for (MessageInfo messageInfo : messageInfoList) {
                                ChatSDKManager.sendMessage(2,
                                        ChannelHelper.getChannelId(2),
                                        messageInfo.getContent(),
                                        messageInfo.getShowType(),
                                        messageInfo.getAppExtra(),
                                        messageInfo.getGameType(),
                                        messageInfo.getGameExtra());
                            }
                        } else {
                            for (MessageInfo messageInfo : messageInfoList) {
                                ChatSDKManager.sendMessage(-1,
                                        channelId + "",
                                        messageInfo.getContent(),
                                        messageInfo.getShowType(),
                                        messageInfo.getAppExtra(),
                                        messageInfo.getGameType(),
                                        messageInfo.getGameExtra());
                            }
                        }

                        if (String.valueOf(channelId).equals(ChannelHelper.getChannelId(1))) {
                            ChatSDKManager.sendMessage(1,
                                    ChannelHelper.getChannelId(1),
                                    inputText,
                                    1,
                                    (String) null,
                                    0,
                                    (String) null);
                        } else if (String.valueOf(channelId).equals(ChannelHelper.getChannelId(2))) {
                            ChatSDKManager.sendMessage(2,
                                    ChannelHelper.getChannelId(2),
                                    inputText,
                                    1,
                                    (String) null,
                                    0,
                                    (String) null);
                        } else {
                            ChatSDKManager.sendMessage(-1,
                                    channelId + "",
                                    inputText,
                                    1,
                                    (String) null,
                                    0,
                                    (String) null);
                        }
                    } else {
                        if (String.valueOf(channelId).equals(ChannelHelper.getChannelId(1))) {
                            ChatSDKManager.sendMessage(1,
                                    ChannelHelper.getChannelId(1),
                                    content,
                                    showType,
                                    extra,
                                    gameType,
                                    gameExtra);
                            ChatSDKManager.sendMessage(1,
                                    ChannelHelper.getChannelId(1),
                                    inputText,
                                    1,
                                    (String) null,
                                    0,
                                    (String) null);
                        } else if (String.valueOf(channelId).equals(ChannelHelper.getChannelId(2))) {
                            ChatSDKManager.sendMessage(2,
                                    ChannelHelper.getChannelId(2),
                                    content,
                                    showType,
                                    extra,
                                    gameType,
                                    gameExtra);
                            ChatSDKManager.sendMessage(2,
                                    ChannelHelper.getChannelId(2),
                                    inputText,
                                    1,
                                    (String) null,
                                    0,
                                    (String) null);
                        } else {
                            ChatSDKManager.sendMessage(-1,
                                    channelId + "",
                                    content,
                                    showType,
                                    extra,
                                    gameType,
                                    gameExtra);
                            ChatSDKManager.sendMessage(-1,
                                    channelId + "",
                                    inputText,
                                    1,
                                    (String) null,
                                    0,
                                    (String) null);
                        }
                    }
                }

            }
        }
        // After sending, game sharing closes the whole screen and app forwarding goes back one
        // step. The default mode stays where it is.
        if (FROM_GAME_SHARE == fromPage) {
            onClose();
        } else if (FROM_APP_FORWARD == fromPage) {
            onBack();
        }
    }

    /**
     * A null pair leaves the current list untouched. mHelper is reloaded with each list in turn,
     * so the entries of the first list are copied out before the second replaces it. Entries from
     * the first list use the one-argument Entry constructor, and entries from the second pass 0.
     * Only users accepted by isValidUser are kept. The merged entries are sorted and split into
     * sections, which then replace the adapter's data.
     */
    private void updateRecyclerView(Pair<List<IFriend>, List<IFriend>> pair) {
        if (pair == null) {
            return;
        }

        List<FriendListViewHelper.Entry> entries = new ArrayList<>();

        List<IFriendView> list;
        if (pair.first != null) {
            mHelper.setFriendList(pair.first);
            list = mHelper.getFriendList();

            if (list != null) {
                for (IFriendView view : list) {
                    if (mHelper.isValidUser(view)) {
                        entries.add(new FriendListViewHelper.Entry(view));
                    }
                }
            }
        }

        if (pair.second != null) {
            mHelper.setFriendList(pair.second);
            list = mHelper.getFriendList();

            if (list != null) {
                for (IFriendView view : list) {
                    if (mHelper.isValidUser(view)) {
                        entries.add(new FriendListViewHelper.Entry(view, 0));
                    }
                }
            }
        }
        FriendListViewHelper.sortFriendList(entries);
        ArrayList<FriendSectionItem> sections = new ArrayList<>();
        int size = entries.size();
        mHelper.subGroupFriendList(size, entries, sections, TAG, fromPage);
        mAdapter.setNewData(sections);
    }

    @Override
    protected void initData() {

    }

    public static FriendFragment newInstance(int fromPage, String content, int showType, String extra, int gameType, String gameExtra) {
        FriendFragment friendFragment = new FriendFragment();
        Bundle args = new Bundle();
        args.putInt(FROM_PAGE, fromPage);
        args.putString(CONTENT, content);
        args.putInt(SHOW_TYPE, showType);
        args.putString(EXTRA, extra);
        args.putInt(GAME_TYPE, gameType);
        args.putString(GAME_EXTRA, gameExtra);
        friendFragment.setArguments(args);
        return friendFragment;
    }

    public static FriendFragment newInstance() {
        // Plain contact list with no share payload, which makes clicks navigate.
        return newInstance(FROM_DEFAULT, null, 0, null, 0, null);
    }

    /**
     * Returns null for a null or empty list. The single-content keys are not set, so they read
     * back as null or 0 in onFragmentCreate.
     */
    public static FriendFragment newInstance(int fromPage, List<MessageInfo> messageInfoList) {
        if (messageInfoList != null && messageInfoList.size() > 0) {
            FriendFragment friendFragment = new FriendFragment();
            Bundle args = new Bundle();
            args.putSerializable(SHARE_MESSAGE_LIST, (Serializable) messageInfoList);
            args.putInt(FROM_PAGE, fromPage);
            friendFragment.setArguments(args);
            return friendFragment;
        } else {
            return null;
        }

    }


}
