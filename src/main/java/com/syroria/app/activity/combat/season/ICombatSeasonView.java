/*
 * View contract whose updateData receives a loaded page of match records.
 */
package com.syroria.app.activity.combat.season;

import com.syroria.app.activity.combat.CombatBean;
import com.syroria.app.view.IBaseView;

public interface ICombatSeasonView extends IBaseView {
    void updateData(CombatBean dataBean);
}
