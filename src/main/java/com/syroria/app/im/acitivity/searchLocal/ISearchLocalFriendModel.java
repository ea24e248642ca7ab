/*
 * Contract for the model that filters the friends in jsonBean by key; the implementation reports
 * its results through the presenter.
 */
package com.syroria.app.im.acitivity.searchLocal;

import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.model.IBaseModel;

public interface ISearchLocalFriendModel extends IBaseModel{
    void search(String key, FriendListActivity.FriendListJsonBean jsonBean);
}
