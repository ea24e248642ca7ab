/*
 * Presenter for the novice task screen that passes view requests to the model and model results
 * back to the view, with no logic in between. getModel supplies a NoviceTaskModelImpl that holds
 * this presenter, so its success callbacks come back here. load is empty, so nothing is fetched
 * until the view calls one of the get methods.
 */
package com.syroria.app.activity.task;

import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class NoviceTaskPresenterImpl extends BasePresenter<INoviceTaskView, INoviceTaskModel> implements INoviceTaskPresenter {
    public NoviceTaskPresenterImpl(INoviceTaskView baseView) {
        super(baseView);
    }

    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // Load failures on this screen use the no-network display mode.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected INoviceTaskModel getModel() {
        return new NoviceTaskModelImpl(this);
    }

    @Override
    public void getTaskList() {
        model.getTaskList();
    }

    @Override
    public void getTaskListSuccess(TaskListEntity.DataBean data) {
        baseView.getTaskListSuccess(data);
    }

    @Override
    public void getTaskReward(TaskListEntity.DataBean.ListBean.TaskBean task) {
        model.getTaskReward(task);
    }

    @Override
    public void getTaskRewardSuccess() {
        baseView.getTaskRewardSuccess();
    }

    @Override
    public void getGameList() {
        model.getGameList();
    }

    @Override
    public void getGameListSuccess(GameListEntity.DataBean data) {
        baseView.getGameListSuccess(data);
    }
}
