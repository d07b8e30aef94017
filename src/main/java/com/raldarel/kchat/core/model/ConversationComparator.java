package com.raldarel.kchat.core.model;

import java.util.Comparator;

/**
 * Conversation list order: pinned conversations first, newest pin first; then the rest by their
 * last message (or draft) time, newest first.
 */
public class ConversationComparator implements Comparator<IConversation> {

    public static final Comparator<IConversation> COMPARATOR = new ConversationComparator();

    @Override
    public int compare(IConversation o1, IConversation o2) {
        boolean top1 = o1.getSetting() != null && o1.getSetting().isTop();
        boolean top2 = o2.getSetting() != null && o2.getSetting().isTop();
        if (top1 != top2) {
            return top1 ? -1 : 1;
        }
        if (top1) {
            int byTop = Long.compare(o2.getSetting().getTopTime(), o1.getSetting().getTopTime());
            if (byTop != 0) {
                return byTop;
            }
        }
        return Long.compare(o2.getLastMessageTime(), o1.getLastMessageTime());
    }
}
