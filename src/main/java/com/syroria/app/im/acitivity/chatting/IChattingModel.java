/*
 * Lists the requests the chat presenter can ask of its model. Each one returns nothing and reports
 * back later through IChattingPresenter callbacks.
 */
package com.syroria.app.im.acitivity.chatting;

import com.syroria.app.activity.mate.text.EvaluateDialog;
import com.syroria.app.model.IBaseModel;
import com.im2.entity.Message;

public interface IChattingModel extends IBaseModel {
    void getPlayerData(String uid);

    void addFriend(String uid);

    void addBlack(String uid);

    void addFamiliarity(String uid);

    /**
     * A flag of "1" takes precedence over senderUid when the request type is chosen.
     */
    void getFastReply(String uid, String senderUid,String flag);

    void deleteGameChance(String id);

    void mateAddFriend(String type, String uid);

    void getEvaluateLabel(EvaluateDialog.LeaveType type);

    void evaluateUser(String uid,String labelId);

    void getBreakTopic(Message bean, int position);

    void getMatingFastReply();

    void getSayHelloFastReply();

    /**
     * Success reports the same uid back to the presenter.
     */
    void deleteFriend(String friend_uid);


}
