/*
 * Model calls to fetch one page of the no-like list and to add a friend.
 */
package com.syroria.app.fragment.index.card.likeList.nolike;

import com.syroria.app.model.IBaseModel;

public interface INoLikeListModel extends IBaseModel {
    void getNoLikeList();
    void addFriend(String uid, int position);
}
