/*
 * Composes a layered avatar from child views bound after inflation: a background image, a circular
 * avatar, a frame, two corner icons, an indicator label, and badge labels added at runtime. The
 * setAvatar overloads fill these layers from a user, a conversation or a group through
 * AvatarCompat. The user path and the channel type -1 conversation path also rebuild badges from
 * the user's extra info. Badges are tracked in mBadgeViews so that each setBadges call removes the
 * previous set before adding new ones, and the inflated children are left alone.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.raldarel.chat.common.model.UserExtraInfo;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.IConversation;
import com.raldarel.kchat.core.model.IGroup;
import com.raldarel.kchat.core.model.UserBadge;

import java.util.ArrayList;
import java.util.List;

import skin.support.constraint.SkinCompatConstraintLayout;

public class AvatarView extends SkinCompatConstraintLayout {

    private static final String TAG = "AvatarView";

    private ImageView mBackgroundView;
    private CircularImageView mAvatarView;
    private ImageView mFrameView;
    private ImageView mLeftBottomView;
    private ImageView mRightBottomView;
    private TextView mIndicateView;

    /**
     * Pixel size read once at inflation from the container dimension and passed to AvatarCompat
     * only when loading a user avatar.
     */
    private int mAvatarSize;

    /**
     * Badge labels this view added itself, kept so they can be removed later without touching the
     * inflated children.
     */
    private List<View> mBadgeViews = new ArrayList<>();

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Child references stay null until this runs. mAvatarView and mFrameView are later used
     * without null checks in some paths, so the layout must contain those IDs.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBackgroundView = (ImageView) findViewById(R.id.alritra_chat_ui_avater_bg);
        mAvatarView = (CircularImageView) findViewById(R.id.alritra_chat_ui_avater);
        mFrameView = (ImageView) findViewById(R.id.alritra_chat_ui_avater_frame);
        mLeftBottomView = (ImageView) findViewById(R.id.alritra_chat_ui_avater_left_bottom);
        mRightBottomView = (ImageView) findViewById(R.id.alritra_chat_ui_avater_right_bottom);
        mIndicateView = (TextView) findViewById(R.id.alritra_chat_ui_avater_indicate);
        mAvatarSize = getResources().getDimensionPixelOffset(R.dimen.alritra_chat_ui_avater_container_size);

        TypeFaceHelper.INSTANCE.setTypeface(mIndicateView, "fonts/ERASDEMI.TTF");
    }

    /**
     * Each indicator setter first brings the label to the front, so it draws above badge views
     * that were added after it.
     */
    public void setIndicateText(CharSequence text) {
        if (mIndicateView == null) {
            return;
        }

        mIndicateView.bringToFront();
        mIndicateView.setText(text);
    }

    public void setIndicateTextColor(@ColorInt int color) {
        if (mIndicateView == null) {
            return;
        }

        mIndicateView.bringToFront();
        mIndicateView.setTextColor(color);
    }

    public void setIndicateVisibility(int visibility) {
        if (mIndicateView == null) {
            return;
        }

        mIndicateView.bringToFront();
        mIndicateView.setVisibility(visibility);
    }

    /**
     * The drawable is resolved through ChatResources using the label's own context.
     */
    public void setIndicateViewBackground(@DrawableRes int backgroundId) {
        if (mIndicateView == null) {
            return;
        }

        mIndicateView.bringToFront();
        mIndicateView.setBackground(ChatResources.INSTANCE.getResources()
                .getDrawable(mIndicateView.getContext(), backgroundId));
    }

    public void setLeftBottomViewVisibility(int visibility) {
        if (mLeftBottomView == null) {
            return;
        }

        mLeftBottomView.setVisibility(visibility);
    }

    /**
     * setVisibility is called only when the value actually changes.
     */
    private void setAvatarVisibility(int visibility) {
        if (mAvatarView.getVisibility() != visibility) {
            mAvatarView.setVisibility(visibility);
        }
    }

    private void setRightBottomVisibility(int visibility) {
        if (mRightBottomView != null) {
            mRightBottomView.setVisibility(visibility);
        }
    }

    private void setFrameVisibility(int visibility) {
        if (mFrameView.getVisibility() != visibility) {
            mFrameView.setVisibility(visibility);
        }
    }

    /**
     * Shows a plain resource image in place of a loaded avatar. The avatar and frame are hidden
     * with INVISIBLE, so they keep their layout space, while the right-bottom icon is removed with
     * GONE.
     */
    public void setIconResource(int resId) {
        setAvatarVisibility(INVISIBLE);
        setFrameVisibility(INVISIBLE);
        setBackgroundRes(resId);
        setRightBottomVisibility(GONE);
    }

    private void setBackgroundRes(int resId) {
        if (mBackgroundView != null) {
            mBackgroundView.setImageResource(resId);
            mBackgroundView.setVisibility(VISIBLE);
        }
    }

    public CircularImageView getAvatarView() {
        return mAvatarView;
    }

    public ImageView getBackgroundView() {
        return mBackgroundView;
    }

    public ImageView getFrameView() {
        return mFrameView;
    }

    /**
     * When UIConfig does not support official accounts, the icon is always hidden. Otherwise it is
     * visible only when extra info is present, and its image is cleared in both branches.
     */
    public void setRightBottom(UserExtraInfo userExtraInfo) {
        if (mRightBottomView == null) {
            return;
        }

        if (!UIConfig.isSupportOfficial()) {
            mRightBottomView.setVisibility(GONE);
            return;
        }

        if (userExtraInfo != null) {
            mRightBottomView.setImageDrawable(null);
            mRightBottomView.setVisibility(VISIBLE);
        } else {
            mRightBottomView.setImageDrawable(null);
            mRightBottomView.setVisibility(GONE);
        }
    }

    /**
     * A null detail is accepted. Its extra info becomes null, so badges are cleared and the corner
     * icon is hidden. The background is made visible at the end whatever the input.
     */
    public void setAvatar(UserInfo detail) {
        UserExtraInfo extraInfo = detail == null ? null : detail.getExtra();
        AvatarCompat.INSTANCE.loadAvatar(mAvatarView, detail, mAvatarSize);
        AvatarCompat.INSTANCE.loadAvatarFrame(mFrameView, extraInfo);
        setRightBottom(extraInfo);
        if(extraInfo != null){
            setBadges(extraInfo.getPhotoBadges());
        }else{
            setBadges(null);
        }
        if (mBackgroundView != null) {
            mBackgroundView.setVisibility(VISIBLE);
        }
    }

    /**
     * The conversation must not be null, because its channel type is read directly. For type -1
     * the user is looked up by channel ID to load the frame and badges, and an unknown user hides
     * the frame and clears badges. Any other type hides the frame but leaves the badges as they
     * were, so badges from an earlier user remain.
     */
    public void setAvatar(IConversation conversation) {
        AvatarCompat.INSTANCE.loadAvatar(mAvatarView, conversation);
        AvatarCompat.INSTANCE.loadAvatarBackground(mBackgroundView, conversation);
        // channel type -1: one-to-one conversation with a user
        if (conversation.getChannelType() == -1) {
            UserInfo detail = UserManager.getInstance().getUserByChannelId(conversation.getChannelId());
            if (detail != null) {
                AvatarCompat.INSTANCE.loadAvatarFrame(mFrameView, detail.getExtra());
                if(detail.getExtra() != null){
                    setBadges(detail.getExtra().getPhotoBadges());
                }else{
                    setBadges(null);
                }
            } else{
                setBadges(null);
                mFrameView.setVisibility(INVISIBLE);
            }
        } else {
            mFrameView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Clears the frame and background drawables rather than hiding those views, and hides the
     * corner icon. Badges are not touched.
     */
    public void setAvatar(IGroup group) {
        AvatarCompat.INSTANCE.loadAvatar(mAvatarView, group);
        if (mRightBottomView != null) {
            mRightBottomView.setVisibility(GONE);
        }
        if (mFrameView != null) {
            mFrameView.setImageDrawable(null);
        }
        if (mBackgroundView != null) {
            mBackgroundView.setImageDrawable(null);
        }
    }

    /**
     * A null or empty list removes the tracked badge views from the layout. A non-empty list
     * replaces them with one new tracked view per badge.
     */
    public void setBadges(List<UserBadge> userBadges) {
        // Removing and clearing first keeps mBadgeViews equal to what is attached; without this
        // step repeated calls would stack badges.
        for(View view : mBadgeViews){
            removeView(view);
        }
        mBadgeViews.clear();
        if(userBadges != null && !userBadges.isEmpty()){
            for(UserBadge badge : userBadges){
                View view = addBadge(badge);
                mBadgeViews.add(view);
            }
        }
    }

    /**
     * The gravity string must not be null. It is split on '|' into a horizontal part and then a
     * vertical part: "end|bottom" gives end and bottom, while "center" gives center with a null
     * vertical part. The view is added before setConstraints, because the constraint set is cloned
     * from the badge's parent.
     */
    private View addBadge(UserBadge badge){
        String[] poses = badge.getGravity().split("\\|");
        String horizontalPos = null, verticalPos = null;
        if(poses != null && poses.length >= 1){
            horizontalPos = poses[0];
        }
        if(poses != null && poses.length >= 2){
            verticalPos = poses[1];
        }
        View badgeView = createBadge(badge, horizontalPos, verticalPos);
        addView(badgeView);
        setConstraints(badgeView, horizontalPos, verticalPos);
        return badgeView;
    }

    /**
     * Size 0 or less falls back to 8. Text of three or more characters forces size 6, so size 10
     * with "NEW" gives 6. The color is hex without '#', and Color.parseColor throws
     * IllegalArgumentException on an unparsable value.
     */
    private TextView createBadge(UserBadge userBadge, String horizontalPos, String verticalPos){
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        if(!TextUtils.isEmpty(userBadge.getBackground())){
            textView.setBackground(ChatResources.INSTANCE.getResources()
                    .getDrawable(getContext(), userBadge.getBackground()));
        }
        if(!TextUtils.isEmpty(userBadge.getText())){
            textView.setText(LanguageManager.getTextByType(userBadge.getText(), userBadge.getType()));
        }
        if(!TextUtils.isEmpty(userBadge.getColor())){
            textView.setTextColor(Color.parseColor("#" + userBadge.getColor()));
        }
        int textSize = userBadge.getSize() > 0 ? userBadge.getSize() : 8;
        if(textView.getText().length() >= 3){
            textSize = 6;
        }
        // The same size-or-8 value serves as a pixel shift. With size 0, an "end" badge moves 8 px
        // left and a "bottom" badge moves 8 px up, while start, top and null set the shift to 0.
        int margin = userBadge.getSize() > 0 ? userBadge.getSize() : 8;
        textView.setTextSize(textSize);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setIncludeFontPadding(false);
        // A generated ID is required because ConstraintSet addresses views only by ID.
        textView.setId(View.generateViewId());
        if(horizontalPos == null || horizontalPos.equalsIgnoreCase("start")){
            textView.setTranslationX(0);
        } else if(horizontalPos.equalsIgnoreCase("end")){
            textView.setTranslationX(-margin);
        }
        if(verticalPos == null || verticalPos.equalsIgnoreCase("top")){
            textView.setTranslationY(0);
        } else if(verticalPos.equalsIgnoreCase("bottom")){
            textView.setTranslationY(-margin);
        }
        return textView;
    }

    /**
     * Start or null pins the start edge and end pins the end edge. Center pins both edges, which
     * centers the badge; top, bottom and center work the same way on the vertical axis. An
     * unrecognised value adds no constraint on that axis.
     */
    private void setConstraints(View badge, String horizontalPos, String verticalPos){
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning captures the existing constraints of every child, so applyTo rewrites the whole
        // layout with only this badge's new connections added.
        constraintSet.clone((ConstraintLayout) badge.getParent());
        if(horizontalPos == null || horizontalPos.equalsIgnoreCase("start") || horizontalPos.equalsIgnoreCase("center")){
            constraintSet.connect(badge.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        }
        if(horizontalPos != null && (horizontalPos.equalsIgnoreCase("end") || horizontalPos.equalsIgnoreCase("center"))){
            constraintSet.connect(badge.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        }
        if(verticalPos == null || verticalPos.equalsIgnoreCase("top") || verticalPos.equalsIgnoreCase("center")){
            constraintSet.connect(badge.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        }
        if(verticalPos != null && (verticalPos.equalsIgnoreCase("bottom") || verticalPos.equalsIgnoreCase("center"))){
            constraintSet.connect(badge.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        constraintSet.applyTo((ConstraintLayout) badge.getParent());
    }
}
