/*
 * Presenter contract for the all-games activity, adding nothing to its base.
 */
package com.syroria.app.activity.gameDetails.version212;

import com.syroria.app.presenter.IBasePresenter;

public interface IAllGameActivityPresenter extends IBasePresenter {

}
