/*
 * Full-screen dialog that lists conversation choices in a two-column grid, marks one as selected
 * and reports the chosen item to a listener on confirm. onCreate builds the views and the adapter,
 * so setData and onLanguageChange need it to have run, because both write through those fields.
 * setData stores the current channel type and preselects the item whose config matches it. Tapping
 * an item's title or check icon moves the selection and redraws the list. Confirm calls
 * onPositiveClick only when the selected item's channel type differs from the current one, close
 * calls onNegativeClick, and both then dismiss.
 */
package com.raldarel.chatui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.model.ConversationSelectItem;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.widget.ChatDialog;

import java.util.List;

public class ConversationSelectDialog extends ChatDialog {

    private static final String TAG = "ConversationSelectDialog";

    private final Context context;
    private RecyclerView mRecyclerView;
    private ConversationSelectAdapter mAdapter;
    private View mCloseView;

    private TextView mTitleView, mTipOneView, mTipTwoView;
    private TextView mConfirmView;

    /**
     * Button callbacks; onPositiveClick receives the adapter's currently selected item.
     */
    public interface OnButtonClickListener {

        void onNegativeClick();

        void onPositiveClick(ConversationSelectItem selectItem);
    }

    /**
     * While null, both buttons only dismiss the dialog.
     */
    private OnButtonClickListener mListener = null;
    /**
     * Channel type given to setData; confirm compares the selected item against it, so choosing
     * the current conversation reports nothing.
     */
    private int mCurrentChannelType;

