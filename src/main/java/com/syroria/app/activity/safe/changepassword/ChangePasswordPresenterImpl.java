/*
 * Presenter for the change-password screen; changePassword forwards its arguments unchanged to the
 * model and adds no checks of its own. getModel creates a ChangePasswordModelImpl tied back to
 * this presenter. load is empty, and getFailShowMode selects toast display for failures.
 */
package com.syroria.app.activity.safe.changepassword;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class ChangePasswordPresenterImpl extends BasePresenter<IChangePasswordeView, IChangePasswordModel> implements IChangePasswordPresenter {
    ChangePasswordPresenterImpl(IChangePasswordeView view) {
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
    protected IChangePasswordModel getModel() {
        return new ChangePasswordModelImpl(this);
    }

    @Override
    public void changePassword(String old, String new_) {
        this.model.changePassword( old,new_);
    }

}
