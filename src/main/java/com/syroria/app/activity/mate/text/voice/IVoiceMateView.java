/*
 * View contract that receives voice-match results forwarded by the presenter: the matched player's
 * profile, evaluation labels for a given leave type, the add-friend result and break topics.
 * Nothing here reports the result of evaluateUser.
 */
package com.syroria.app.activity.mate.text.voice;

import com.syroria.app.activity.mate.text.EvaluateDialog;
import com.syroria.app.entity.BreakTopicEntity;
import com.syroria.app.entity.EvaluateLabelEntity;
import com.syroria.app.entity.MateAddFriendEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.view.IBaseView;

public interface IVoiceMateView  extends IBaseView {

    void getPlayerSuccess(PlayerHomeEntity.DataBean info);

    void getEvaluateLabelSuccess(EvaluateDialog.LeaveType type, EvaluateLabelEntity.DataBean info);

    void mateAddFriendSuccess(MateAddFriendEntity entity);

    void getBreakTopicSuccess(BreakTopicEntity entity);
}
