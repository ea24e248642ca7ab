/*
 * Declares the server operations of the detail model; results come back through presenter
 * callbacks rather than return values.
 */
package com.syroria.app.activity.beautifulVoice;

import com.syroria.app.model.IBaseModel;

public interface IBeautifulVoiceDetailModel extends IBaseModel {
  void getVoiceInfo(String voiceId);

  void likeVoice(String id);

  void deleteVoice(String voice_id);

  void sendFlowerToVoice(String uid, int num, String id);

  void voicePlayNumCount(String id);
}
