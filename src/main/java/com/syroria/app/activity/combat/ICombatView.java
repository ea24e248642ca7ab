/*
 * View contract that receives a combat bean to display.
 */
package com.syroria.app.activity.combat;

import com.syroria.app.view.IBaseView;

/**
 * 类描述：战斗力
 */

public interface ICombatView extends IBaseView{
    void updateData(CombatBean data);
}
