/*
 * Checked exception for chat errors, whose constructors pass the message, cause and suppression
 * and stack-trace flags straight to Exception.
 */
package com.raldarel.exception;

public class ChatException extends Exception {

    public ChatException() {
    }

    public ChatException(String message) {
        super(message);
    }

    public ChatException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChatException(Throwable cause) {
        super(cause);
    }

    public ChatException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
