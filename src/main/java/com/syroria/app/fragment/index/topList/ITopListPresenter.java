/*
 * Empty presenter contract for the top list screen; adds nothing.
 */
package com.syroria.app.fragment.index.topList;

import com.syroria.app.presenter.IBasePresenter;

public interface ITopListPresenter extends IBasePresenter {
}
