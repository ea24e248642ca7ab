/*
 * Connects the label list screen to its model: getTagData forwards to the model created in
 * getModel, and getTagSuccess passes the model's result straight to the view. load is empty, so
 * nothing is fetched until the activity calls getTagData.
 */
package com.syroria.app.activity.labelList;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class LabelListPresenterImpl extends BasePresenter<ILabelListView, ILabelListModel> implements ILabelListPresenter {
    public LabelListPresenterImpl(ILabelListView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ILabelListModel getModel() {
        return new LabelListModelImpl(this);
    }

    @Override
    public void getTagData() {
        model.getTagData();
    }

    @Override
    public void getTagSuccess(AddTagEntity self) {
        baseView.getTagSuccess(self);
    }

    @Override
    protected void load() {

    }
}
