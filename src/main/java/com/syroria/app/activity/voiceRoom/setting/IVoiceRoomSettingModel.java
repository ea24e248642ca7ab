/*
 * Model contract: fetch a tribe's room settings, or save one setting as a type/content pair.
 */
package com.syroria.app.activity.voiceRoom.setting;

import com.syroria.app.model.IBaseModel;

public interface IVoiceRoomSettingModel extends IBaseModel {

    void getSetting(String tribeId);

    void saveSetting(String tribeId, String type, String content);

}
