/*
 * Makes the test-account network calls through HttpHelper.loadServer and passes the presenter with
 * each request. Registration and login build the same kind of APIEntity and differ only in the
 * action name. In both, the password is hashed with SHAEncryptUtil.SHA512 before it goes into the
 * params. On success, both save the returned login data, refresh user info and only then call the
 * presenter's debugLoginSuccess. Adding a friend just shows the server's message in a toast.
 */
package com.syroria.app.activity.gameDebug;

import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.LoginEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.SHAEncryptUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;

public class GameDebugModelImpl extends BaseModel<IGameDebugPresenter> implements IGameDebugModel {

    public GameDebugModelImpl(IGameDebugPresenter presenter) {
        super(presenter);
    }

    /**
     * Only a success handler is given, so nothing in this class reacts to a failed request.
     */
    @Override
    public void debugLogin(String mobile,String password) {
        HttpHelper.getInstance().loadServer(getDebugLoginAPI(mobile, password), presenter, new LoadListener<LoginEntity>() {
            @Override
            public void onSuccess(String tag, LoginEntity model) {
                // Saving comes first, and the presenter is called only from the refresh's success
                // callback, so the refresh has finished by the time the view reads user info.
                UserUtil.saveLoginInfo(model.getData());
                UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        presenter.debugLoginSuccess();
                    }
                },null);
            }
        });
    }

    /**
     * Same flow as debugLogin, so a successful registration also logs the account in.
     */
    @Override
    public void register(String mobile, String password) {
        HttpHelper.getInstance().loadServer(getDebugRegisterApi(mobile,password), presenter, new LoadListener<LoginEntity>() {
            @Override
            public void onSuccess(String tag, LoginEntity model) {
                UserUtil.saveLoginInfo(model.getData());
                UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        presenter.debugLoginSuccess();
                    }
                },null);
            }
        });
    }

    @Override
    public void addFriend(String uid) {
        // Uses the shared APIManager endpoint with an empty second argument; the toast shows the
        // message from the response.
        HttpHelper.getInstance().loadServer(APIManager.addFriend(uid,""),presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse model) {
                ToastUtil.show(model.getMessage());
            }
        });
    }

    /**
     * The params map starts empty, is filled through getParam and returned inside the entity; the
     * mobile is sent as typed and the password as its SHA-512 hash.
     */
    private APIEntity getDebugRegisterApi(String mobile,String password){
        APIEntity entity = new APIEntity("service", "thirdtest", "reg",new HashMap<String, String>());
        HashMap<String, String> param = entity.getParam();
        param.put("mobile",mobile);
        param.put("password", SHAEncryptUtil.SHA512(password));
        return entity;
    }

    /**
     * Identical to the register builder except for the login action name.
     */
    private APIEntity getDebugLoginAPI(String mobile,String password) {
        APIEntity entity = new APIEntity("service", "thirdtest", "login",new HashMap<String, String>());
        HashMap<String, String> param = entity.getParam();
        param.put("mobile",mobile);
        param.put("password",SHAEncryptUtil.SHA512(password));
        return entity;
    }
}
