/*
 * Builds a new group chat from friend ids passed in the arguments. It lists those friends, and the
 * action bar close control acts as the create button, enabled only once a non-blank group name is
 * typed. On close, the name and ids go to an OnSelectContactListener if one was set, or else to
 * the group manager's createGroup while a loading view is shown. Success is not handled in the
 * create callback; instead initData subscribes to the group subject, and a create event for a
 * group the current user founded pops the back stack twice and opens that group's chat.
 */
package com.raldarel.chatui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.adapter.FriendMentionAdapter;
import com.raldarel.chatui.dialog.CommonDialog;
import com.raldarel.chatui.dialog.LoadingView;
import com.raldarel.chatui.dialog.OnDialogListener;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.viewmodel.impl.friend.BaseFriendItem;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.FriendManager;
import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.transport.ChatTransportListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import skin.support.annotation.Skinable;

@Skinable
public class NewGroupChatFragment extends BaseFragment {
    private static final String TAG = "NewFriendActivity";
    private static final String KEY_PASS_LIST = "pass_list";

    private RecyclerView mRecyclerView;
    private EditText etNewGroupName;
    private TextView tvNewGroup;
    private TextView tvNewGroupParticipants;
    private FriendMentionAdapter mAdapter;
    /**
     * Ids read from the arguments in initView; they fill the list and are the member ids sent on
     * create.
     */
    private List<Long> friendIdList;
    /**
     * True only while the name field holds non-whitespace text; onClose checks it before creating.
     */
    private boolean isCreateNewGroupEnable;
    private LoadingView loadingView;

