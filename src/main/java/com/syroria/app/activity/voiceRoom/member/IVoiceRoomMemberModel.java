/*
 * Declares the two member operations: fetching a room's members and removing members by their ids.
 */
package com.syroria.app.activity.voiceRoom.member;

import com.syroria.app.model.IBaseModel;

public interface IVoiceRoomMemberModel extends IBaseModel {
    void getMember(String tribe_id);

    void deleteMember(String tribe_id, String tribe_member_ids);
}
