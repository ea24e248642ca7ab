/*
 * Presenter contract between the search view and model: requests go out through getPromotion and
 * getHotSearch, and results come back through the other three callbacks.
 */
package com.syroria.app.activity.search;

import com.syroria.app.entity.HotSearchEntity;
import com.syroria.app.entity.PromotionListEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ISearchPresenter extends IBasePresenter {
    void normalSearch();

    void showPromotion(PromotionListEntity.DataBean.ListBean listBean);

    void getPromotion(String key);

    void getHotSearch();

    void getHotSearchSuccess(HotSearchEntity hotSearchEntity);
}
