/*
 * Fetches flower data over HTTP and passes the list from getData().getAll() to the presenter's
 * loadNowFlowerSuccess.
 */
package com.syroria.app.fragment.index.topList.childFragment;

import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

import java.util.List;

public class NowFlowsModelImpl extends BaseModel<INowFlowsPresenter>
        implements INowFlowsModel {
    public NowFlowsModelImpl(INowFlowsPresenter presenter) {
        // The presenter handed to BaseModel is the inherited presenter field used below as the
        // callback target.
        super(presenter);
    }

    /**
     * 加载数据
     */
    @Override
    public void loadNowFlowerData() {
        // loadServer receives the API address, the presenter and a success listener; only
        // onSuccess is overridden here.
        HttpHelper.getInstance().loadServer(APIManager.getFlowerData(),
                presenter, new LoadListener<TopFlowersEntity>() {
                    @Override
                    public void onSuccess(String rawData, TopFlowersEntity goodResult) {

                        List<TopFlowersEntity.DataBean.AllBean> data = goodResult.getData().getAll();

                        presenter.loadNowFlowerSuccess(data);
                    }
                });
    }
}
