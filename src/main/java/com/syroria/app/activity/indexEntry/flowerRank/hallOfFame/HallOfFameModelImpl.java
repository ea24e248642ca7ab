/*
 * Requests hall-of-fame data from APIManager.getHallOfFameData() through HttpHelper, passing the
 * presenter along. On success it hands the entity's data list to
 * presenter.loadHallOfFameDataSuccess.
 */
package com.syroria.app.activity.indexEntry.flowerRank.hallOfFame;

import com.syroria.app.entity.HallOfFameEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

/**
 * 神曲M层实现
 */
public class HallOfFameModelImpl extends BaseModel<IHallOfFamePresenter>implements IHallOfFameModel {

    public HallOfFameModelImpl(IHallOfFamePresenter presenter) {
        super(presenter);
    }

    @Override
    public void loadHallOfFameData() {
        HttpHelper.getInstance().loadServer(APIManager.getHallOfFameData(), presenter, new LoadListener<HallOfFameEntity>() {
            @Override
            public void onSuccess(String url, HallOfFameEntity bean) {
                // Only success is handled here, and bean.getData() must be non-null.
                presenter.loadHallOfFameDataSuccess(bean.getData().getList());
            }
        });
    }
}
