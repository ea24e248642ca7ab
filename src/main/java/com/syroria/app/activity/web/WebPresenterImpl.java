/*
 * Presenter for the web screen. It creates a WebModelImpl bound to itself, loads nothing itself,
 * and reports failures as toasts.
 */
package com.syroria.app.activity.web;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class WebPresenterImpl extends BasePresenter<IWebView, IWebModel> implements IWebPresenter {

    public WebPresenterImpl(IWebView view) {
        super(view);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    protected IWebModel getModel() {
        // Each call builds a new model tied to this presenter.
        return new WebModelImpl(this);
    }
}
