// Stand-in for the maker's game-box SDK result type (cn.m4399.gamebox.support, not served): the
// outcome of an SDK call, with code and message.
package cn.m4399.gamebox.support;

public class AlResult<T> {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILED = -1;

    private final int code;
    private final String message;
    private final T data;

    public AlResult(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static <T> AlResult<T> success(T data) {
        return new AlResult<>(CODE_SUCCESS, "", data);
    }

    public static <T> AlResult<T> failure(int code, String message) {
        return new AlResult<>(code, message, null);
    }

    public boolean success() {
        return code == CODE_SUCCESS;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public T data() {
        return data;
    }

    @Override
    public String toString() {
        return "AlResult{code=" + code + ", message='" + message + "'}";
    }
}
