/*
 * Empty presenter contract for the ranking screen; it adds nothing to IBasePresenter.
 */
package com.syroria.app.activity.indexEntry.rank;

import com.syroria.app.presenter.IBasePresenter;

public interface IRankPresenter extends IBasePresenter {
}
