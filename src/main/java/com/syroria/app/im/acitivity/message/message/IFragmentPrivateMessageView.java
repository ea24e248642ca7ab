package com.syroria.app.im.acitivity.message.message;

import com.syroria.app.view.IBaseView;

/**
 * The conversation list screen: receives a chat partner's profile answer.
 */
public interface IFragmentPrivateMessageView extends IBaseView {

    /**
     * @param isFriend "1" when the user is a friend of the current user
     */
    void getPlayerDataSuccess(String userId, String isFriend);
}
