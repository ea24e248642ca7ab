package com.syroria.app.activity.voiceRoom.member;

import java.util.List;

/**
 * 房间成员列表: the member count the server reports (num) and the members themselves (list).
 */
public class VoiceRoomMemberBean {
    private int num;
    private List<VoiceRoomMemberInfoBean> list;

    public void setNum(int num) {
        this.num = num;
    }

    public void setList(List<VoiceRoomMemberInfoBean> list) {
        this.list = list;
    }

    public int getNum() {
        return num;
    }

    public List<VoiceRoomMemberInfoBean> getList() {
        return list;
    }
}
