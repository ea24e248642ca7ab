/*
 * Response entity with no data type of its own, passed as is to sendChatSuccess.
 */
package com.syroria.app.activity.voiceRoom;

import com.syroria.app.entity.BaseEntity;

public class VoiceRoomSendChatEntity extends BaseEntity {
}
