package com.syroria.app.activity.voiceRoom.event;

/**
 * 创建房间完成
 */
public class VoiceRoomCreateEvent {
}
