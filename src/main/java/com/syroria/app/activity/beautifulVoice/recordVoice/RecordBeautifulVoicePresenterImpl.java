/*
 * Presenter that ties IRecordBeautifulVoiceView to IRecordBeautifulVoiceModel through
 * BasePresenter. Its constructor passes the view to the base class. Its hooks return no failure
 * display mode and no model, and its load step does nothing.
 */
package com.syroria.app.activity.beautifulVoice.recordVoice;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class RecordBeautifulVoicePresenterImpl extends BasePresenter<IRecordBeautifulVoiceView, IRecordBeautifulVoiceModel>
        implements IRecordBeautifulVoicePresenter {
    public RecordBeautifulVoicePresenterImpl(IRecordBeautifulVoiceView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return null;
    }

    @Override
    protected IRecordBeautifulVoiceModel getModel() {
        return null;
    }

    @Override
    protected void load() {

    }
}
