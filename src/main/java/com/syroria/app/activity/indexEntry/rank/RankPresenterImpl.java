/*
 * Presenter for the ranking screen. It creates a RankModelImpl bound to itself, and its load does
 * nothing.
 */
package com.syroria.app.activity.indexEntry.rank;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class RankPresenterImpl extends BasePresenter<IRankView, IRankModel> implements IRankPresenter {
    public RankPresenterImpl(IRankView view) {
        super(view);
    }

    @Override
    protected IRankModel getModel() {
        return new RankModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Returns null as the fail show mode, whereas the voice list presenter returns
        // SHOW_NO_WIFI.
        return null;
    }

    @Override
    protected void load() {

    }
}
