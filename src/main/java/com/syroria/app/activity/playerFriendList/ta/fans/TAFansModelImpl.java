/*
 * Network model for the fans screen. It loads a page of a user's list and sends friend requests,
 * then reports success back to the presenter that owns it. Only the success callbacks are handled
 * here.
 */
package com.syroria.app.activity.playerFriendList.ta.fans;

import android.view.View;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;

public class TAFansModelImpl extends BaseModel<ITAFansPresenter> implements ITAFansFriendListModel {
    public TAFansModelImpl(ITAFansPresenter iTAFansPresenter) {
        super(iTAFansPresenter);
    }

    @Override
    public void getFansList(String type, String uid) {
        // The page number is taken from the presenter when the request is built.
        HttpHelper.getInstance().loadServer(APIManager.getPlayerFriendOrFans(type, uid, presenter.getPage()),
                presenter, new LoadListener<FriendListEntity>() {
                    @Override
                    public void onSuccess(String tag, FriendListEntity result) {
                        // setNext runs before the list is delivered, so TAFansActivity.onLoadMore
                        // sees the flag for the page just received.
                        presenter.setNext(result.getData().isHasNext());
                        presenter.getFansListSuccess(result);
                    }
                });
    }

    @Override
    public void addFriend(final String uid, final FriendListEntity.DataBean.ListBean item, final View convertView) {
        // The item and row view are only carried through to the success callback. Neither is
        // changed here.
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, ""),
                presenter, new LoadListener<BaseResponse>() {
                    @Override
                    public void onSuccess(String tag, BaseResponse result) {
                        // The server's message is shown as a toast before the view updates the
                        // row.
                        ToastUtil.show(result.getMessage());
                        presenter.addFriendSuccess(uid, item, convertView);
                    }
                });
    }
}
