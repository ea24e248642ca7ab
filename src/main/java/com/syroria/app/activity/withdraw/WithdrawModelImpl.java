/*
 * Issues the withdraw network calls for the presenter and routes their results back. status
 * fetches the withdraw state, passes its data to the presenter and stores it in WithdrawHelper's
 * shared instance. action submits a withdraw type with a code, then maps the response either to
 * the success callback or, for other statuses, to a presenter callback chosen by response code.
 */
package com.syroria.app.activity.withdraw;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.WithdrawHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;

public class WithdrawModelImpl extends BaseModel<IWithdrawPresenter> implements IWithdrawModel {

    public WithdrawModelImpl(IWithdrawPresenter p) {
        super(p);
    }

    @Override
    public void status() {
        HttpHelper.getInstance().loadServer(APIManager.getWithdrawStatus(), presenter, new LoadListener<WithdrawStatusEntity>() {
            @Override
            public void onSuccess(String method, WithdrawStatusEntity object) {
                LogUtil.i(TAG, "object ===============" + JsonParser.objectToString(object));
                presenter.updateStatus(object.getData());

                // Stored in the WithdrawHelper singleton after the presenter is told, so that
                // shared copy matches what the view was given.
                WithdrawHelper.getInstance().setWithdrawStatus(object.getData());
            }
        });
    }

    @Override
    public void action(int type, String code) {
        HttpHelper.getInstance().loadServer(APIManager.getWithdrawAction(type, code), presenter, new LoadListener<WithdrawActionEntity>() {
            @Override
            public void onSuccess(String method, WithdrawActionEntity object) {
                LogUtil.i(TAG, "object ===============" + JsonParser.objectToString(object));
                presenter.updateActionSuccess(object);
            }

            @Override
            protected void otherStatus(String url, WithdrawActionEntity objects, BaseResponse response) {
                // Three response codes get dedicated presenter callbacks. Any other code shows the
                // server message as a toast, and the empty-string concatenation turns a null
                // message into the text null.
                if (objects.getCode() == 10092) {
                    presenter.bindWx();
                } else if (objects.getCode() == 100102) {
                    presenter.checkPicCode(objects.getData().getImg());
                } else if (objects.getCode() == 10084) {
                    presenter.lackCoin();
                } else {
                    ToastUtil.show(objects.getMessage() + "");
                }

            }
        });
    }
}
