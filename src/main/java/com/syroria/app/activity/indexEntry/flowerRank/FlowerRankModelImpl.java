/*
 * Model for the flower rank screen; it adds nothing to BaseModel beyond passing on its presenter.
 */
package com.syroria.app.activity.indexEntry.flowerRank;

import com.syroria.app.model.BaseModel;

public class FlowerRankModelImpl extends BaseModel<IFlowerRankPresenter> implements IFlowerRankModel {
    public FlowerRankModelImpl(IFlowerRankPresenter iFlowerRankPresenter) {
        super(iFlowerRankPresenter);
    }
}
