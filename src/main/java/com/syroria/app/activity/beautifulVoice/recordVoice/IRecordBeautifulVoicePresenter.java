/*
 * Adds no members to IBasePresenter; RecordBeautifulVoiceActivity and RecordBeautifulVoiceModel
 * use it as their presenter type.
 */
package com.syroria.app.activity.beautifulVoice.recordVoice;

import com.syroria.app.presenter.IBasePresenter;

public interface IRecordBeautifulVoicePresenter extends IBasePresenter {
}
