/*
 * Server operations the presenter hands off: fetch a page, delete an entry by id, and send a
 * friend request.
 */
package com.syroria.app.fragment.index.message.gameChance;

import com.syroria.app.model.IBaseModel;

public interface IGameChanceModel extends IBaseModel{
    void getGameChance();
    void deleteItem(String id, int position);
    void addFriend(String uid);
}
