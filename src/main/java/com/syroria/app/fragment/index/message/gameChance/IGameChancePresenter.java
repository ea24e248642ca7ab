/*
 * Presenter contract for the game-chance list: fetching, deleting by id and position, and adding a
 * friend are each paired with a matching Success callback.
 */
package com.syroria.app.fragment.index.message.gameChance;

import com.syroria.app.entity.GameChanceEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IGameChancePresenter extends IBasePresenter {
    void getGameChance();

    void getGameChanceSuccess(GameChanceEntity.DataBean entity);

    void deleteItem(String id, int position);

    void deleteSuccess(int position);

    void addFriend(GameChanceEntity.DataBean.ListBean data);

    void addFriendSuccess(String posotion);


}
