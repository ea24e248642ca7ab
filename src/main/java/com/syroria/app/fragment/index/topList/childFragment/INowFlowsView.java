/*
 * View contract that receives the AllBean list, which the presenter forwards once the model's
 * request succeeds.
 */
package com.syroria.app.fragment.index.topList.childFragment;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface INowFlowsView extends IBaseView {
    /**
     * 加载鲜花数据完成时回调
     */
    void loadNowFlowerSuccess(List<TopFlowersEntity.DataBean.AllBean> data);
}
