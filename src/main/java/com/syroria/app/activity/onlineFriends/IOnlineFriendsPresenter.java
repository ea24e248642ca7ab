/*
 * Presenter contract that pairs each request with a success callback. The view calls the request,
 * the model answers with the callback, and the presenter forwards that result to the view.
 */
package com.syroria.app.activity.onlineFriends;

import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.OnLineFriendEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IOnlineFriendsPresenter extends IBasePresenter {

    void getOnlineFriends();

    void getOnlineFriendsSuccess(OnLineFriendEntity.DataBean data);

    void getCheck(String room_id);

    void getCheckSuccess(VoiceRoomCheckEntity entity);

    void getCheckPwd(String room_id,String pwd);

    void getCheckPwdSuccess(VoiceRoomCheckPwdEntity entity);

    void getGameInfo(String flag);

    /**
     * The flag is returned along with the data so the receiver knows which game the info belongs
     * to.
     */
    void getGameInfoSuccess(GameInfoEntity.DataBean dataBean,String flag);
}
