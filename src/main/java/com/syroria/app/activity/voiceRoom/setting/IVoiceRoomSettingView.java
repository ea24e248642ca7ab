/*
 * View contract for receiving fetched settings and save replies from the presenter.
 */
package com.syroria.app.activity.voiceRoom.setting;

import com.syroria.app.view.IBaseView;

public interface IVoiceRoomSettingView extends IBaseView {

    void getSettingSuccess(VoiceRoomSettingEntity entity);

    void saveSettingSuccess(VoiceRoomSettingRespEntity entity);

}
