/*
 * Holds a volume level with a long time value and decides from the volume alone whether a speaking
 * ripple should show.
 */
package com.syroria.app.activity.voiceRoom;

public class VoiceRoomVolumeBean {

  /**
   * Starts at -1, so isRipple is false until a volume is set.
   */
  private int volume = -1;
  private long time;

  public void setTime(long time) {
    this.time = time;
  }

  public void setVolume(int volume) {
    this.volume = volume;
  }

  public int getVolume() {
    return volume;
  }

  public long getTime() {
    return time;
  }

  /**
   * The test is strictly greater than 10, so a volume of 10 gives false and 11 gives true.
   */
  public boolean isRipple(){
      return volume > 10;
  }
}
