/*
 * Connects ISignView to ISignModel for the sign-in screen. Each request method forwards to the
 * model, and each success method forwards the model's data to the view unchanged. The model is
 * built by getModel with this presenter as its callback target. load is empty because the activity
 * starts its requests itself in init.
 */
package com.syroria.app.activity.sign;

import com.syroria.app.entity.DoSignEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class SignPresenterImpl extends BasePresenter<ISignView, ISignModel> implements ISignPresenter {

    public SignPresenterImpl(ISignView baseView) {
        super(baseView);
    }

    /**
     * Failures of requests made with this presenter use the no-network display mode.
     */
    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected ISignModel getModel() {
        // The model keeps this presenter, and every success callback in this class is reached
        // through that reference.
        return new SignModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void getSignData() {
        model.getSignData();
    }

    @Override
    public void getSignDataSuccess(SignEntity.DataBean dataBean) {
        baseView.getSignDataSuccess(dataBean);
    }

    @Override
    public void doSign() {
        model.doSign();
    }

    @Override
    public void doSignSuccess(DoSignEntity.DataBean data) {
        baseView.doSignSuccess(data);
    }

    @Override
    public void getPromotionList() {
        model.getPromotionList();
    }

    @Override
    public void getPromotionListSuccess(MineMenuEntity.DataBean data) {
        baseView.getPromotionListSuccess(data);
    }

    @Override
    public void getGameInfo(String flag) {
        model.getGameInfo(flag);
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean data, String flag) {
        baseView.getGameInfoSuccess(data, flag);
    }

    @Override
    public void getTaskInfo() {
        model.getTaskInfo();
    }

    @Override
    public void getTaskInfoSuccess(TaskListEntity.DataBean data) {
        baseView.getTaskInfoSuccess(data);
    }
}
