/*
 * Sits between the search screen and its model. Requests from the view are forwarded to the model,
 * and each success callback from the model is passed straight to the view. getModel creates the
 * model and gives it this presenter, which is how its replies come back here.
 */
package com.syroria.app.activity.gamesearch;

import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameSearchEntity;
import com.syroria.app.entity.GameSearchHotEntity;
import com.syroria.app.entity.PromotionListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class GameSearchPresenterImpl extends BasePresenter<IGameSearchView, IGameSearchModel> implements IGameSearchPresenter {

    public GameSearchPresenterImpl(IGameSearchView baseView) {
        super(baseView);
    }

    @Override
    protected IGameSearchModel getModel() {
        return new GameSearchModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void getHotSearch() {
        model.getHotSearch();
    }

    @Override
    public void getHotSearchSuccess(GameSearchHotEntity entity) {
        baseView.getHotSearchSuccess(entity);
    }

    @Override
    public void SearchGame(String keyword) {
        model.searchGame(keyword);
    }

    @Override
    public void searchGameSuccess(GameSearchEntity.DataBean data) {
        baseView.searchGameSuccess(data);
    }

    @Override
    public void getGameInfo(String flag) {
        model.getGameInfo(flag);
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean data, String flag) {
        baseView.getGameInfoSuccess(data, flag);
    }

    @Override
    public void searchPromotionSuccess(PromotionListEntity.DataBean.ListBean promotionBean) {
        baseView.searchPromotionSuccess(promotionBean);
    }

    /**
     * Failures are reported with the no-wifi display mode of ViewConfig.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

}
