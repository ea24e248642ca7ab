package com.syroria.app.activity.voiceRoom.member;

import com.syroria.app.entity.BaseEntity;

/**
 * 房间成员
 */

public class VoiceRoomMemberEntity extends BaseEntity<VoiceRoomMemberBean> {
}
