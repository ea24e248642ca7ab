/*
 * Presenter contract for match records, whose combat loads records for the given uid.
 */
package com.syroria.app.activity.combat.season;

import com.syroria.app.presenter.IBasePresenter;

public interface ICombatSeasonPresenter extends IBasePresenter {
    /**
     * 对战赛事
     */
    void combat(String uid);
}
