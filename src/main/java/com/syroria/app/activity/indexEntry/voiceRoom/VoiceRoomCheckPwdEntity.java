/*
 * Typed response wrapper for the password check; a data flag of 0 lets VoiceRoomFragment enter the
 * room.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import com.syroria.app.entity.BaseEntity;

public class VoiceRoomCheckPwdEntity extends BaseEntity<VoiceRoomCheckPwdBean> {

}
