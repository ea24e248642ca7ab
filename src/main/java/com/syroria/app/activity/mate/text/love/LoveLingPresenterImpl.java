/*
 * Forwards calls between LoveLingActivity and ILoveLingModelImpl without changing any data.
 * matchLoveConfirm goes down to the model, and matchLoveConfirmSuccess comes back up to the view.
 * getModel supplies the model with this presenter as its callback target.
 */
package com.syroria.app.activity.mate.text.love;

import com.syroria.app.entity.LoveLingMatchEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class LoveLingPresenterImpl extends BasePresenter<ILoveLingView,ILoveLingModel> implements ILoveLingPresenter {
    public LoveLingPresenterImpl(ILoveLingView baseView) {
        super(baseView);
    }

    /**
     * Nothing is loaded up front; the only request is the one started from the activity's tap.
     */
    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NOTHING;
    }

    @Override
    protected ILoveLingModel getModel() {
        return new ILoveLingModelImpl(this);
    }

    @Override
    public void matchLoveConfirm(String type, MateEntity.DataBean bean) {
        model.matchLoveConfirm(type,bean);
    }

    @Override
    public void matchLoveConfirmSuccess(String type, MateEntity.DataBean bean, LoveLingMatchEntity response) {
        baseView.matchLoveConfirmSuccess(type,bean,response);
    }
}
