/*
 * Adds no members to IBaseModel; RecordBeautifulVoicePresenterImpl uses it as its model type.
 */
package com.syroria.app.activity.beautifulVoice.recordVoice;

import com.syroria.app.model.IBaseModel;

public interface IRecordBeautifulVoiceModel extends IBaseModel {
}
