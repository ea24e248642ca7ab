/*
 * Model that only hands its presenter to BaseModel and keeps no state or calls of its own.
 */
package com.syroria.app.activity.beautifulVoice.recordVoice;

import com.syroria.app.model.BaseModel;

public class RecordBeautifulVoiceModel extends BaseModel<IRecordBeautifulVoicePresenter> {
    public RecordBeautifulVoiceModel(IRecordBeautifulVoicePresenter presenter) {
        super(presenter);
    }
}
