package com.syroria.app.activity.newFans;

import android.view.View;

import com.syroria.app.entity.NewFansEntity;
import com.syroria.app.view.IBaseView;

/**
 * Success callbacks the presenter forwards to, with data taken straight from the server response.
 */
public interface INewFansView extends IBaseView{

    /**
     * 获取新增粉丝列表成功
     * @param data  data
     */
    void getFansListSuccess(NewFansEntity.DataBean data);


    /**
     * 添加互相关注成功
     * @param item        item
     * @param itemView    itemVIew
     */
    void addFriendSuccess(NewFansEntity.DataBean.ListBean item, View itemView);

}
