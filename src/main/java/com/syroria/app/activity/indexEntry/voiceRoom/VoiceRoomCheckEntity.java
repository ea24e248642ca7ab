/*
 * Typed response wrapper whose data is a VoiceRoomCheckBean; it is delivered to getCheckSuccess.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import com.syroria.app.entity.BaseEntity;

public class VoiceRoomCheckEntity extends BaseEntity<VoiceRoomCheckBean> {


}
