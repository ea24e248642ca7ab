/*
 * Carries a command code, a position, a member count and up to five nested beans: room detail,
 * chat, seat, other and invite. Nothing in this class links the command to which beans are set.
 * Unset reference fields stay null and the int fields stay 0, so readers must null-check the beans
 * they expect.
 */
package com.syroria.app.activity.voiceRoom;

public class VoiceRoomTribeMsgBean {

  /**
   * No values are checked or constrained here; any int is accepted.
   */
  private int command;
  private int position;
  private int tribe_member_count;
  /**
   * Each nested bean is independent and may be null when absent.
   */
  private VoiceRoomDetailBean info_bean;
  private VoiceRoomChatBean chat_bean;
  private VoiceRoomSitBean sit_bean;
  private VoiceRoomOtherBean other_bean;
  private VoiceRoomInviteBean invite_bean;
  public void setChat_bean(VoiceRoomChatBean chat_bean) {
    this.chat_bean = chat_bean;
  }

  public void setCommand(int command) {
    this.command = command;
  }

  public void setInfo_bean(VoiceRoomDetailBean info_bean) {
    this.info_bean = info_bean;
  }

  public void setInvite_bean(VoiceRoomInviteBean invite_bean) {
    this.invite_bean = invite_bean;
  }

  public void setOther_bean(VoiceRoomOtherBean other_bean) {
    this.other_bean = other_bean;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setSit_bean(VoiceRoomSitBean sit_bean) {
    this.sit_bean = sit_bean;
  }

  public void setTribe_member_count(int tribe_member_count) {
    this.tribe_member_count = tribe_member_count;
  }

  public int getCommand() {
    return command;
  }

  public int getPosition() {
    return position;
  }

  public int getTribe_member_count() {
    return tribe_member_count;
  }

  public VoiceRoomDetailBean getInfo_bean() {
    return info_bean;
  }

  public VoiceRoomChatBean getChat_bean() {
    return chat_bean;
  }

  public VoiceRoomSitBean getSit_bean() {
    return sit_bean;
  }

  public VoiceRoomOtherBean getOther_bean() {
    return other_bean;
  }

  public VoiceRoomInviteBean getInvite_bean() {
    return invite_bean;
  }

}
