/*
 * Presenter contract pairing each request method with a success callback: the model calls the
 * callback when a response arrives, and the presenter passes the result on to the view.
 */
package com.syroria.app.activity.playrank;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.PlayRankEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IPlayRankPresenter extends IBasePresenter {

    void getPlayRank();

    void getPlayRankSuccess(PlayRankEntity playRankEntity);

    void getGameInfo(String flag);

    void getGameInfoSuccess(GameInfoEntity.DataBean dataBean, String flag);
}
