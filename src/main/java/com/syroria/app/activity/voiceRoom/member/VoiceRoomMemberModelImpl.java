/*
 * Turns the two member operations into server requests. APIManager builds the request from the
 * room id, plus the '|'-joined member ids when removing, and HttpHelper sends it with the
 * presenter attached. Each success is handed back to the presenter's matching Success method; only
 * success is handled in this class.
 */
package com.syroria.app.activity.voiceRoom.member;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class VoiceRoomMemberModelImpl extends BaseModel<IVoiceRoomMemberPresenter> implements IVoiceRoomMemberModel {
    public VoiceRoomMemberModelImpl(IVoiceRoomMemberPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getMember(String tribe_id) {
        APIEntity url = APIManager.getVoiceRoomGetMember(tribe_id);
        HttpHelper.getInstance().loadServer(url, presenter, new LoadListener<VoiceRoomMemberEntity>() {
            @Override
            public void onSuccess(String url, VoiceRoomMemberEntity response) {
                // The response is forwarded unchanged, even a null one; the activity checks for
                // null.
                presenter.getMemberSuccess(response);
            }
        });
    }

    @Override
    public void deleteMember(String tribe_id, String tribe_member_ids) {
        APIEntity url = APIManager.getVoiceRoomDeleteMember(tribe_id, tribe_member_ids);
        HttpHelper.getInstance().loadServer(url, presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String url, BaseResponse response) {
                // The response body is not inspected; any success reported to this listener counts
                // as a completed removal.
                presenter.deleteMemberSuccess(response);
            }
        });
    }
}
