/*
 * Converts message text that contains [@] markers into display text and records where each mention
 * ends up. The constructor does all the work: the n-th marker is replaced by "@", the n-th
 * MentionUserInfo's user name and a trailing space, and a MentionRange holding that user and its
 * offsets in the new text is stored. getContent and getRanges then return the results.
 */
package com.raldarel.chatui.viewmodel;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.model.message.extra.MentionUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionParse {

    private static final Pattern sMentionPattern = Pattern.compile("\\[(@)\\]");

    private static final String TAG = "MentionParse";

    /**
     * start is inclusive and end exclusive, both indexes into getContent(); a range covers the
     * "@", the name and the trailing space.
     */
    public class MentionRange {
        public final MentionUserInfo mentionUser;
        public final int start;
        public final int end;

        public MentionRange(MentionUserInfo mentionUser, int start, int end) {
            this.mentionUser = mentionUser;
            this.start = start;
            this.end = end;
        }
    }

    private final String originalContent;
    private final List<MentionUserInfo> mentionUsers;
    private final String content;
    private final List<MentionRange> ranges;

    public MentionParse(String originalContent, List<MentionUserInfo> mentionUsers) {
        this.originalContent = originalContent;
        this.mentionUsers = mentionUsers;
        // With no users, every [@] marker is left in the text unreplaced and the range list is
        // empty.
        if(mentionUsers == null || mentionUsers.isEmpty()) {
            ranges = new ArrayList<>();
            this.content = originalContent;
            return;
        }

        Matcher matcher = sMentionPattern.matcher(this.originalContent);
        int size = mentionUsers.size();
        ranges = new ArrayList<>(size);
        StringBuffer buffer = new StringBuffer();


        int index = 0;
        //已经替换过的[@]累计增加的偏移量
        int offset = 0;

        while (matcher.find()) {
            MentionUserInfo mentionUser;
            // More markers than users gives a null user, an "@ " replacement and an error log;
            // users beyond the number of markers are ignored.
            if(index >= size) {
                mentionUser = null;
            }else {
                mentionUser = mentionUsers.get(index);
            }
            if(mentionUser == null) {
                SDKLog.e(TAG,
                    "mention index: " + index +", not found user");
            }
            String mentionName = mentionUser == null ? "" : mentionUser.getUserName();
            StringBuilder mentionNameBuilder = new StringBuilder();
            mentionNameBuilder.append("@").append(mentionName).append(" ");
            // quoteReplacement keeps a "$" or "\" inside a user name from being read as a group
            // reference by appendReplacement.
            matcher.appendReplacement(buffer, Matcher.quoteReplacement(mentionNameBuilder.toString()));
            int length = mentionNameBuilder.length();

            // matcher.start() is an index into the original text, so the offset is added to move
            // it into the new text. Example: "[@] hi [@]" with users Ann and Bo: the first range
            // is 0..5 and the offset becomes 2; the second marker starts at 7, becomes 9..13, and
            // the content is "@Ann  hi @Bo ".
            int start = matcher.start();
            int end = start + length;
            //起始位置需要加上之前[@]替换后增加的字符偏移量
            ranges.add(new MentionRange(mentionUser, start + offset, end + offset));

            //[@]（3个字符）已被替换为"@名字 "，偏移量增加 length - 3
            offset += length - 3;
            index ++;
        }
        // Copies whatever follows the last marker; without this the end of the message would be
        // lost.
        matcher.appendTail(buffer);
        content = buffer.toString();

        if(SDKLog.isDebugLoggable()) {
            SDKLog.e(TAG, "originalContent:" + originalContent + ", \ncontent: " + content);
        }
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<MentionRange> getRanges() {
        return ranges;
    }
}
