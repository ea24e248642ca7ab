/*
 * Sends a poster statistic request built by APIManager through HttpHelper, tied to the presenter,
 * and only logs the outcome. A response code of 10000 logs success together with the type, and any
 * other code logs failure. Nothing is passed back to the presenter or view.
 */
package com.syroria.app.activity.preview;

import android.util.Log;

import com.syroria.app.entity.PosterIndexEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class PicturePreviewModuleImpI extends BaseModel<IPicturePreviewPresenter> implements IPicturePreviewModule {

    public PicturePreviewModuleImpI(IPicturePreviewPresenter presenter) {
        super(presenter);
    }

    @Override
    public void posterStat(final String id, final String type) {
        HttpHelper.getInstance().loadServer(APIManager.posterStat(id, type), presenter, new LoadListener<PosterIndexEntity>() {
            @Override
            public void onSuccess(String tag, PosterIndexEntity basemodel) {
               if (10000==basemodel.getCode()) {
                   Log.i(TAG, "统计成功type:"+type);
               }else {
                   Log.i(TAG, "统计失败");
               }
            }
        });
    }
}
