/*
 * Bean for the voice room detail response: the room's tribe and voice ids, name, notice, member
 * count, owner seat and chat messages, on top of the list carried by BaseListBean. Field names
 * follow the snake_case keys in the doc block below, and each field has only a plain setter and
 * getter.
 */
package com.syroria.app.activity.voiceRoom;

import com.syroria.app.entity.BaseListBean;

import java.util.List;

/**
 * 语音房间详情
 */
public class VoiceRoomInfoBean extends BaseListBean<VoiceRoomSitBean> {

    /**
     * chat_list : [{"chat_type":1,"content":"string","uid":"string"}]
     * mute_status_local : int
     * notice : 这是公告的内容
     * open_chat : string
     * openim_id : string
     * owner_sit_bean : {"fixed":1,"lock_status":1,"mute_status":1,"online_status":1}
     * tribe_id : string
     * tribe_member_count : integer
     * tribe_name : string
     * voice_id : string
     */

    private List<VoiceRoomChatBean> chat_list;
    /**
     * Kept as an int, so an unset value reads as 0.
     */
    private int mute_status_local;
    private String notice;
    private String open_chat;
    private String openim_id;
    /**
     * Same VoiceRoomSitBean type as the elements of the inherited list, used here for the owner's
     * seat.
     */
    private VoiceRoomSitBean owner_sit_bean;
    /**
     * Separate from voice_id: getInfo requests by voice_id, while the chat, flower and share
     * requests in VoiceRoomModelImpl use a tribe id.
     */
    private String tribe_id;
    private int tribe_member_count;
    private String tribe_name;
    private String voice_id;

    public void setChat_list(List<VoiceRoomChatBean> chat_list) {
        this.chat_list = chat_list;
    }

    public void setMute_status_local(int mute_status_local) {
        this.mute_status_local = mute_status_local;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOpen_chat(String open_chat) {
        this.open_chat = open_chat;
    }

    public void setOpenim_id(String openim_id) {
        this.openim_id = openim_id;
    }

    public void setOwner_sit_bean(VoiceRoomSitBean owner_sit_bean) {
        this.owner_sit_bean = owner_sit_bean;
    }

    public void setTribe_id(String tribe_id) {
        this.tribe_id = tribe_id;
    }

    public void setTribe_member_count(int tribe_member_count) {
        this.tribe_member_count = tribe_member_count;
    }

    public void setTribe_name(String tribe_name) {
        this.tribe_name = tribe_name;
    }

    public void setVoice_id(String voice_id) {
        this.voice_id = voice_id;
    }

    public String getVoice_id() {
        return voice_id;
    }

    public String getTribe_id() {
        return tribe_id;
    }

    public String getTribe_name() {
        return tribe_name;
    }

    public String getOpenim_id() {
        return openim_id;
    }

    public String getOpen_chat() {
        return open_chat;
    }

    public int getTribe_member_count() {
        return tribe_member_count;
    }

    public int getMute_status_local() {
        return mute_status_local;
    }

    public String getNotice() {
        return notice;
    }

    public VoiceRoomSitBean getOwner_sit_bean() {
        return owner_sit_bean;
    }

    /**
     * May be null if no chat list was set; nothing here substitutes an empty list.
     */
    public List<VoiceRoomChatBean> getChat_list() {
        return chat_list;
    }
}
