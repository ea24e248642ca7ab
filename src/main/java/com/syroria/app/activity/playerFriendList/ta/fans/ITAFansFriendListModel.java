/*
 * Model contract for the fans screen: it fetches a page of a user's list and sends a friend
 * request.
 */
package com.syroria.app.activity.playerFriendList.ta.fans;

import android.view.View;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.model.IBaseModel;

public interface ITAFansFriendListModel extends IBaseModel {
    void getFansList(String type, String uid);

    void addFriend(String uid, FriendListEntity.DataBean.ListBean item, View convertView);
}
