/*
 * Presenter for the web game screen. It forwards leave-game calls to the model created in getModel
 * and reports failures as toasts. Its load does nothing.
 */
package com.syroria.app.activity.webGame;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class WebGamePresenterImpl extends BasePresenter<IWebGameView, IWebGameModel> implements IWebGamePresenter {
    public WebGamePresenterImpl(IWebGameView iWebGameView) {
        super(iWebGameView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    public void H5leaveGame(String flag) {
        model.H5leaveGame(flag);
    }

    @Override
    protected IWebGameModel getModel() {
        return new WebGameModelImpl(WebGamePresenterImpl.this);
    }

    @Override
    protected void load() {

    }
}
