/*
 * Presenter contract for the tag detail screen, with nothing beyond IBasePresenter.
 */
package com.syroria.app.activity.tagDetail;

import com.syroria.app.presenter.IBasePresenter;

public interface ITagDetailPresenter extends IBasePresenter {
}
