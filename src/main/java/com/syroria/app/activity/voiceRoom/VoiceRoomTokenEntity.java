/*
 * Parameterizes BaseEntity with VoiceRoomTokenDataBean as its data type, and adds no members of
 * its own.
 */
package com.syroria.app.activity.voiceRoom;

import com.syroria.app.entity.BaseEntity;

public class VoiceRoomTokenEntity extends BaseEntity<VoiceRoomTokenDataBean>{
}
