/*
 * Receives the five voice-room results. All of them take the same types as IVoiceRoomPresenter's
 * callbacks except getInfoSuccess, which takes VoiceRoomInfoBean.
 */
package com.syroria.app.activity.voiceRoom;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.view.IBaseView;

public interface IVoiceRoomView extends IBaseView {
    void getInfoSuccess(VoiceRoomInfoBean sendChat);

    void sendFlowerSuccess(BaseResponse sendChat);

    void sendChatSuccess(VoiceRoomSendChatEntity sendChat);

    void getShareMsgSuccess(VoiceRoomShareEntity shareMsg);

    void relateInfoSuccess(VoiceRoomRelateInfoEntity sendChat);
}
