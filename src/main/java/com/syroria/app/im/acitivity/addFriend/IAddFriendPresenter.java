/*
 * The contract for the add-friend presenter. The view calls the request methods, the model calls
 * the Success and Fail callbacks, and each callback is passed on to the matching view method.
 */
package com.syroria.app.im.acitivity.addFriend;

import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IAddFriendPresenter extends IBasePresenter {

    void getRecommendFriend();

    void getRecommendListSuccess(RecommendEntity.DataBean data);

    void addFriend(String uid, int position);

    void addFriendSuccess(String uid, int position);

    void addFriendByRecommend(String uid, int position);

    void addFriendByRecommendSuccess(String uid, int position);

    void getRecommendListFail();

    void search(String s);

    void searchFriendSuccess(List<SearchFriendEntity.DataBean.ListBean> list);

    /**
     * Takes the whole search row, but only its uid is used to send the request.
     */
    void addFriendBySearch(SearchFriendEntity.DataBean.ListBean listBean, int pos);

    void addFriendBySearchSuccess(String uid, int pos);
}
