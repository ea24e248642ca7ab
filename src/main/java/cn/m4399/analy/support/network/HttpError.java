/*
 * Checked exception for failed requests, built from a message or a cause.
 */
package cn.m4399.analy.support.network;

public class HttpError extends Exception {
    HttpError(String string) {
        super(string);
    }

    HttpError(Throwable ex) {
        super(ex);
    }
}
