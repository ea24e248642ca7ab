/*
 * Add-friend operations that return nothing; AddFriendModelImpl reports their results through
 * presenter callbacks.
 */
package com.syroria.app.im.acitivity.addFriend;

import com.syroria.app.model.IBaseModel;

public interface IAddFriendModel extends IBaseModel {

    void getRecommendFriend();

    void addFriend(String uid, int position);

    void addFriendByRecommend(String uid, int position);

    void search(String s);

    void addFriendBySearch(String uid, int position);
}
