/*
 * Presenter between the activity and the model: postBeautifulVoice goes to the model that getModel
 * creates, and the model's success and failure callbacks go straight back to the view. load is
 * empty, so nothing is fetched when the screen opens, and failures use toast mode.
 */
package com.syroria.app.activity.beautifulVoice.postVoice;

import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

/**
 * 功能:发布最美声音-Presenter
 */
public class PostBeautifulVoicePresenterImpl
    extends BasePresenter<IPostBeautifulVoiceView, IPostBeautifulVoiceModel>
    implements IPostBeautifulVoicePresenter {

  public PostBeautifulVoicePresenterImpl(IPostBeautifulVoiceView baseView) {
    super(baseView);
  }

  @Override protected void load() {
  }

  @Override protected ViewConfig.Model getFailShowMode() {
    return ViewConfig.Model.SHOW_TOAST;
  }

  @Override protected IPostBeautifulVoiceModel getModel() {
    return new PostBeautifulVoiceModelImpl(this);
  }

  @Override public void postBeautifulVoice(int max_time, String content, String file_path) {
    model.postBeautifulVoice(max_time, content, file_path);
  }

  @Override public void postSuccess(String voice_id) {
    baseView.postSuccess(voice_id);
  }

  @Override public void onFail() {
    baseView.onFail();
  }
}
