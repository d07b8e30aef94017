/*
 * Turns an ordered list of IMessage into UIMessage rows and sets layout flags that group
 * consecutive messages into runs. Each row's name flag is decided against the previous message and
 * its avatar flag against the next one, so a run shows a name on its first row and an avatar on
 * its last. A row that shows its avatar but not its name gets the negative-top flag, which draws
 * it close to the row above. The configured message time-show interval bounds how far apart two
 * messages can be and still share a run, and also drives the time tips.
 */
package com.raldarel.chatui.viewmodel;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IMessage;

import java.util.ArrayList;
import java.util.List;

public class MergeUIMessageList {

    private static final String TAG = "MergeUIMessageList";
    /**
     * Filled once by the constructor.
     */
    private final List<UIMessage> messages;
    /**
     * The config interval times 1000, read once; only isShowTimeTip uses this cached value, while
     * the other predicates re-read the config on every call.
     */
    private final long timeShowInterval;

    public MergeUIMessageList(List<IMessage> messages) {
        this.timeShowInterval = ChatManager.getInstance().getConfigManager().getConfig().getMessageTimeShowInterval() * 1000;
        this.messages = wrapMessages(messages);
    }

    /**
     * Runs the same per-message steps as wrapMessages and yields the same flags for the same
     * input; the constructor calls wrapMessages.
     */
    private List<UIMessage> wrapMessages1(List<IMessage> messages) {
        List<UIMessage> data = new ArrayList<>();
        if (messages == null || messages.isEmpty()) {
            return data;
        }
        IMessage lastTimeTipMessage = null;
        if(SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "wrapMessages size：" + messages.size());
        }
        for (int i = 0; i < messages.size(); i++) {
            IMessage lastMessage = messages.get(i);
            if (lastMessage != null) {
                boolean isShowTimeTip = isShowTimeTip(lastMessage, lastTimeTipMessage);
                if (isShowTimeTip) {
                    lastTimeTipMessage = lastMessage;
                }
                UIMessage uiMessage = UIMessage.Factory.create(lastMessage);
                uiMessage.setShowTimeTip(isShowTimeTip);
                if (isShowTimeTip) {
                    lastTimeTipMessage = lastMessage;
                }

                if (messages.size() == 1) {
                    uiMessage.setShowAvatar(true);
                    uiMessage.setShowName(true);
                    uiMessage.setItemNegativeTop(false);
                } else {
                    //下一条
                    boolean isShowAvatar;
                    if (i == messages.size() - 1) {
                        isShowAvatar = true;
                    }else {
                        isShowAvatar = isShowAvatar(lastMessage, messages.get(i + 1));
                    }
                    uiMessage.setShowAvatar(isShowAvatar);
                    boolean isShowName;
                    if (i == 0) {
                        isShowName = true;
                    } else {
                        isShowName = isShowName(lastMessage, messages.get(i - 1));
                    }
                    uiMessage.setShowName(isShowName);
                    uiMessage.setItemNegativeTop(isShowAvatar && !isShowName);
                    if (!isShowName) {
                        uiMessage.setShowTimeTip(false);
                    }else {
                        if(i > 0) {
                            UIMessage pre = data.get(data.size() - 1);
                            pre.setShowAvatar(true);
                            pre.setItemNegativeTop(pre.isShowAvatar() && !pre.isShowName());
                        }
                    }

                    // 超过20条时，在第20条和第21条之间强制断开分组
                     if(messages.size() > 20) {
                        if(i == 19) {
                            uiMessage.setShowAvatar(true);
                            uiMessage.setItemNegativeTop(!isShowName);
                        }
                        if(i == 20) {
                            uiMessage.setShowName(true);
                            uiMessage.setShowTimeTip(true);
                        }
                     }

                    //如果前面是撤销消息，后面不需要设置这个距离了
                    if(i > 0) {
                        IMessage preMessage = messages.get(i - 1);
                        if(preMessage != null) {
                            if(preMessage.isRecall()) {
                                uiMessage.setItemNegativeTop(false);
                            }
                        }
                    }

                    //如果当前消息是撤销消息， 设置不需要和上条消息靠近
                    if(lastMessage.isRecall()) {
                        uiMessage.setItemNegativeTop(false);
                    }

                }
                data.add(uiMessage);
            }


        }

