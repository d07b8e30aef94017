/*
 * Converts a page of core messages into UIMessage items with their display flags already set.
 * wrapMessages walks the list in order. The name and avatar flags both come from isShowName, which
 * compares each message with the entry just before it. The time tip is measured from the last
 * message that showed a tip.
 */
package com.raldarel.chatui.viewmodel;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IMessage;

import java.util.ArrayList;
import java.util.List;

public class UIMessageList {

  private static final String TAG = "UIMessageList";

  private final List<UIMessage> messages;

  /**
   * Read once per list. The config value is multiplied by 1000 before being compared with getTime
   * differences.
   */
  private final long timeShowInterval = ChatManager.getInstance().getConfigManager().getConfig().getMessageTimeShowInterval() * 1000;

  public UIMessageList(List<IMessage> iMessageList) {
    this.messages = wrapMessages(iMessageList);
  }

  private List<UIMessage> wrapMessages(List<IMessage> iMessageList) {
    List<UIMessage> messageList = new ArrayList<>();

    if (iMessageList == null || iMessageList.isEmpty()) {
      return messageList;
    }

    if (SDKLog.isDebugLoggable()) {
      SDKLog.d(TAG, "wrapMessages size：" + iMessageList.size());
    }

    UIMessage uiMessage;
    IMessage pre, now;
    int size = iMessageList.size();
    boolean isShowName;
    boolean isShowTimeTip;
    // Starts null, so the first non-null message always shows a tip. With an interval of 300000
    // and times 0, 200000 and 400000, tips show at 0 and 400000 but not at 200000.
    IMessage preTimeTipMessage = null;

    for (int i = 0; i < size; i++) {
      now = iMessageList.get(i);
      // Skipped entries still become the next message's pre, and a null pre makes isShowName
      // return true.
      if (now == null) {//数据容错
        continue;
      }

      if (i == 0) {
        isShowName = true;
      } else {
        pre = iMessageList.get(i - 1);
        isShowName = isShowName(now, pre);
      }
      isShowTimeTip = isShowTimeTip(now, preTimeTipMessage);
      if (isShowTimeTip) {
        preTimeTipMessage = now;
      }

      uiMessage = UIMessage.Factory.create(now);
      uiMessage.setShowTimeTip(isShowTimeTip);
      uiMessage.setShowName(isShowName);
      // The avatar is shown exactly when the name is.
      uiMessage.setShowAvatar(isShowName);

      messageList.add(uiMessage);
    }

    return messageList;
  }

  /**
   * 是否超过配置的时间差，超过显示时间差文本，否则不显示
   */
  private boolean isShowTimeTip(IMessage now, IMessage pre) {
    if (now == null || pre == null) {
      return true;
    }

    return now.getTime() - pre.getTime() > timeShowInterval || now.isRecall();
  }

  public List<UIMessage> getMessages() {
    return messages;
  }

    /**
     * A message joins the previous one's group only when both are type 1 from the same sender,
     * neither is liked, and the gap is within the interval. Every other case shows the name.
     */
    private boolean isShowName(IMessage now, IMessage pre) {
        if (now == null || pre == null) {
            return true;
        }

        if (now.getType() != 1) {
            return true;
        }

        if (now.getType() != pre.getType()) {
            return true;
        }

        if (now.getSenderId() != pre.getSenderId()) {
            return true;
        }

        if (now.isLike() | pre.isLike()) {
            return true;
        }

        return now.getTime() - pre.getTime() > timeShowInterval;
    }

    public boolean isShowAvatar(IMessage now, IMessage pre) {
        // Unlike isShowName, a missing message here yields false.
        if (now == null || pre == null) {
            return false;

        }

        if (now.getSenderId() != pre.getSenderId()) {
            return true;

        }

        if (now.getType() != 1) {
            return true;

        }

        if (now.getType() != pre.getType()) {
            return true;

        }

        if (pre.getTime() - now.getTime() > timeShowInterval) {
            return true;

        }

        if (now.isOnlyEmojis() ^ pre.isOnlyEmojis()) {
            return true;

        }

        return now.isLike() || pre.isLike() || now.isRecall() || pre.isRecall();
    }


  /**
   * True once at least 20 items were wrapped. Skipped null entries do not count, so the result can
   * be false even for an input of 20.
   */
  public boolean hasMore() {
    return messages.size() >= 20;
  }

}
