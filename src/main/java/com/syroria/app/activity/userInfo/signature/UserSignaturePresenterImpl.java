/*
 * Presenter that forwards save requests straight to the model it creates for itself and picks the
 * toast fail-display mode. load does nothing, since this screen fetches no data when it opens.
 */
package com.syroria.app.activity.userInfo.signature;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class UserSignaturePresenterImpl extends BasePresenter<IUserSignatureView, IUserSignatureModel> implements IUserSignaturePresenter {
    public UserSignaturePresenterImpl(IUserSignatureView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode()
    {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    public void saveSignature(String  content) {
        model.saveSignature(content);
    }


    @Override
    protected IUserSignatureModel getModel() {
        return new UserSignatureModelmpl(this);
    }

    @Override
    protected void load() {

    }

}
