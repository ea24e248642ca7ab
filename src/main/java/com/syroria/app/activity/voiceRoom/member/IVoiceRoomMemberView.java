/*
 * View contract the presenter reports to: a loaded member list, and the completion of a member
 * removal.
 */
package com.syroria.app.activity.voiceRoom.member;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.view.IBaseView;

public interface IVoiceRoomMemberView extends IBaseView {
    void getMemberSuccess(VoiceRoomMemberEntity entity);

    void deleteMemberSuccess(BaseResponse response);
}
