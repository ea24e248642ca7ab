/*
 * Callbacks the add-friend screen receives from its presenter. Every uid and position is the pair
 * the view first passed in, so it can update that row.
 */
package com.syroria.app.im.acitivity.addFriend;

import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IAddFriendView extends IBaseView {


    void getRecommendListSuccess(RecommendEntity.DataBean list);

    void addFriendSuccess(String uid, int position);

    void addFriendByRecommendSuccess(String uid, int position);

    void getRecommendListFail();

    void searchFriendSuccess(List<SearchFriendEntity.DataBean.ListBean> list);

    void addFriendBySearchSuccess(String uid, int pos);
}
