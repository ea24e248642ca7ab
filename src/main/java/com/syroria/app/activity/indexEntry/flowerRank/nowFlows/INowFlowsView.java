/*
 * View contract that both fragments implement; loadNowFlowerSuccess puts the loaded ranking on
 * screen.
 */
package com.syroria.app.activity.indexEntry.flowerRank.nowFlows;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface INowFlowsView extends IBaseView {

    void loadNowFlowerSuccess(List<TopFlowersEntity.DataBean.AllBean> data);
}
