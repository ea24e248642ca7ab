/*
 * Lets the presenter tell the test screen that a login has finished.
 */
package com.syroria.app.activity.gameDebug;

import com.syroria.app.view.IBaseView;

public interface IGameDebugView extends IBaseView{

    void debugLoginSuccess();
}
