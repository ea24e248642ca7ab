/*
 * Presenter contract for the voice-recording screen; it adds nothing to IBasePresenter.
 */
package com.syroria.app.activity.recordvoice;

import com.syroria.app.presenter.IBasePresenter;

public interface IRecordVoicePresenter extends IBasePresenter {

}
