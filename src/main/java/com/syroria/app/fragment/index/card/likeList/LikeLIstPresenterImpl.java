/*
 * Forwards like-list requests from ILikeListView to the model, and the model's results back to the
 * view unchanged. It keeps no state of its own beyond BasePresenter's fields.
 */
package com.syroria.app.fragment.index.card.likeList;

import com.syroria.app.entity.CardLikeListEntity;
import com.syroria.app.entity.RandomDesEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class LikeLIstPresenterImpl extends BasePresenter<ILikeListView, ILikeListModel> implements ILikeListPresenter{

    public LikeLIstPresenterImpl(ILikeListView baseView) {
        super(baseView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ILikeListModel getModel() {
        return new LikeListModelImpl(this);
    }

    @Override
    public void getLikeList() {
        model.getLikeList();
    }

    @Override
    public void getLikeListSuccess(List<CardLikeListEntity.DataBean.ListBean> list) {
        baseView.getLikeListSuccess(list);
    }

    @Override
    public void getRandomDes() {
        model.getRandomDes();
    }

    @Override
    public void getRandomDesSuccess(RandomDesEntity.DataBean data) {
        baseView.getRandomDesSuccess(data);
    }
}
