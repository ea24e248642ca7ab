/*
 * Presenter contract for the mine screen: menu, banner, promotion list, game list and sign data
 * each pair a request with a Success callback, while uploadAvatar has no callback here.
 */
package com.syroria.app.fragment.index.mine;

import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IMinePresenter extends IBasePresenter {
    void getMineMenu();

    void getMineMenuSuccess(MineMenuEntity menu);

    void getBanner();

    void getBannerSuccess(BannerEntity banner);

    void getPromotionList();

    /**
     * Promotion results come as MineMenuEntity.DataBean, while getMineMenuSuccess above takes the
     * whole MineMenuEntity.
     */
    void getPromotionListSuccess(MineMenuEntity.DataBean promotion);

    void getGameList();

    void getGameListSuccess(GameListEntity.DataBean gameList);

    void getSignData();

    void getSignDataSuccess(SignEntity dataBean);

    void uploadAvatar(String path);

    void getTaskListZBCount();

    /**
     * Matching callback for getTaskListZBCount; it takes a TaskListEntity.DataBean.
     */
    void getTaskListCountSuccess(TaskListEntity.DataBean dataBean);
}
