/*
 * Tracks the translation of one message: source and target languages, translated text and a
 * progress state. The state is set by update, updateProgress and updateFailed. getState and
 * hasTranslated compare the target language with the current user's language through
 * LanguageHelper, so a stored translation in the user's language reads as translated whatever the
 * stored state.
 */
package com.raldarel.kchat.core.model;

import com.raldarel.chat.common.helper.ObjectHelper;
import com.raldarel.chatui.language.LanguageHelper;
import com.raldarel.kchat.core.db.MessageEntity;
import com.raldarel.kchat.core.manager.UserManager;

import java.util.Objects;

public class MessageTranslateInfo {

    public static final int STATE_INVALID = 0; // 无效
    public static final int STATE_TRANSLATING = 1;  // 处理中
    public static final int STATE_TRANSLATED = 2; // 翻译成功
    public static final int STATE_FAILED = 3;  // 翻译失败

    private String content = "";
    private String sourceLang = "";
    private String targetLang = "";
    /**
     * Volatile so a state change made on one thread is visible to readers on another.
     */
    private volatile int state = STATE_INVALID;

    public MessageTranslateInfo() {

    }

    /**
     * Target language and text stay empty when the entity has no translation row.
     */
    public MessageTranslateInfo(MessageEntity messageEntity) {
        this.sourceLang = messageEntity.getOriginalLanguage();
        if (null != messageEntity.getTranslate()) {
            this.targetLang = messageEntity.getTranslate().getTranslateLanguage();
            this.content = messageEntity.getTranslate().getTranslate();
        }
    }

    public MessageTranslateInfo(String sourceLang, String targetLang, String content) {
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.content = content;
    }

    public boolean hasTranslated() {
        String userLang = UserManager.getInstance().getCurrentLanguage();
        if (LanguageHelper.isSameLang(userLang, targetLang)) {
            return true;
        }
        return false;
    }

    /**
     * Promotes state to STATE_TRANSLATED as a side effect whenever the target matches the user's
     * language; otherwise it returns the stored state unchanged.
     */
    public int getState() {
        String userLang = UserManager.getInstance().getCurrentLanguage();
        if (LanguageHelper.isSameLang(userLang, targetLang)) {
            state = STATE_TRANSLATED;
        }
        return state;
    }

    /**
     * Languages are compared through LanguageHelper.isSameLang rather than plain string equality,
     * unlike equals.
     */
    private boolean isEq(MessageTranslateInfo other) {
        return LanguageHelper.isSameLang(other.sourceLang, sourceLang)
                && LanguageHelper.isSameLang(other.targetLang, targetLang)
                && ObjectHelper.equals(other.content, content);
    }

    /**
     * Copies the other translation and marks it translated only when it differs, returning false
     * for null or equal input. MessageInfo.setTranslate uses this result to decide whether to
     * invalidate its content.
     */
    public boolean update(MessageTranslateInfo other) {
        if (null == other) {
            return false;
        }

        if (isEq(other)) {
            return false;
        }

        this.sourceLang = other.sourceLang;
        this.targetLang = other.targetLang;
        this.content = other.content;
        this.state = STATE_TRANSLATED;

        return true;
    }

    /**
     * Resets state to STATE_INVALID and always reports true.
     */
    public boolean updateFailed() {
        this.state = STATE_INVALID;
        return true;
    }

    /**
     * Only moves the invalid state 0 to translating; a translated (2) or failed (3) state is left
     * as it is.
     */
    public void updateProgress() {
        if (this.state < STATE_TRANSLATING) {
            this.state = STATE_TRANSLATING;
        }
    }

    public String getSourceLang() {
        return this.sourceLang;
    }

    public String getTargetLang() {
        return this.targetLang;
    }

    public String getTranslatedContent() {
        return this.content;
    }

    /**
     * State is not part of equality, and languages are matched exactly here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MessageTranslateInfo that = (MessageTranslateInfo) o;
        return Objects.equals(content, that.content) &&
                Objects.equals(sourceLang, that.sourceLang) &&
                Objects.equals(targetLang, that.targetLang);
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, sourceLang, targetLang);
    }
}
