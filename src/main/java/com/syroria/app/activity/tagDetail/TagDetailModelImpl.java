/*
 * Model for the tag detail screen. It passes its presenter to BaseModel and adds no behaviour of
 * its own.
 */
package com.syroria.app.activity.tagDetail;

import com.syroria.app.model.BaseModel;

public class TagDetailModelImpl extends BaseModel<ITagDetailPresenter> implements ITagDetailModel {
    public TagDetailModelImpl(ITagDetailPresenter presenter) {
        super(presenter);
    }
}
