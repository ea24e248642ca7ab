/*
 * Callback the presenter uses to deliver a loaded list, together with its type, to the friend-list
 * screen.
 */
package com.syroria.app.activity.playerFriendList.friend;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IPlayerFriendListView extends IBaseView {
    void getFriendListSuccess(String flag, List<FriendListEntity.DataBean.ListBean> list);
}
