/*
 * Presenter for the fans screen. It creates TAFansModelImpl in getModel and passes each request to
 * it, then forwards each result to the view.
 */
package com.syroria.app.activity.playerFriendList.ta.fans;

import android.view.View;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class TAFansPresenterImpl extends BasePresenter<ITAFansView, ITAFansFriendListModel> implements ITAFansPresenter {

    public TAFansPresenterImpl(ITAFansView iTAFansView) {
        super(iTAFansView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Failed loads show the no-network state through the base presenter.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ITAFansFriendListModel getModel() {
        return new TAFansModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void getFansList(String type, String uid) {
        model.getFansList(type, uid);
    }

    @Override
    public void getFansListSuccess(FriendListEntity friendListEntity) {
        // The view receives only the entry list, not the response entity. The next-page flag has
        // already been stored by the model.
        baseView.getFansListSuccess(friendListEntity.getData().getList());
    }

    @Override
    public void addFriend(String uid, FriendListEntity.DataBean.ListBean item, View convertView) {
        model.addFriend(uid, item, convertView);
    }

    @Override
    public void addFriendSuccess(String uid, FriendListEntity.DataBean.ListBean item, View convertView) {
        baseView.addFriendSuccess(uid, item, convertView);
    }
}
