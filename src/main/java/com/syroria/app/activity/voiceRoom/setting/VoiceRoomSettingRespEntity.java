/*
 * Fixes BaseEntity's data type so getData returns a VoiceRoomSettingRespBean.
 */
package com.syroria.app.activity.voiceRoom.setting;

import com.syroria.app.entity.BaseEntity;

public class VoiceRoomSettingRespEntity extends BaseEntity<VoiceRoomSettingRespBean> {
}
