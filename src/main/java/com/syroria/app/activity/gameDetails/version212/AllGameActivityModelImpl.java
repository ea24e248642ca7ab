/*
 * Model for the all-games screen; it adds nothing beyond passing the presenter to BaseModel.
 */
package com.syroria.app.activity.gameDetails.version212;

import com.syroria.app.model.BaseModel;

public class AllGameActivityModelImpl extends BaseModel<IAllGameActivityPresenter> implements IAllGameActivityModel {
    public AllGameActivityModelImpl(IAllGameActivityPresenter presenter) {
        super(presenter);
    }
}
