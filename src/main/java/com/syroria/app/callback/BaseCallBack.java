/*
 * Single-method callback delivering a successful result of generic type T.
 */
package com.syroria.app.callback;

public interface BaseCallBack<T> {
    void onSuccess(T t);
}
