/*
 * Defines the presenter for the sign-in screen as pairs of methods. Each request method is called
 * by the view, and its matching success method is called back by the model. The game-info pair
 * carries the game flag through the round trip.
 */
package com.syroria.app.activity.sign;

import com.syroria.app.entity.DoSignEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ISignPresenter extends IBasePresenter {

    void getSignData();

    void getSignDataSuccess(SignEntity.DataBean dataBean);

    void doSign();

    void doSignSuccess(DoSignEntity.DataBean data);

    void getPromotionList();

    void getPromotionListSuccess(MineMenuEntity.DataBean data);

    void getGameInfo(String flag);

    void getGameInfoSuccess(GameInfoEntity.DataBean data, String flag);

    void getTaskInfo();

    void getTaskInfoSuccess(TaskListEntity.DataBean data);
}
