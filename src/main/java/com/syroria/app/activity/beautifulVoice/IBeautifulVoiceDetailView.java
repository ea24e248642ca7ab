/*
 * Callbacks the detail screen implements to receive loaded info, like, flower and play-count
 * results, and the empty state.
 */
package com.syroria.app.activity.beautifulVoice;

import com.syroria.app.entity.BeautifulVoiceDetailEntity;
import com.syroria.app.view.IBaseView;

public interface IBeautifulVoiceDetailView extends IBaseView {
  void getVoiceInfoSuccess(BeautifulVoiceDetailEntity.DataBean info);

  void likeVoiceSuccess(String id);

  void sendFlowerSuccess(int num, String id);

  void voicePlayNumCountSuccess(String id);

  void showEmpty();
}
