/*
 * Generic one-method callback that delivers a List of T at once.
 */
package com.im2.interfaces;

import java.util.List;

public interface DBCompletedListListener<T> {
    void onSuccess (List<T> list);// 异步查询成功
}
