/*
 * Outcome of one request, holding either a result value or an HttpError. Success means only that
 * error is null, so a success can still carry a null result.
 */
package cn.m4399.analy.support.network;

import java.util.List;
import java.util.Map;

public class Response2<T> {
    public final T result;
    public final HttpError error;

    private Response2(HttpError error) {
        this.error = error;
        this.result = null;
    }

    static Response2<?> forError(HttpError error) {
        return new Response2<>(error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    Response2(T t, int leaseId, Map<String, List<String>> cookies) {
        this.result = t;
        this.error = null;
    }
}
