/*
 * Reserves a band above the first row of each group and paints the group's background and title in
 * it. For every child, getGroupInfo turns the adapter position into a data position and asks the
 * callback. getItemOffsets then opens the space and onDraw paints into that same space, so both
 * rely on the same answer about which rows start a group. Sizes, colour and background are read
 * once from resources when the decoration is made.
 */
package com.raldarel.chatui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.resources.ChatResources;

/**
 * Draws a section title above the first row of each group, for example the alliance ranks "R5",
 * "R4" of the mention list. The callback is asked with data positions, so the adapter's header
 * rows are taken off the adapter position first and get no title.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    private final GroupInfoCallback mCallback;
    private final FriendMentionAdapter mAdapter;
    private final int mSectionHeight;
    private final int mTextMarginLeft;
    private final Drawable mBackground;
    private final Paint mTextPaint;
    /**
     * Reused for measuring each title, so drawing allocates no rectangle.
     */
    private final Rect mTextBounds = new Rect();

    public SectionDecoration(Context context, GroupInfoCallback callback, FriendMentionAdapter adapter) {
        mCallback = callback;
        mAdapter = adapter;
        mSectionHeight = (int) ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_at_friend_section_decoration_height);
        mTextMarginLeft = (int) ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_at_friend_section_decoration_text_marginLeft);
        mBackground = ChatResources.INSTANCE.getResources().getDrawable(context, R.drawable.alritra_chat_ui_friends_item_section_header_bg);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_at_friend_section_decoration_text_size));
        mTextPaint.setColor(ChatResources.INSTANCE.getResources().getColor(context, R.color.alritra_chat_ui_at_friend_section_decoration_text_color));
    }

    /**
     * Returns null, meaning no section, for a view with no adapter position, when there is no
     * callback, or for header rows.
     */
    private GroupInfo getGroupInfo(RecyclerView parent, View view) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || mCallback == null) {
            return null;
        }
        // With one header row, adapter position 3 is data position 2, while adapter position 0
        // gives -1 and gets no section.
        int dataPosition = position - (mAdapter == null ? 0 : mAdapter.getHeaderLayoutCount());
        if (dataPosition < 0) {
            return null;
        }
        return mCallback.getGroupInfo(dataPosition);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GroupInfo groupInfo = getGroupInfo(parent, view);
        if (groupInfo != null && groupInfo.isFirstViewInGroup()) {
            // Only the top grows, by the band height; the other rows of a group get no offset.
            outRect.set(0, mSectionHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            GroupInfo groupInfo = getGroupInfo(parent, child);
            if (groupInfo == null || !groupInfo.isFirstViewInGroup()) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band sits just above the child's top margin, in the space getItemOffsets opened,
            // and is mSectionHeight tall.
            int bottom = child.getTop() - params.topMargin;
            int top = bottom - mSectionHeight;
            // Without a background drawable, the title is still drawn.
            if (mBackground != null) {
                mBackground.setBounds(left, top, right, bottom);
                mBackground.draw(canvas);
            }
            String title = groupInfo.getTitle();
            if (!TextUtils.isEmpty(title)) {
                mTextPaint.getTextBounds(title, 0, title.length(), mTextBounds);
                // Centred vertically in the section band.
                float baseline = top + (mSectionHeight + mTextBounds.height()) / 2f - mTextBounds.bottom;
                canvas.drawText(title, left + mTextMarginLeft, baseline, mTextPaint);
            }
        }
    }

    /**
     * Given a data position, returns that row's GroupInfo or null for none; a title appears only
     * where isFirstViewInGroup is set.
     */
    public interface GroupInfoCallback {
        GroupInfo getGroupInfo(int position);
    }
}
