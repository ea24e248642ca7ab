/*
 * Single callback that receives a list of Friend entities.
 */
package com.im2.interfaces;

import com.im2.entity.Friend;

import java.util.List;

public interface ContactNotifyListener {
    public void onContactNotify( List<Friend> friends);
}
