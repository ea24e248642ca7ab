/*
 * Relays calls between the fragment and the model in both directions without changing arguments.
 * Requests go down to the model this presenter creates for itself, and results go back up to the
 * view.
 */
package com.syroria.app.activity.gameDetails.version212.playedGames;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class PlayedGamesFragmentPresenterImpl extends BasePresenter<IPlayedGamesFragmentView,IPlayedGamesFragmentModel> implements IPlayedGamesFragmentPresenter {

    public PlayedGamesFragmentPresenterImpl(IPlayedGamesFragmentView baseView) {
        super(baseView);
    }

    @Override
    protected IPlayedGamesFragmentModel getModel() {
        // The model is given this presenter, so its callbacks return here.
        return new PlayedGamesFragmentModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected void load() {

    }

    @Override
    public void getGameList() {
        model.getGameList();
    }

    @Override
    public void getGameInfo(String flag, int position) {
        model.getGameInfo(flag,position);
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean bean, String flag, int i) {
        baseView.getGameInfoSuccess(bean,flag,i);
    }

    @Override
    public void getGameListSuccess(AllGamesEntity entity) {
        baseView.getGameListSuccess(entity);
    }
}
