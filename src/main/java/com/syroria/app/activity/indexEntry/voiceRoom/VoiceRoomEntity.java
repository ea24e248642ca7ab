/*
 * Typed list response whose data is a paged list of VoiceRoomBean rows with a has_next_page flag.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import com.syroria.app.entity.BaseEntity;
import com.syroria.app.entity.BaseListBean;

public class VoiceRoomEntity extends BaseEntity<BaseListBean<VoiceRoomBean>> {


}
