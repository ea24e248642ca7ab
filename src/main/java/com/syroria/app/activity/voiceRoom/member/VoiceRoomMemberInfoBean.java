/*
 * Member row data: the seat fields of VoiceRoomSitBean, plus the badge text shown beside the name
 * and a selection flag toggled in edit mode.
 */
package com.syroria.app.activity.voiceRoom.member;

import com.syroria.app.activity.voiceRoom.VoiceRoomSitBean;

/**
 * 房间成员
 */

public class VoiceRoomMemberInfoBean extends VoiceRoomSitBean {
    private String position_tip;
    /**
     * Kept on the data object so the selection survives view recycling and list redraws.
     */
    private boolean selected;

    public void setPosition_tip(String position_tip) {
        this.position_tip = position_tip;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPosition_tip() {
        return position_tip;
    }

    public boolean isSelected() {
        return selected;
    }
}
