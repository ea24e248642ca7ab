/*
 * Model calls for loading cards and sending like or dislike by user id.
 */
package com.syroria.app.activity.findFriend;

import com.syroria.app.model.IBaseModel;

public interface IFindFriendModel extends IBaseModel {
    void getCardList();

    void likeUser(String uid);

    void nolikeUser(String uid);
}
