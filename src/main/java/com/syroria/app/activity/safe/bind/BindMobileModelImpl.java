/*
 * Sends the check-code and bind requests through HttpHelper, with the presenter as context. Each
 * success is reported back to the presenter; only the success case is handled here.
 */
package com.syroria.app.activity.safe.bind;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UserUtil;

public class BindMobileModelImpl extends BaseModel<IBindMobilePresenter> implements IBindMobileModel {
    public BindMobileModelImpl(IBindMobilePresenter presenter) {
        super(presenter);
    }


    @Override public void getCode(String mobile) {
        APIEntity api = APIManager.getBindMobileCheckCode(mobile);
        HttpHelper.getInstance().loadServer(api, presenter, new LoadListener<BaseResponse>() {
            @Override public void onSuccess(String api, BaseResponse response) {
                presenter.getCodeSuccess();
            }
        });


    }

    @Override public void bindMobile(String mobile, String code) {
        APIEntity api = APIManager.bindMobile(mobile, code);
        HttpHelper.getInstance().loadServer(api, presenter, new LoadListener<BaseResponse>() {
            // The presenter is told first, which finishes the screen; the number is then written
            // through SPUtil and user info is refreshed.
            @Override public void onSuccess(String api, BaseResponse response) {
                presenter.bindMobileSuccess();
                SPUtil.setString(UserUtil.getMobile(), mobile);
                UserUtil.refreshUserInfo();
            }
        });

    }
}
