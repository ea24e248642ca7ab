/*
 * Declares the contract for a model that loads the current flower ranking.
 */
package com.syroria.app.activity.indexEntry.flowerRank.nowFlows;

import com.syroria.app.model.IBaseModel;

public interface INowFlowsModel extends IBaseModel {
    void loadNowFlowerData();
}
