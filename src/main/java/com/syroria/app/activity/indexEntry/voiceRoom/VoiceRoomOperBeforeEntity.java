/*
 * Wraps a VoiceRoomOperBeforeBean payload in the shared BaseEntity response type.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import com.syroria.app.entity.BaseEntity;

public class VoiceRoomOperBeforeEntity extends BaseEntity<VoiceRoomOperBeforeBean> {
}
