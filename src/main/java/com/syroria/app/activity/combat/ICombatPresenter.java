/*
 * Presenter contract: start a combat request by account id and receive the resulting entity.
 */
package com.syroria.app.activity.combat;

import com.syroria.app.presenter.IBasePresenter;

/**
 * 类描述：战斗力
 */

public interface ICombatPresenter extends IBasePresenter{
    void combat(String accid);

    void getListSuccess(CombatEntity entity);
}
