/*
 * Model for the novice task screen. Each method sends one request through the shared HttpHelper
 * and passes the reply back to the presenter given at construction, unwrapping the payload where
 * there is one. Only onSuccess is overridden here, so HttpHelper and the presenter handle
 * failures.
 */
package com.syroria.app.activity.task;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

public class NoviceTaskModelImpl extends BaseModel<INoviceTaskPresenter>  implements INoviceTaskModel {
    public NoviceTaskModelImpl(INoviceTaskPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getTaskList() {
        // The data part of the response goes to the presenter with no null check.
        HttpHelper.getInstance().loadServer(APIManager.getTaskList(), presenter, new LoadListener<TaskListEntity>() {
            @Override
            public void onSuccess(String msg, TaskListEntity entity) {
                presenter.getTaskListSuccess(entity.getData());
            }
        });
    }

    @Override
    public void getTaskReward(TaskListEntity.DataBean.ListBean.TaskBean task) {
        // The task's id selects which reward is claimed. The response body is not read; the
        // presenter only learns that the claim succeeded.
        HttpHelper.getInstance().loadServer(APIManager.getTaskReward(task.getTaskid())
                , presenter,new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse data) {
                presenter.getTaskRewardSuccess();
            }
        });
    }

    @Override
    public void getGameList() {
        HttpHelper.getInstance().loadServer(APIManager.getTemaGameList(), presenter, new LoadListener<GameListEntity>() {
            @Override
            public void onSuccess(String msg, GameListEntity entity) {
                presenter.getGameListSuccess(entity.getData());
            }
        });
    }
}
