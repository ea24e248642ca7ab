/*
 * View contract that the presenter calls with appointment data, game lists, the end of a refresh
 * and a request to search for a room.
 */
package com.syroria.app.activity.gameroom;

import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.GetTogetherEntity;
import com.syroria.app.view.IBaseView;

public interface IRoomView extends IBaseView {

    void getDataSuccess(GetTogetherEntity.DataBean data);

    void stopRefresh();

    void getGameListSuccess(GameListEntity.DataBean dataBean);

    void searchRoom();
}
