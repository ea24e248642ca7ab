/*
 * Declares both directions: getTagData asks the model to fetch, and getTagSuccess receives the
 * parsed result.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.tag;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ISquareTagPresenter extends IBasePresenter{
    void getTagData();
    void getTagSuccess(AddTagEntity data);
}
