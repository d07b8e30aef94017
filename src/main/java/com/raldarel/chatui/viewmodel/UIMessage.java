/*
 * Wraps a core message as a list item that carries a fixed layout code and display flags.
 * Factory.create maps the message's numeric type and send or receive direction to one of the
 * item-type constants. The constructor formats the time label once and wraps any replied-to
 * message through the same factory. The time-tip flag starts false and the avatar and name flags
 * start true; UIMessageList sets all three after construction. getName builds a spannable name
 * with badge images placed before or after it.
 */
package com.raldarel.chatui.viewmodel;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.helper.DateHelper;
import com.raldarel.chatui.ContextHelper;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.view.span.UserPropertySpan;
import com.raldarel.chatui.widget.AvatarView;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.UserBadge;
import com.raldarel.kchat.core.model.impl.message.MessageWrapper;

public class UIMessage extends MessageWrapper implements IAvatarView, MultiItemEntity {

  private boolean isSetItemNegativeTop;

  public static final int TEXT_RECEIVE_TYPE = 100;//文字接收item类型
  public static final int TEXT_SEND_TYPE = 101;//文字发送item类型

  public static final int IMAGE_RECEIVE_TYPE = 102;//图片消息接收item类型
  public static final int IMAGE_SEND_TYPE = 103;//图片消息发送item类型

  public static final int GIF_SEND_TYPE = 104;//gif发送item类型
  public static final int GIF_RECEIVE_TYPE = 105;//gif接收item类型

  public static final int EMOJIES_SEND_TYPE = 106;//大表情发送
  public static final int EMOJIES_RECEIVE_TYPE = 107;//大表情接收


  public static final int VOICE_RECEIVE_TYPE = 108;//接收语音
  public static final int VOICE_SEND_TYPE = 109;//发送语音

  public static final int SHARE_RECEIVE_TYPE = 110;//分享
  public static final int SHARE_SEND_TYPE = 111;//分享

  public static final int SYSTEM_TIP_TYPE = 112;//系统消息, 单人居中

  public static final int TIP_TYPE    = 113;//公共tip类消息
  public static final int ANNOUNCE_TYPE  = 114;//公告类消息

  public static final int INVITE_RECEIVE_TYPE  = 115;//邀请类消息
  public static final int INVITE_SEND_TYPE  = 116;//邀请类消息


  /**
   * Fixed at construction and returned by getItemType, which the multi-item adapter uses to pick a
   * layout.
   */
  protected final int itemType;
  private boolean isShowTimeTip;
  private boolean isShowAvatar;
  private boolean isShowName;
  /**
   * Computed once in the constructor from the message time and never refreshed afterwards.
   */
  private CharSequence timeTip;

  /**
   * Shared by getNameTitle and getNameTitleExpireTime, so both read from the same span helper.
   */
  private final UserPropertySpan userSpan = new UserPropertySpan();

  /**
   * Null when the wrapped message has no reply.
   */
  private UIMessage replayMessage;

  public static class Factory {

    /**
     * Example: a received type 1 message becomes TEXT_RECEIVE_TYPE (100), or GIF_RECEIVE_TYPE
     * (105) when the bigger-emoji switch is on and the message is liked. Types 7 and 1000 and the
     * 1001 to 1006 range ignore direction. Any unlisted type falls back to the text codes, so
     * every message gets some layout.
     */
    public static UIMessage create(IMessage iMessage) {
      switch (iMessage.getType()) {
        case 1: {
          if (SwitchManager.get().isShowBiggerEmoji() && iMessage.isLike()) {
            return new UIMessage(iMessage,
                iMessage.isReceive() ? GIF_RECEIVE_TYPE : GIF_SEND_TYPE);
          }
          return new UIMessage(iMessage,
              iMessage.isReceive() ? TEXT_RECEIVE_TYPE : TEXT_SEND_TYPE);
        }
        case 2:
          return new UIMessage(iMessage,
              iMessage.isReceive() ? IMAGE_RECEIVE_TYPE : IMAGE_SEND_TYPE);
        case 5:
        case 10:
          return new UIMessage(iMessage, iMessage.isReceive() ? GIF_RECEIVE_TYPE : GIF_SEND_TYPE);
        case 7:
        case 1000:
          return new UIMessage(iMessage, SYSTEM_TIP_TYPE);
        case 8:
          return new UIMessage(iMessage, ANNOUNCE_TYPE);
        case 3:
          return new UIMessage(iMessage,
              iMessage.isReceive() ? VOICE_RECEIVE_TYPE : VOICE_SEND_TYPE);
        case 11:
          return new UIMessage(iMessage,
                  iMessage.isReceive() ? INVITE_RECEIVE_TYPE : INVITE_SEND_TYPE);
        case 6:
          return new UIMessage(iMessage,
              iMessage.isReceive() ? SHARE_RECEIVE_TYPE : SHARE_SEND_TYPE);
        case 1001:
        case 1002:
        case 1003:
        case 1004:
        case 1005:
        case 1006:
          return new UIMessage(iMessage, TIP_TYPE);

        default:
          return new UIMessage(iMessage,
              iMessage.isReceive() ? TEXT_RECEIVE_TYPE : TEXT_SEND_TYPE);

      }
    }
  }

