/*
 * Model contract for the invite-friends screen: fetch friends and recommendations, add a
 * recommended user, and delete a friend, carrying the list position through to the result
 * callback.
 */
package com.syroria.app.activity.inviteFriend;

import com.syroria.app.entity.RecommendListEntity;
import com.syroria.app.model.IBaseModel;

/**
 * 用途：邀请好友Model层
 */

public interface IInviteFriendModel extends IBaseModel {
    /**
     * 获取好友列表
     */
    void getFriendList();

    /**
     * 获取推荐好友
     */
    void getRecommendFriendList();

    void addFriend(RecommendListEntity data, int position);

    void deleteFriend(String uid, int position);
}
