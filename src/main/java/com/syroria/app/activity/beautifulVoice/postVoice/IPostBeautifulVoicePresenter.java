/*
 * Presenter contract: starts a post from a type, uid and path, then receives onFail, or
 * postSuccess with a sound address name.
 */
package com.syroria.app.activity.beautifulVoice.postVoice;

import com.syroria.app.presenter.IBasePresenter;

public interface IPostBeautifulVoicePresenter  extends IBasePresenter{
    void postBeautifulVoice(int type,String uid,String path);
    void onFail();
    void postSuccess(String soundAddressName);
}
