/*
 * Contract that both sides call. The activity calls the request methods to start loads, and the
 * model calls the result methods, each of which is passed on to the view.
 */
package com.syroria.app.im.acitivity.customChatting;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ICustomChattingPresenter extends IBasePresenter {
    void getPlayerData(String targetId);

    void getPlayerSuccess(PlayerHomeEntity.DataBean data);

    void onFail();

    void getGameInfo(String flag, String name);

    /**
     * flag and name are the ones given to getGameInfo, returned with the result.
     */
    void getGameInfoSuccess(GameInfoEntity object, String flag, String name);

    void getGameListInfo(String targetId);

    void getGameListInfoSuccess(IMGameListEntity.DataBean data);

    void showEmpty();

}
