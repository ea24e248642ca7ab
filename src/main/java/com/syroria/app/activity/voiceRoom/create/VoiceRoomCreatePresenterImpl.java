/*
 * Relays between the create screen and its model: getSortType calls the model, and
 * getSortTypeSuccess passes the loaded list on to the view.
 */
package com.syroria.app.activity.voiceRoom.create;

import com.syroria.app.entity.VoiceRoomTypeEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

public class VoiceRoomCreatePresenterImpl extends BasePresenter<IVoiceRoomCreateView, IVoiceRoomCreateModel> implements IVoiceRoomCreatePresenter{
    public VoiceRoomCreatePresenterImpl(IVoiceRoomCreateView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Load failures are reported to the user as a toast.
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    protected IVoiceRoomCreateModel getModel() {
        // Passing itself lets the model call getSortTypeSuccess back on this presenter.
        return new VoiceRoomCreateModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void getSortType() {
        model.getSortType();
    }

    @Override
    public void getSortTypeSuccess(List<VoiceRoomTypeEntity.DataBean.ListBean> list) {
        baseView.getSortTypeSuccess(list);
    }
}
