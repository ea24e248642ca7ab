/*
 * Network operations for the test screen: login, registration and adding a friend by uid.
 */
package com.syroria.app.activity.gameDebug;

import com.syroria.app.model.IBaseModel;

public interface IGameDebugModel extends IBaseModel{
    void debugLogin(String mobile,String password);

    void register(String mobile,String password);

    void addFriend(String uid);
}
