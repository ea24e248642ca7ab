/*
 * Presenter calls for loading cards and for like or dislike, plus the callbacks the model uses to
 * report card results or failure.
 */
package com.syroria.app.activity.findFriend;

import com.syroria.app.entity.FindFriendEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IFindFriendPresenter extends IBasePresenter {
    /**
     * 获取卡片列表
     */
    void getCardList();

    void getCardListSuccess(FindFriendEntity.DataBean dataBean, int page);

    void onFail();

    void likeUser(String uid);

    void nolikeUser(String uid);
}
