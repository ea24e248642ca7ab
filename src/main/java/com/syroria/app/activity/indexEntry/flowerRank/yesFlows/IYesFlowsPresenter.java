/*
 * Presenter contract for the yesterday list: the view asks it to load, and loaded entries come
 * back through loadYesFlowerSuccess.
 */
package com.syroria.app.activity.indexEntry.flowerRank.yesFlows;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IYesFlowsPresenter extends IBasePresenter {
    void loadYesFlowerData();

    void loadYesFlowerSuccess(List<TopFlowersEntity.DataBean.YesterdayBean> list);
}
