/*
 * Performs the rank screen's network calls through HttpHelper and reports results to the presenter
 * given at construction. loadData fetches a RankIndexEntity and forwards it as is; sendPraise
 * sends a praise for one uid, then tells the presenter and posts a "praise_list" event on the
 * default EventBus.
 */
package com.syroria.app.activity.indexEntry.rank.baserank;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.RankIndexEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.PraiseListEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

import de.greenrobot.event.EventBus;

public class RankBaseModelImpl extends BaseModel<IRankBasePresenter> implements IRankBaseModel {

  public RankBaseModelImpl(IRankBasePresenter presenter) {
    super(presenter);
  }

  @Override public void loadData(String sex,String type) {
    HttpHelper.getInstance().loadServer(APIManager.getRankData(sex,type), this.presenter, new LoadListener<RankIndexEntity>() {
      @Override public void onSuccess(String tag, RankIndexEntity s) {
        presenter.getSuccesRankData(s);
      }
      // Failures fall through to LoadListener's default handling.
      @Override public void onFail(Throwable t, String errorMsg) {
        super.onFail(t, errorMsg);
      }
    });
  }

  @Override
  public void sendPraise(final String sex, final String index, final String uid, final boolean isHolder) {
    HttpHelper.getInstance().loadServer(APIManager.getPraiseCardAPI(uid), this.presenter, new LoadListener<BaseResponse>() {
      @Override public void onSuccess(String tag, BaseResponse basicResponse) {
        presenter.getPraiseSuccess(sex,index,uid,isHolder);
        BaseEvent baseEvent = new BaseEvent("praise_list");
        baseEvent.setObject(new PraiseListEvent(uid));
        EventBus.getDefault().post(baseEvent);
      }
    });
  }
}
