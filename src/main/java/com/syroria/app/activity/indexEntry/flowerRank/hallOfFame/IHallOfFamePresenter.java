/*
 * Presenter contract: start a load for the view, and receive the loaded entry list back from the
 * model.
 */
package com.syroria.app.activity.indexEntry.flowerRank.hallOfFame;

import com.syroria.app.entity.HallOfFameEntity;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

/**
 * 神曲P接口
 */
public interface IHallOfFamePresenter extends IBasePresenter  {
    void loadHallOfFameData();
    void loadHallOfFameDataSuccess(List<HallOfFameEntity.DataBean.ListBean> list);
}
