/*
 * Sends the change-password request. It builds the request from the old and new passwords through
 * APIManager.resetPassWord and passes it to HttpHelper together with the presenter and a listener.
 * On success it shows the reset-success toast and finishes the screen through the presenter.
 * onSuccess ignores both the result string and the parsed ChangePasswordEntity.
 */
package com.syroria.app.activity.safe.changepassword;

import com.syroria.app.R;
import com.syroria.app.entity.ChangePasswordEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;

public class ChangePasswordModelImpl extends BaseModel<IChangePasswordPresenter> implements IChangePasswordModel {
    public ChangePasswordModelImpl(IChangePasswordPresenter presenter) {
        super(presenter);
    }

    @Override
    public void changePassword(String old, String new_) {
        HttpHelper.getInstance()
                .loadServer(APIManager.resetPassWord(old, new_), presenter, new LoadListener<ChangePasswordEntity>(){
                    @Override
                    public void onSuccess(String result, ChangePasswordEntity data) {
                        ToastUtil.show(R.string.reset_password_success);
                        presenter.finishActivity();
                    }
                });
    }
}
