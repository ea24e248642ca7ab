/*
 * Presenter contract for the friend list: the view asks for a list by type and user, and the model
 * reports the loaded entries back.
 */
package com.syroria.app.activity.playerFriendList.friend;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IPlayerFriendListPresenter extends IBasePresenter {
    void getFriendList(String uid, String user_id);
    /**
     * The first argument is the list type the request was made with, so the view can choose its
     * empty-list text.
     */
    void getFriendListSuccess(String uid, List<FriendListEntity.DataBean.ListBean> list);
}
