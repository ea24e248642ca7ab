/*
 * Fixes BaseEntity's data type so getData returns a VoiceRoomSettingBean.
 */
package com.syroria.app.activity.voiceRoom.setting;

import com.syroria.app.entity.BaseEntity;

public class VoiceRoomSettingEntity extends BaseEntity<VoiceRoomSettingBean> {
}
