/*
 * Presenter for the voice room screen. Each request method passes straight to the model, and the
 * model reports back through the matching Success method, which hands the result to the view. Room
 * info is unwrapped before it reaches the view, while chat, flower, related-info and share results
 * pass through as received.
 */
package com.syroria.app.activity.voiceRoom;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.CustomIMTribeMsgEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class VoiceRoomPresenterImpl extends BasePresenter<IVoiceRoomView, IVoiceRoomModel> implements IVoiceRoomPresenter {
    public VoiceRoomPresenterImpl(IVoiceRoomView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    protected IVoiceRoomModel getModel() {
        // The model gets this presenter so it can call the Success methods below when requests
        // finish.
        return new VoiceRoomModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void getInfo(String uuid) {
        model.getInfo(uuid);
    }

    @Override
    public void getInfoSuccess(VoiceRoomInfoEntity entity) {
        // A null entity or null data ends here silently, so the view only ever receives non-null
        // room info.
        if (entity == null) {
            return;
        }
        VoiceRoomInfoBean bean = entity.getData();
        if (bean == null) {
            return;
        }
        baseView.getInfoSuccess(bean);
    }

    @Override
    public void sendChat(CustomIMTribeMsgEntity entity) {
        model.sendChat(entity);
    }

    @Override
    public void sendChatSuccess(VoiceRoomSendChatEntity entity) {
        baseView.sendChatSuccess(entity);
    }

    @Override
    public void sendFlower(int num, String uuid) {
        model.sendFlower(num, uuid);
    }

    @Override
    public void sendFlowerSuccess(BaseResponse entity) {
        baseView.sendFlowerSuccess(entity);
    }

    @Override
    public void relateInfo(String uuid) {
        model.relateInfo(uuid);
    }

    @Override
    public void relateInfoSuccess(VoiceRoomRelateInfoEntity entity) {
        baseView.relateInfoSuccess(entity);
    }

    @Override
    public void getShareMsg() {
        model.getShareMsg();
    }

    @Override
    public void getShareMsgSuccess(VoiceRoomShareEntity entity) {
        baseView.getShareMsgSuccess(entity);
    }
}
