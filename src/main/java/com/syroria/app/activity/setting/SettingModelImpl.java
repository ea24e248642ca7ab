/*
 * Settings-screen model that requests app version info from the server through HttpHelper with an
 * APIManager request. It reports the parsed AppVerEntity to the owning presenter through
 * checkVerSuccess; only the success callback is overridden here.
 */
package com.syroria.app.activity.setting;

import com.syroria.app.entity.AppVerEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class SettingModelImpl extends BaseModel<ISettingPresenter> implements ISettingModel {

    public SettingModelImpl(ISettingPresenter presenter) {
        super(presenter);
    }

    @Override
    public void checkVer() {
        HttpHelper.getInstance().loadServer(APIManager.getVerInfo(), presenter, new LoadListener<AppVerEntity>() {
            @Override
            public void onSuccess(String tag, AppVerEntity bean) {
                presenter.checkVerSuccess(bean);
            }
        });
    }
}
