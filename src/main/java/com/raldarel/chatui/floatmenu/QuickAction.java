/*
 * Shows ActionItems in a popup grid anchored to a view, with a title view and an arrow pointing at
 * the anchor. The constructor inflates the horizontal or vertical layout through setRootViewId,
 * then configures the grid and adapter on the views that call caches, so that call must come
 * first. show measures the content and chooses a side and offsets. It shrinks the container when
 * space runs short, places the arrow, picks the animation and opens the inherited window. An item
 * tap notifies the click listener; for a non-sticky item it also dismisses the popup and sets
 * mDidAction, so onDismiss skips the dismiss listener.
 */
package com.raldarel.chatui.floatmenu;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.dialog.SpaceItemDecoration;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.resources.ChatResources;

import java.util.ArrayList;
import java.util.List;

public class QuickAction extends PopupWindows implements PopupWindow.OnDismissListener {
    /**
     * Orientation values: HORIZONTAL selects the horizontal popup and cell layouts, and any other
     * value selects the vertical ones.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * Animation choices read by setAnimationStyle; ANIM_AUTO picks left, centre or right from the
     * anchor's position, and ANIM_NONE leaves the window's animation untouched.
     */
    public static final int ANIM_GROW_FROM_LEFT = 1;
    public static final int ANIM_GROW_FROM_RIGHT = 2;
    public static final int ANIM_GROW_FROM_CENTER = 3;
    public static final int ANIM_REFLECT = 4;
    public static final int ANIM_AUTO = 5;
    public static final int ANIM_NONE = 6;
    private static final String TAG = "QuickAction";
    /**
     * Margin kept between the popup and a screen edge when show has to shift it sideways.
     */
    private final int mPadding;
    /**
     * Reused buffers filled on each show call, so showing again allocates no new arrays or
     * rectangles.
     */
    private final int[] mTempLocation = new int[2];
    private final int[] mTmpAppLocation = new int[2];
    private final Rect mTempAnchorRect = new Rect();
    private LayoutInflater mInflater;
    private View mRootView;
    private RecyclerView mRecyclerView;
    private ActionArrayAdapter mAdapter;
    private OnActionItemClickListener mItemClickListener;
    private OnDismissListener mDismissListener;
    private List<ActionItem> mActionItems = new ArrayList<>();
    private int mAnimStyle;
    private int mOrientation;
    public int maxItemWidth;
    /**
     * Zero means not yet measured; show stores the first measured width and reuses it on later
     * shows.
     */
    private int mRootWidth = 0;
    private ImageView mArrowUp;
    private ImageView mArrowDown;
    private View mContainer;
    /**
     * Height from the inflated container's layout params, restored at the start of each show
     * because show may shrink it.
     */
    private int mContainerHeight;
    private TextView mTitleView;
    private View mDividerView;
    /**
     * Set when a non-sticky item tap dismissed the popup; show resets it and onDismiss reads it.
     */
    private boolean mDidAction;

