/*
 * Relays rank calls between a view and the RankBaseModelImpl that getModel creates: getRankData
 * and sendPraise pass down to the model unchanged, and the model's callbacks pass straight back up
 * to the view. load does nothing, so data arrives only when the view calls getRankData.
 */
package com.syroria.app.activity.indexEntry.rank.baserank;

import com.syroria.app.entity.RankIndexEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class RankBasePresenterImpl extends BasePresenter<IRankBaseView,IRankBaseModel> implements IRankBasePresenter{

  public RankBasePresenterImpl(IRankBaseView baseView) {
    super(baseView);
  }

  @Override protected void load() {
  }

  /**
   * Load failures are shown in the no-wifi mode.
   */
  @Override protected ViewConfig.Model getFailShowMode() {
    return ViewConfig.Model.SHOW_NO_WIFI;
  }

  @Override public void getSuccesRankData(RankIndexEntity s) {
    baseView.getSuccesRankData(s);
  }

  @Override public void getRankData(String sex,String type) {
    model.loadData(sex,type);
  }

  @Override
  public void sendPraise(String sex, String index, String uid, boolean isHolder) {
    model.sendPraise(sex,index,uid,isHolder);
  }

  @Override
  public void getPraiseSuccess(String sex, String index, String uid, boolean isHolder) {
    baseView.praiseSuccess(sex,index,uid,isHolder);
  }

  @Override protected IRankBaseModel getModel() {
    return new RankBaseModelImpl(this);
  }
}
