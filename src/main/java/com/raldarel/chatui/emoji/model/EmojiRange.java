/*
 * Immutable record of an emoji found in text between the start and end offsets; equality and
 * hashing use all three fields, so ranges can be compared or kept in hash-based sets.
 */
package com.raldarel.chatui.emoji.model;

public final class EmojiRange {
    public final int start;
    public final int end;
    public final Emoji emoji;

    public EmojiRange(int start, int end, Emoji emoji) {
        this.start = start;
        this.end = end;
        this.emoji = emoji;
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(object == null || this.getClass() != object.getClass()) {
            return false;
        } else {
            EmojiRange p = (EmojiRange)object;
            // Offsets are compared first and the emojis only when both offsets match; emoji must
            // not be null.
            return this.start != p.start?false:(this.end != p.end?false:this.emoji.equals(p.emoji));
        }
    }

    @Override
    public int hashCode() {
        // Example: start 2 and end 4 give 31*2+4 = 66, then 31*66 plus the emoji's hash.
        int result = this.start;
        result = 31 * result + this.end;
        result = 31 * result + this.emoji.hashCode();
        return result;
    }
}
