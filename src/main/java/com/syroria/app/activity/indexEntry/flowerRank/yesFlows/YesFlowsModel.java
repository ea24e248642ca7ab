/*
 * Fetches the flower ranking from the server through HttpHelper and passes only yesterday's list
 * to the presenter. On success, the listener reads data.getData().getYesterday() and hands it to
 * presenter.loadYesFlowerSuccess. The presenter also goes to loadServer along with the request.
 */
package com.syroria.app.activity.indexEntry.flowerRank.yesFlows;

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
        HttpHelper.getInstance().loadServer(APIManager.getFlowerData(), presenter, new LoadListener<TopFlowersEntity>() {
            @Override
            public void onSuccess(String url, TopFlowersEntity data) {
                List<TopFlowersEntity.DataBean.YesterdayBean> yesterday = data.getData().getYesterday();
                presenter.loadYesFlowerSuccess(yesterday);
            }
        });
    }
}
