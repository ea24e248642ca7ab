/*
 * Callbacks the friends-playing screen implements to receive the friend list, voice-room entry
 * checks and game-info lookups, each delivered by the presenter.
 */
package com.syroria.app.activity.onlineFriends;

import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.OnLineFriendEntity;
import com.syroria.app.view.IBaseView;

public interface IOnlineFriendsView extends IBaseView {
    void getOnlineFriendsSuccess(OnLineFriendEntity.DataBean dataBean);

    void getCheckSuccess(VoiceRoomCheckEntity entity);

    void getCheckPwdSuccess(VoiceRoomCheckPwdEntity entity);

    /**
     * flag is the same value that was passed to getGameInfo.
     */
    void getGameInfoSuccess(GameInfoEntity.DataBean dataBean,String flag);
}
