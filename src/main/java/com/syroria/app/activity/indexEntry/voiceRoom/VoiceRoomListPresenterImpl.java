/*
 * Sits between the voice-room list view and its model. Requests from the view go to the model, and
 * each success callback from the model is forwarded to the view. It uses the inherited baseView
 * and model fields, and getModel supplies a model that calls back into this presenter.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import com.syroria.app.entity.BannerEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class VoiceRoomListPresenterImpl extends BasePresenter<IVoiceRoomListView, IVoiceRoomListModel> implements IVoiceRoomListPresenter {


    public VoiceRoomListPresenterImpl(IVoiceRoomListView iView) {
        super(iView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected IVoiceRoomListModel getModel() {
        return new VoiceRoomListModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Chooses SHOW_NO_WIFI as the failure display mode handed to the base presenter.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public void getList() {
        model.getList();
    }

    @Override
    public void getCheck(String roomId) {
        model.getCheck(roomId);
    }

    @Override
    public void getCheckPwd(String room_id, String password, String isBan) {
        model.getCheckPwd(room_id, password, isBan);
    }

    @Override
    public void getListSuccess(VoiceRoomEntity entity) {
        baseView.getListSuccess(entity);
    }

    @Override
    public void getCheckeSuccess(VoiceRoomCheckEntity entity) {
        baseView.getCheckSuccess(entity);
    }

    @Override
    public void getCheckPwdSuccess(VoiceRoomCheckPwdEntity entity, String isBan) {
        baseView.getCheckPwdSuccess(entity, isBan);
    }

    @Override
    public void getBanner() {
        model.getBanner();
    }

    @Override
    public void getBannerSuccess(BannerEntity entity) {
        baseView.getBannerSuccess(entity);
    }
}
