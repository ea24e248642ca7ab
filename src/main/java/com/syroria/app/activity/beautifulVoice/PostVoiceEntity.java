/*
 * Response holding a code, a message and data carrying a voice_id; Lombok's @Data supplies the
 * accessors.
 */
package com.syroria.app.activity.beautifulVoice;

import lombok.Data;

@Data public class PostVoiceEntity {

  private int code;
  private String message;
  private DataBean data;

  @Data public static class DataBean {

    private String voice_id;
  }
}
