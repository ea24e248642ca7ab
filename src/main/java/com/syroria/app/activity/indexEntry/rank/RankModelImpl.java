/*
 * Ranking screen model that adds no requests; it only passes the presenter to BaseModel.
 */
package com.syroria.app.activity.indexEntry.rank;

import com.syroria.app.model.BaseModel;

public class RankModelImpl extends BaseModel<IRankPresenter> implements IRankModel {
    public RankModelImpl(IRankPresenter presenter) {
        super(presenter);
    }
}
