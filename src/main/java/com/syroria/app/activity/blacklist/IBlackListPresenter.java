/*
 * Presenter contract for the blacklist; each request, fetch page or remove uid, is paired with the
 * success callback the model invokes.
 */
package com.syroria.app.activity.blacklist;

import com.syroria.app.entity.BlackListEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IBlackListPresenter extends IBasePresenter {
    void getBlackList();

    void getBlackListSuccess(BlackListEntity data);

    void removeBlack(String uid);

    void removeBlackSuccess(String uid);
}
