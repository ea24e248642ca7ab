/*
 * Presenter for the flower rank screen that builds its model from itself and keeps the activity as
 * its view; it loads nothing and returns no failure display mode.
 */
package com.syroria.app.activity.indexEntry.flowerRank;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class FlowerRankPresenterImpl extends BasePresenter<IFlowerRankView, IFlowerRankModel> implements IFlowerRankPresenter {
    public FlowerRankPresenterImpl(IFlowerRankView iFlowerRankView) {
        super(iFlowerRankView);
    }

    @Override
    protected IFlowerRankModel getModel() {
        return new FlowerRankModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return null;
    }

    @Override
    protected void load() {

    }
}
