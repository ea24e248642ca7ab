/*
 * Presenter that forwards requests from the settings view to its model and passes replies back to
 * the view. Its only added step is a toast after saves.
 */
package com.syroria.app.activity.voiceRoom.setting;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.ToastUtil;

public class VoiceRoomSettingPresenterImpl extends BasePresenter<IVoiceRoomSettingView, IVoiceRoomSettingModel> implements IVoiceRoomSettingPresenter {

    public VoiceRoomSettingPresenterImpl(IVoiceRoomSettingView view) {
        super(view);
    }

    @Override
    protected IVoiceRoomSettingModel getModel() {
        return new VoiceRoomSettingModelImpl(this);
    }

    /**
     * Selects the SHOW_TOAST failure mode for the base presenter.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    /**
     * Nothing is loaded here on creation; the activity's init asks for the settings itself.
     */
    @Override
    protected void load() {

    }

    @Override
    public void getSetting(String tribeId) {
        model.getSetting(tribeId);
    }

    /**
     * Forwards even a null entity, which the view's own checks then ignore.
     */
    @Override
    public void getSettingSuccess(VoiceRoomSettingEntity entity) {
        baseView.getSettingSuccess(entity);
    }

    @Override
    public void saveSetting(String tribeId, String type, String content) {
        model.saveSetting(tribeId, type, content);
    }

    @Override
    public void saveSettingSuccess(VoiceRoomSettingRespEntity entity) {
        // A null reply leaves the view untouched and shows no toast. Otherwise the toast follows
        // the view update, and a null message appears as the text "null".
        if(entity==null){
            return;
        }
        baseView.saveSettingSuccess(entity);
        ToastUtil.show(""+entity.getMessage());
    }
}
