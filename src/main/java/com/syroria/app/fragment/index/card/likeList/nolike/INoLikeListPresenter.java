/*
 * The view triggers getNoLikeList and addFriend, which go to the model; the model answers through
 * the matching Success methods, which forward to the view.
 */
package com.syroria.app.fragment.index.card.likeList.nolike;

import com.syroria.app.entity.CardLikeListEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface INoLikeListPresenter extends IBasePresenter {
    void getNoLikeList();
    void getNoLikeListSuccess(List<CardLikeListEntity.DataBean.ListBean> lists);
    void addFriend(String uid,int position);
    void addFriendSuccess(String uid,int position);

}
