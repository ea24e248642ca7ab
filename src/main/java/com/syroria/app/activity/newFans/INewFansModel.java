package com.syroria.app.activity.newFans;

import android.view.View;

import com.syroria.app.entity.NewFansEntity;
import com.syroria.app.model.IBaseModel;

/**
 * 新增粉丝
 */
public interface INewFansModel extends IBaseModel{

    /**
     * 获取新增粉丝列表
     */
    void getNewFansList();


    /**
     * 添加互相关注
     * @param uid               目标uid
     * @param item              item
     * @param itemView          itemView
     */
    void addFriend(String uid, NewFansEntity.DataBean.ListBean item, View itemView);
}