    public ConversationSelectDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alritra_chat_ui_conversatiion_select_view);

        // Clearing the decor padding and setting both window dimensions to MATCH_PARENT makes the
        // dialog fill the screen with no inset.
        getWindow().setBackgroundDrawableResource(R.color.alritra_chat_ui_conversation_select_dialog_bg);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        initView();
        initEvent();
    }

    @Override
    public void show() {
        // Runs ChatResources' density conversion on every show, before the base class displays the
        // window.
        ChatResources.INSTANCE.autoConvertDensityOfGlobal(getContext());
        super.show();
    }

    private void initView() {
        mTitleView = findViewById(R.id.alritra_chat_conversation_select_title);
        mCloseView = findViewById(R.id.alritra_chat_conversation_select_close);
        mTipOneView = findViewById(R.id.alritra_chat_conversation_select_tips_1);
        mTipTwoView = findViewById(R.id.alritra_chat_conversation_select_tips_2);
        mRecyclerView = findViewById(R.id.alritra_chat_ui_select_view);
        mConfirmView = findViewById(R.id.alritra_chat_conversation_select_confirm);

        // With a null item animator, the full rebinds done on each selection change are not
        // animated.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(null);

        int space = (int) ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_conversation_select_item_space);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(mRecyclerView.getContext(), 0, space, true);
        mRecyclerView.addItemDecoration(itemDecoration);

        mAdapter = new ConversationSelectAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        // Fires only for child views registered through addOnClickListener in convert (the title
        // and the check icon), so only those taps change the selection.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onItemChildClick position: " + position);
                }
                mAdapter.setSelectPosition(position);
            }
        });

        // Title and confirm texts are upper-cased; a missing key passes null to setText instead of
        // failing in toUpperCase. The two tips are shown as returned.
        String tvTitle = LanguageManager.getLangKey("AlriTraChat00195");
        mTitleView.setText((tvTitle != null) ? tvTitle.toUpperCase() : null);

        String confirmTitle = LanguageManager.getLangKey("AlriTraChat00047");
        mConfirmView.setText((confirmTitle != null) ? confirmTitle.toUpperCase() : null);

        String tvTipsOne = LanguageManager.getLangKey("AlriTraChat00196");
        mTipOneView.setText(tvTipsOne);

        String tvTipsTwo = LanguageManager.getLangKey("AlriTraChat00197");
        mTipTwoView.setText(tvTipsTwo);

        TypeFaceHelper.INSTANCE.setTypeface(mTitleView, "fonts/ERASDEMI.TTF");
        TypeFaceHelper.INSTANCE.setTypeface(mConfirmView, "fonts/ERASDEMI.TTF");
        TypeFaceHelper.INSTANCE.setTypeface(mTipOneView, "fonts/ERASDEMI.TTF");
        TypeFaceHelper.INSTANCE.setTypeface(mTipTwoView, "fonts/ERASDEMI.TTF");
    }

    /**
     * 语言切换监听
     */
    public void onLanguageChange() {
        // Repeats the text setup from initView so the labels follow the new language, then rebinds
        // every item so convert sets their titles again.
        String tvTitle = LanguageManager.getLangKey("AlriTraChat00195");
        mTitleView.setText(tvTitle != null ? tvTitle.toUpperCase() : null);

        String confirmTitle = LanguageManager.getLangKey("AlriTraChat00047");
        mConfirmView.setText(confirmTitle != null ? confirmTitle.toUpperCase() : null);

        String tvTipsOne = LanguageManager.getLangKey("AlriTraChat00196");
        mTipOneView.setText(tvTipsOne);

        String tvTipsTwo = LanguageManager.getLangKey("AlriTraChat00197");
        mTipTwoView.setText(tvTipsTwo);

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initEvent() {
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before the dialog is dismissed.
                if (mListener != null) {
                    mListener.onNegativeClick();
                }
                dismiss();
            }
        });

        mConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Example: current channel type 2. If the selected item's config also has type
                    // 2, no callback runs and the dialog only dismisses. If it has type 3,
                    // onPositiveClick gets that item. A null item or config also skips the
                    // callback.
                    ConversationSelectItem item = mAdapter.getSelectItem();
                    if (item != null && item.getConfig() != null && item.getConfig().getChannelType() != mCurrentChannelType) {
                        mListener.onPositiveClick(mAdapter.getSelectItem());
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * Returns this so creation and listener setup can be chained.
     */
    public ConversationSelectDialog setListener(OnButtonClickListener listener) {
        mListener = listener;
        return this;
    }

    public void setData(List<ConversationSelectItem> list, int channelType) {
        // The channel type is stored here and passed on so the adapter can preselect the matching
        // item.
        this.mCurrentChannelType = channelType;
        mAdapter.setData(list, channelType);
    }


    /**
     * Keeps one selected index; every bind compares the holder's adapter position with it to
     * choose the colours and check icon.
     */
    static class ConversationSelectAdapter extends BaseQuickAdapter<ConversationSelectItem, BaseViewHolder> {
        /**
         * Starts at 0, so the first item is selected when no item matches the channel type.
         */
        private int mSelectPosition;

        public ConversationSelectAdapter(Context context) {
            super(R.layout.alritra_chat_ui_conversatiion_select_item);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, ConversationSelectItem item) {
            if (item == null) {
                return;
            }

            // Adapter position rather than the item itself decides selection, so equal items in
            // different rows are distinguished.
            boolean isSelect = helper.getAdapterPosition() == mSelectPosition;
            TextView view = helper.getView(R.id.alritra_chat_ui_conversation_item_title);
            TypeFaceHelper.INSTANCE.setTypeface(view, "fonts/ERASDEMI.TTF");
            view.setText(item.getTitle());

            if (isSelect) {
                view.setTextColor(ChatResources.INSTANCE.getResources().getColor(mContext, R.color.alritra_chat_ui_conversation_select_item_title_select_text_color));
                helper.setImageResource(R.id.alritra_chat_ui_conversation_item_check, R.drawable.chat_bt_checked);
            } else {
                view.setTextColor(ChatResources.INSTANCE.getResources().getColor(mContext, R.color.alritra_chat_ui_conversation_select_item_title_text_color));
                helper.setImageResource(R.id.alritra_chat_ui_conversation_item_check, R.drawable.chat_bt_default);
            }
            // These registrations are what route taps to the dialog's onItemChildClick.
            helper.addOnClickListener(R.id.alritra_chat_ui_conversation_item_title);
            helper.addOnClickListener(R.id.alritra_chat_ui_conversation_item_check);
        }

        public ConversationSelectItem getSelectItem() {
            // Uses the stored index as it is, without checking it against the current list.
            return getItem(mSelectPosition);
        }

        public void setData(List<ConversationSelectItem> itemList, int selectChannelType) {
            // The selection is computed before setNewData, so the first bind of the new list
            // already shows the right item.
            setSelectPosition(itemList, selectChannelType);
            setNewData(itemList);
        }

        public void setSelectPosition(int position) {
            mSelectPosition = position;
            // A full refresh is needed because the previously selected row is not remembered and
            // must also be redrawn.
            notifyDataSetChanged();
        }

        private void setSelectPosition(List<ConversationSelectItem> datas, int selectChannelType) {
            if (datas != null) {
                // The loop does not break, so with duplicate channel types the last match wins.
                // Example: types [1, 3, 3] with selectChannelType 3 gives index 2. Null items are
                // skipped, and when nothing matches, the previous index stays.
                for (int i = 0; i < datas.size(); i++) {
                    ConversationSelectItem selectItem = datas.get(i);
                    if (selectItem != null) {
                        if (selectChannelType == selectItem.getConfig().getChannelType()) {
                            mSelectPosition = i;
                        }
                    }
                }
            }
        }

    }

}