  public UIMessage(IMessage iMessage, int itemType) {
    super(iMessage);
    this.itemType = itemType;
    this.isShowAvatar = true;
    this.isShowName = true;
    this.timeTip = DateHelper.getTimeToShow(iMessage.getTime());

    // The reply payload is converted to an IMessage and then run through Factory, so the reply
    // gets its own item type, time label and nested reply in turn.
    if(iMessage.getReplayMessage() != null){
      replayMessage = UIMessage.Factory.create(IMessage.Factory.create(iMessage.getReplayMessage()));
    }
  }

  public boolean showTimeTip() {
    return isShowTimeTip;
  }

  public void setShowTimeTip(boolean showTimeTip) {
    this.isShowTimeTip = showTimeTip;
  }

  public boolean isShowAvatar() {
    return isShowAvatar;
  }

  public void setShowAvatar(boolean showAvatar) {
    isShowAvatar = showAvatar;
  }

  public boolean isShowName() {
    return isShowName;
  }

  public void setShowName(boolean showName) {
    isShowName = showName;
  }

      public boolean isSetItemNegativeTop() {
            return isSetItemNegativeTop;
        }

      public void setItemNegativeTop(boolean itemNegativeTop) {
            isSetItemNegativeTop = itemNegativeTop;
        }

  public CharSequence getTimeTip() {
    return timeTip;
  }

  public CharSequence getName() {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    UserInfo userInfo = getSender();
    int start;

    // A null sender yields an empty builder, and the badge loop below is skipped too.
    if (userInfo == null) {
      spannableStringBuilder.append("");
    } else {
      // channel type 2 shows the plain name without the alliance name
      if (SwitchManager.get().isSupportAllianceNameEnable() && 2 != getChannelType()){
        spannableStringBuilder.append(userInfo.getNameWithAllianceName());
      } else {
        spannableStringBuilder.append(userInfo.getName());
      }
    }

    if(userInfo != null && userInfo.getExtra() != null && userInfo.getExtra().getNameBadges() != null ) {

      for (UserBadge badge : userInfo.getExtra().getNameBadges()) {

        // The gravity string is split on a literal pipe, and only its first part decides
        // placement. Badges whose first part is neither start nor end are not drawn.
        final String []gravity = badge.getGravity().split("\\|");
        String horizontal = null;
        String vertical = null;
        if(gravity != null && gravity.length >= 1){
          horizontal = gravity[0];
        }

        if(gravity != null && gravity.length >= 2) {
          vertical = gravity[1];
        }

        if((horizontal != null && horizontal.equalsIgnoreCase("start"))){
          Drawable d = ChatResources.INSTANCE.getResources().getDrawable(ContextHelper.INSTANCE.getAppContext(), badge.getBackground());
          if(d != null) {
            // ImageSpan measures and draws using the drawable's bounds, so without intrinsic
            // bounds the badge would take no space.
            d.setBounds(0, 0,
                    d.getIntrinsicWidth(),
                    d.getIntrinsicHeight());
            // Each start badge is inserted at index 0, which pushes earlier ones right. For start
            // badges A then B the result is B, A, name. End badges are appended in list order.
            spannableStringBuilder.insert(0, " ");
            spannableStringBuilder.setSpan(new ImageSpan(d), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
      } else if(horizontal != null && horizontal.equalsIgnoreCase("end")){
          Drawable d = ChatResources.INSTANCE.getResources().getDrawable(ContextHelper.INSTANCE.getAppContext(), badge.getBackground());
          if(d != null) {
              start = spannableStringBuilder.length();
            d.setBounds(0, 0,
                    d.getIntrinsicWidth(),
                    d.getIntrinsicHeight());
            spannableStringBuilder.append(" ");
            spannableStringBuilder.setSpan(new ImageSpan(d), start, start+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          }
        }
      }

    }
    return spannableStringBuilder;
  }

  /**
   * Returns null when there is no sender or the sender has no property.
   */
  public CharSequence getNameTitle() {
    UserInfo userInfo = getSender();
    if (userInfo == null || userInfo.getProperty() == null) {
      return null;
    }
    return userSpan.getUserTitle(userInfo.getProperty());
  }

  public long getNameTitleExpireTime() {
    return userSpan.getUserTitleExpireTime();
  }

  /**
   * Reports state 0 when no message is wrapped.
   */
  @Override
  public int getState() {
    if (message == null) {
      return 0;
    }

    return message.getState();
  }

  public CharSequence getTranslateContent(){
    if (message == null) {
      return null;
    }
    return message.getContent().getTranslateContent(true);
  }

  @Override
  public int getItemType() {
    return itemType;
  }

  @Override
  public void setAvatar(AvatarView avatarView) {
    // Uses the wrapped message's sender directly, with no null check on the message.
    avatarView.setAvatar(message.getSender());
  }

  public UIMessage getReplayUIMessage(){
    return replayMessage;
  }
}
