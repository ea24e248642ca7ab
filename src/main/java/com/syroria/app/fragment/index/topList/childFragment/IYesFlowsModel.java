/*
 * Model side of the yesterday-flowers screen: starts its flower-data load.
 */
package com.syroria.app.fragment.index.topList.childFragment;

import com.syroria.app.model.IBaseModel;

public interface IYesFlowsModel extends IBaseModel {

    /**
     * 加载数据
     */
    void loadYesFlowerData();

}
