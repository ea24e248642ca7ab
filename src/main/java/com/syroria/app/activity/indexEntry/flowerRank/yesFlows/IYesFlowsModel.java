/*
 * Model contract for the yesterday flower list, with one call that starts loading.
 */
package com.syroria.app.activity.indexEntry.flowerRank.yesFlows;

import com.syroria.app.model.IBaseModel;

public interface IYesFlowsModel extends IBaseModel{
    void loadYesFlowerData();
}
