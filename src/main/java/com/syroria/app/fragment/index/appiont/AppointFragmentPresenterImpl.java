/*
 * Acts as the middle layer between the fragment and the model, passing each request from the
 * fragment to the model and each model result back to the fragment unchanged. The view comes from
 * the constructor, and the model is created with this presenter as its callback. Load failures are
 * shown in the no-wifi style.
 */
package com.syroria.app.fragment.index.appiont;

import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.entity.AppointEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class AppointFragmentPresenterImpl extends BasePresenter<IappointView, IappointModel> implements IappointFragmentPresenter {

    public AppointFragmentPresenterImpl(IappointView baseView) {
        super(baseView);
    }

    @Override
    protected IappointModel getModel() {
        // The model gets this presenter, so its results come back through the `*Success` methods
        // below.
        return new AppointModelImpl(this);
    }

    /**
     * Left empty; the first load is started by the fragment's `init` calling `getData` or
     * `getGameList`.
     */
    @Override
    protected void load() {

    }

    @Override
    public void getData(double[] location) {
        model.getData(location);
    }

    @Override
    public void getDataSuccess(AppointEntity entity) {
        baseView.getDataSuccess(entity);
    }

    @Override
    public void getGameList(boolean needGetData) {
        model.getGameList(needGetData);
    }

    @Override
    public void getGameListSuccess(GameListEntity.DataBean bean, boolean needGetData) {
        baseView.getGameListSuccess(bean, needGetData);
    }

    @Override
    public void stopRefresh() {
        baseView.stopRefresh();
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Selects the no-wifi display for failed requests.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public void searchRoom() {
        // Passes the call back to the view, so any code holding only the presenter, such as the
        // header holder, can open the room search dialog.
        baseView.searchRoom();
    }

    @Override
    public ShareInviteView getShareView() {
        // Lets holders of the presenter reach the fragment's share view without a direct
        // reference.
        return baseView.getShareView();
    }

    @Override
    public void getCheck(String roomNumber) {
        model.getCheck(roomNumber);
    }

    @Override
    public void getCheckSuccess(VoiceRoomCheckEntity entity) {
        baseView.getCheckSuccess(entity);
    }

    @Override
    public void getCheckPwd(String roomNumber, String pwd) {
        model.getCheckPwd(roomNumber, pwd);
    }

    @Override
    public void getCheckPwdSuccess(VoiceRoomCheckPwdEntity entity) {
        baseView.getCheckPwdSuccess(entity);
    }

    @Override
    public void getGameInfo(final String gameVer) {
        model.getGameInfo(gameVer);
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean bean, String gameVer) {
        baseView.getGameInfoSuccess(bean, gameVer);
    }

}
