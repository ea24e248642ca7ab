/*
 * Model contract with one call that fetches the list of recently added friends.
 */
package com.syroria.app.activity.findFriend.lastAdd;

import com.syroria.app.model.IBaseModel;

public interface ILastAddFriendModel extends IBaseModel{

    void getLastAddFriend();
}
