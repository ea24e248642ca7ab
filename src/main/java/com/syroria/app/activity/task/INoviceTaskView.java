package com.syroria.app.activity.task;

import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.view.IBaseView;

/**
 * 新手任务模块  UI层
 */
public interface INoviceTaskView extends IBaseView {
    /** 获取任务列表回调 */
    void getTaskListSuccess(TaskListEntity.DataBean bean);
    /** 获取任务奖励回调 */
    void getTaskRewardSuccess();
    /** 获取游戏列表回调 */
    void getGameListSuccess(GameListEntity.DataBean bean);
}
