/*
 * Presenter contract pairing each voice-match request with a success callback for the model to
 * invoke: player info, evaluation labels, adding a friend and break topics. evaluateUser has no
 * success counterpart here.
 */
package com.syroria.app.activity.mate.text.voice;

import com.syroria.app.activity.mate.text.EvaluateDialog;
import com.syroria.app.entity.BreakTopicEntity;
import com.syroria.app.entity.EvaluateLabelEntity;
import com.syroria.app.entity.MateAddFriendEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IVoiceMatePresenter extends IBasePresenter {

    void getPlayerSuccess(PlayerHomeEntity.DataBean info);

    /**
     * The leave type comes back with the labels, so the receiver can tell which request they
     * answer.
     */
    void getEvaluateLabelSuccess(EvaluateDialog.LeaveType type, EvaluateLabelEntity.DataBean info);

    void getPlayerInfo(String uid);

    void getEvaluateLabel(EvaluateDialog.LeaveType type);

    void evaluateUser(String uid, String labels);

    void mateAddFriendSuccess(MateAddFriendEntity entity);

    void mateAddFriend(String reportUid, String match_id);

    void getBreakTopicSuccess(BreakTopicEntity entity);

    void getBreakTopic();
}
