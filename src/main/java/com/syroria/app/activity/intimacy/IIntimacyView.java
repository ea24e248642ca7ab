/*
 * Callbacks the activity implements to receive loaded intimacy data, top-list data, add-friend
 * success and player data.
 */
package com.syroria.app.activity.intimacy;

import com.syroria.app.entity.IntimacyEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.view.IBaseView;

public interface IIntimacyView extends IBaseView {

    void getIntimacySuccess(IntimacyEntity entity);

    void getIntimacyTopSuccess(IntimacyEntity entity);

    void addFriendSuccess();

    void getPlayerDataSuccess(PlayerHomeEntity entity);
}
