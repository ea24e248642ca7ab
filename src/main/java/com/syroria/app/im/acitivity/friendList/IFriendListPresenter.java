/*
 * Contract used in both directions: the view calls the request methods, and the model calls the
 * *Success methods with results to pass on to the view.
 */
package com.syroria.app.im.acitivity.friendList;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.RecommendListEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IFriendListPresenter extends IBasePresenter {

    void getFriendList();
    void getFriendListSuccess(List<FriendListEntity.DataBean.ListBean> currentList,List<FriendListEntity.DataBean.ListBean> onlineList);

    void recommendFriend();
    void getRecommendListSuccess(RecommendEntity.DataBean data);

    void addFriend(RecommendListEntity data,int position);
    void deleteFriend(String uid,int position);

    void deleteFriendSuccess(int position);

    void addFriendSuccess(String uid, int position);
}
