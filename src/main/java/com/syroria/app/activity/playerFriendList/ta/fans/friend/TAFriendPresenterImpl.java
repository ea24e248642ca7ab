/*
 * Presenter that relays between the activity and TAFriendModelImpl, which it creates in getModel.
 * Each request is forwarded to the model unchanged, and each success callback is forwarded to the
 * view unchanged. Failures use the SHOW_NO_WIFI display mode.
 */
package com.syroria.app.activity.playerFriendList.ta.fans.friend;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class TAFriendPresenterImpl extends BasePresenter<ITAFriendView, ITAFriendListModel> implements ITAFriendPresenter {

    public TAFriendPresenterImpl(ITAFriendView tafriendview) {
        super(tafriendview);
    }

    /**
     * Left empty: the activity starts the first fetch itself in init.
     */
    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ITAFriendListModel getModel() {
        return new TAFriendModelImpl(this);
    }

    @Override
    public void getFriendList(String type, String uid) {
        model.getFriendList(type,uid);
    }

    @Override
    public void getFriendListSuccess(FriendListEntity.DataBean list) {
        baseView.getFriendListSuccess(list);
    }

    @Override
    public void addFriend(String uid) {
        model.addFriend(uid);
    }

    @Override
    public void addFriendSuccess() {
        baseView.addFriendSuccess();
    }
}
