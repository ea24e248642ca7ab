/*
 * View contract for the splash screen: navigation targets that leave the splash, plus a callback
 * that receives the fetched startup-ad data.
 */
package com.syroria.app.activity.splash;

import com.syroria.app.entity.TableScreenEntity;
import com.syroria.app.view.IBaseView;

public interface ISplashView extends IBaseView {
    /**
     * 启动向导提示界面
     *
     * @param isUpdate 是否升级后启动
     */
    void goGuide(boolean isUpdate);

    void goMain();

    void goDebug();

    void goTableScreen();

    void getTableScreenSuccess(TableScreenEntity.DataBean data);

}
