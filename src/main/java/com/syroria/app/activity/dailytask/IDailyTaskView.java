/*
 * Declares the two results the presenter sends back to the daily task screen: a loaded task list
 * and a successful reward claim.
 */
package com.syroria.app.activity.dailytask;

import com.syroria.app.entity.DailyTaskEntity;
import com.syroria.app.view.IBaseView;

public interface IDailyTaskView extends IBaseView{

    void getTaskListSuccess(DailyTaskEntity result);

    void getTaskRewardSuccess();

}
