/*
 * Presenter contract that mirrors the model's four requests and adds a success callback for each
 * one. VoiceRoomFragment calls getList, getCheck, getCheckPwd and getBanner, and the isBan string
 * passed into getCheckPwd comes back in getCheckPwdSuccess.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import com.syroria.app.entity.BannerEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IVoiceRoomListPresenter extends IBasePresenter {
    void getList();

    void getCheck(String tribeId);

    void getCheckPwd(String tribeId, String inputPwd, String isBan);

    void getListSuccess(VoiceRoomEntity bean);

    void getCheckeSuccess(VoiceRoomCheckEntity bean);

    void getCheckPwdSuccess(VoiceRoomCheckPwdEntity bean, String isBan);

    void getBanner();

    void getBannerSuccess(BannerEntity bannerEntity);
}
