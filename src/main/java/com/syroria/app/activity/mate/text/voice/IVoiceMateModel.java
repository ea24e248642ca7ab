/*
 * Model contract for voice matching: fetch player info, evaluation labels and break topics, rate a
 * user, and add a matched friend.
 */
package com.syroria.app.activity.mate.text.voice;

import com.syroria.app.activity.mate.text.EvaluateDialog;
import com.syroria.app.model.IBaseModel;

public interface IVoiceMateModel extends IBaseModel {

    void getPlayerInfo(String uid);

    void getEvaluateLabel(EvaluateDialog.LeaveType type);

    void evaluateUser(String uid, String labels);

    void mateAddFriend(String reportUid, String match_id);

    void getBreakTopic();
}
