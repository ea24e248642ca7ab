/*
 * Splash model that turns the stored version code into a launch mode, routes through the
 * presenter, and sends the startup-ad requests. skip writes the current version code after the
 * first-install and upgrade routes, so the next launch with the same version code reads as NORMAL.
 * The ad response is passed on to the presenter, while the click report sends the ad id and
 * ignores the reply.
 */
package com.syroria.app.activity.splash;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.TableScreenEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.widget.GuideStepView;

public class SplashModelImpl extends BaseModel<ISplashPresenter> implements ISplashModel {
    /**
     * Same key as in SplashActivity; both derive the launch mode from it.
     */
    private static final String VER = "cache_ver";

    public SplashModelImpl(ISplashPresenter presenter) {
        super(presenter);
    }

    @Override
    public void skip() {
        int currentVer = DeviceUtil.getAppVersionCode();
        switch (getStatus()) {
            case INSTALL:
                // Stored so that a later launch is no longer treated as a first install.
                SPUtil.setInt(VER, currentVer);
                presenter.goGuide(false);
                break;
            case UPGRADE:
                /*首页相关*/
                GuideStepView.setShow();
                // An upgrade also calls GuideStepView.setShow and bumps the first-install counter
                // before showing the guide in update mode.
                updateMainAdDialogData();

                presenter.goGuide(true);
                SPUtil.setInt(VER, currentVer);
                break;
            case NORMAL:
                presenter.goMain();
                break;
            default:
                presenter.goMain();
                break;
        }
    }

    private void updateMainAdDialogData() {
        // Raises the counter from 0 to 1 only; a stored value of 1 or more is left as it is.
        int count = SPUtil.getInt("sp_first_install_count", 0);
        if (count < 1) {
            SPUtil.setInt("sp_first_install_count", ++count);
        }
    }

    @Override
    public OpenModeEnum getStatus() {
        int ver = SPUtil.getInt(VER, 0);
        int appCode = DeviceUtil.getAppVersionCode();
        if (ver <= 0) {
            return OpenModeEnum.INSTALL;
        }
        if (appCode > ver) {
            return OpenModeEnum.UPGRADE;
        }
        return OpenModeEnum.NORMAL;
    }

    @Override
    public void getTableScreen() {
        HttpHelper.getInstance().loadServer(getTableScreenAPI(), null, new LoadListener<TableScreenEntity>() {
            @Override
            public void onFail(Throwable tr, String url) {
                super.onFail(tr, url);
            }

            @Override
            protected void presenterDestroy(String msg, TableScreenEntity entity) {

                presenter.getTableScreenSuccess(entity.getData());
            }

            @Override
            public void onSuccess(String msg, TableScreenEntity tableScreenEntity) {

            }
        });
    }

    @Override
    public void splashButtonClicked(String id) {
        // The click report is sent and its reply is not read.
        HttpHelper.getInstance().loadServer(getSplashClickedAPI(id), null, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse baseResponse) {

            }
        });
    }


    private static APIEntity getTableScreenAPI() {
        return new APIEntity("service", "index", "startup");
    }

    private static APIEntity getSplashClickedAPI(String id) {
        // Adds the ad id as the "id" parameter of the click request.
        APIEntity apiEntity = new APIEntity("service", "index", "startupClick");
        apiEntity.getParam().put("id", id);
        return apiEntity;
    }
}
