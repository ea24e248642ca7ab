/*
 * Uploads the voice file with its caption and length as one file request, built by APIManager and
 * sent through HttpHelper, with the presenter passed along too. On success it passes the voice_id
 * from the response data to the presenter; on failure it calls presenter.onFail with no details.
 */
package com.syroria.app.activity.beautifulVoice.postVoice;

import com.syroria.app.activity.beautifulVoice.PostVoiceEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

/**
 * 功能:发布最美声音-mode
 */
public class PostBeautifulVoiceModelImpl extends BaseModel<IPostBeautifulVoicePresenter>
    implements IPostBeautifulVoiceModel {

  public PostBeautifulVoiceModelImpl(IPostBeautifulVoicePresenter iPostBeautifulVoicePresenter) {
    super(iPostBeautifulVoicePresenter);
  }

  @Override public void postBeautifulVoice(int max_time, String content, String file_path) {
    HttpHelper.getInstance()
        .upLoadFileServer(APIManager.uploadBeautifulVoiceFile(file_path, content, max_time),
            presenter, new LoadListener<PostVoiceEntity>() {
              @Override public void onSuccess(String action, PostVoiceEntity entity) {
                presenter.postSuccess(entity.getData().getVoice_id());
              }

              // The Throwable and errorMsg are not passed on; the presenter only learns that the
              // upload failed.
              @Override public void onFail(Throwable e, String errorMsg) {
                presenter.onFail();
              }
            });
  }
}
