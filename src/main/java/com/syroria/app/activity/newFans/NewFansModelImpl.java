/*
 * Sends the new-fans screen's two network requests through HttpHelper and reports each success to
 * the presenter. The presenter then passes the result on to the view.
 */
package com.syroria.app.activity.newFans;

import android.view.View;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.NewFansEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;

public class NewFansModelImpl extends BaseModel<INewFansPresenter> implements INewFansModel {
    public NewFansModelImpl(INewFansPresenter presenter) {
        super(presenter);
    }

    /**
     * 获取新增粉丝列表
     */
    @Override
    public void getNewFansList() {
        // The page is read from the presenter when the request is built, so callers must set it
        // first. has_next is stored before the data is handed on, so a later onLoadMore sees the
        // flag for this page.
        HttpHelper.getInstance().loadServer(APIManager.getNewFansList(presenter.getPage()), presenter, new LoadListener<NewFansEntity>() {
            @Override
            public void onSuccess(String tag, NewFansEntity response) {
                presenter.setNext(response.getData().isHas_next());
                presenter.getFansListSuccess(response.getData());
            }
        });
    }

    /**
     * 添加互相关注
     *
     * @param uid      目标uid
     * @param item     item
     * @param itemView itemView
     */
    @Override
    public void addFriend(String uid, final NewFansEntity.DataBean.ListBean item, final View itemView) {
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                // Shows the server's message, then hands the same item and row view back so the
                // activity can mark that row as followed.
                ToastUtil.show(response.getMessage());
                presenter.addFriendSuccess(item, itemView);
            }
        });
    }
}
