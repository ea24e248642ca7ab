/*
 * Presenter contract for the yesterday-flowers screen: a load request goes to the model, and the
 * resulting YesterdayBean list returns through loadYesFlowerSuccess.
 */
package com.syroria.app.fragment.index.topList.childFragment;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IYesFlowsPresenter extends IBasePresenter {

    /**
     * 加载数据请求
     */
    void loadYesFlowerData();


    /**
     * 加载昨日鲜花数据完毕
     */
    void loadYesFlowerSuccess(List<TopFlowersEntity.DataBean.YesterdayBean> yesterdayBeans);
}
