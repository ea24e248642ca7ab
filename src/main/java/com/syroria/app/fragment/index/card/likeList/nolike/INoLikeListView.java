/*
 * Callbacks the presenter uses to hand the view a fetched page of rows and a confirmed add-friend
 * for a uid.
 */
package com.syroria.app.fragment.index.card.likeList.nolike;

import com.syroria.app.entity.CardLikeListEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface INoLikeListView extends IBaseView {
    void getNoLikeListSuccess(List<CardLikeListEntity.DataBean.ListBean> lists);
    void addFriendSuccess(String uid,int position);
}
