/*
 * Presenter contract between view and model: getRankData and sendPraise go down to the model,
 * while getSuccesRankData and getPraiseSuccess carry the results back up to the view.
 */
package com.syroria.app.activity.indexEntry.rank.baserank;

import com.syroria.app.entity.RankIndexEntity;
import com.syroria.app.presenter.IBasePresenter;

/**
 * @function 逻辑接口
 */

public interface IRankBasePresenter extends IBasePresenter {

  void getSuccesRankData(RankIndexEntity s);

  void getRankData(String sex,String type);

  void sendPraise(String sex, String index, String uid ,boolean isHolder);

  void getPraiseSuccess(String sex, String index, String uid ,boolean isHolder);
}