    return data;
    }
    /**
     * Null entries produce no row, but neighbour checks still index the raw list. Example: three
     * text messages from one sender, all inside the interval: row 0 shows the name without an
     * avatar, row 1 shows neither and loses its time tip, and row 2 shows the avatar without the
     * name, so it gets negative-top.
     */
    private List<UIMessage> wrapMessages(List<IMessage> messages) {
        List<UIMessage> data = new ArrayList<>();
        if (messages == null || messages.isEmpty()) {
            return data;
        }
        IMessage lastTimeTipMessage = null;
        if(SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "wrapMessages size：" + messages.size());
        }
        for (int i = 0; i < messages.size(); i++) {
            IMessage lastMessage = messages.get(i);
            if (lastMessage != null) {
                // lastTimeTipMessage starts as null, so the first non-null message always gets a
                // tip; the tracker only moves forward when a tip is shown.
                boolean isShowTimeTip = isShowTimeTip(lastMessage, lastTimeTipMessage);
                if (isShowTimeTip) {
                    lastTimeTipMessage = lastMessage;
                }
                UIMessage uiMessage = UIMessage.Factory.create(lastMessage);
                uiMessage.setShowTimeTip(isShowTimeTip);
                if (isShowTimeTip) {
                    lastTimeTipMessage = lastMessage;
                }

                IMessage nextMessage = null;
                if(i + 1 < messages.size()) {
                    nextMessage = messages.get(i + 1);
                }

                // A lone message is its own complete run, so it shows both the avatar and the name
                // and is not pulled up.
                if (messages.size() == 1) {
                    uiMessage.setShowAvatar(true);
                    uiMessage.setShowName(true);
                    uiMessage.setItemNegativeTop(false);
                } else {
                    //下一条
                    boolean isShowAvatar;
                    // The last row always closes a run and the first always opens one; every other
                    // row compares with its neighbours.
                    if (i == messages.size() - 1) {
                        isShowAvatar = true;
                    }else {
                        isShowAvatar = isShowAvatar(lastMessage, messages.get(i + 1));
                    }
                    uiMessage.setShowAvatar(isShowAvatar);
                    boolean isShowName;
                    if (i == 0) {
                        isShowName = true;
                    } else {
                        isShowName = isShowName(lastMessage, messages.get(i - 1));
                    }
                    uiMessage.setShowName(isShowName);
                    uiMessage.setItemNegativeTop(isShowAvatar && !isShowName);
                    // Hiding the tip on a row without a name keeps a time tip from appearing in
                    // the middle of a run.
                    if (!isShowName) {
                        uiMessage.setShowTimeTip(false);
                    }else {
                        if(i > 0) {
                            // A row that opens a new run closes the previous one: the previous row
                            // is forced to show its avatar, and its negative-top flag is
                            // recomputed from its own name flag.
                            UIMessage pre = data.get(data.size() - 1);
                            pre.setShowAvatar(true);
                            pre.setItemNegativeTop(pre.isShowAvatar() && !pre.isShowName());
                        }
                    }

                    // 超过20条时，在第20条和第21条之间强制断开分组
                     if(messages.size() > 20) {
                        if(i == 19) {
                            uiMessage.setShowAvatar(true);
                            uiMessage.setItemNegativeTop(!isShowName);
                        }
                        if(i == 20) {
                            uiMessage.setShowName(true);
                            uiMessage.setShowTimeTip(true);
                        }
                     }

                    //如果前面是撤销消息，后面不需要设置这个距离了
                    if(i > 0) {
                        IMessage preMessage = messages.get(i - 1);
                        if(preMessage != null) {
                            if(preMessage.isRecall()) {
                                uiMessage.setItemNegativeTop(false);
                            }
                        }
                    }

                    //如果当前消息是撤销消息， 设置不需要和上条消息靠近
                    if(lastMessage.isRecall()) {
                        uiMessage.setItemNegativeTop(false);
                    }

                }
                data.add(uiMessage);
            }


        }

    return data;
    }
    /**
     * Applies exactly the same tests as isShowAvatar: false if either message is null, and
     * otherwise true whenever the pair differs in any of the ways checked below.
     */
    public boolean isMergeMessage(IMessage lastMessage, IMessage nextMessage) {
        if (lastMessage == null || nextMessage == null) {
            return false;
        }

        if(lastMessage.getSenderId() != nextMessage.getSenderId()) {
            return true;
        }
        if(lastMessage.getType() != 1) {
            return true;
        }
        if(lastMessage.getType() != nextMessage.getType()) {
            return true;
        }

        long showInterval = ChatManager.getInstance().getConfigManager().getConfig().getMessageTimeShowInterval() * 1000;
        if((nextMessage.getTime() - lastMessage.getTime()) > showInterval) {
            return true;
        }

        if(lastMessage.isOnlyEmojis() ^ nextMessage.isOnlyEmojis()) {
            return true;
        }

        return lastMessage.isLike() || nextMessage.isLike() || lastMessage.isRecall() || nextMessage.isRecall() ;
    }

    /**
     * 和下一条消息比较，是否展示头像
     */
    public boolean isShowAvatar(IMessage lastMessage, IMessage nextMessage) {
        // Returns false on null. Returns true if the sender ids differ, the current message is not
        // type 1, the types differ, the next message is more than the interval later, exactly one
        // of the two is emoji-only, or either is a like or a recall.
        if (lastMessage == null || nextMessage == null) {
            return false;
        }

        if(lastMessage.getSenderId() != nextMessage.getSenderId()) {
            return true;
        }
        if(lastMessage.getType() != 1) {
            return true;
        }
        if(lastMessage.getType() != nextMessage.getType()) {
            return true;
        }

        long showInterval = ChatManager.getInstance().getConfigManager().getConfig().getMessageTimeShowInterval() * 1000;
        if((nextMessage.getTime() - lastMessage.getTime()) > showInterval) {
            return true;
        }

        if(lastMessage.isOnlyEmojis() ^ nextMessage.isOnlyEmojis()) {
            return true;
        }

        return lastMessage.isLike() || nextMessage.isLike() || lastMessage.isRecall() || nextMessage.isRecall() ;
    }

    /**
     * 是否展示当前的消息名称和之前是一个人的消息
     */
    public boolean isShowName(IMessage lastMessage, IMessage preMessage) {
        // Same tests as isShowAvatar, but against the previous message, with the time gap measured
        // from that message; recalls are not checked here, and a like on either side opens a new
        // run.
        if (lastMessage == null || preMessage == null) {
            return false;
        }
        boolean isNotTextType = lastMessage.getType() != 1;
        boolean isNotSameType = lastMessage.getType() != preMessage.getType();
        boolean isLongTime = lastMessage.getTime() - preMessage.getTime() > ChatManager.getInstance().getConfigManager().getConfig().getMessageTimeShowInterval() * 1000;
        boolean isCurEmoji = lastMessage.isOnlyEmojis();
        boolean isPreEmoji = preMessage.isOnlyEmojis();
        boolean isCurLike = lastMessage.isLike();
        boolean isPreLike = preMessage.isLike();
        return (lastMessage.getSenderId() != preMessage.getSenderId()) ||
                (isNotTextType) ||
                (isNotSameType) ||
                (isLongTime) ||
                (isCurEmoji && !isPreEmoji) ||
                (!isCurEmoji && isPreEmoji) ||
                (isCurLike) ||
                (isPreLike);
    }

    /**
     * Returns true when preMessage is null. Otherwise it returns true only when the gap to the
     * last message that had a tip exceeds the cached interval and the current message is a recall,
     * so any non-recall message after the first row gets false.
     */
    private boolean isShowTimeTip(IMessage lastMessage, IMessage preMessage) {
        if (lastMessage == null || preMessage == null) {
            return true;
        }
        if(lastMessage.getTime() - preMessage.getTime() > timeShowInterval) {
            if(lastMessage.isRecall()) {
                return true;
            }
        }
        return false;
    }
}
