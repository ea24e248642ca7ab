/*
 * Relay between the friends-playing view and its model: request methods forward to the model, and
 * success methods forward to baseView unchanged. getModel builds the model with this presenter, so
 * model callbacks come back here.
 */
package com.syroria.app.activity.onlineFriends;

import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.OnLineFriendEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class OnlineFriendsPresenterImpl extends BasePresenter<IOnlineFriendsView, IOnlineFriendsModel> implements IOnlineFriendsPresenter {

    public OnlineFriendsPresenterImpl(IOnlineFriendsView baseView) {
        super(baseView);
    }

    /**
     * Empty, because the activity starts its own fetch from init and onRefresh.
     */
    @Override
    protected void load() {

    }

    @Override
    protected IOnlineFriendsModel getModel() {
        // Passing this presenter is what routes the model's success callbacks back into the
        // methods below.
        return new OnlineFriendsModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Failed requests use the SHOW_NO_WIFI display mode from ViewConfig.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public void getOnlineFriends() {
        model.getOnlineFriends();
    }

    @Override
    public void getOnlineFriendsSuccess(OnLineFriendEntity.DataBean dataBean) {
        baseView.getOnlineFriendsSuccess(dataBean);
    }

    @Override
    public void getCheck(String room_id) {
        model.getCheck(room_id);
    }

    @Override
    public void getCheckSuccess(VoiceRoomCheckEntity entity) {
        baseView.getCheckSuccess(entity);
    }

    @Override
    public void getCheckPwd(String room_id, String pwd) {
        model.getCheckPwd(room_id, pwd);
    }

    @Override
    public void getCheckPwdSuccess(VoiceRoomCheckPwdEntity entity) {
        baseView.getCheckPwdSuccess(entity);
    }

    @Override
    public void getGameInfo(String flag) {
        model.getGameInfo(flag);
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean dataBean, String flag) {
        // flag is passed through so the view receives the same flag it requested.
        baseView.getGameInfoSuccess(dataBean, flag);
    }

}
