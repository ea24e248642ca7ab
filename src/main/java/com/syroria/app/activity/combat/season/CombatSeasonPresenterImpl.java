/*
 * Loads further pages of match records. combat asks the model for the current page and, on
 * success, stores the has_next_page flag and passes the data to the view's updateData. load does
 * nothing here.
 */
package com.syroria.app.activity.combat.season;

import com.syroria.app.activity.combat.CombatEntity;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.LogUtil;

public class CombatSeasonPresenterImpl extends BasePresenter<ICombatSeasonView, ICombatSeasonModel>
        implements ICombatSeasonPresenter {

    public CombatSeasonPresenterImpl(ICombatSeasonView view) {
        super(view);
    }

    @Override
    protected ICombatSeasonModel getModel() {
        return new CombatSeasonModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NOTHING;
    }

    @Override
    protected void load() {

    }

    @Override
    public void combat(String uid) {
        model.combat(uid, new LoadListener<CombatEntity>() {
            @Override
            public void onSuccess(String msg, CombatEntity entity) {
                // The flag is stored before updateData, so the fragment's next load-more check
                // sees the new value.
                setNext(entity.getData().has_next_page());
                LogUtil.i(TAG, "next page:" + hasNext() + "," + entity.getData().getHasNext());
                baseView.updateData(entity.getData());
            }
        });
    }

}
