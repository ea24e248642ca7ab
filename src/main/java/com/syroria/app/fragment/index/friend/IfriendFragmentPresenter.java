/*
 * Presenter contract for the friend screen, with no methods beyond the base presenter.
 */
package com.syroria.app.fragment.index.friend;

import com.syroria.app.presenter.IBasePresenter;

public interface IfriendFragmentPresenter extends IBasePresenter {
}
