/*
 * Sends the match-confirm request to the server and routes its outcome back to the presenter.
 * matchLoveConfirm builds the request with getConfirmLoveLingAPI and hands it to HttpHelper
 * together with the presenter. A success response is passed on with the original type and bean.
 * Other statuses either end quietly or close the screen with the server's message.
 */
package com.syroria.app.activity.mate.text.love;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.LoveLingMatchEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

public class ILoveLingModelImpl extends BaseModel<ILoveLingPresenter> implements ILoveLingModel {
    public ILoveLingModelImpl(ILoveLingPresenter presenter) {
        super(presenter);
    }

    @Override
    public void matchLoveConfirm(final String type,final MateEntity.DataBean bean) {
        HttpHelper.getInstance().loadServer(getConfirmLoveLingAPI(type), presenter, new LoadListener<LoveLingMatchEntity>() {
            @Override
            public void onSuccess(String response, LoveLingMatchEntity baseResponse) {
                presenter.matchLoveConfirmSuccess(type,bean,baseResponse);
            }

            @Override
            protected void otherStatus(String requestUrl, LoveLingMatchEntity response, BaseResponse baseResponse) {
                // A response code of 10000 ends here with no toast and no finish; any other code
                // reaching this method finishes the activity and then shows the response's
                // message.
                if (response.getCode()==10000){
                    return;
                }
                presenter.finishActivity();
                ToastUtil.show(response.getMessage());
            }
        });
    }

    /**
     * Builds an APIEntity from the user map and the fixed names shown, then adds type ("voice" or
     * "word" when called from LoveLingActivity) to its parameters.
     */
    public static APIEntity getConfirmLoveLingAPI(String type){
        APIEntity apiEntity=new APIEntity("service","friendsMatch","matchLoveConfirm",UserUtil.getUserMap());
        apiEntity.getParam().put("type",type);
        return apiEntity;
    }
}
