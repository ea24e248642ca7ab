/*
 * Sends the friend-list and add-friend requests through HttpHelper and reports successes back to
 * the presenter. getFriendList asks for the page the presenter currently holds and stores the
 * response's hasNext flag on the presenter before passing the data on. addFriend shows the
 * server's message as a toast and then notifies the presenter. Only success is handled in this
 * code.
 */
package com.syroria.app.activity.playerFriendList.ta.fans.friend;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;

public class TAFriendModelImpl extends BaseModel<ITAFriendPresenter> implements ITAFriendListModel {

    public TAFriendModelImpl(ITAFriendPresenter p) {
        super(p);
    }

    @Override
    public void getFriendList(String type,String uid) {
        // The page is read from the presenter when the call is made, so callers must set the page
        // first.
        HttpHelper.getInstance().loadServer(APIManager.getPlayerFriendOrFans(type,uid,presenter.getPage()),presenter,new LoadListener<FriendListEntity>(){
            @Override
            public void onSuccess(String TAG, FriendListEntity response) {
                // hasNext is stored before the success callback, so the view's next load-more sees
                // the current value.
                presenter.setNext(response.getData().isHasNext());
                presenter.getFriendListSuccess(response.getData());
            }
        });
    }

    @Override
    public void addFriend(String uid) {
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid,""),presenter,new LoadListener<BaseResponse>(){

            @Override
            public void onSuccess(String TAG, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                presenter.addFriendSuccess();
            }
        });
    }
}
