/*
 * Sits between the sign-in screen and its model: the verb-named methods start a request, and the
 * Success methods, SignFailShowGames and getNewTaskCoin carry each result back toward the view.
 */
package com.syroria.app.activity.sign.sign240;

import com.syroria.app.entity.DoSignEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ISign240Presenter extends IBasePresenter{

    void getSignInfo();

    void getSignInfoSuccess(SignEntity.DataBean dataBean);

    void doSign();

    void doSignSuccess(DoSignEntity.DataBean dataBean);

    void SignFailShowGames(DoSignEntity.DataBean dataBean, String message);

    void getPromotionList();

    void getPromotionListSuccess(MineMenuEntity.DataBean dataBean);

    void getNewTaskInfo();

    void getNewTaskCoin(String coin);
}
