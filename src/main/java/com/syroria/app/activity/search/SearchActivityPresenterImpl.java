/*
 * Connects the search view and model: view calls go to the model created in getModel, and model
 * callbacks are forwarded unchanged to baseView.
 */
package com.syroria.app.activity.search;

import com.syroria.app.entity.HotSearchEntity;
import com.syroria.app.entity.PromotionListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class SearchActivityPresenterImpl extends BasePresenter<ISearchView, ISearchModule> implements ISearchPresenter {

    public SearchActivityPresenterImpl(ISearchView view) {
        super(view);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected void load() {

    }

    @Override
    protected ISearchModule getModel() {
        return new SearchActivityModuleImpl(this);
    }

    @Override
    public void getHotSearch() {
        model.getHotSearch();
    }

    @Override
    public void getHotSearchSuccess(HotSearchEntity hotSearchEntity) {
        baseView.getHotSearchSuccess(hotSearchEntity);
    }

    @Override
    public void getPromotion(String key) {
        model.getPromotion(key);
    }

    @Override
    public void normalSearch() {
        baseView.normalSearch();
    }

    @Override
    public void showPromotion(PromotionListEntity.DataBean.ListBean listBean) {
        baseView.showPromotion(listBean);
    }
}
