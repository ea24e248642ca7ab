/*
 * Presenter created by RecordVoiceActivity. It builds a RecordVoiceModelImpl through getModel,
 * loads nothing up front and reports SHOW_TOAST as its failure display mode.
 */
package com.syroria.app.activity.recordvoice;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class RecordVoicePresenterImpl extends BasePresenter<IRecordVoiceView, IRecordVoiceModel> implements IRecordVoicePresenter {
    public RecordVoicePresenterImpl(IRecordVoiceView iView) {
        super(iView);
    }

    @Override
    protected IRecordVoiceModel getModel() {
        return new RecordVoiceModelImpl(this);
    }

    /**
     * Nothing is fetched when the screen opens; the activity's completion handler makes the only
     * upload request.
     */
    @Override
    protected void load() {
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }
}
