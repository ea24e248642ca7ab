/*
 * Presenter contract between activity and model: search hands a query and friend data to the
 * model, and mateSuccess carries the matched list back toward the view.
 */
package com.syroria.app.im.acitivity.searchLocal;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface ISearchLocalFriendPresenter extends IBasePresenter {
    void search(String key, FriendListActivity.FriendListJsonBean jsonBean);
    void mateSuccess(List<FriendListEntity.DataBean.ListBean> mateList);
}
