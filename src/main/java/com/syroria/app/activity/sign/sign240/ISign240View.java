/*
 * Callbacks the sign-in screen receives when a request finishes: sign data, a successful sign with
 * its coins, a refused sign, menu data and a new-task coin count.
 */
package com.syroria.app.activity.sign.sign240;

import com.syroria.app.entity.DoSignEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.view.IBaseView;

public interface ISign240View extends IBaseView {

    void getSignInfoSuccess(SignEntity.DataBean dataBean);

    void doSignSuccess(DoSignEntity.DataBean dataBean);

    void SignFailShowGames(DoSignEntity.DataBean dataBean, String message);

    void getPromotionListSuccess(MineMenuEntity.DataBean dataBean);

    void getNewTaskCoin(String coin);
}
