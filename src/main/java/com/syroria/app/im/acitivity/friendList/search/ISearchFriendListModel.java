/*
 * Marker interface for the model layer of the friend-list search screen.
 */
package com.syroria.app.im.acitivity.friendList.search;

import com.syroria.app.model.IBaseModel;

public interface ISearchFriendListModel  extends IBaseModel {
}
