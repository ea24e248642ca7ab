package com.syroria.app.fragment.index.message;

import com.syroria.app.model.IBaseModel;

/**
 * Model side of the message screen: the requests whose results go to IMessageFragmentPresenter.
 */
public interface IMessageModel extends IBaseModel {
    void getData(double[] position);

    /**
     * 查询游戏列表
     */
    void getGameList();

    /**
     * 清除未读提示
     */
    void clearUnreadTips();
}
