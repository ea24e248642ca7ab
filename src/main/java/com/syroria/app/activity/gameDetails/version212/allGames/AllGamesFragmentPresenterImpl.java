/*
 * Sits between the all-games view and its model. Requests from the view go to the model, and the
 * model's success callbacks go back to the view unchanged, with no state kept here.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class AllGamesFragmentPresenterImpl extends BasePresenter<IAllGamesFragmentView,IAllGamesFragmentModel> implements IAllGamesFragmentPresenter {
    public AllGamesFragmentPresenterImpl(IAllGamesFragmentView view) {
        super(view);
    }

    @Override
    protected IAllGamesFragmentModel getModel() {
        // The model gets this presenter as its callback target, which closes the view, presenter,
        // model, presenter, view loop.
        return new AllGamesFragmentModelImpl(this);
    }

    /**
     * Empty body; the list is requested through getGameList instead.
     */
    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Tells the base presenter to show its no-network mode when a load fails.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public void getGameList() {
        model.getGameList();
    }

    @Override
    public void getGameInfo(String flag, int position, int type) {
        model.getGameInfo(flag, position, type);
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean bean, String flag, int position, int type) {
        baseView.getGameInfoSuccess(bean, flag, position, type);
    }

    @Override
    public void getGameListSuccess(AllGamesEntity entity) {
        baseView.getGameListSuccess(entity);
    }


}
