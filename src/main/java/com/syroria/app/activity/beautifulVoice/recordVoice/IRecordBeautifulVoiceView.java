/*
 * Adds no members to IBaseView; RecordBeautifulVoicePresenterImpl uses it as its view type.
 */
package com.syroria.app.activity.beautifulVoice.recordVoice;

import com.syroria.app.view.IBaseView;

public interface IRecordBeautifulVoiceView extends IBaseView {
}
