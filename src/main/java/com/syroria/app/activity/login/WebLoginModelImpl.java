/*
 * Runs the network side of third-party sign-in. login4Third sends the login type, token and
 * openId, stores the returned login data, then chains getUserInfo. getUserInfo stores the profile
 * and reports success to the presenter. Only success callbacks are overridden here, and the
 * presenter is passed into every loadServer call.
 */
package com.syroria.app.activity.login;

import com.syroria.app.activity.invite.InviteHelper;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.third.login.ThirdLoginHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;

public class WebLoginModelImpl extends BaseModel<IWebLoginPresenter> implements IWebLoginModel {

    public WebLoginModelImpl(IWebLoginPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getUserInfo(final LoginEntity.DataBean bean, final ThirdLoginHelper.LOGIN_TYPE type) {
        HttpHelper
                .getInstance()
                .loadServer(APIManager.getUserInfo(), presenter, new LoadListener<UserInfoEntity>() {
                    @Override
                    public void onSuccess(String msg, UserInfoEntity entity) {
                        UserUtil.saveUserInfo(entity.getData());
                        // The presenter gets the DataBean from the login step, not the fetched
                        // UserInfoEntity. The voice room and invite refreshes run only after the
                        // profile is saved.
                        presenter.getUserInfoSuccess(type, bean);
                        //检测语音房间信息
                        VoiceRoomHelper.getHelper().getExistVoiceRoomInfo();
                        //更新下游戏邀请的状态位
                        InviteHelper.getHelper().loadInviteStatusAction();
                    }
                });
    }

    @Override
    public void login4Third(final ThirdLoginHelper.LOGIN_TYPE type, String token, String openId) {
        HttpHelper
                .getInstance()
                .loadServer(APIManager.thirdLogin(type, token, openId), presenter, new LoadListener<LoginEntity>() {
                    @Override
                    public void onSuccess(String msg, LoginEntity entity) {
                        // Login data is saved before getUserInfo starts, so the profile request
                        // always follows a stored login result.
                        UserUtil.saveLoginInfo(entity.getData());
                        getUserInfo(entity.getData(), type);
                    }
                });
    }
}
