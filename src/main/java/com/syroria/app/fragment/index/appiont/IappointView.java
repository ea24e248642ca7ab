/*
 * View contract the appointment UI implements: five success callbacks, one per query result, plus
 * searchRoom, getShareView and stopRefresh. Each method has an identically named counterpart on
 * IappointFragmentPresenter. getGameListSuccess and getGameInfoSuccess carry the showLoading flag
 * or gameId alongside the data, so the view can tell which call a result answers.
 */
package com.syroria.app.fragment.index.appiont;

import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.entity.AppointEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.view.IBaseView;

public interface IappointView extends IBaseView {
    /**
     * 获取数据成功
     */
    void getDataSuccess(AppointEntity data);

    /**
     * 查询房间密码  成功
     */
    void getCheckPwdSuccess(VoiceRoomCheckPwdEntity data);

    /**
     * 查询房间 成功
     */
    void getCheckSuccess(VoiceRoomCheckEntity data);

    /**
     * 根据游戏id 查询游戏信息 成功
     */
    void getGameInfoSuccess(GameInfoEntity.DataBean data, String gameId);

    /**
     * 获取游戏列表成功
     */
    void getGameListSuccess(GameListEntity.DataBean data, boolean showLoading);

    void searchRoom();

    ShareInviteView getShareView();

    void stopRefresh();
}
