/*
 * Marker interface that the friend-list search screen implements as its view.
 */
package com.syroria.app.im.acitivity.friendList.search;

import com.syroria.app.view.IBaseView;

public interface ISearchFriendListView extends IBaseView {
}
