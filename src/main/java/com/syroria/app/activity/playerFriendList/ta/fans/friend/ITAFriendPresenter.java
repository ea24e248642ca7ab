/*
 * Presenter contract that pairs each request, the friend list fetch and the friend add, with a
 * success callback the model calls to pass results on toward the view.
 */
package com.syroria.app.activity.playerFriendList.ta.fans.friend;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ITAFriendPresenter extends IBasePresenter {
    void getFriendList(String type,String uid);
    void getFriendListSuccess(FriendListEntity.DataBean list);

    void addFriend(String uid);
    void addFriendSuccess();
}
