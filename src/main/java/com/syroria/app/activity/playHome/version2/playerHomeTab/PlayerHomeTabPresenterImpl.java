/*
 * Presenter for the player home tab, placed between the IPlayerHomeTabView and the
 * PlayerHomeTabModelImpl it creates. The view calls getPlayerHomeData, which goes to the model,
 * and the model calls back getPlayerHomeDataSuccess, which goes on to the view. The presenter
 * itself keeps no data.
 */
package com.syroria.app.activity.playHome.version2.playerHomeTab;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class PlayerHomeTabPresenterImpl extends BasePresenter<IPlayerHomeTabView, IPlayerHomeTabModel> implements IPlayerHomeTabPresenter {
    public PlayerHomeTabPresenterImpl(IPlayerHomeTabView baseView) {
        super(baseView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected IPlayerHomeTabModel getModel() {
        // The model gets this presenter, so its success callback comes back to
        // getPlayerHomeDataSuccess below.
        return new PlayerHomeTabModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Tells the base presenter which display mode to use when a load fails: the no-network
        // mode.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public void getPlayerHomeData(String id) {
        model.getPlayerHomeData(id);
    }

    @Override
    public void getPlayerHomeDataSuccess(PlayerHomeEntity.DataBean entity) {
        baseView.getPlayerHomeDataSuccess(entity);
    }
}
