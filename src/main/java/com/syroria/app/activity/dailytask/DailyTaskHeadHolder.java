/*
 * Supplies the static header above the daily task list: the layout id comes from getLayoutId, and
 * refreshView ignores its data. DailyTaskActivity builds one in init and adds its content view as
 * the list header.
 */
package com.syroria.app.activity.dailytask;

import android.content.Context;

import com.syroria.app.R;
import com.syroria.app.holder.BaseHolder;

public class DailyTaskHeadHolder extends BaseHolder<Object, IDailyTaskPresenter>{


    public DailyTaskHeadHolder(Context context, IDailyTaskPresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.daily_task_head_holder;
    }

    /**
     * Left empty, so nothing in the header changes with data.
     */
    @Override
    public void refreshView(Object data) {

    }

}
