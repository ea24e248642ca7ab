/*
 * Generic one-method callback that delivers a single value of type T.
 */
package com.im2.interfaces;

public interface DBCompletedListener<T> {
    void onSuccess (T t);
}
