/*
 * Callbacks the activity implements to receive a page of search results, and the row position of a
 * successful friend request.
 */
package com.syroria.app.im.acitivity.searchFriend;

import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface ISearchFriend4IMView extends IBaseView {
    public void getFriendSuccess(List<SearchFriendEntity.DataBean.ListBean> list);
    public void addFriendSuccess(int position);


}
