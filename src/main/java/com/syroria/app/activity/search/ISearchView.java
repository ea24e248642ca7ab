/*
 * Callbacks the presenter uses to update the search screen, for a plain search, a promotion entry
 * or loaded hot words.
 */
package com.syroria.app.activity.search;

import com.syroria.app.entity.HotSearchEntity;
import com.syroria.app.entity.PromotionListEntity;
import com.syroria.app.view.IBaseView;

public interface ISearchView extends IBaseView {
    void normalSearch();

    void showPromotion(PromotionListEntity.DataBean.ListBean listBean);

    void getHotSearchSuccess(HotSearchEntity hotSearchEntity);
}
