/*
 * Sends a new signature to the server and, on success, announces it and closes the screen.
 * saveSignature builds the request with getSaveSignatureApi and passes it, with the presenter, to
 * HttpHelper. The success callback shows the server's message, then posts an "update_signature"
 * BaseEvent carrying the sent text on the default EventBus, and only then asks the presenter to
 * finish the activity.
 */
package com.syroria.app.activity.userInfo.signature;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class UserSignatureModelmpl extends BaseModel<IUserSignaturePresenter> implements IUserSignatureModel  {

    public UserSignatureModelmpl(IUserSignaturePresenter presenter) {
        super(presenter);
    }

    @Override
    public void saveSignature(final  String signature) {
        HttpHelper.getInstance().loadServer(getSaveSignatureApi(signature), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                //该通知
                BaseEvent changePhoneEvent=new BaseEvent("update_signature");
                changePhoneEvent.setValue(signature);
                EventBus.getDefault().post(changePhoneEvent);

                //关闭当前界面
                presenter.finishActivity();
            }
        });
    }

    /**
     * Static, so the request can be built without a model instance; the "settype" and "content"
     * entries are put into the map returned by getParam.
     */
    public static APIEntity getSaveSignatureApi(String signature) {
        APIEntity entity = new APIEntity("service", "user", "setuser", UserUtil.getUserMap());
        HashMap<String, String> param = entity.getParam();
        param.put("settype", "4");
        param.put("content",signature);
        return entity;
    }
}
