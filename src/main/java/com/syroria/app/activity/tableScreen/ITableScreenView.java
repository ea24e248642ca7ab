/*
 * View contract that receives the startup screen data once it has loaded.
 */
package com.syroria.app.activity.tableScreen;

import com.syroria.app.entity.TableScreenEntity;
import com.syroria.app.view.IBaseView;

public interface ITableScreenView extends IBaseView {
    void getTableScreenSuccess(TableScreenEntity.DataBean dataBean);
}
