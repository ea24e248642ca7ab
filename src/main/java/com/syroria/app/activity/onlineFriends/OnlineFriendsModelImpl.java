/*
 * Each method builds a request from APIManager, sends it through HttpHelper.loadServer along with
 * the presenter, and on success hands the parsed result to the matching presenter callback. Only
 * onSuccess is implemented in this class.
 */
package com.syroria.app.activity.onlineFriends;

import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.OnLineFriendEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class OnlineFriendsModelImpl extends BaseModel<IOnlineFriendsPresenter> implements IOnlineFriendsModel {

    public OnlineFriendsModelImpl(IOnlineFriendsPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getOnlineFriends() {
        HttpHelper.getInstance().loadServer(APIManager.getOnlineFriend(), presenter, new LoadListener<OnLineFriendEntity>() {
            @Override
            public void onSuccess(String data, OnLineFriendEntity entity) {
                // The friend list and game info are unwrapped to their data part, while both room
                // checks pass the whole entity so the view can read its message.
                presenter.getOnlineFriendsSuccess(entity.getData());
            }
        });
    }

    @Override
    public void getCheck(String room_id) {
        // The entry check is keyed by room id, and the response flag decides whether a password is
        // needed.
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomEntryCheck(room_id), presenter, new LoadListener<VoiceRoomCheckEntity>() {
            @Override
            public void onSuccess(String data, VoiceRoomCheckEntity entity) {
                presenter.getCheckSuccess(entity);
            }
        });
    }

    @Override
    public void getCheckPwd(String room_id, String pwd) {
        // The room id and the typed password are both sent in the verification request.
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomEntryCheckPwd(room_id, pwd), presenter, new LoadListener<VoiceRoomCheckPwdEntity>() {
            @Override
            public void onSuccess(String data, VoiceRoomCheckPwdEntity entity) {
                presenter.getCheckPwdSuccess(entity);
            }
        });
    }

    @Override
    public void getGameInfo(String flag) {
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), presenter, new LoadListener<GameInfoEntity>() {
            @Override
            public void onSuccess(String data, GameInfoEntity entity) {
                // The flag comes from the method argument and is returned with the data, so the
                // view can match the info to the tapped game.
                presenter.getGameInfoSuccess(entity.getData(), flag);
            }
        });
    }
}
