/*
 * Model side of the current-flowers screen: starts the flower-data load.
 */
package com.syroria.app.fragment.index.topList.childFragment;

import com.syroria.app.model.IBaseModel;

public interface INowFlowsModel extends IBaseModel {

    /**
     * 加载数据
     */
    void loadNowFlowerData();

}
