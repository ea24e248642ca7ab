package com.syroria.app.activity.voiceRoom.event;

/**
 * 退出声聊界面
 */
public class VoiceRoomQuitFinishActivityEvent {
}
