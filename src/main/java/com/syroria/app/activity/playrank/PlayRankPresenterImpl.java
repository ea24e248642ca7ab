/*
 * Presenter that relays each view request to the model and each model success to the view,
 * unwrapping the ranking entity on the way. It builds its model through getModel and has no load
 * step of its own.
 */
package com.syroria.app.activity.playrank;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.PlayRankEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class PlayRankPresenterImpl extends BasePresenter<IPlayRankView, IPlayRankModel> implements IPlayRankPresenter {

    public PlayRankPresenterImpl(IPlayRankView baseView) {
        super(baseView);
    }

    @Override
    protected IPlayRankModel getModel() {
        return new PlayRankModelImpl(this);
    }

    @Override
    protected void load() {

    }

    /**
     * Failed requests use the no-network display mode.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public void getPlayRank() {
        model.getPlayRank();
    }

    @Override
    public void getPlayRankSuccess(PlayRankEntity playRankEntity) {
        // Only the data part of the entity reaches the view.
        baseView.getPlayRankSuccess(playRankEntity.getData());
    }

    @Override
    public void getGameInfo(String flag) {
        model.getGameInfo(flag);
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean dataBean, String flag) {
        baseView.getGameInfoSuccess(dataBean, flag);
    }
}
