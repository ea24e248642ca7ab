/*
 * Relays the member screen between the view and the model without changing any data: requests pass
 * from the view to the model built in getModel, and success callbacks pass back to the view.
 * Failures are shown in the no-network mode. load does nothing, so the first fetch comes from the
 * activity calling getMember.
 */
package com.syroria.app.activity.voiceRoom.member;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

/**
 * 房间成员
 */

public class VoiceRoomMemberPresenterImpl extends BasePresenter<IVoiceRoomMemberView, IVoiceRoomMemberModel> implements IVoiceRoomMemberPresenter {

    public VoiceRoomMemberPresenterImpl(IVoiceRoomMemberView baseView) {
        super(baseView);
    }

    @Override
    protected IVoiceRoomMemberModel getModel() {
        // The model holds this presenter as its callback target.
        return new VoiceRoomMemberModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void getMember(String tribe_id) {
        model.getMember(tribe_id);
    }

    @Override
    public void getMemberSuccess(VoiceRoomMemberEntity entity) {
        baseView.getMemberSuccess(entity);
    }

    @Override
    public void deleteMember(String tribe_id, String tribe_member_ids) {
        model.deleteMember(tribe_id, tribe_member_ids);
    }

    @Override
    public void deleteMemberSuccess(BaseResponse response) {
        baseView.deleteMemberSuccess(response);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }
}
