/*
 * Marker interface for the voice-recording screen's model; it declares nothing beyond IBaseModel.
 */
package com.syroria.app.activity.recordvoice;

import com.syroria.app.model.IBaseModel;

public interface IRecordVoiceModel extends IBaseModel {

}
