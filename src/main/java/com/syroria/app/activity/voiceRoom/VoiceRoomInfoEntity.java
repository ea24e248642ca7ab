package com.syroria.app.activity.voiceRoom;

import com.syroria.app.entity.BaseEntity;

/**
 * 语音房间详情
 */
public class VoiceRoomInfoEntity extends BaseEntity<VoiceRoomInfoBean> {

}
