package com.syroria.app.activity.task;

import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.model.IBaseModel;

/**
 * 新手任务模块 逻辑层
 */
public interface INoviceTaskModel extends IBaseModel {
    /** 获取任务列表 */
    void getTaskList();
    /** 获取任务奖励 */
    void getTaskReward(TaskListEntity.DataBean.ListBean.TaskBean bean);
    /** 获取游戏列表 */
    void getGameList();
}
