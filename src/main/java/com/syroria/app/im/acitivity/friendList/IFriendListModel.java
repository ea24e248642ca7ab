/*
 * Network operations for the friend list screen; none return values, results arrive later through
 * the presenter's success callbacks, with position passed through unchanged.
 */
package com.syroria.app.im.acitivity.friendList;

import com.syroria.app.entity.RecommendListEntity;
import com.syroria.app.model.IBaseModel;

public interface IFriendListModel extends IBaseModel {
    void getFriendList();
    void getRecommendFriendList();

    void addFriend(RecommendListEntity data,int position);

    void deleteFriend(String uid, int position);
}
