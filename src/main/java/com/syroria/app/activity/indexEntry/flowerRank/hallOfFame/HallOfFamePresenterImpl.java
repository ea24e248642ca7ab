/*
 * Links the view and the model: loadHallOfFameData forwards to the model built in getModel with
 * this presenter, and the model's success callback is passed straight to the view. Failures use
 * the SHOW_NO_WIFI mode, and load does nothing.
 */
package com.syroria.app.activity.indexEntry.flowerRank.hallOfFame;

import com.syroria.app.entity.HallOfFameEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

import java.util.List;

/**
 * 神曲P层实现
 */
public class HallOfFamePresenterImpl extends BasePresenter<IHallOfFameView, IHallOfFameModel>
                                     implements IHallOfFamePresenter {

    public HallOfFamePresenterImpl(IHallOfFameView view) {
        super(view);
    }

    @Override
    protected IHallOfFameModel getModel() {
        return new HallOfFameModelImpl(this);
    }

    @Override
    protected void load(){
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public void loadHallOfFameData() {
        model.loadHallOfFameData();
    }

    @Override
    public void loadHallOfFameDataSuccess(List<HallOfFameEntity.DataBean.ListBean> list) {
        baseView.loadHallOfFameDataSuccess(list);
    }
}
