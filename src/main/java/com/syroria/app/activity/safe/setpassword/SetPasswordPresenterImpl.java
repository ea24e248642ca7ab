/*
 * Presenter for the set-password screen; setPassword forwards the new password unchanged to the
 * model's changePassword. getModel creates a SetPasswordModelImpl tied back to this presenter.
 * load is empty, and getFailShowMode chooses toast display for failures.
 */
package com.syroria.app.activity.safe.setpassword;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class SetPasswordPresenterImpl extends BasePresenter<ISetPasswordeView, ISetPasswordModel> implements ISetPasswordPresenter {
    SetPasswordPresenterImpl(ISetPasswordeView view) {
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
    protected ISetPasswordModel getModel() {
        return new SetPasswordModelImpl(this);
    }

    @Override
    public void setPassword(String new_) {
        this.model.changePassword(new_);
    }

}
