/*
 * Network side of the settings screen. Each call builds its URL through APIManager, sends it with
 * HttpHelper and hands the parsed reply to the presenter's matching success method.
 */
package com.syroria.app.activity.voiceRoom.setting;

import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class VoiceRoomSettingModelImpl extends BaseModel<IVoiceRoomSettingPresenter> implements IVoiceRoomSettingModel {

    public VoiceRoomSettingModelImpl(IVoiceRoomSettingPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getSetting(String tribeId) {
        // Only onSuccess is overridden, so other outcomes follow LoadListener's defaults and
        // whatever loadServer does with the presenter it is given.
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomGetSetting(tribeId), presenter, new LoadListener<VoiceRoomSettingEntity>() {
            @Override
            public void onSuccess(String url, VoiceRoomSettingEntity result) {
                presenter.getSettingSuccess(result);
            }
        });
    }

    @Override
    public void saveSetting(String tribeId, String type, String content) {
        // type names the single setting being changed ("openpl" or "pwd" as sent by the activity),
        // and content holds its new value.
        HttpHelper.getInstance().loadServer(APIManager.getVoiceRoomSaveSetting(tribeId, type, content), presenter, new LoadListener<VoiceRoomSettingRespEntity>() {
            @Override
            public void onSuccess(String url, VoiceRoomSettingRespEntity result) {
                presenter.saveSettingSuccess(result);
            }
        });
    }

}
