/*
 * Sends the status and withdrawal requests through HttpHelper and turns each reply into a
 * presenter call. A successful status goes to the presenter and is then cached in WithdrawHelper.
 * A successful action goes to updateActionSuccess. Other action replies are sorted by their code
 * into the picture-code path, the lack-of-coins path or a toast.
 */
package com.syroria.app.activity.withdraw.wx;

import com.syroria.app.activity.withdraw.WithdrawActionEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.WithdrawHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;

public class WithdrawWxModelImpl extends BaseModel<IWithdrawWxPresenter> implements IWithdrawWxModel {

    public WithdrawWxModelImpl(IWithdrawWxPresenter presenter) {
        super(presenter);
    }

    @Override
    public void status() {
        HttpHelper.getInstance().loadServer(APIManager.getWithdrawWxStatus(), presenter,new LoadListener<WithdrawWxStatusEntity>() {
            @Override
            public void onSuccess(String result, WithdrawWxStatusEntity object) {
                LogUtil.i(TAG, "object ===============" + JsonParser.objectToString(object));
                // The view is updated first, and then the same bean is cached for other code to
                // read.
                presenter.updateStatus(object.getData());
                WithdrawHelper.getInstance().setWithdrawWxStatus(object.getData());
            }
        });
    }

    @Override
    public void action(int id,String verify) {
        // The selected option's id and the code travel together; the code is empty on the first
        // attempt.
        HttpHelper.getInstance().loadServer(APIManager.getWithdrawWxAction(id,verify), presenter,new LoadListener<WithdrawActionEntity>() {
            @Override
            public void onSuccess(String result, WithdrawActionEntity object) {
                LogUtil.i(TAG, "object ===============" + JsonParser.objectToString(object));
                presenter.updateActionSuccess(object);
            }

            @Override
            protected void otherStatus(String result, WithdrawActionEntity object, BaseResponse baseResponse) {

                // 100102: picture code required, 10084: not enough coins
                if(object.getCode() == 100102){
                    presenter.checkPicCode(object.getData().getImg());
                }else if(object.getCode() == 10084){
                    presenter.lackCoin();
                }else {
                    ToastUtil.show("" + object.getMessage());
                }
            }
        });
    }
}
