/*
 * Relays invite-friend requests from the view to the model and passes the model's results back to
 * the view. The request methods (friend list, recommended list, add, delete) each forward to the
 * model made in getModel. Each matching Success callback hands its data to the view unchanged.
 * Where a row position is given, it is carried through untouched so the view can update the row
 * that started the request.
 */
package com.syroria.app.activity.inviteFriend;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.RecommendListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class InviteFriendPresenterImpl extends BasePresenter<IInviteFriendView, IInviteFriendModel> implements IInviteFriendPresenter {

    public InviteFriendPresenterImpl(IInviteFriendView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IInviteFriendModel getModel() {
        // Passes this presenter to the model so the model can call back into the Success methods
        // below.
        return new InviteFriendModelImpl(this);
    }

    @Override
    public void getFriendList() {
        model.getFriendList();
    }

    @Override
    public void getFriendListSuccess(List<FriendListEntity.DataBean.ListBean> listBeen, List<FriendListEntity.DataBean.ListBean> noCheckBeen) {
        baseView.getFriendListSuccess(listBeen, noCheckBeen);
    }

    @Override
    public void recommendFriend() {
        model.getRecommendFriendList();
    }

    @Override
    public void getRecommendListSuccess(RecommendEntity.DataBean listBeen) {
        baseView.getRecommendListSuccess(listBeen);
    }

    @Override
    public void addFriend(RecommendListEntity listEntity, int position) {
        model.addFriend(listEntity, position);
    }

    @Override
    public void deleteFriend(String friend_id, int position) {
        model.deleteFriend(friend_id, position);
    }

    @Override
    public void deleteFriendSuccess(int position) {
        baseView.deleteFriendSuccess(position);
    }

    @Override
    public void addFriendSuccess(String msg, int position) {
        baseView.addFriendSuccess(msg, position);
    }

    /**
     * Left empty: requests start only when the view calls getFriendList or recommendFriend.
     */
    @Override
    protected void load() {

    }
}
