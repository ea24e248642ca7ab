/*
 * Maps integer seat status codes to states: empty, occupied or sealed. getEnum scans the constants
 * in order and returns NONE (-1) for any code that is not listed; for example, 3 gives NONE.
 */
package com.syroria.app.activity.voiceRoom;

public enum VoiceRoomSitStatusEnum {
  NONE(-1, "无"),
  NORMAL(0, "正常状态-无人坐"),
  SIT(1, "有人坐下"),
  SEAL(2, "位置被封住");

  private int code;
  private String msg;

  public int getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  VoiceRoomSitStatusEnum(int code, String msg) {
    this.code = code;
    this.msg = msg;
  }

  public static VoiceRoomSitStatusEnum getEnum(int code) {
    for (VoiceRoomSitStatusEnum useTypeEnum : VoiceRoomSitStatusEnum.values()) {
      if (useTypeEnum.getCode() == code) {
        return useTypeEnum;
      }
    }
    return NONE;
  }
}
