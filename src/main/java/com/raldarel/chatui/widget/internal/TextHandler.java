/*
 * Normalizes chat text for display. handleText trims leading and trailing whitespace and control
 * characters, then collapses each run of three or more line breaks, including any whitespace
 * between them, into one blank line. For example, "a\n\n\n\nb" becomes "a\n\nb", while "a\n\nb" is
 * left as is. The pattern is compiled on first use and then shared by all instances.
 */
package com.raldarel.chatui.widget.internal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHandler {

    static final String EXTRA_NEWLINES_REGEX = "(\\n+\\s*){3,}";
    static Pattern sPattern;

    public String handleText(String text) {
        // Null and empty input are returned unchanged; a second check follows trimming because
        // text made only of whitespace trims to "".
        if (text == null || text.length() == 0) {
            return text;
        }
        text = trim(text);
        if (text == null || text.length() == 0) {
            return text;
        }
        if (sPattern == null) {
            sPattern = Pattern.compile(EXTRA_NEWLINES_REGEX);
        }
        Matcher matcher = sPattern.matcher(text);
        return matcher.replaceAll("\n\n");
    }

    private String trim(String text) {
        int length = text.length();
        int start = 0;
        int end = length;
        for (; start < length; start++) {
            if (text.charAt(start) <= ' ' || text.charAt(start) == '\n') {
                continue;
            }
            break;
        }
        for (; start < end; end--) {
            if (text.charAt(end - 1) <= ' ' || text.charAt(end - 1) == '\n') {
                continue;
            }
            break;
        }
        // When nothing was stripped, the original string is returned and no substring is made.
        return (start > 0 || end < text.length()) ? text.substring(start, end) : text;
    }
}
