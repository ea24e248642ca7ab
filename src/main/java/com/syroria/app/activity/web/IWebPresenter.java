/*
 * Presenter type for the web screen with no members of its own.
 */
package com.syroria.app.activity.web;

import com.syroria.app.presenter.IBasePresenter;

public interface IWebPresenter extends IBasePresenter {

}
