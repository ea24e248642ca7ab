/*
 * View contract for combat history, with a single callback that receives the DataBean of a
 * successful query.
 */
package com.syroria.app.activity.combat.history;

import com.syroria.app.entity.ComBatHistoryEntity;
import com.syroria.app.view.IBaseView;

public interface ICombatHistoryView extends IBaseView {

    /**
     * 查询战绩成功
     * @param datas
     */
    void getCombatHistorySuccess(ComBatHistoryEntity.DataBean datas);
}
