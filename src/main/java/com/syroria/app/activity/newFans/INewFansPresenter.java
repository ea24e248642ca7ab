package com.syroria.app.activity.newFans;

import android.view.View;

import com.syroria.app.entity.NewFansEntity;
import com.syroria.app.presenter.IBasePresenter;

/**
 * The model calls back through the *Success methods once a request succeeds. The presenter then
 * hands the same data on to the view.
 */
public interface INewFansPresenter extends IBasePresenter{

    /**
     * 获取新增粉丝列表
     */
    void getNewFansList();

    /**
     * 获取新增粉丝列表成功
     */
    void getFansListSuccess(NewFansEntity.DataBean data);


    /**
     * 添加互相关注
     * @param uid         目标uid
     * @param item        item
     * @param itemView    itemVIew
     */
    void addFriend(String uid, NewFansEntity.DataBean.ListBean item, View itemView);

    /**
     * 添加互相关注成功
     * @param item        item
     * @param itemView    itemVIew
     */
    void addFriendSuccess(NewFansEntity.DataBean.ListBean item, View itemView);
}
