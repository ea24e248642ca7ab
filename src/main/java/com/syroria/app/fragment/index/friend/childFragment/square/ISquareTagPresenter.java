/*
 * Presenter contract for the tag page, with one method: getSquareList.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.presenter.IBasePresenter;

public interface ISquareTagPresenter extends IBasePresenter{
    void getSquareList();
}
