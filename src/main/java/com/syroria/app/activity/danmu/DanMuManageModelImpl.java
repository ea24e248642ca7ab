/*
 * Network model for the screen. Each method sends one request through HttpHelper, passing the
 * presenter along, and reports the result back to the presenter. Only a non-null reply whose code
 * equals 10000 triggers a presenter callback; any other reply triggers none here.
 */
package com.syroria.app.activity.danmu;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.DanMuIndexEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class DanMuManageModelImpl extends BaseModel<IDanMuManagePresenter> implements IDanMuManageModel {
    public DanMuManageModelImpl(IDanMuManagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void requestDanMuList() {

        HttpHelper.getInstance().loadServer(APIManager.getDanMuList(), presenter, new LoadListener<DanMuIndexEntity>() {
            @Override
            public void onSuccess(String errMessage, DanMuIndexEntity data) {
                // The list from data.getData().getList() is passed on as-is, and the view treats
                // null or empty as no data.
                if (data != null &&  data.getCode() == 10000) {
                    presenter.getListSuccess(data.getData().getList());
                }
            }
        });
    }

    /**
     * Sends the delete request for the comma-joined ids, e.g. "7,12", and reports completion
     * through presenter.deleteSuccess.
     */
    @Override
    public void deleteSuccess(String ids) {

        HttpHelper.getInstance().loadServer(APIManager.deleteDanMuData(ids), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String errMessage, BaseResponse data) {
                if (data != null &&  data.getCode() == 10000) {
                    presenter.deleteSuccess();
                }
            }
        });
    }
}
