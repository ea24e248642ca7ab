package com.syroria.app.activity.voiceRoom;

/**
 * One line of the voice room chat. type is a VoiceRoomChatTypeEnum code; uid, nickname and
 * head_pic name the sender, to_nickname the receiver of a flower. Any field not set stays null
 * (type 0).
 */
public class VoiceRoomChatBean {

    private int type;
    private String uid;
    private String nickname;
    private String head_pic;
    private String to_nickname;
    private String content;

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getContent() {
        return content;
    }
}
