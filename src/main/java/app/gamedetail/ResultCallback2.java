package app.gamedetail;

/**
 * Callback that reports only a numeric code and a message, with no payload.
 */
public interface ResultCallback2 {

    /**
     * 成功或取消均没有数据返回。
     * @param resultCode 状态码
     * @param message 状态描述
     */
    void onResult(long resultCode, String message);
}
