package com.syroria.app.activity.userInfo.idAuthentication;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.IdCardEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UserUtil;

public class IDAuthenticationModelImpl extends BaseModel<IIDAuthenticationPresenter> implements IIDAuthenticationModel {
    public IDAuthenticationModelImpl(IIDAuthenticationPresenter presenter) {
        super(presenter);
    }

    @Override public void getIdCard() {
        HttpHelper.getInstance().loadServer(APIManager.getIdCard(), presenter, new LoadListener<IdCardEntity>() {
            @Override public void onSuccess(String tag, IdCardEntity response) {
                presenter.getIdCardSuccess(response);
            }
        });
    }

    @Override public void saveIdCard(String name, String idCard) {
        HttpHelper.getInstance().loadServer(APIManager.saveIdCard(name, idCard), presenter, new LoadListener<BaseResponse>() {
            @Override public void onSuccess(String tag, BaseResponse response) {
                // Both flags read "1" from now on: ID_CARD (checked before paying or creating a
                // voice room) and ISCARD (the profile shows the masked ID).
                UserUtil.setIDCard("1");
                UserUtil.setIscard("1");
                SPUtil.setBoolean(UserUtil.NEED_ID_CARD, false);
                UserUtil.refreshUserInfo();
                presenter.saveIdCardSuccess(response.getMessage());
            }
        });
    }
}
