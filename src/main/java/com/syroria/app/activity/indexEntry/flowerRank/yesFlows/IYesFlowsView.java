/*
 * View contract for the yesterday list, called with the loaded entries once loading succeeds.
 */
package com.syroria.app.activity.indexEntry.flowerRank.yesFlows;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IYesFlowsView extends IBaseView {

    void loadYesFlowerSuccess(List<TopFlowersEntity.DataBean.YesterdayBean> list);
}
