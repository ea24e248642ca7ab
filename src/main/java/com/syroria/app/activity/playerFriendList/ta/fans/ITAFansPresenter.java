/*
 * Presenter contract for the fans screen: each request method has a matching success callback that
 * the model invokes.
 */
package com.syroria.app.activity.playerFriendList.ta.fans;

import android.view.View;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ITAFansPresenter extends IBasePresenter {

    void getFansList(String type, String uid);

    void getFansListSuccess(FriendListEntity friendListEntity);

    void addFriend(String uid, FriendListEntity.DataBean.ListBean item, View convertView);

    void addFriendSuccess(String uid, FriendListEntity.DataBean.ListBean item, View convertView);
}
