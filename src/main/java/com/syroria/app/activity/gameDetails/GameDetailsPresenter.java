/*
 * Presenter contract that pairs each request method with the success callback the model invokes
 * when that request completes.
 */
package com.syroria.app.activity.gameDetails;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.IndexEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface GameDetailsPresenter extends IBasePresenter {

    void getGameList();

    void getGameListSuccess(IndexEntity data);

    void getGameInfo(String flag, int position);

    void getGameInfoSuccess(GameInfoEntity.DataBean data, String flag, int position);
}
