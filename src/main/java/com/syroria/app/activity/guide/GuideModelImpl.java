/*
 * Model for the guide screen that only passes its presenter to BaseModel and adds nothing.
 */
package com.syroria.app.activity.guide;

import com.syroria.app.model.BaseModel;

/**
 * @类描述: 引导页Model
 */
public class GuideModelImpl extends BaseModel<IGuidePresenter> implements IGuideModel {
    public GuideModelImpl(IGuidePresenter presenter) {
        super(presenter);
    }
}
