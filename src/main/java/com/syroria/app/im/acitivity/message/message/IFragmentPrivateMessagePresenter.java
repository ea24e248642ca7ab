package com.syroria.app.im.acitivity.message.message;

import com.syroria.app.presenter.IBasePresenter;

public interface IFragmentPrivateMessagePresenter extends IBasePresenter {

    /** Loads the profile of a chat partner; the answer goes to the view's getPlayerDataSuccess. */
    void getPlayerData(String userId);

    void getPlayerDataSuccess(String userId, String isFriend);
}
