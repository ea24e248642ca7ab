/*
 * View contract the presenter calls with each fetched page of received praise items.
 */
package com.syroria.app.im.acitivity.receivePraise;

import com.syroria.app.entity.ReceivePraiseEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IReceivePraiseView extends IBaseView {
    void getPraiseListSuccess(List<ReceivePraiseEntity.DataBean.ListBean> list);
}
