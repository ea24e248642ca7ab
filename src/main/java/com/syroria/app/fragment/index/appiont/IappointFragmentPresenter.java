/*
 * Contract for the presenter of the appointment screen. Each request method (getData, getCheckPwd,
 * getCheck, getGameList, getGameInfo) is paired with a ...Success method that receives the parsed
 * result. Those success methods, plus searchRoom, getShareView and stopRefresh, repeat
 * IappointView's methods one for one, so an implementation can relay each result to the view under
 * the same name.
 */
package com.syroria.app.fragment.index.appiont;

import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.entity.AppointEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IappointFragmentPresenter  extends IBasePresenter{
    /**
     * 获取数据
     * */
    void getData(double[] location);
    /**
     * 获取数据成功
     * */
    void getDataSuccess(AppointEntity data);

    /**
     * 根据房间 Id 查询房间密码
     */
    void getCheckPwd(String rooId,String pwd);
    /**
     * 查询房间密码  成功
     */
    void getCheckPwdSuccess(VoiceRoomCheckPwdEntity data);

    /**
     * 查询语音房间信息
     */
    void getCheck(String id);
    /**
     * 查询语音房间信息  成功
     */
    void getCheckSuccess(VoiceRoomCheckEntity data);

    /**
     * 查询游戏列表
     */
    void getGameList(boolean showDialog);
    /**
     * 查询游戏列表  成功
     */
    void getGameListSuccess(GameListEntity.DataBean data, boolean showLoading);

    /**
     * 根据游戏id 查询游戏信息
     */
    void getGameInfo(String gameId);
    /**
     * 根据游戏id 查询游戏信息 成功
     */
    void getGameInfoSuccess(GameInfoEntity.DataBean data, String gameId);


    void searchRoom();

    /**
     * Returns the ShareInviteView card that shows a player's avatar, nickname and uid.
     */
    ShareInviteView getShareView();

    void stopRefresh();
}
