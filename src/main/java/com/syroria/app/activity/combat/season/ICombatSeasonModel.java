/*
 * Model contract for match records: combat fetches records for uid and reports the result to
 * listener.
 */
package com.syroria.app.activity.combat.season;

import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.IBaseModel;

public interface ICombatSeasonModel extends IBaseModel {
    /**
     * 对战赛事
     */
    void combat(String uid,LoadListener listener);
}
