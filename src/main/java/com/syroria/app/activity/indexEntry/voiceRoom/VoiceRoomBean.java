/*
 * Holds one room row of the list: string identifiers, name, stat, member count, picture and type
 * name, plus an int color_type that VoiceRoomFragment.injectColor fills with a value from 0 to 5
 * before display.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

public class VoiceRoomBean {

    private String tribe_id;
    private String openim_id;
    private String name;
    private String stat;
    /**
     * The member count is kept as a String, so any arithmetic or numeric sorting on it needs
     * parsing first.
     */
    private String tribe_member_count;
    private String head_pic;
    private String tribe_type_name;
    /**
     * VoiceRoomFragment.injectColor overwrites this with a value in 0..5 for every row it
     * receives; until then it keeps the int default of 0.
     */
    private int color_type;
    private String voice_id;

    public void setColor_type(int color_type) {
        this.color_type = color_type;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenim_id(String openim_id) {
        this.openim_id = openim_id;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public void setTribe_id(String tribe_id) {
        this.tribe_id = tribe_id;
    }

    public void setTribe_member_count(String tribe_member_count) {
        this.tribe_member_count = tribe_member_count;
    }

    public void setTribe_type_name(String tribe_type_name) {
        this.tribe_type_name = tribe_type_name;
    }

    public void setVoice_id(String voice_id) {
        this.voice_id = voice_id;
    }

    /**
     * This room ID becomes the fragment's tribeId for entry checks and is passed on to
     * VoiceRoomActivity.
     */
    public String getTribe_id() {
        return tribe_id;
    }

    public String getVoice_id() {
        return voice_id;
    }

    public String getOpenim_id() {
        return openim_id;
    }

    public String getName() {
        return name;
    }

    public String getStat() {
        return stat;
    }

    public String getTribe_member_count() {
        return tribe_member_count;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getTribe_type_name() {
        return tribe_type_name;
    }

    public int getColor_type() {
        return color_type;
    }

}
