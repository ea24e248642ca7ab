/*
 * Presenter contract for the invite-friends screen. It pairs each request the view makes (friend
 * list, recommendations, add, delete) with a success callback that the model calls. The position
 * argument travels from request to callback so the view can update the right row.
 */
package com.syroria.app.activity.inviteFriend;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.RecommendListEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

/**
 * 用途：邀请好友逻辑
 */

public interface IInviteFriendPresenter extends IBasePresenter {
    /**
     * 获取好友列表
     */
    void getFriendList();

    void getFriendListSuccess(List<FriendListEntity.DataBean.ListBean> currentList, List<FriendListEntity.DataBean.ListBean> onlineList);

    /**
     * 获取推荐好友列表
     */
    void recommendFriend();

    void getRecommendListSuccess(RecommendEntity.DataBean data);

    void addFriend(RecommendListEntity data, int position);

    void deleteFriend(String uid, int position);

    void addFriendSuccess(String uid, int position);

    void deleteFriendSuccess(int position);
}
