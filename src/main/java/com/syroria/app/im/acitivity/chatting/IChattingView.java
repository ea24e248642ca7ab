/*
 * The callbacks the chat screen implements to receive results. Each one mirrors the presenter
 * callback of the same name and receives that callback's data unchanged.
 */
package com.syroria.app.im.acitivity.chatting;

import com.syroria.app.activity.mate.text.EvaluateDialog;
import com.syroria.app.entity.EvaluateLabelEntity;
import com.syroria.app.entity.MateAddFriendEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.view.IBaseView;
import com.im2.entity.Message;

import java.util.List;

public interface IChattingView extends IBaseView {
    void onFail();

    void getPlayerSuccess(PlayerHomeEntity.DataBean data);

    /**
     * Called when the player lookup comes back with code 10098.
     */
    void showEmpty();

    void addFriendSuccess();

    void addBlackSuccess();

    void getFastReplySuceess(List<String> list);

    void mateAddFriendSuccess(MateAddFriendEntity.DataBean data);

    void getEvaluateLabelSuccess(EvaluateDialog.LeaveType type, EvaluateLabelEntity.DataBean data);

    /**
     * position and bean are the values that were originally passed to getBreakTopic.
     */
    void getBreakTopicSuccess(String tag, Message bean, int position);

    void deleteFriendSuccess(String friend_uid);
}
