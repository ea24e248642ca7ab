package com.syroria.app.activity.voiceRoom.event;

/**
 * 退出房间
 */

public class VoiceRoomExistEvent {
}
