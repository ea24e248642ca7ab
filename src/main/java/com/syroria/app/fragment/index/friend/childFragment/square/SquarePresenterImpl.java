/*
 * Links ISquareView to SquareModelImpl. The view's requests, postTaskFinished and hotLabel, are
 * passed on to the model. The model's success callbacks, tastFinish and getHotLabelSuccess, are
 * passed straight back to the view. getModel builds the model with this presenter so that those
 * callbacks return here. getFailShowMode gives BasePresenter SHOW_NO_WIFI as the failure display
 * mode.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class SquarePresenterImpl extends BasePresenter<ISquareView, ISquareModel>
        implements ISquarePresenter {

    public SquarePresenterImpl(ISquareView baseView) {
        super(baseView);
    }


    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ISquareModel getModel() {
        return new SquareModelImpl(this);
    }

    @Override
    public void postTaskFinished(String taskID) {
        model.postTaskFinished(taskID);
    }

    @Override
    public void tastFinish(String content) {
        baseView.postTaskFinished(content);
    }

    @Override
    public void hotLabel() {
        model.getHoltLabel();
    }

    @Override
    public void getHotLabelSuccess(AddTagEntity o) {
        baseView.getHotLabelSuccess(o);
    }


}
