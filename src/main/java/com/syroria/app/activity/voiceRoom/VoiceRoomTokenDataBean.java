/*
 * Pairs a token object with a url string, as the data of VoiceRoomTokenEntity; plain accessors
 * with no checks.
 */
package com.syroria.app.activity.voiceRoom;

public class VoiceRoomTokenDataBean {

  private VoiceRoomTokenBean token;
  private String url;

  public void setToken(VoiceRoomTokenBean token) {
    this.token = token;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public VoiceRoomTokenBean getToken() {
    return token;
  }

  public String getUrl() {
    return url;
  }
}
