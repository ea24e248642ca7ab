package com.syroria.app.activity.guide;

import com.syroria.app.presenter.IBasePresenter;

/**
 * @类描述: 引导页Presenter
 */
public interface IGuidePresenter extends IBasePresenter {
}
