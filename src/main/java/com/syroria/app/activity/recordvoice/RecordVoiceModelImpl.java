/*
 * Model for the recording screen that only passes its presenter to BaseModel and adds no
 * behaviour.
 */
package com.syroria.app.activity.recordvoice;

import com.syroria.app.model.BaseModel;

public class RecordVoiceModelImpl extends BaseModel<IRecordVoicePresenter> implements IRecordVoiceModel {
    public RecordVoiceModelImpl(IRecordVoicePresenter iPresenter) {
        super(iPresenter);
    }
}
