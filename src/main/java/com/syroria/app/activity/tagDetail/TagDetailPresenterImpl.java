/*
 * Presenter for the tag detail screen, built around its view through BasePresenter.
 * getFailShowMode and getModel both return null, and load has an empty body.
 */
package com.syroria.app.activity.tagDetail;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class TagDetailPresenterImpl extends BasePresenter<ITagDetailView, ITagDetailModel> implements ITagDetailPresenter {
    public TagDetailPresenterImpl(ITagDetailView baseImpView) {
        super(baseImpView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return null;
    }

    @Override
    protected void load() {

    }

    @Override
    protected ITagDetailModel getModel() {
        return null;
    }
}
