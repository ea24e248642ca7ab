/*
 * Callbacks that receive game-chance results: the fetched data, the list position of a deleted
 * item, and a String named userId for an added friend.
 */
package com.syroria.app.fragment.index.message.gameChance;

import com.syroria.app.entity.GameChanceEntity;
import com.syroria.app.view.IBaseView;

public interface IGameChanceView extends IBaseView {
    void getGameChanceSuccess(GameChanceEntity.DataBean entity);

    void deleteSuccess(int position);

    void addFriendSuccess(String userId);
}
