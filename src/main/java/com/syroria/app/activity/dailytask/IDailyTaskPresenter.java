/*
 * Declares the presenter's requests from the view together with the success callbacks the model
 * calls. Each request has a matching callback except postTaskFinished, which ends in a list
 * reload.
 */
package com.syroria.app.activity.dailytask;

import com.syroria.app.entity.DailyTaskEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IDailyTaskPresenter extends IBasePresenter{

    void getTaskList();


    void getTaskListSuccess(DailyTaskEntity result);

    void getTaskReward(DailyTaskEntity.DataBean.ListBean bean);

    void getTaskRewardSuccess();

    void postTaskFinished(String taskId);

}
