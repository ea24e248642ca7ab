package com.syroria.app.activity.voiceRoom.event;

/**
 * 房间成员 - 编辑页面 - 选中状态变化
 */
public class VoiceRoomMemberSelectEvent {
}
