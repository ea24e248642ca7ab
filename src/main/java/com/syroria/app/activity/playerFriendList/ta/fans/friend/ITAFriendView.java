/*
 * Callbacks the presenter forwards to once a friend list page has loaded or a friend add has
 * succeeded.
 */
package com.syroria.app.activity.playerFriendList.ta.fans.friend;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.view.IBaseView;

public interface ITAFriendView extends IBaseView {
    void getFriendListSuccess(FriendListEntity.DataBean list);
    void addFriendSuccess();
}
