/*
 * Links the detail view and model. Calls from the view are forwarded to the model unchanged, and
 * model results are forwarded to the view unchanged. getModel builds the model with this
 * presenter, so the model's callbacks land here. Failures are shown in SHOW_NO_WIFI mode. load
 * does nothing, so the detail is fetched only when a caller invokes getVoiceInfo.
 */
package com.syroria.app.activity.beautifulVoice;

import com.syroria.app.entity.BeautifulVoiceDetailEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class BeautifulVoiceDetailPresenterImpl extends BasePresenter<IBeautifulVoiceDetailView,
    IBeautifulVoiceDetailModel> implements IBeautifulVoiceDetailPresenter {

  public BeautifulVoiceDetailPresenterImpl(IBeautifulVoiceDetailView baseView) {
    super(baseView);
  }

  /**
   * Chooses the no-network display for failed requests on this screen.
   */
  @Override protected ViewConfig.Model getFailShowMode() {
    return ViewConfig.Model.SHOW_NO_WIFI;
  }

  @Override protected IBeautifulVoiceDetailModel getModel() {
    return new BeautifulVoiceDetailModelImpl(this);
  }

  @Override public void getVoiceInfo(String voiceId) {
    model.getVoiceInfo(voiceId);
  }

  @Override public void getVoiceInfoSuccess(BeautifulVoiceDetailEntity.DataBean info) {
    baseView.getVoiceInfoSuccess(info);
  }

  /**
   * Forwards to the model's likeVoice.
   */
  @Override public void lickVoice(String id) {
    model.likeVoice(id);
  }

  @Override public void likeVoiceSuccess(String id) {
    baseView.likeVoiceSuccess(id);
  }

  @Override public void deleteVoice(String voice_id) {
    model.deleteVoice(voice_id);
  }

  @Override public void sendFlowerToVoice(String uid, int num, String id) {
    model.sendFlowerToVoice(uid, num, id);
  }

  @Override public void voicePlayNumCount(String id) {
    model.voicePlayNumCount(id);
  }

  @Override public void voicePlayNumCountSuccess(String id) {
    baseView.voicePlayNumCountSuccess(id);
  }

  @Override public void sendFlowerSuccess(int num, String id) {
    baseView.sendFlowerSuccess(num, id);
  }

  @Override public void showEmpty() {
    baseView.showEmpty();
  }

  /**
   * Left empty: loading starts only through getVoiceInfo.
   */
  @Override protected void load() {
  }
}