    /**
     * When set, onChoiceResult hands the result here and skips group creation entirely.
     */
    OnSelectContactListener listener;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alritra_chat_ui_fragment_new_group, container, false);
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(View view) {
        mActionbar.setTitle(LanguageManager.getLangKey("AlriTraChat00090"));
        // The dimmed alpha marks the close control as the disabled create action until a name is
        // typed; afterTextChanged restores full alpha.
        mActionbar.getCloseView().setAlpha(0.3f);
        mActionbar.setCloseEnable(true);
        mRecyclerView = view.findViewById(R.id.alritra_chat_ui_recyclerview_new_group);
        etNewGroupName = view.findViewById(R.id.et_new_group_name);
        tvNewGroup = view.findViewById(R.id.tv_new_group);
        tvNewGroupParticipants = view.findViewById(R.id.tv_new_group_participants);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new FriendMentionAdapter(0);
        mRecyclerView.setAdapter(mAdapter);

        // Arguments come from newInstance; a missing array yields an empty list rather than a
        // failure.
        long[] values = getArguments().getLongArray(KEY_PASS_LIST);
        List<Long> list = new ArrayList<>(values != null ? values.length : 0);
        if (values != null) {
            for (long value : values) {
                list.add(value);
            }
        }

        this.friendIdList = list;

        List<IFriendView> data = new ArrayList<>(list.size());
        for (int i = 0, size = list.size(); i < size; i++) {
            // Each id is looked up synchronously on the calling thread, keeping argument order, so
            // the list shows one row per id.
            IFriendView friendView = BaseFriendItem.wrap(FriendManager.querySingleFriendSync(friendIdList.get(i)));
            data.add(friendView);
        }
        mAdapter.setNewData(data);

        // The count label is only set for at least one id; for example, three ids give "3 "
        // followed by the localized suffix.
        if (friendIdList != null && friendIdList.size() > 0) {
            tvNewGroupParticipants.setText(friendIdList.size() + " " + LanguageManager.getLangKey("AlriTraChat00164"));
        }

        TypeFaceHelper.INSTANCE.setTypeface(tvNewGroupParticipants, "fonts/ERASDEMI.TTF");

        tvNewGroup.setText(LanguageManager.getLangKey("AlriTraChat00019"));

        TypeFaceHelper.INSTANCE.setTypeface(tvNewGroup, "fonts/ERASDEMI.TTF");

        etNewGroupName.setHint(LanguageManager.getLangKey("AlriTraChat00025"));

        TypeFaceHelper.INSTANCE.setTypeface(etNewGroupName, "fonts/ERASDEMI.TTF");

        etNewGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a whitespace-only name count as empty, so "  " keeps creation
                // disabled.
                if (s != null && s.toString().trim().length() > 0) {
                    isCreateNewGroupEnable = true;
                    mActionbar.getCloseView().setAlpha(1.0f);
                } else {
                    isCreateNewGroupEnable = false;
                    mActionbar.getCloseView().setAlpha(0.3f);
                }
            }
        });
    }

    @Override
    protected void initData() {

        // The subscription is added to mDisposable, and events are delivered on the main thread so
        // the handler can touch views and fragments.
        mDisposable.add(
                ChatManager.getInstance()
                        .getGroupManager()
                        .getGroupSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Pair<String, GroupInfo>>() {
                            @Override
                            public void accept(Pair<String, GroupInfo> pair) {
                                // Any group event dismisses the loading view, even one that
                                // onHandleGroupAction then ignores.
                                if (loadingView != null) {
                                    loadingView.dismiss();
                                }
                                onHandleGroupAction(pair);
                            }
                        })
        );
    }

    private void onHandleGroupAction(Pair<String, GroupInfo> pair) {
        try {
            // Events pass only with a non-empty channel id, the "group_v2.create" command and a
            // founder who is the current creator, so groups created by others do not navigate
            // away.
            if (pair == null || pair.first == null || pair.second == null) {
                return;
            }

            String cmd = pair.first;
            GroupInfo groupInfo = pair.second;
            if (TextUtils.isEmpty(groupInfo.getChannelId())) {
                return;
            }

            if (!"group_v2.create".equals(cmd)) {
                return;
            }

            long founder = groupInfo.getFounder();
            if (!ChatManager.getInstance().getGroupManager().isCurrentCreator(founder)) {
                return;
            }
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG,
                        "onHandleGroupAction cmd: " + cmd
                                + ", groupInfo: " + groupInfo);
            }

            // Two back stack entries are popped before the chat opens; the second pop removes the
            // entry beneath this page.
            getFragmentManager().popBackStack();
            getFragmentManager().popBackStack();
            ChatFragment chatFragment = ChatFragment.newInstance(groupInfo.getChannelId(), groupInfo.getChannelType());
            // This page is popped above, so it is no page to hide: a hide would keep it, and its group
            // subscription, alive in the back stack.
            ChatFragmentManager.getInstance().switchFragment(getFragmentManager(), null, chatFragment);
        } catch (Exception e) {
            // Any failure during the checks or navigation is logged and swallowed, leaving the
            // current page in place.
            SDKLog.e(TAG, "onHandleGroupAction", e);
        }
    }

    @Override
    protected void onQueryData() {

    }

    @Override
    protected void onClose() {
        // The close tap is ignored while no usable name is typed.
        if (isCreateNewGroupEnable) {
            onChoiceResult(friendIdList);
        }
    }

    @Override
    public void onBack() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Leaving asks for confirmation; only the positive button runs the base back handling, and
        // the negative one just closes the dialog.
        String title = LanguageManager.getLangKey("AlriTraChat00056");
        String content = LanguageManager.getLangKey("AlriTraChat00105");
        String positive = LanguageManager.getLangKey("AlriTraChat00030");
        String negative = LanguageManager.getLangKey("AlriTraChat00033");
        final CommonDialog dialog = new CommonDialog(activity);

        dialog.setTitle(title)
                .setContent(content)
                .setPositive(positive)
                .setNegative(negative)
                .setOnDialogClickListener(new OnDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        // The qualified NewGroupChatFragment.super is needed because this runs
                        // inside the anonymous listener, where plain super would not reach
                        // BaseFragment.
                        NewGroupChatFragment.super.onBack();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void onChoiceResult(List<Long> memberUserId) {
        if (memberUserId == null) {
            return;
        }

        if (listener != null) {
            // The listener receives the untrimmed field text, so surrounding spaces reach it as
            // typed.
            listener.onSelectContact(etNewGroupName.getText().toString(), memberUserId);
        } else {
            onMemberChoiceResult(memberUserId);
        }
    }

    private void onMemberChoiceResult(List<Long> memberUserId) {
        // The loading view is created on the first create attempt and reused on later ones.
        if (loadingView == null) {
            loadingView = new LoadingView(mRecyclerView.getContext());
        }
        loadingView.show(mRecyclerView);
        ChatManager.getInstance().getGroupManager()
                .createGroup(etNewGroupName.getText().toString(), memberUserId, new ChatTransportListener<GroupInfo>() {
                    @Override
                    public void onError(int errorCode, String error) {
                        // A detached fragment has no activity, so the error is dropped and the
                        // loading view is left as it is.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Dismissal goes through runOnUiThread so the view is touched on the main
                        // thread whichever thread reports the error.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadingView != null) {
                                    loadingView.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccess(String requestId, GroupInfo groupInfo) {

                    }
                });
    }

    public void setCallBackSelectContact(OnSelectContactListener listener) {
        this.listener = listener;
    }

    public static NewGroupChatFragment newInstance(List<Long> friendIdList) {
        NewGroupChatFragment fragment = new NewGroupChatFragment();
        Bundle args = new Bundle();

        // Bundle stores a primitive long array, so the list must be non-null and hold no null
        // entries, each being unboxed here.
        long[] values = new long[friendIdList.size()];
        for (int i = 0; i < friendIdList.size(); i++) {
            values[i] = friendIdList.get(i);
        }

        args.putLongArray(KEY_PASS_LIST, values);
        fragment.setArguments(args);
        return fragment;
    }
}
