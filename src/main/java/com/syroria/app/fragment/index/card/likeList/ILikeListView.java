/*
 * View contract for the like list. It receives the list entries and the random description data
 * that the presenter hands on.
 */
package com.syroria.app.fragment.index.card.likeList;

import com.syroria.app.entity.CardLikeListEntity;
import com.syroria.app.entity.RandomDesEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface ILikeListView extends IBaseView{
    void getLikeListSuccess(List<CardLikeListEntity.DataBean.ListBean> list);

    void getRandomDesSuccess(RandomDesEntity.DataBean data);
}
