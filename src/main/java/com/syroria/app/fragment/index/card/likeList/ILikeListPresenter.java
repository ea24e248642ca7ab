/*
 * Presenter contract for the like list. Each request has a Success counterpart that the model
 * calls with parsed data for the view.
 */
package com.syroria.app.fragment.index.card.likeList;

import com.syroria.app.entity.CardLikeListEntity;
import com.syroria.app.entity.RandomDesEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface ILikeListPresenter extends IBasePresenter{

    void getLikeList();

    void getLikeListSuccess(List<CardLikeListEntity.DataBean.ListBean> list);

    void getRandomDes();

    void getRandomDesSuccess(RandomDesEntity.DataBean data);
}
