/*
 * Presenter contract in which one call starts the startup request and the other receives its data
 * for the view.
 */
package com.syroria.app.activity.tableScreen;

import com.syroria.app.entity.TableScreenEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ITableScreenPresenter extends IBasePresenter {
    void getTableScreen();

    void getTableScreenSuccess(TableScreenEntity.DataBean dataBean);
}
