/*
 * Presenter contract for combat history: getCombatHistory starts the request, and
 * getCombatHistorySuccess receives the loaded DataBean.
 */
package com.syroria.app.activity.combat.history;

import com.syroria.app.entity.ComBatHistoryEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ICombatHistoryPresenter extends IBasePresenter{

    void getCombatHistory();//获取战绩
    void getCombatHistorySuccess(ComBatHistoryEntity.DataBean datas);

}
