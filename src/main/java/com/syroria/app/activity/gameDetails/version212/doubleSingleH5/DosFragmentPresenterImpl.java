/*
 * Presenter that passes requests from the fragment down to the model, and results from the model
 * back to the fragment, without changing them. load is empty, so nothing is fetched here until
 * getGameList is called.
 */
package com.syroria.app.activity.gameDetails.version212.doubleSingleH5;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class DosFragmentPresenterImpl extends BasePresenter<IDosFragmentView, IDosFragmentModel> implements IDosFragmentPresenter {
    public DosFragmentPresenterImpl(IDosFragmentView baseView) {
        super(baseView);
    }

    @Override
    protected IDosFragmentModel getModel() {
        return new DosFragmentModelImpl(this);
    }


    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // A failed load uses the SHOW_NO_WIFI mode of the base presenter.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public void getGameList() {
        model.getGameList();
    }

    @Override
    public void getGameInfo(String game, int type) {
        // The int goes to the model's position parameter and comes back as type in
        // getGameInfoSuccess.
        model.getGameInfo(game, type);
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean gameInfoEntity, String gamePath, int type) {
        baseView.getGameInfoSuccess(gameInfoEntity, gamePath, type);
    }

    @Override
    public void getGameListSuccess(AllGamesEntity gameList) {
        baseView.getGameListSuccess(gameList);
    }
}
