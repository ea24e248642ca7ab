/*
 * Two requests that the activity calls and two success callbacks that the model calls. The
 * position goes through unchanged, so the view can update that row.
 */
package com.syroria.app.im.acitivity.searchFriend;

import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface ISearchFriend4IMPresenter extends IBasePresenter {
    public void searchFriend(String key);
    public void getFriendSuccess(List<SearchFriendEntity.DataBean.ListBean> list);
    public void addFriend(String id,String remark,int position);
    public void addFriendSuccess(int position);

}
