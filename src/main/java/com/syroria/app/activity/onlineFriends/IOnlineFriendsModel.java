/*
 * Network requests for the friends-playing screen; each result is returned through the presenter's
 * matching success method.
 */
package com.syroria.app.activity.onlineFriends;

import com.syroria.app.model.IBaseModel;

public interface IOnlineFriendsModel extends IBaseModel {
    void getOnlineFriends();

    void getCheck(String room_id);

    void getCheckPwd(String room_id, String pwd);

    void getGameInfo(String flag);
}
