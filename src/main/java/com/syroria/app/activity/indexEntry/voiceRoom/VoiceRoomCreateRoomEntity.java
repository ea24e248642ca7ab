/*
 * Typed response wrapper whose data holds the IDs of a newly created room.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import com.syroria.app.entity.BaseEntity;

public class VoiceRoomCreateRoomEntity extends BaseEntity<VoiceRoomCreateRoomBean> {
}
