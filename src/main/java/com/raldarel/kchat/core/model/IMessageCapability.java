package com.raldarel.kchat.core.model;

/**
 * What the user may do with a message.
 */
public interface IMessageCapability {

    boolean isCanRecall();

    boolean isCanEdit();

    boolean isCanCopy();

    boolean isCanTranslate();

    boolean isCanAutoTranslate();
}
