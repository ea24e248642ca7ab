package com.syroria.app.activity.findFriend;

import com.syroria.app.entity.FindFriendEntity;
import com.syroria.app.view.IBaseView;

/**
 * Screen contract for the card list; results arrive through the two callbacks below.
 */
public interface IFindFriendView extends IBaseView{
    /**
     * 页面加载成功返回数据
     * @param dataBean 结果
     * @param orderType 加载类型
     */
    void getCardListSuccess(FindFriendEntity.DataBean dataBean, int orderType);

    /**
     * Called when loading the card list fails; no reason is passed.
     */
    void getCardListFail();
}
