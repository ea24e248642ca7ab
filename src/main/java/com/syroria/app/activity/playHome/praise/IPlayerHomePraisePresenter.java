/*
 * Presenter contract: requests go to the model, and the matching *Success methods receive results
 * for the view.
 */
package com.syroria.app.activity.playHome.praise;

import com.syroria.app.entity.PlayerHomePraiseEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IPlayerHomePraisePresenter extends IBasePresenter {

    void getCardPraise();
    void getCardPraiseListSuccess(PlayerHomePraiseEntity.DataBean dataBean);
    void userPraise(String uid, int position);
    void userPraiseSuccess(String uid, int position);
}
