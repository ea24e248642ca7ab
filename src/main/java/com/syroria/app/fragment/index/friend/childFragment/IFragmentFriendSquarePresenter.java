/*
 * Presenter contract for the friend square, adding nothing to IBasePresenter.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import com.syroria.app.presenter.IBasePresenter;

public interface IFragmentFriendSquarePresenter extends IBasePresenter {
}
