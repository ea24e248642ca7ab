/*
 * Presenter contract: request methods called by the view, paired with success callbacks (intimacy,
 * top list, add friend) that carry the loaded entities. getPlayerDataSuccess has no matching
 * request here.
 */
package com.syroria.app.activity.intimacy;

import com.syroria.app.entity.IntimacyEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IIntimacyPresenter extends IBasePresenter {

    void getIntimacy(String uid);

    void getIntimacySuccess(IntimacyEntity entity);

    void sendFlowerClick(String uid);

    void getIntimacyTop();

    void getIntimacyTopSuccess(IntimacyEntity entity);

    void addFriend(String uid);

    void addFriendSuccess();

    void getPlayerDataSuccess(PlayerHomeEntity entity);

}
