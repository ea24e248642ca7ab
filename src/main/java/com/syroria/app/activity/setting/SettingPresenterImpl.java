/*
 * Settings-screen presenter that forwards a version-check request from the view to a
 * SettingModelImpl and passes the returned AppVerEntity straight back to the view. getModel builds
 * that model with this presenter as its callback target, and load does nothing.
 */
package com.syroria.app.activity.setting;

import com.syroria.app.entity.AppVerEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class SettingPresenterImpl extends BasePresenter<ISettingView, ISettingModel> implements ISettingPresenter {

    public SettingPresenterImpl(ISettingView baseView) {
        super(baseView);
    }

    @Override
    protected void load() {

    }

    /**
     * 修改页面加载错误的处理方式：提示 Toast
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    protected ISettingModel getModel() {
        return new SettingModelImpl(this);
    }

    @Override
    public void checkVer() {
        model.checkVer();
    }

    @Override
    public void checkVerSuccess(AppVerEntity bean) {
        baseView.checkVerSuccess(bean);
    }
}
