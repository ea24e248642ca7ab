/*
 * Presenter contract: getSetting and saveSetting take requests from the view, and the two success
 * methods receive the model's replies for the view.
 */
package com.syroria.app.activity.voiceRoom.setting;

import com.syroria.app.presenter.IBasePresenter;

public interface IVoiceRoomSettingPresenter extends IBasePresenter {

    void getSetting(String tribeId);

    void getSettingSuccess(VoiceRoomSettingEntity entity);

    void saveSetting(String tribeId, String type, String content);

    void saveSettingSuccess(VoiceRoomSettingRespEntity entity);

}
