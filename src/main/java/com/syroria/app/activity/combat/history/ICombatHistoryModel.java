/*
 * Model contract for combat history: one request method that takes no arguments and returns
 * nothing.
 */
package com.syroria.app.activity.combat.history;

import com.syroria.app.model.IBaseModel;

public interface ICombatHistoryModel extends IBaseModel{

    /**
     * 获取战绩
     */
    void getCombatHistory();


}
