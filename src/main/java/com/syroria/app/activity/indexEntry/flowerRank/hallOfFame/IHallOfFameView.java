/*
 * View contract: receives the loaded hall-of-fame entry list from the presenter for display.
 */
package com.syroria.app.activity.indexEntry.flowerRank.hallOfFame;

import com.syroria.app.entity.HallOfFameEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

/**
 * 神曲V接口
 */
public interface IHallOfFameView extends IBaseView  {

    public void loadHallOfFameDataSuccess(List<HallOfFameEntity.DataBean.ListBean> list);
}
