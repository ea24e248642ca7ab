/*
 * Presenter for the top list screen: load() starts nothing, and getModel supplies a
 * TopListModelImpl bound to this presenter.
 */
package com.syroria.app.fragment.index.topList;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class TopListPresenterImpl extends BasePresenter<ITopListView, ITopListModel> implements ITopListPresenter {
    public TopListPresenterImpl(ITopListView baseView) {
        super(baseView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ITopListModel getModel() {
        return new TopListModelImpl(this);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // No fail display mode is chosen here: null is returned, while MinePresenterImpl returns
        // SHOW_TOAST.
        return null;
    }
}
