/*
 * Builds the chat "more" panel. Once inflated, it fills a four-column grid with a take-photo
 * action and a select-photo action, and it runs an action's doAction when that action's cell is
 * tapped. Both actions share one picture callback. The callback forwards successful results to the
 * listener set through setChatPictureChooseListener, and it logs every result when debug logging
 * is on. The listener is read only when a result arrives, so it can be set at any time before
 * then.
 */
package com.raldarel.chatui.view.more;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.picture.PictureApi;
import com.raldarel.chatui.view.more.actionitem.BaseMoreAction;
import com.raldarel.chatui.view.more.actionitem.SelectPhotoAction;
import com.raldarel.chatui.view.more.actionitem.TakePhotoAction;
import com.raldarel.chatui.view.more.listener.OnChatPictureChooseListener;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatRelativeLayout;

public class MorePanel extends SkinCompatRelativeLayout{
    public static final String TAG = "MorePanel";
    private Context mContext;
    private MoreGridView gv_more;
    private MoreArrayAdapter adapter;
    private List<BaseMoreAction> actions;
    private OnChatPictureChooseListener onChatPictureChooseListener;

    public MorePanel(Context context) {
        this(context, null);
    }

    public MorePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MorePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only after inflation, so the grid is looked up here and not in the
        // constructor. The panel's layout must contain a MoreGridView with id gv_more.
        gv_more = (MoreGridView) findViewById(R.id.gv_more);
        adapter = new MoreArrayAdapter(mContext, getActionList());
        gv_more.setAdapter(adapter);
        gv_more.setNumColumns(4);
        gv_more.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getActionList returns the cached list the adapter was built on, so the position
                // maps to the same action that is shown in that cell.
                BaseMoreAction baseMoreAction = getActionList().get(position);
                if (baseMoreAction != null) {
                    baseMoreAction.doAction();
                }
            }
        });
    }

    /**
     * Creates the two actions on the first call and caches them. It runs from onFinishInflate,
     * after field initializers have run, so the shared callback is already set.
     */
    private List<BaseMoreAction> getActionList(){
        if (actions == null) {
            actions = new ArrayList<>();
            TakePhotoAction takePhotoAction = new TakePhotoAction(mContext);
            takePhotoAction.setPictureChooseCallback(chatPictureChooseCallback);
            actions.add(takePhotoAction);

            SelectPhotoAction selectPhotoAction = new SelectPhotoAction(mContext);
            selectPhotoAction.setPictureChooseCallback(chatPictureChooseCallback);
            actions.add(selectPhotoAction);
        }
        return actions;
    }

    public void setChatPictureChooseListener(OnChatPictureChooseListener listener) {
        this.onChatPictureChooseListener = listener;
    }

    private final PictureApi.ChatPictureChooseCallback chatPictureChooseCallback = new PictureApi.ChatPictureChooseCallback() {
        @Override
        public void onChatPictureChooseResult(Uri filePath,int imageWidth, int imageHeight, int resultCode) {
            // Picks with any code other than CODE_OK are dropped, as are results that arrive
            // before a listener is set. Both are still logged.
            if (resultCode == PictureApi.CODE_OK && onChatPictureChooseListener != null) {
                onChatPictureChooseListener.onChatPictureChoose(filePath,imageWidth,imageHeight);
            }

            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "onChatPictureChooseResult filePath:" + filePath + ",width = " + imageWidth + ",height = " + imageHeight + " code: " + resultCode);
            }
        }
    };
}
