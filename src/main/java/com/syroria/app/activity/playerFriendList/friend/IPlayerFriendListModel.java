/*
 * Model contract for loading a user's friend or fan list, keyed by list type and user id.
 */
package com.syroria.app.activity.playerFriendList.friend;

import com.syroria.app.model.IBaseModel;

public interface IPlayerFriendListModel extends IBaseModel {

    void getFriendList(String flag, String user_id);
}
