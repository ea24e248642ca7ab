package com.syroria.app.activity.task;

import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.presenter.IBasePresenter;

/**
 * 新手任务模块  业务层
 */
public interface INoviceTaskPresenter extends IBasePresenter {

    /** 获取任务列表 */
    void getTaskList();
    /** 获取任务列表回调 */
    void getTaskListSuccess(TaskListEntity.DataBean bean);
    /** 获取任务奖励 */
    void getTaskReward(TaskListEntity.DataBean.ListBean.TaskBean bean);
    /** 获取任务奖励回调 */
    void getTaskRewardSuccess();
    /** 获取游戏列表 */
    void getGameList();
    /** 获取游戏列表回调 */
    void getGameListSuccess(GameListEntity.DataBean bean);
}