    public QuickAction(Context context, int orientation, List<ActionItem> actionItems) {
        super(context);
        mOrientation = orientation;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (mOrientation == HORIZONTAL) {
            setRootViewId(R.layout.alritra_chat_float_menu_horizontal);
        } else {
            setRootViewId(R.layout.alritra_chat_float_menu_vertical);
        }

        // At most four columns: 3 items give 3 columns, while 6 items give 4 columns over 2 rows.
        int spanCount;
        if (actionItems.size() <= 4) {
            spanCount = actionItems.size();
        } else {
            spanCount = 4;
        }
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(null);
        int size = (int) ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_chat_float_menu_item_space);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(mRecyclerView.getContext(), 0, size, true);
        final int dividerPadding = (int) ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_chat_float_menu_item_divider_padding);
        itemDecoration.setDrawable(ChatResources.INSTANCE.getResources().getDrawable(R.drawable.chat_bg_tip_1), dividerPadding);
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new ActionArrayAdapter(mOrientation);
        mRecyclerView.setAdapter(mAdapter);

        // Fires for the menu_container click that ActionArrayAdapter registers on each cell.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onItemChildClick position: " + position);
                }

                ActionItem item = mAdapter.getItem(position);
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(item);
                }

                // The listener runs before dismissal; sticky items keep the popup open and leave
                // mDidAction false.
                if (!item.isSticky()) {
                    mDidAction = true;
                    dismiss();
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // A single item is centred in the popup; several items start from the leading edge.
        if (actionItems == null || actionItems.size() == 1) {
            layoutParams.gravity = Gravity.CENTER;
        } else {
            layoutParams.gravity = Gravity.START;
        }
        mRecyclerView.setLayoutParams(layoutParams);

        mAdapter.setNewData(actionItems);

        mPadding = (int) ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_chat_container_margin_horizontal);
        // With ANIM_NONE as the default, no animation style is applied unless setAnimStyle changes
        // it.
        mAnimStyle = ANIM_NONE;
    }

    /**
     * Set root view.
     *
     * @param id Layout resource id
     */
    public void setRootViewId(int id) {
        // Inflated without a parent, so the root gets explicit wrap-content params below before it
        // becomes the window content.
        mRootView = (ViewGroup) mInflater.inflate(id, null);
        mContainer = mRootView.findViewById(R.id.action_view_container);
        // Captured once per inflated layout so show can undo any shrinking done by an earlier
        // show.
        mContainerHeight = mContainer.getLayoutParams().height;
        mTitleView = mRootView.findViewById(R.id.action_view_title);
        mDividerView = mRootView.findViewById(R.id.action_view_title_divider);
        mRecyclerView = mRootView.findViewById(R.id.action_grid_view);
        mArrowDown = mRootView.findViewById(R.id.arrow_down);
        mArrowUp = mRootView.findViewById(R.id.arrow_up);
        mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(mRootView);

        TypeFaceHelper.INSTANCE.setTypeface(mTitleView, "fonts/ERASBD.TTF");
    }

    public void setTitle(CharSequence title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    public void setAnimStyle(int mAnimStyle) {
        this.mAnimStyle = mAnimStyle;
    }

    /**
     * Set listener on an item.
     *
     * @param listener {@link OnActionItemClickListener}
     */
    public void setOnActionItemClickListener(
            OnActionItemClickListener listener) {
        mItemClickListener = listener;
    }

    public boolean isWiderThanScreen() {
        mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // True when the popup is at least 80% of the display width, e.g. 864 pixels or more on a
        // 1080-pixel-wide display.
        return mRootView.getMeasuredWidth() >= mWindowManager.getDefaultDisplay().getWidth() * 0.8;
    }

    /**
     * Show quickaction popup. Popup is automatically positioned, on top or bottom of anchor
     * view.
     */
    public void show(View anchor) {
        preShow();
        // Cleared so that a dismissal not caused by an item tap reaches the dismiss listener.
        mDidAction = false;

        final int[] location = mTempLocation;
        anchor.getLocationOnScreen(location);

        Rect anchorRect = mTempAnchorRect;
        anchorRect.set(location[0], location[1], location[0] + anchor.getWidth(), location[1]
                + anchor.getHeight());

        // Restores the original container height before measuring, so a shrink from an earlier
        // show does not carry over.
        mContainer.getLayoutParams().height = mContainerHeight;
        mRootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int rootHeight = mRootView.getMeasuredHeight();
        if (mRootWidth == 0) {
            mRootWidth = mRootView.getMeasuredWidth();
        }

        int screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        int screenHeight = mWindowManager.getDefaultDisplay().getHeight();

        int xPos;
        int textViewLeft;
        // Popup would run past the right screen edge
        if (anchorRect.left + mRootWidth > screenWidth) {
            // Shifts left so the right edge stays mPadding inside the screen: screen 1080, anchor
            // left 900, popup width 400 and padding 20 give -240, so the popup spans 660 to 1060.
            xPos = screenWidth - anchorRect.left - mRootWidth - mPadding;
        } else {
            // Center over the anchor, but keep inside the left screen edge
            textViewLeft = anchorRect.width() - mRootWidth;
            // Halving with a shift centres the popup on the anchor: anchor width 200 and popup
            // width 400 give -100, so the popup extends 100 pixels past each side of the anchor.
            xPos = textViewLeft >> 1;
            if (anchorRect.left + xPos < 0) {
                // Example: anchor left 50 with xPos -100 would start the popup at -50, off screen,
                // so xPos becomes -50 + 20 and the popup starts at 20.
                xPos = -anchorRect.left + mPadding;
            }
        }

        textViewLeft = anchorRect.width() >> 1;
        // The anchor's centre measured from the popup's left edge: half width 100 minus xPos -100
        // puts the arrow at 200, the middle of a 400-wide popup.
        int arrowOffset = textViewLeft - xPos;

        // Picks the side with more room: on a 2000-pixel screen, an anchor from 1200 to 1400
        // leaves 1200 above and 600 below, so the popup goes on top.
        boolean onTop = anchorRect.top > screenHeight - anchorRect.bottom;
        int yOffset = 5;
        int origin_y;

        final int[] appScreenLocation = mTmpAppLocation;
        anchor.getRootView().getLocationOnScreen(appScreenLocation);

        if (onTop) {
            // When the popup is taller than the space above, the container is cut to that space
            // minus the anchor height, and the vertical offset is only yOffset below the anchor's
            // bottom.
            if (rootHeight > anchorRect.top) {
                mContainer.getLayoutParams().height = anchorRect.top - anchor.getHeight();
                origin_y = yOffset;
            } else {
                if (Build.VERSION.SDK_INT >= 30) {
                    // showAsDropDown measures from the anchor's bottom, so subtracting the anchor
                    // height and the popup height puts the popup's bottom at the anchor's top,
                    // moved 5 pixels down.
                    origin_y = -anchorRect.height() - rootHeight + yOffset;
                } else {
                    // Below API 30, the root view's top position on screen is added to the same
                    // offset.
                    origin_y = -anchorRect.height() - rootHeight + yOffset + appScreenLocation[1];
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= 30) {
                origin_y = yOffset;
            } else {
                origin_y = yOffset + appScreenLocation[1];
            }
            // A popup taller than the space below the anchor has its container cut to exactly that
            // space.
            if (rootHeight > screenHeight - anchorRect.bottom) {
                mContainer.getLayoutParams().height = screenHeight - anchorRect.bottom;
            }
        }

        // Above the anchor the downward arrow is shown, below it the upward one, both placed at
        // arrowOffset.
        showArrow(((onTop) ? R.id.arrow_down : R.id.arrow_up), arrowOffset);

        // Uses the anchor's horizontal centre on screen to choose the ANIM_AUTO direction.
        setAnimationStyle(screenWidth, anchorRect.centerX(), onTop);
        if(SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "appScreenLocation: " + appScreenLocation[0] + " - " + appScreenLocation[1]);
            SDKLog.d(TAG, "anchorRect: " + anchorRect);
            SDKLog.d(TAG, "location: " + location[0] + " - " + location[1]);
            SDKLog.d(TAG, "w: " + mRootWidth + ", h: " + rootHeight);
            SDKLog.d(TAG, "xOffset: " + xPos + ", yOffset:" + origin_y + ", arrowOffset: " + arrowOffset);
        }

        // xPos and origin_y are offsets from the anchor's bottom-left corner, as showAsDropDown
        // defines them.
        mWindow.showAsDropDown(anchor, xPos, origin_y);
    }

    /**
     * Set animation style
     *
     * @param screenWidth screen width
     * @param requestedX  distance from left edge
     * @param onTop       flag to indicate where the popup should be displayed. Set TRUE if displayed on top of anchor view
     *                    and vice versa
     */
    private void setAnimationStyle(int screenWidth, int requestedX, boolean onTop) {
        // Left edge of an arrow centred at requestedX, using the up arrow's measured width.
        int arrowPos = requestedX - mArrowUp.getMeasuredWidth() / 2;

        switch (mAnimStyle) {
            case ANIM_GROW_FROM_LEFT:
                mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
                break;

            case ANIM_GROW_FROM_RIGHT:
                mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
                break;

            case ANIM_GROW_FROM_CENTER:
                mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
                break;

            case ANIM_REFLECT:
                mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Reflect : R.style.Animations_PopDownMenu_Reflect);
                break;

            case ANIM_AUTO:
                // Screen quarters decide: on a 1080-pixel display, arrowPos up to 270 grows from
                // the left, 271 to 809 from the centre, and 810 or more from the right.
                if (arrowPos <= screenWidth / 4) {
                    mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
                } else if (arrowPos > screenWidth / 4 && arrowPos < 3 * (screenWidth / 4)) {
                    mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center
                            : R.style.Animations_PopDownMenu_Center);
                } else {
                    mWindow.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
                }
                break;
            // Leaves any animation style already set on the window as it is.
            case ANIM_NONE:
                break;
        }
    }


    /**
     * Show arrow
     *
     * @param whichArrow arrow type resource id
     * @param requestedX arrow center offset from the popup's left edge
     */
    private void showArrow(int whichArrow, int requestedX) {
        final View showArrow = (whichArrow == R.id.arrow_up) ? mArrowUp : mArrowDown;
        final View hideArrow = (whichArrow == R.id.arrow_up) ? mArrowDown : mArrowUp;

        // The up arrow's width is used for both arrows.
        final int arrowWidth = mArrowUp.getMeasuredWidth();

        showArrow.setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) showArrow.getLayoutParams();

        // Centres the arrow on requestedX: offset 200 with a 30-pixel arrow gives a left margin of
        // 185.
        param.leftMargin = requestedX - arrowWidth / 2;

        // INVISIBLE rather than GONE, so the hidden arrow still occupies its layout space.
        hideArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * Set listener on window dismissed.
     *
     * @param listener
     */
    public void setOnDismissListener(QuickAction.OnDismissListener listener) {
        // Registers this popup with the inherited window dismiss hook, so onDismiss can filter
        // dismissals before the given listener sees them.
        setOnDismissListener(this);

        mDismissListener = listener;
    }

    @Override
    public void onDismiss() {
        // Only dismissals not caused by a non-sticky item tap reach the listener.
        if (!mDidAction && mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    public int getMaxItemWidth() {
        return 0;
    }

    /**
     * Listener for item click
     */
    public interface OnActionItemClickListener {
        void onItemClick(ActionItem item);
    }

    /**
     * Listener for window dismiss
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
