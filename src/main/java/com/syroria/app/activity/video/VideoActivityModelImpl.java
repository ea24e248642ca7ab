/*
 * Model with no operations of its own; it only passes its presenter to BaseModel.
 */
package com.syroria.app.activity.video;

import com.syroria.app.model.BaseModel;
import com.syroria.app.presenter.IBasePresenter;

public class VideoActivityModelImpl extends BaseModel<IBasePresenter> implements VideoActivityModel {
    public VideoActivityModelImpl(IBasePresenter presenter) {
        super(presenter);
    }
}
