/*
 * Declares the three daily task server operations: list, reward claim and finished-task report.
 * Results come back through the presenter, not through return values.
 */
package com.syroria.app.activity.dailytask;

import com.syroria.app.entity.DailyTaskEntity;
import com.syroria.app.model.IBaseModel;

public interface IDailyTaskModel extends IBaseModel{


    void getTaskList();

    void getTaskReward(DailyTaskEntity.DataBean.ListBean bean);

    void postTaskFinished(String taskId);

}
