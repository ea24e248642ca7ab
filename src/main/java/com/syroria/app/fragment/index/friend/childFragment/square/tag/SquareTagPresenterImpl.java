/*
 * Forwards getTagData from the fragment to SquareTagModelImpl and passes the model's result back
 * to the view unchanged.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.tag;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class SquareTagPresenterImpl extends BasePresenter<ISquareTagView, ISquareTagModel> implements ISquareTagPresenter {
    public SquareTagPresenterImpl(ISquareTagView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Failed tag requests use the no-wifi view mode, as the response screen's presenter does.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected void load() {

    }

    @Override
    protected ISquareTagModel getModel() {
        return new SquareTagModelImpl(this);
    }

    @Override
    public void getTagData() {
        model.getTagData();
    }

    @Override
    public void getTagSuccess(AddTagEntity data) {
        baseView.getTagSuccess(data);
    }
}
