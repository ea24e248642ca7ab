/*
 * Sends the set-password request. It builds the request from the new password through
 * APIManager.setPassWord and hands it to HttpHelper along with the presenter and a listener. On
 * success it shows the set-success toast and finishes the screen through the presenter, ignoring
 * the returned ChangePasswordEntity and result string.
 */
package com.syroria.app.activity.safe.setpassword;

import com.syroria.app.R;
import com.syroria.app.entity.ChangePasswordEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;

public class SetPasswordModelImpl extends BaseModel<ISetPasswordPresenter> implements ISetPasswordModel {
    SetPasswordModelImpl(ISetPasswordPresenter presenter) {
        super(presenter);
    }

    @Override
    public void changePassword(String new_) {
        HttpHelper.getInstance()
                .loadServer(APIManager.setPassWord(new_), presenter, new LoadListener<ChangePasswordEntity>(){
                    @Override
                    public void onSuccess(String result, ChangePasswordEntity data) {
                        ToastUtil.show(R.string.set_password_success);
                        presenter.finishActivity();
                    }
                });
    }
}
