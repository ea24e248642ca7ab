/*
 * Sits between GameDetailsView and GameDetailsModelImpl, passing requests down to the model and
 * success results up to the view unchanged.
 */
package com.syroria.app.activity.gameDetails;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.IndexEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class GameDetailsPresenterImpl extends BasePresenter<GameDetailsView, GameDetailsModel> implements GameDetailsPresenter {

    public GameDetailsPresenterImpl(GameDetailsView baseView) {
        super(baseView);
    }

    @Override
    protected GameDetailsModel getModel() {
        return new GameDetailsModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public void getGameList() {
        model.getGameList();
    }

    @Override
    public void getGameListSuccess(IndexEntity data) {
       baseView.getGameListSuccess(data);
    }


    @Override
    public void getGameInfo(String flag, int position) {
        model.getGameInfo(flag, position);
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean data, String flag, int position) {
        baseView.getGameInfoSuccess(data, flag, position);
    }


}
