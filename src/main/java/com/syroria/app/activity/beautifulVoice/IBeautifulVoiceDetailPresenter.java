/*
 * Declares the detail presenter. It has request methods the view calls and success callbacks the
 * model calls, for example lickVoice is answered by likeVoiceSuccess, plus showEmpty for when the
 * server reports no content.
 */
package com.syroria.app.activity.beautifulVoice;

import com.syroria.app.entity.BeautifulVoiceDetailEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IBeautifulVoiceDetailPresenter extends IBasePresenter {
  void getVoiceInfo(String voiceId);

  void getVoiceInfoSuccess(BeautifulVoiceDetailEntity.DataBean info);

  void lickVoice(String id);

  void likeVoiceSuccess(String id);

  void deleteVoice(String voice_id);

  void sendFlowerToVoice(String uid, int num, String id);

  void sendFlowerSuccess(int num, String id);

  void voicePlayNumCount(String id);

  void voicePlayNumCountSuccess(String id);

  void showEmpty();
}
