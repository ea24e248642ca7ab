/*
 * Model layer of the appoint screen. Each method sends one server request through HttpHelper and
 * hands the parsed entity to the matching presenter callback. Requests are asynchronous, so
 * results come back later through LoadListener callbacks, not as return values. The presenter is
 * passed to every request along with the listener. getData is the only method that also forwards a
 * result from presenterDestroy.
 */
package com.syroria.app.fragment.index.appiont;

import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.entity.AppointEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class AppointModelImpl extends BaseModel<IappointFragmentPresenter> implements IappointModel {


    public AppointModelImpl(IappointFragmentPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getData(double[] location) {
        // The location array goes to APIManager unchanged to build the request.
        HttpHelper.getInstance().loadServer(APIManager.getAppointData(location), presenter, new LoadListener<AppointEntity>() {
            @Override
            public void onSuccess(String tag, AppointEntity data) {
                presenter.getDataSuccess(data);
            }

            @Override
            protected void presenterDestroy(String tag, AppointEntity failureEntity) {
                super.presenterDestroy(tag, failureEntity);
                // After the base handling, the failure entity is also sent to getDataSuccess. The
                // presenter's success callback must therefore cope with this entity as well.
                presenter.getDataSuccess(failureEntity);
            }
        });
    }
    @Override
    public void getGameList(final boolean isClick) {
        HttpHelper.getInstance().loadServer(APIManager.getTemaGameList(), presenter, new LoadListener<GameListEntity>() {
            @Override
            public void onSuccess(String tag, GameListEntity data) {
                // Only the inner data of the response reaches the presenter.
                presenter.getGameListSuccess(data.getData(),isClick);
            }
        });
    }
    @Override
    public void getCheck(String game_key){
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomEntryCheck(game_key), presenter, new LoadListener<VoiceRoomCheckEntity>() {
            @Override
            public void onSuccess(String tag, VoiceRoomCheckEntity data) {
                presenter.getCheckSuccess(data);
            }
        });
    }
    @Override
    public void getCheckPwd(String game_key,String r_flag) {
        // Both the game key and r_flag go into the password-check request.
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomEntryCheckPwd(game_key, r_flag), presenter, new LoadListener<VoiceRoomCheckPwdEntity>() {
            @Override
            public void onSuccess(String tag, VoiceRoomCheckPwdEntity data) {
                presenter.getCheckPwdSuccess(data);
            }
        });
    }
    @Override
    public void getGameInfo(final String flag){
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), presenter, new LoadListener<GameInfoEntity>() {
            @Override
            public void onSuccess(String tag, GameInfoEntity data) {
                // flag is passed back with the result so the presenter can tell which game the
                // info belongs to.
                presenter.getGameInfoSuccess(data.getData(),flag);
            }
        });
    }
}
