/*
 * Model contract that requests one page of a user's friend list and sends a friend request.
 */
package com.syroria.app.activity.playerFriendList.ta.fans.friend;

import com.syroria.app.model.IBaseModel;

public interface ITAFriendListModel extends IBaseModel {
    void getFriendList(String type,String uid);
    void addFriend(String uid);
}
