/*
 * Data-layer calls for intimacy, flowers, the top list and adding friends.
 */
package com.syroria.app.activity.intimacy;

import com.syroria.app.model.IBaseModel;

public interface IIntimacyModule extends IBaseModel{

    void getIntimacy(String uid);
    void sendFlowerClick(String uid);

    void getIntimacyTop();
    void addFriend(String uid);


}
