/*
 * Fetches the flower ranking from the server and passes only its yesterday list to the presenter.
 */
package com.syroria.app.fragment.index.topList.childFragment;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

import java.util.List;

public class YesFlowsModel extends BaseModel<IYesFlowsPresenter> implements IYesFlowsModel {
    public YesFlowsModel(IYesFlowsPresenter presenter) {
        super(presenter);
    }

    @Override
    public void loadYesFlowerData() {
        // The presenter is handed to loadServer along with the listener; only the success path is
        // overridden here.
        HttpHelper.getInstance().loadServer(APIManager.getFlowerData(), presenter, new LoadListener<TopFlowersEntity>() {
            @Override
            public void onSuccess(String url, TopFlowersEntity entity) {
                // The entity is unwrapped without null checks, so both getData and getYesterday
                // must return values for the call below to get a list.
                List<TopFlowersEntity.DataBean.YesterdayBean> yesterdayBeans= entity.getData().getYesterday();
                presenter.loadYesFlowerSuccess(yesterdayBeans);
            }
        });
    }
}
