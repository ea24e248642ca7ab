package com.syroria.app.activity.voiceRoom.event;

/**
 * 更新房主信息
 */
public class VoiceRoomUpdateOwnerEvent {
}
