/*
 * Requests the flower ranking from the server through HttpHelper and passes the all list of the
 * response to the presenter. The presenter is also handed to loadServer, and only the success
 * callback is handled here.
 */
package com.syroria.app.activity.indexEntry.flowerRank.nowFlows;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

import java.util.List;

public class NowFlowsModelImpl extends BaseModel<INowFlowsPresenter> implements INowFlowsModel {


    public NowFlowsModelImpl(INowFlowsPresenter presenter) {
        super(presenter);
    }

    @Override
    public void loadNowFlowerData() {
        HttpHelper.getInstance().loadServer(APIManager.getFlowerData(), presenter, new LoadListener<TopFlowersEntity>() {
            @Override
            public void onSuccess(String msg, TopFlowersEntity entity) {
                // Only the all list is forwarded; any other lists in the same entity are not used
                // here.
                List<TopFlowersEntity.DataBean.AllBean> listTwo = entity.getData().getAll();
                presenter.loadNowFlowerSuccess(listTwo);
            }
        });
    }
}
