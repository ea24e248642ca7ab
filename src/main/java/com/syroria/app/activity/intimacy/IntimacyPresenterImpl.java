/*
 * Relays the intimacy screen's calls between its view and IntimacyModuleImpl. Request methods
 * forward to the model, and success methods pass the result to the view unchanged. getModel
 * creates the model with this presenter, so results come back through the callbacks here.
 */
package com.syroria.app.activity.intimacy;

import com.syroria.app.entity.IntimacyEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class IntimacyPresenterImpl extends BasePresenter<IIntimacyView, IIntimacyModule> implements IIntimacyPresenter {

    public IntimacyPresenterImpl(IIntimacyView baseView) {
        super(baseView);
    }

    /**
     * Left empty, so this presenter sends requests only when getIntimacy, getIntimacyTop,
     * sendFlowerClick or addFriend is called.
     */
    @Override
    protected void load() {

    }

    /**
     * Failures use ViewConfig's no-network display mode.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IIntimacyModule getModel() {
        return new IntimacyModuleImpl(this);
    }

    @Override
    public void getIntimacy(String uid) {
        model.getIntimacy(uid);
    }

    @Override
    public void getIntimacySuccess(IntimacyEntity data) {
        baseView.getIntimacySuccess(data);
    }

    @Override
    public void sendFlowerClick(String uid) {
        model.sendFlowerClick(uid);
    }

    @Override
    public void getPlayerDataSuccess(PlayerHomeEntity data) {
        baseView.getPlayerDataSuccess(data);
    }

    @Override
    public void addFriend(String uid) {
        model.addFriend(uid);
    }

    @Override
    public void addFriendSuccess() {
        baseView.addFriendSuccess();
    }

    @Override
    public void getIntimacyTop() {
        model.getIntimacyTop();
    }

    @Override
    public void getIntimacyTopSuccess(IntimacyEntity entity) {
        baseView.getIntimacyTopSuccess(entity);
    }
}
