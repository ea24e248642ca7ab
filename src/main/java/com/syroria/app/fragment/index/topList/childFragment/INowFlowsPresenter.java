/*
 * Presenter contract for the current-flowers screen: load requests go to the model, and the loaded
 * AllBean list comes back through loadNowFlowerSuccess.
 */
package com.syroria.app.fragment.index.topList.childFragment;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface INowFlowsPresenter extends IBasePresenter {

    /**
     * 加载鲜花数据请求
     */
    void loadNowFlowerData();

    /**
     * 加载今日鲜花数据完毕后回调
     */
    void loadNowFlowerSuccess(List<TopFlowersEntity.DataBean.AllBean> data);

}
