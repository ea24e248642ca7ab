/*
 * Relays between the history screen and CombatHistoryModelImpl: requests go to the model created
 * in getModel, and results go straight to the view's getCombatHistorySuccess. It reports
 * SHOW_NO_WIFI as its failure display mode and leaves load empty.
 */
package com.syroria.app.activity.combat.history;

import com.syroria.app.entity.ComBatHistoryEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class CombatHistoryPresenterImpl extends BasePresenter<ICombatHistoryView, ICombatHistoryModel> implements ICombatHistoryPresenter {
    public CombatHistoryPresenterImpl(ICombatHistoryView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ICombatHistoryModel getModel() {
        return new CombatHistoryModelImpl(this);
    }

    @Override
    public void getCombatHistory() {
        model.getCombatHistory();
    }

    @Override
    public void getCombatHistorySuccess(ComBatHistoryEntity.DataBean data) {
        baseView.getCombatHistorySuccess(data);

    }

    @Override
    protected void load() {

    }
}
