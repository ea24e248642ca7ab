package app.gamedetail;

import android.support.annotation.NonNull;

/**
 * Result of a step of the one-key login SDK: a code, a success flag, a message and optional data.
 */
public class Result2<T> {
    /** A plain success without data. */
    public static final Result2<Object> SUCCESS = new Result2<>(0, true, "success");
    /** Success served from a still valid cached state. */
    public static final Result2<Object> CACHED = new Result2<>(0, true, "cached");

    private final long code;
    private final boolean success;
    private final String message;
    private final T data;

    public Result2(long code, boolean success, String message, T data) {
        this.code = code;
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public Result2(long code, boolean success, String message) {
        this(code, success, message, null);
    }

    public Result2(long code, boolean success, int messageRes) {
        this(code, success, SdkUtils.getString(messageRes), null);
    }

    public Result2(long code, boolean success, int messageRes, T data) {
        this(code, success, SdkUtils.getString(messageRes), data);
    }

    /**
     * Copies code, flag and message of another result, without its data.
     */
    public Result2(Result2<?> other) {
        this(other.code, other.success, other.message, null);
    }

    public long getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @NonNull
    @Override
    public String toString() {
        return "Result{" +
                "code=" + code +
                ", success=" + success +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
