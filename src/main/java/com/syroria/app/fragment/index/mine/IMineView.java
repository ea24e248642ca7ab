/*
 * Callbacks the mine screen implements to show each loaded result.
 */
package com.syroria.app.fragment.index.mine;

import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.view.IBaseView;

public interface IMineView extends IBaseView {
    void getMineMenuSuccess(MineMenuEntity dataBean);

    void getBannerSuccess(BannerEntity banner);

    void getPromotionListSuccess(MineMenuEntity.DataBean dataBean);

    void getGameListSuccess(GameListEntity.DataBean dataBean);

    void getSignDataSuccess(SignEntity dataBean);

    /**
     * Unlike the presenter method of the same name, which takes a TaskListEntity.DataBean, this
     * receives the count already as a String.
     */
    void getTaskListCountSuccess(String todayZBCount);
}
