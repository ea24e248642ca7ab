/*
 * Model contract whose single call requests the startup screen data.
 */
package com.syroria.app.activity.tableScreen;

import com.syroria.app.model.IBaseModel;

public interface ITableScreenModel extends IBaseModel {
    void getTableScreen();
}
