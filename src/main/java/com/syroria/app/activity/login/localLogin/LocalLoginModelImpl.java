/*
 * Runs third-party login as two chained server calls. login4Third sends the platform type, uid and
 * token; on success it stores the returned login data and then requests the user profile. When
 * that arrives, the profile is stored, the presenter is told, and two follow-up helper loads are
 * started.
 */
package com.syroria.app.activity.login.localLogin;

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

public class LocalLoginModelImpl extends BaseModel<ILocalLoginPresenter> implements ILocalLoginModel {

    public LocalLoginModelImpl(ILocalLoginPresenter presenter) {
        super(presenter);
    }

    @Override
    public void login4Third(ThirdLoginHelper.LOGIN_TYPE ways,String uid, String token) {
        // Only onSuccess is overridden, so failures of this request are handled by LoadListener's
        // default behaviour and by the presenter passed in.
        HttpHelper.getInstance().loadServer(APIManager.thirdLogin(ways,uid, token), presenter, new LoadListener<LoginEntity>() {
            @Override
            public void onSuccess(String msg, LoginEntity entity) {
                // Login data is stored before the profile request is issued, and entity.getData()
                // is used without a null check.
                UserUtil.saveLoginInfo(entity.getData());
                getUserInfo(entity.getData(),ways);
            }
        });
    }

    private void getUserInfo(LoginEntity.DataBean data,ThirdLoginHelper.LOGIN_TYPE ways){
        HttpHelper.getInstance().loadServer(APIManager.getUserInfo(), presenter, new LoadListener<UserInfoEntity>() {
            @Override
            public void onSuccess(String msg, UserInfoEntity entity) {
                UserUtil.saveUserInfo(entity.getData());
                // The profile is saved before the presenter is notified, so the view can read it
                // from UserUtil when getUserInfoSuccess reaches it.
                presenter.getUserInfoSuccess(ways,data);
                // These two loads start only after a successful profile fetch, never after a
                // failed login.
                VoiceRoomHelper.getHelper().getExistVoiceRoomInfo();
                InviteHelper.getHelper().loadInviteStatusAction();
            }
        });
    }
}
