/*
 * Runs the three daily task HTTP calls through HttpHelper.loadServer and reports each success to
 * the presenter. A list load returns the parsed DailyTaskEntity through getTaskListSuccess, and a
 * reward claim, sent with the bean's task id, reports getTaskRewardSuccess. A finished-task post
 * triggers a fresh list load instead of its own callback. Only onSuccess is overridden, and the
 * presenter is passed to loadServer on each call.
 */
package com.syroria.app.activity.dailytask;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.DailyTaskEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class DailyTaskModelImpl extends BaseModel<IDailyTaskPresenter> implements IDailyTaskModel {

    public DailyTaskModelImpl(IDailyTaskPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getTaskList() {
        HttpHelper.getInstance().loadServer(APIManager.getDailyTaskList(), presenter, new LoadListener<DailyTaskEntity>() {
            @Override
            public void onSuccess(String msg, DailyTaskEntity result) {
                presenter.getTaskListSuccess(result);
            }
        });
    }

    @Override
    public void getTaskReward(DailyTaskEntity.DataBean.ListBean bean) {
        // Only the task id from the bean goes to the reward endpoint.
        HttpHelper.getInstance().loadServer(APIManager.getTaskReward(bean.getTaskid()), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse result) {
                presenter.getTaskRewardSuccess();
            }
        });
    }

    @Override
    public void postTaskFinished(String taskId) {
        HttpHelper.getInstance().loadServer(APIManager.postTaskFinished(taskId), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse result) {
                // Goes back through the presenter so the reload ends in the view's
                // getTaskListSuccess like any other load.
                presenter.getTaskList();
            }
        });
    }

}
