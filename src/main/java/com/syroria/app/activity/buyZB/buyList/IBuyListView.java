/*
 * The screen receives each fetched page of purchase orders, which may be empty.
 */
package com.syroria.app.activity.buyZB.buyList;

import com.syroria.app.entity.BuyListEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IBuyListView extends IBaseView {
    void getBuyListSuccess(List<BuyListEntity.DataBean.ListBean> list);
}
