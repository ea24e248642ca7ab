/*
 * Relays calls between NewFansActivity and NewFansModelImpl. Requests from the view go to the
 * model created in getModel, and successes from the model go back to the view unchanged. The page
 * and has-next state that both sides read come from BasePresenter.
 */
package com.syroria.app.activity.newFans;

import android.view.View;

import com.syroria.app.entity.NewFansEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class NewFansPresenterImpl extends BasePresenter<INewFansView, INewFansModel> implements INewFansPresenter {
    public NewFansPresenterImpl(INewFansView baseView) {
        super(baseView);
    }

    @Override
    protected INewFansModel getModel() {
        return new NewFansModelImpl(this);
    }

    /**
     * Left empty; the first fetch is started by NewFansActivity.init calling getNewFansList.
     */
    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Tells BasePresenter to use the SHOW_NO_WIFI mode when a request from this screen fails.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    /**
     * 获取新增粉丝列表
     */
    @Override
    public void getNewFansList() {
        model.getNewFansList();
    }


    /**
     * 获取新增粉丝列表成功
     *
     * @param data data
     */
    @Override
    public void getFansListSuccess(NewFansEntity.DataBean data) {
        baseView.getFansListSuccess(data);
    }

    /**
     * 添加互相关注
     *
     * @param uid      目标uid
     * @param item     item
     * @param itemView itemVIew
     */
    @Override
    public void addFriend(String uid, NewFansEntity.DataBean.ListBean item, View itemView) {
        model.addFriend(uid, item, itemView);
    }

    /**
     * 添加互相关注成功
     *
     * @param item     item
     * @param itemView itemVIew
     */
    @Override
    public void addFriendSuccess(NewFansEntity.DataBean.ListBean item, View itemView) {
        baseView.addFriendSuccess(item, itemView);
    }
}
