/*
 * View contract that RecordVoiceActivity implements; it adds nothing to IBaseView.
 */
package com.syroria.app.activity.recordvoice;

import com.syroria.app.view.IBaseView;

public interface IRecordVoiceView extends IBaseView {

}
