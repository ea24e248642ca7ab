/*
 * Presenter contract for the member screen: requests go out through getMember and deleteMember,
 * and the matching Success methods carry server responses back toward the view.
 */
package com.syroria.app.activity.voiceRoom.member;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.presenter.IBasePresenter;

public interface IVoiceRoomMemberPresenter extends IBasePresenter {
    void getMember(String tribe_id);

    void getMemberSuccess(VoiceRoomMemberEntity entity);

    void deleteMember(String tribe_id, String tribe_member_ids);

    void deleteMemberSuccess(BaseResponse response);
}
