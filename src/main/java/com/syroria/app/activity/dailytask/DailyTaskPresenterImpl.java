/*
 * Links the daily task view and model: requests from the view go to the model, and model successes
 * go back to the view. Each request or callback method is a one-line forward. The model is created
 * in getModel with this presenter, and the view comes in through the constructor. load() is empty,
 * because loading is started by the view's calls to getTaskList.
 */
package com.syroria.app.activity.dailytask;

import com.syroria.app.entity.DailyTaskEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class DailyTaskPresenterImpl extends BasePresenter<IDailyTaskView, IDailyTaskModel> implements IDailyTaskPresenter {
    public DailyTaskPresenterImpl(IDailyTaskView baseView) {
        super(baseView);
    }

    /**
     * Empty, so nothing is fetched by the base presenter's load step.
     */
    @Override
    protected void load() {

    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        // The failure display mode this presenter gives to its base class.
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    protected IDailyTaskModel getModel() {
        // The model gets this presenter so its HTTP callbacks can report back here.
        return new DailyTaskModelImpl(this);
    }

    @Override
    public void getTaskList() {
        model.getTaskList();
    }

    @Override
    public void getTaskListSuccess(DailyTaskEntity result) {
        baseView.getTaskListSuccess(result);
    }

    @Override
    public void getTaskReward(DailyTaskEntity.DataBean.ListBean bean) {
        model.getTaskReward(bean);
    }

    @Override
    public void getTaskRewardSuccess() {
        baseView.getTaskRewardSuccess();
    }

    @Override
    public void postTaskFinished(String taskId) {
        model.postTaskFinished(taskId);
    }

}
