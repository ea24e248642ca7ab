/*
 * Relays between the fragment and NoLikeModelImpl: requests go from view to model, and the model's
 * success callbacks go straight back to the view unchanged. getModel builds the model with this
 * presenter, and failures use the SHOW_NO_WIFI display mode.
 */
package com.syroria.app.fragment.index.card.likeList.nolike;

import com.syroria.app.entity.CardLikeListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class NoLikePresenterImpl extends BasePresenter<INoLikeListView, INoLikeListModel> implements INoLikeListPresenter {

    public NoLikePresenterImpl(INoLikeListView view) {
        super(view);
    }

    @Override
    public void getNoLikeList() {
        model.getNoLikeList();
    }

    @Override
    public void getNoLikeListSuccess(List<CardLikeListEntity.DataBean.ListBean> lists) {
        baseView.getNoLikeListSuccess(lists);
    }

    @Override
    public void addFriend(String uid,int position) {
        model.addFriend(uid,position);
    }

    @Override
    public void addFriendSuccess(String uid,int position) {
        baseView.addFriendSuccess(uid,position);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected INoLikeListModel getModel() {
        return new NoLikeModelImpl(this);
    }

    @Override
    protected void load() {

    }
}
