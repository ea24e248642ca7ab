/*
 * Passes keyword requests from the view to AddTagModelImpl, and passes results back to the view
 * unchanged. Failures are shown as a toast, as chosen by getFailShowMode.
 */
package com.syroria.app.activity.postTrends.addTag;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class AddTagPresenterImpl extends BasePresenter<IAddTagView,IAddTaglModel> implements IAddTagPresenter {
    public AddTagPresenterImpl(IAddTagView addTagView){
        super(addTagView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    public void getTagList(String keyword) {
        model.getTagList(keyword);
    }

    @Override
    public void getTagListSuccess(List<AddTagEntity.DataBean.ListBean> list) {
        baseView.getTagListSuccess(list);
    }

    /**
     * Left empty, so nothing loads until the view calls getTagList itself.
     */
    @Override
    protected void load() {

    }

    /**
     * The model is built with this presenter so that its success callback comes back to
     * getTagListSuccess.
     */
    @Override
    protected IAddTaglModel getModel() {
        return new AddTagModelImpl(this);
    }


}
