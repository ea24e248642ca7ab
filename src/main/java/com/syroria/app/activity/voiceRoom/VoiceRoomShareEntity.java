/*
 * Response type whose BaseEntity payload is a VoiceRoomShareBean.
 */
package com.syroria.app.activity.voiceRoom;

import com.syroria.app.entity.BaseEntity;

public class VoiceRoomShareEntity extends BaseEntity<VoiceRoomShareBean> {
}
