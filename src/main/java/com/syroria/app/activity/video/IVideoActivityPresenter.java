/*
 * Empty presenter contract that adds nothing to IBasePresenter.
 */
package com.syroria.app.activity.video;

import com.syroria.app.presenter.IBasePresenter;

public interface IVideoActivityPresenter extends IBasePresenter {
}
