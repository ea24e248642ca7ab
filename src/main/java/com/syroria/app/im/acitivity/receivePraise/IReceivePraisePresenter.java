/*
 * Presenter contract: getPraiseList starts a request, and the model hands the fetched page back
 * through getPraiseListSuccess.
 */
package com.syroria.app.im.acitivity.receivePraise;

import com.syroria.app.entity.ReceivePraiseEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IReceivePraisePresenter extends IBasePresenter {
    void getPraiseList();

    void getPraiseListSuccess(List<ReceivePraiseEntity.DataBean.ListBean> list);
}
