/*
 * Presenter contract: getTagData starts the tag request, and getTagSuccess receives its parsed
 * result.
 */
package com.syroria.app.activity.labelList;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ILabelListPresenter extends IBasePresenter {
    void getTagData();

    void getTagSuccess(AddTagEntity self);
}
