/*
 * Bean for the flower-sending prompt: a title line, a reason string and a list of member info
 * entries read through the menber_list key.
 */
package com.syroria.app.activity.voiceRoom;

import com.syroria.app.activity.voiceRoom.member.VoiceRoomMemberInfoBean;

import java.util.List;

/**
 * 送鲜花信息
 */
public class VoiceRoomOtherBean {

    /**
     * title : 送出3朵鲜花感谢主播，你就是最坏的人
     * reason : 3
     * menber_list : [{"nickname":"string","uid":"string","head_img":"string"}]
     */

    private String title;
    private String reason;
    /**
     * Spelled menber_list like the key in the doc block; it is null until set.
     */
    private List<VoiceRoomMemberInfoBean> menber_list;

    public void setMenber_list(List<VoiceRoomMemberInfoBean> menber_list) {
        this.menber_list = menber_list;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
    }

    public List<VoiceRoomMemberInfoBean> getMenber_list() {
        return menber_list;
    }
}
