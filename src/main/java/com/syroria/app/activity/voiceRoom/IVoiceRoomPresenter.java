/*
 * Pairs each voice-room request with a Success callback that takes its result entity. The requests
 * have the same names and parameters as IVoiceRoomModel's five methods. getInfoSuccess takes
 * VoiceRoomInfoEntity here, while the view's counterpart takes VoiceRoomInfoBean.
 */
package com.syroria.app.activity.voiceRoom;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.CustomIMTribeMsgEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IVoiceRoomPresenter extends IBasePresenter {
    void sendFlower(int num, String tribe_id);

    void getInfo(String tribe_id);

    void getInfoSuccess(VoiceRoomInfoEntity msgEntity);

    void sendFlowerSuccess(BaseResponse msgEntity);

    void sendChat(CustomIMTribeMsgEntity msgEntity);

    void sendChatSuccess(VoiceRoomSendChatEntity msgEntity);

    void getShareMsg();

    void getShareMsgSuccess(VoiceRoomShareEntity msgEntity);

    void relateInfo(String url);

    void relateInfoSuccess(VoiceRoomRelateInfoEntity sendChat);
}
