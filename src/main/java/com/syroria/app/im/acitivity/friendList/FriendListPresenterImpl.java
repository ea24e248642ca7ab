/*
 * Relays between the friend list screen and its model. Requests from the view go to the model, and
 * the model's success callbacks go to baseView unchanged. The model is created in getModel with
 * this presenter as its callback target.
 */
package com.syroria.app.im.acitivity.friendList;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.RecommendListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class FriendListPresenterImpl extends BasePresenter<IFriendListView, IFriendListModel> implements IFriendListPresenter {
    public FriendListPresenterImpl(IFriendListView view) {
        super(view);
    }

    /**
     * Failures are to be displayed in the no-network mode.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    /**
     * The model gets this presenter so its network callbacks can reach back through the methods
     * below.
     */
    @Override
    protected IFriendListModel getModel() {
        return new FriendListModelImpl(this);
    }

    @Override
    public void getFriendList() {
        model.getFriendList();
    }

    @Override
    public void getFriendListSuccess(List<FriendListEntity.DataBean.ListBean> list,List<FriendListEntity.DataBean.ListBean> onlineList) {
        baseView.getFriendListSuccess(list,onlineList);
    }

    @Override
    public void recommendFriend() {
        model.getRecommendFriendList();
    }

    @Override
    public void getRecommendListSuccess(RecommendEntity.DataBean dataBean) {
        baseView.getRecommendListSuccess(dataBean);
    }

    @Override
    public void addFriend(final RecommendListEntity entity,final int position) {
        model.addFriend(entity,position);
    }

    @Override
    public void deleteFriend(String uid, int position) {
        model.deleteFriend(uid,position);
    }

    @Override
    public void deleteFriendSuccess(int position) {
        baseView.deleteFriendSuccess(position);
    }

    @Override
    public void addFriendSuccess(String uid, int position) {
        baseView.addFriendSuccess(uid,position);
    }

    /**
     * Left empty, so nothing loads automatically; the activity's init calls getFriendList itself.
     */
    @Override
    protected void load() {
    }
}
