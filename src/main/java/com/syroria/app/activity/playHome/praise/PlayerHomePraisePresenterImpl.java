/*
 * Sits between the praise page view and PlayerHomePraiseModelImpl. Calls from the view are
 * forwarded to the model, and the model's success callbacks are forwarded to the view unchanged,
 * with uid and position passed through for the praise result.
 */
package com.syroria.app.activity.playHome.praise;

import com.syroria.app.entity.PlayerHomePraiseEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class PlayerHomePraisePresenterImpl extends BasePresenter<IPlayerHomePraiseView, IPlayerHomePraiseModel>
        implements IPlayerHomePraisePresenter {

    public PlayerHomePraisePresenterImpl(IPlayerHomePraiseView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Failed loads use the no-network display mode.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected void load() {

    }

    @Override
    protected IPlayerHomePraiseModel getModel() {
        // Creates a new model with this presenter as its callback target.
        return new PlayerHomePraiseModelImpl(this);
    }

    @Override
    public void getCardPraise() {
        model.getCardPraise();
    }


    @Override
    public void getCardPraiseListSuccess(PlayerHomePraiseEntity.DataBean dataBean) {
        baseView.getCardPraiseListSuccess(dataBean);
    }

    @Override
    public void userPraise(String uidTo, int position) {
        model.userPraise(uidTo, position);
    }

    @Override
    public void userPraiseSuccess(String uidTo, int position) {
        baseView.userPraiseSuccess(uidTo, position);
    }

}
