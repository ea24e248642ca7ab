/*
 * Single callback that hands over a list of Message entities at once.
 */
package com.im2.interfaces;

import com.im2.entity.Message;

import java.util.List;

public interface OffLineListener {
    //历史消息回调

    public void offLineList (List<Message> list);
}
