/*
 * Data-access contract for the screen: the five presenter request methods with the same
 * parameters, without their success callbacks.
 */
package com.syroria.app.fragment.index.appiont;

import com.syroria.app.model.IBaseModel;

public interface IappointModel extends IBaseModel {
    void getData(double[] location);

    void getCheckPwd(String rooId, String pwd);
    void getCheck(String id);
    void getGameList(boolean showLoading);
    void getGameInfo(String gameId);
}
