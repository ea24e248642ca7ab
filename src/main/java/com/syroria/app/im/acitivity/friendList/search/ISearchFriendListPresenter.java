/*
 * Marker interface for the presenter layer of the friend-list search screen.
 */
package com.syroria.app.im.acitivity.friendList.search;

import com.syroria.app.presenter.IBasePresenter;

public interface ISearchFriendListPresenter extends IBasePresenter {
}
