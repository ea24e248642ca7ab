package com.syroria.app.fragment.index.message;

import com.syroria.app.entity.GameListEntity;
import com.syroria.app.presenter.IBasePresenter;

/**
 * Presenter contract for the message screen. Each request of IMessageModel reports back through
 * its ...Success method here.
 */
public interface IMessageFragmentPresenter extends IBasePresenter {
    /**
     * 查询游戏列表  成功
     */
    void getGameListSuccess(GameListEntity.DataBean data);

    /**
     * 清除未读提示  成功
     */
    void clearUnreadTipsSuccess();
}
