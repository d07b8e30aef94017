package com.raldarel.chat.common.model;

/**
 * Description：The body of every chat HTTP reply, {"code": 1, "message": "...", "data": ...}
 * <p>
 * As with the chat's upload replies, code 1 means success; any other code, or none, is a failure
 * and message tells why. data may be absent, e.g. for Result&lt;Void&gt;.
 */
public class Result<T> {
    public static final int CODE_SUCCESS = 1;

    private int code;
    private String message;
    private T data;

    public Result() {
    }

    public Result(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public boolean isFailed() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "Result{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
