/*
 * Sends the detail screen's server requests through HttpHelper and reports each result to the
 * presenter it was built with. Each method builds an API request and passes the presenter to
 * loadServer, except the play-count request, which passes null. On success each one calls a
 * matching presenter callback. Deleting also posts a "delete_voice" event carrying the voice id on
 * the default EventBus before asking the presenter to close the screen.
 */
package com.syroria.app.activity.beautifulVoice;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.BeautifulVoiceDetailEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class BeautifulVoiceDetailModelImpl extends BaseModel<IBeautifulVoiceDetailPresenter> implements IBeautifulVoiceDetailModel {

  public BeautifulVoiceDetailModelImpl(IBeautifulVoiceDetailPresenter presenter) {
    super(presenter);
  }

  /**
   * The page comes from presenter.getPage(), so the presenter's paging state decides which slice
   * of hot items is requested.
   */
  @Override public void getVoiceInfo(String voiceId) {
    HttpHelper.getInstance()
        .loadServer(APIManager.getVoiceInfo(voiceId, presenter.getPage()), presenter, new LoadListener<BeautifulVoiceDetailEntity>() {
          @Override public void onSuccess(String tag, BeautifulVoiceDetailEntity entity) {
            // setNext runs before getVoiceInfoSuccess, so the presenter already knows whether more
            // hot items exist when the view receives the data.
            presenter.setNext(entity.getData().isHot_hasnext());
            presenter.getVoiceInfoSuccess(entity.getData());
          }

          @Override protected void otherStatus(String tag, BeautifulVoiceDetailEntity entity, BaseResponse response) {
            // Only code 30002 is handled here, by showing the empty state; any other code reaching
            // this override leaves the screen unchanged.
            if (entity.getCode() == 30002) {
              presenter.showEmpty();
            }
          }
        });
  }

  /**
   * The id is final so the success callback can hand the same id back to the presenter.
   */
  @Override public void likeVoice(final String id) {
    HttpHelper.getInstance().loadServer(APIManager.lickVoice(id), presenter, new LoadListener<BaseResponse>() {
      @Override public void onSuccess(String tag, BaseResponse t) {
        presenter.likeVoiceSuccess(id);
      }
    });
  }

  @Override public void deleteVoice(final String voice_id) {
    HttpHelper.getInstance().loadServer(APIManager.deleteVoice(voice_id), presenter, new LoadListener<BaseResponse>() {
      @Override public void onSuccess(String tag, BaseResponse response) {
        // The server's message is shown first. The event then carries the deleted id to any
        // EventBus subscriber before this screen is finished.
        ToastUtil.show(response.getMessage());
        BaseEvent event = new BaseEvent<>("delete_voice");
        event.setValue(voice_id);
        EventBus.getDefault().post(event);

        presenter.finishActivity();
      }
    });
  }

  /**
   * On success the user info is refreshed and the server message shown before num and id go back
   * to the presenter.
   */
  @Override public void sendFlowerToVoice(String uid, final int num, final String id) {
    HttpHelper.getInstance().loadServer(getSendFlowerToVoiceAPI(uid, num, id), presenter, new LoadListener<BaseResponse>() {
      @Override public void onSuccess(String tag, BaseResponse response) {
        UserUtil.refreshUserInfo();
        ToastUtil.show(response.getMessage());
        presenter.sendFlowerSuccess(num, id);
      }
    });
  }

  @Override public void voicePlayNumCount(final String id) {
    // No presenter is handed to the request, so the result is reported through presenterDestroy.
    HttpHelper.getInstance().loadServer(getVoiceClickAPI(id), null, new LoadListener<BaseResponse>() {
      @Override public void onSuccess(String tag, BaseResponse response) {
      }

      @Override protected void presenterDestroy(String tag, BaseResponse response) {
        // The presenter field is still reachable here even though the request was not tied to it,
        // so the view learns the id whose play count was recorded.
        presenter.voicePlayNumCountSuccess(id);
      }
    });
  }

  /**
   * Builds the service/voice/play request from the current user map and adds the voice_id
   * parameter.
   */
  private APIEntity getVoiceClickAPI(String id) {
    APIEntity entity = new APIEntity("service", "voice", "play", UserUtil.getUserMap());
    entity.getParam().put("voice_id", id);
    return entity;
  }

  /**
   * Adds uidReceive, num and voice_id to the map getParam returns. num is sent as text, so 5
   * becomes "5".
   */
  private APIEntity getSendFlowerToVoiceAPI(String uid, int num, String voice_id) {
    APIEntity entity = new APIEntity("service", "voice", "giveFlower", UserUtil.getUserMap());
    HashMap<String, String> param = entity.getParam();
    param.put("uidReceive", uid);
    param.put("num", String.valueOf(num));
    param.put("voice_id", voice_id);
    return entity;
  }
}
