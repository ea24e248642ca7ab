/*
 * A two-sided contract. The view calls the request methods, and the model calls the Success,
 * onFail and showEmpty callbacks when its responses arrive.
 */
package com.syroria.app.im.acitivity.chatting;

import com.syroria.app.activity.mate.text.EvaluateDialog;
import com.syroria.app.entity.EvaluateLabelEntity;
import com.syroria.app.entity.MateAddFriendEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.IBasePresenter;
import com.im2.entity.Message;

import java.util.List;

public interface IChattingPresenter extends IBasePresenter {

    void getPlayerData(String uid);

    void onFail();

    void getPlayerSuccess(PlayerHomeEntity.DataBean data);

    void showEmpty();

    void addFriend(String uid);

    void addFriendSuccess();

    void addBlack(String uid);

    void addBlackSuccess();

    void addFamiliarity(String uid);

    void getFastReply(String uid, String senderUid,String flag);

    /**
     * Shared by getFastReply, getMatingFastReply and getSayHelloFastReply, so every fast-reply
     * list arrives here.
     */
    void getFastReplySuceess(List<String> list);

    /**
     * Has no success callback; its result is sent out as a delete_game_chance event instead.
     */
    void deleteGameChance(String id);

    void mateAddFriend(String type, String uid);

    void mateAddFriendSuccess(MateAddFriendEntity.DataBean data);

    void getEvaluateLabel(EvaluateDialog.LeaveType type);

    void getEvaluateLabelSuccess(EvaluateDialog.LeaveType type, EvaluateLabelEntity.DataBean data);

    void evaluateUser(String uid,String labelId);

    void getBreakTopic(Message bean, int position);

    /**
     * tag is the response tag, and the message and position are the values that were given to
     * getBreakTopic.
     */
    void getBreakTopicSuccess(String tag, Message bean, int position);

    void getMatingFastReply();

    void getSayHelloFastReply();

    void deleteFriend(String friend_uid);

    void deleteFriendSuccess(String friend_uid);
}
