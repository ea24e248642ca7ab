/*
 * Model for the poster screen. It sends HTTP requests through HttpHelper, passing the presenter
 * along, and treats response code 10000 as success. Poster data goes back to the presenter on
 * success and shows a toast otherwise. Stat reports only log their outcome.
 */
package com.syroria.app.activity.poster;

import android.util.Log;

import com.syroria.app.entity.PosterIndexEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.ToastUtil;

public class PosterModuleImpI extends BaseModel<IPosterPresenter> implements IPosterModule {

    private static final String TAG = "PosterModuleImpI11";

    public PosterModuleImpI(IPosterPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getPosterData() {
        HttpHelper.getInstance().loadServer(APIManager.getPosterData(),
                presenter,
                new LoadListener<PosterIndexEntity>() {
                    @Override
                    public void onSuccess(String url, PosterIndexEntity bean) {
                        // Any code other than 10000 shows a network error toast, and the presenter
                        // receives nothing.
                        if (10000 == bean.getCode()) {
                            presenter.getPosterDataSucces(bean);
                        } else {
                            ToastUtil.show("网络异常");
                        }
                    }
                });

    }

    @Override
    public void posterStat(String statId, final String type) {
        HttpHelper.getInstance().loadServer(APIManager.posterStat(statId, type),
                presenter,
                new LoadListener<PosterIndexEntity>() {
                    @Override
                    public void onSuccess(String url, PosterIndexEntity bean) {
                        if (10000 == bean.getCode()) {
                            // The stat result is only logged and is never reported to the
                            // presenter.
                            Log.i(TAG, "统计成功type:" + type);
                        } else {
                            Log.i(TAG, "统计失败");
                        }
                    }
                });

    }
}
