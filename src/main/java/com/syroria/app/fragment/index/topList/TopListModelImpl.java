/*
 * Model for the top list screen; it makes no requests and only hands its presenter to BaseModel.
 */
package com.syroria.app.fragment.index.topList;

import com.syroria.app.model.BaseModel;

public class TopListModelImpl extends BaseModel<ITopListPresenter> implements ITopListModel {
    public TopListModelImpl(ITopListPresenter presenter) {
        super(presenter);
    }
}
