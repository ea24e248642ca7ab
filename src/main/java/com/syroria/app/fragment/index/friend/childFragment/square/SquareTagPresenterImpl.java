/*
 * Presenter for the tag list. It pairs the tag view with a SquareTagModelImpl built by getModel
 * and reports SHOW_NO_WIFI as its display mode for failures.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

/**
 * 朋友模块 - 广场 - 标签 - MVP - Presenter
 */

public class SquareTagPresenterImpl extends BasePresenter<ISquareTagView, ISquareTagModel>
        implements ISquareTagPresenter {

    public SquareTagPresenterImpl(ISquareTagView baseImpView) {
        super(baseImpView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    /**
     * Each call returns a new model wired back to this presenter.
     */
    @Override
    protected ISquareTagModel getModel() {
        return new SquareTagModelImpl(this);
    }

    @Override
    public void getSquareList() {

    }
}
