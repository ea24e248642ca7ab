/*
 * Relays between the multi-games fragment and its model. Request methods pass to the model, and
 * success callbacks and searchRoom pass to the fragment, with no data changed along the way.
 */
package com.syroria.app.activity.gameDetails.version212.multiGames;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class MultiGamesFragmentPresenterImpl extends BasePresenter<IMultiGamesFragmentView, IMultiGamesFragmentModel>
        implements IMultiGamesFragmentPresenter {

    public MultiGamesFragmentPresenterImpl(IMultiGamesFragmentView baseView) {
        super(baseView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected IMultiGamesFragmentModel getModel() {
        // The model is given this presenter, so its success callbacks come back here.
        return new MultiGamesFragmentModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }


    @Override
    public void searchRoom() {
        baseView.searchRoom();
    }

    @Override
    public void getMultiGameListSuccess(GameListEntity.DataBean dataBean) {
        baseView.getMultiGameListSuccess(dataBean);
    }

    @Override
    public void getMultiGameList() {
        model.getMultiGameList();
    }

    @Override
    public void getGameList() {
        model.getGameList();
    }

    @Override
    public void getGameListSuccess(AllGamesEntity entity) {
        baseView.getGameListSuccess(entity);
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
