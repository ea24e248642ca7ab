/*
 * Presenter contract: the fragments call loadNowFlowerData to request the ranking, and
 * loadNowFlowerSuccess accepts the loaded list.
 */
package com.syroria.app.activity.indexEntry.flowerRank.nowFlows;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface INowFlowsPresenter extends IBasePresenter {

    void loadNowFlowerData();

    void loadNowFlowerSuccess(List<TopFlowersEntity.DataBean.AllBean> data);
}
