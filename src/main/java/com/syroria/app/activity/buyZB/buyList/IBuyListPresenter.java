/*
 * Links view and model: getBuyList starts a page request, and getBuyListSuccess returns its items.
 */
package com.syroria.app.activity.buyZB.buyList;

import com.syroria.app.entity.BuyListEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IBuyListPresenter extends IBasePresenter {
    void getBuyList();

    void getBuyListSuccess(List<BuyListEntity.DataBean.ListBean> list);
}
