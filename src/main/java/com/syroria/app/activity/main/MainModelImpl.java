/*
 * Loads the main-screen banner ad. On a result it hands the entity to the presenter; on a failure
 * it asks the presenter to run the version check.
 */
package com.syroria.app.activity.main;

import com.syroria.app.entity.AdEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class MainModelImpl extends BaseModel<IMainPresenter> implements IMainModel{
    public MainModelImpl(IMainPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getBanner() {
        // no presenter is passed, so the result arrives through presenterDestroy
        HttpHelper.getInstance().loadServer(APIManager.getMainAd(), null, new LoadListener<AdEntity>() {
            @Override
            public void onSuccess(String msg, AdEntity entity) {

            }

            @Override
            protected void presenterDestroy(String msg, AdEntity entity) {
                presenter.getBannerSuccess(entity);
            }

            @Override
            public void onFail(Throwable t, String errMsg) {
                // The default failure handling runs first, then checkVer, so the version check
                // still happens when the ad fails to load.
                super.onFail(t, errMsg);
                presenter.checkVer();
            }
        });
    }
}
