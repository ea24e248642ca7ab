/*
 * Callbacks the presenter invokes on the screen with successful results: the sorted and online
 * friend lists, a recommendation page, and the outcome of a delete or add.
 */
package com.syroria.app.im.acitivity.friendList;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IFriendListView extends IBaseView {
    void getFriendListSuccess(List<FriendListEntity.DataBean.ListBean> currentList,List<FriendListEntity.DataBean.ListBean> onlineList);
    void getRecommendListSuccess(RecommendEntity.DataBean data);
    void deleteFriendSuccess(int position);
    void addFriendSuccess(String uid, int position);
}
