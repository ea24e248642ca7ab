/*
 * Response whose data payload is a VoiceRoomRelateInfoBean, as passed to relateInfoSuccess.
 */
package com.syroria.app.activity.voiceRoom;

import com.syroria.app.entity.BaseEntity;

public class VoiceRoomRelateInfoEntity extends BaseEntity<VoiceRoomRelateInfoBean> {
}
