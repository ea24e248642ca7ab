/*
 * Presenter contract between the room model and view: getData and getGameList start loads, while
 * the success callbacks, stopRefresh and searchRoom pass results or actions on to the view.
 */
package com.syroria.app.activity.gameroom;

import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.GetTogetherEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IRoomPresenter extends IBasePresenter {

    void getDataSuccess(GetTogetherEntity.DataBean data);

    void getData();

    void stopRefresh();

    void getGameListSuccess(GameListEntity.DataBean dataBean);

    void searchRoom();

    void getGameList();
}
