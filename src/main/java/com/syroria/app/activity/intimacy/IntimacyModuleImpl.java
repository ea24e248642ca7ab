/*
 * Sends the intimacy screen's server requests through HttpHelper and hands each successful result
 * to the presenter. Each method builds a request from APIManager and passes the presenter to
 * loadServer. It overrides only onSuccess, which calls the matching presenter callback.
 */
package com.syroria.app.activity.intimacy;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.IntimacyEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class IntimacyModuleImpl extends BaseModel<IIntimacyPresenter> implements IIntimacyModule {
    public IntimacyModuleImpl(IIntimacyPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getIntimacy(String uid) {
        // The page number comes from the presenter. hasNext is stored on the presenter before the
        // data is delivered, so anything the success callback reads already reflects this page.
        HttpHelper.getInstance().loadServer(APIManager.getIntimacy(uid, presenter.getPage()), presenter, new LoadListener<IntimacyEntity>() {
            @Override
            public void onSuccess(String msg, IntimacyEntity data) {
                presenter.setNext(data.getData().isHasNext());
                presenter.getIntimacySuccess(data);
            }
        });
    }

    @Override
    public void sendFlowerClick(String uid) {
        // Despite its name, this only loads the viewed user's player data. The result goes to
        // getPlayerDataSuccess for the view to act on.
        HttpHelper.getInstance().loadServer(APIManager.getPlayerData(uid, 1, ""), presenter, new LoadListener<PlayerHomeEntity>() {

            @Override
            public void onSuccess(String msg, PlayerHomeEntity data) {
                presenter.getPlayerDataSuccess(data);
            }
        });
    }

    @Override
    public void addFriend(String uid) {
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse data) {
                presenter.addFriendSuccess();
            }
        });
    }

    @Override
    public void getIntimacyTop() {
        HttpHelper.getInstance().loadServer(APIManager.getIntimacyTop(), presenter, new LoadListener<IntimacyEntity>() {
            @Override
            public void onSuccess(String msg, IntimacyEntity data) {
                presenter.getIntimacyTopSuccess(data);
            }
        });
    }
}
