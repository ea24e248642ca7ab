/*
 * Model contract for fetching combat data for an account id, reporting back through a
 * LoadListener.
 */
package com.syroria.app.activity.combat;

import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.IBaseModel;

/**
 * 类描述：战斗力
 */

public interface ICombatModel extends IBaseModel{
    void combat(String accid, LoadListener loadListener);
}
