/*
 * View contract that receives the YesterdayBean list once loading completes, so the header and
 * list can be filled.
 */
package com.syroria.app.fragment.index.topList.childFragment;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IYesFlowsView extends IBaseView {

    /**
     * 加载鲜花数据完成时回调
     */
    void loadYesFlowerSuccess(List<TopFlowersEntity.DataBean.YesterdayBean> data);
}
