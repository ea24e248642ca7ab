/*
 * Fetches the system notification list through HttpHelper and hands the parsed list to the
 * presenter.
 */
package com.syroria.app.activity.sysNotify;

import com.syroria.app.entity.SystemNotifyMsg;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class SysNotifyModelImpl extends BaseModel<ISysNotifyPresenter> implements ISysNotifyModel {
    public SysNotifyModelImpl(ISysNotifyPresenter iBasePresenter) {
        super(iBasePresenter);
    }

    @Override
    public void getSysNotifyList() {
        // The request always uses argument 1, and the presenter is passed to loadServer as well;
        // this listener handles only the success case.
        HttpHelper.getInstance().loadServer(APIManager.getSystemNotifyMsgList(1), presenter, new LoadListener<SystemNotifyMsg>() {

            @Override
            public void onSuccess(String url, SystemNotifyMsg pd) {
                // Assumes data is non-null; a null data object throws before the presenter is
                // called.
                presenter.getSysNotifyListSuccess(pd.getData().getList());
            }
        });
    }
}
