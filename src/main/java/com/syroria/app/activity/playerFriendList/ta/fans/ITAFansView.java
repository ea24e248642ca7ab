/*
 * View contract for the fans screen: it receives a page of list entries and the outcome of a
 * friend request.
 */
package com.syroria.app.activity.playerFriendList.ta.fans;

import android.view.View;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface ITAFansView extends IBaseView {

    void getFansListSuccess(List<FriendListEntity.DataBean.ListBean> listBeen);

    void addFriendSuccess(String uid, FriendListEntity.DataBean.ListBean item, View convertView);
}
