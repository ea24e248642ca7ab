/*
 * List adapter that draws task rows and routes taps by task status. A status string of "1", "2" or
 * "3" sets the button's look and decides whether a tap opens the task, claims its reward or only
 * shows a toast. getView reuses rows through a ViewHolder kept in the view tag, fills in the icon,
 * title and coin text, then attaches new listeners that capture the current bean. Actions go to
 * the onTaskItemClickListener passed to the constructor, and taps do nothing while it is null.
 * Within this class only the WX notice task id is read.
 */
package com.syroria.app.activity.task;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.entity.TaskListEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.ToastUtil;

import java.util.List;

public class TaskListAdapter extends BaseListAdapter<TaskListEntity.DataBean.ListBean.TaskBean> {
    /**
     * Status values compared against the bean's status string: "2" marks a finished task whose
     * reward can be claimed, "1" an unfinished task, and "3" a task whose reward has already been
     * claimed.
     */
    private static final String TASK_DONE = "2";
    private static final String TASK_UN_DONE = "1";
    private static final String TASK_GETED_COIN = "3";

    static final String TASK_ID_SIGN = "101";
    static final String TASK_ID_AUTHENTICATION = "111";
    static final String TASK_ID_BIND_MOBILE = "109";
    static final String TASK_ID_BIND_WECHAT = "110";
    static final String TASK_ID_INTIMACY = "108";
    static final String TASK_ID_ADDFRIEND = "100";
    static final String TASK_ID_WXNOTICE = "104";
    static final String TASK_ID_PLAY_SINGLE = "105";
    static final String TASK_ID_PLAY_MULTI = "106";
    static final String TASK_ID_PLAY_H5 = "107";
    static final String TASK_ID_PERFECTINFO = "102";
    static final String TASK_ID_PLAY_DOUBLE = "103";
    onTaskItemClickListener listener;

    public TaskListAdapter(Context context, List<TaskListEntity.DataBean.ListBean.TaskBean> beans, onTaskItemClickListener listener) {
        super(context, beans);
        this.listener = listener;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated and bound only once; its holder stays in the tag so recycled rows skip
        // the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_task_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TaskListEntity.DataBean.ListBean.TaskBean bean = getItem(i);

        ImageHelper.getInstance().load(bean.getIcon(), holder.listItemTaskIv);
        holder.listItemTaskDesTv.setText(bean.getTitle());
        holder.list_item_task_coin_tv.setText("+" + bean.getCoin() + "金币");
        setStatus(holder,bean);

        // Listeners are replaced on each call, so a recycled row acts on the bean it shows now,
        // not the one it showed earlier.
        holder.listItemTaskStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A status outside the three known values falls through every branch, so the
                    // tap does nothing.
                    if (bean.getStatus().equals(TASK_DONE)) {
                        listener.onGetReward(bean);
                    } else if (bean.getStatus().equals(TASK_UN_DONE)) {
                        listener.onItemClick(bean);
                    } else if (bean.getStatus().equals(TASK_GETED_COIN)) {
                        ToastUtil.show("该任务已成功领取奖励");
                    }
                }
            }
        });

        holder.listItemTaskListRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A row tap checks the WX notice id before any status, unlike the button. For
                    // example, task 104 with status "2" calls onItemClick here, while its button
                    // calls onGetReward.
                    if (bean.getStatus().equals(TASK_UN_DONE) || bean.getTaskid().equals(TASK_ID_WXNOTICE))
                        listener.onItemClick(bean);
                    else if (bean.getStatus().equals(TASK_GETED_COIN))
                        ToastUtil.show("该任务已成功领取奖励");
                    else if (bean.getStatus().equals(TASK_DONE))
                        listener.onGetReward(bean);
                }
            }
        });

        return convertView;
    }

    private void setStatus(ViewHolder holder, TaskListEntity.DataBean.ListBean.TaskBean bean) {
        // A String switch compares with equals. A status outside the three cases leaves the button
        // with whatever style, color and text the recycled row last had.
        switch (bean.getStatus()) {
            case TASK_DONE:
                holder.listItemTaskStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_task_btn_available));
                holder.listItemTaskStatusTv.setTextColor(Color.parseColor("#ffffff"));
                holder.listItemTaskStatusTv.setText("可领取");
                break;
            case TASK_UN_DONE:
                holder.listItemTaskStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_task_btn_uncompelte));
                holder.listItemTaskStatusTv.setTextColor(Color.parseColor("#ffffff"));
                holder.listItemTaskStatusTv.setText("去完成");
                break;
            case TASK_GETED_COIN:
                holder.listItemTaskStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_task_btn_gotten));
                holder.listItemTaskStatusTv.setTextColor(Color.parseColor("#babcc8"));
                holder.listItemTaskStatusTv.setText("已领取");
                break;
        }
    }

    /**
     * Holds one row's views; ButterKnife.bind fills them once in the constructor and they are
     * reused each time the row is recycled.
     */
    class ViewHolder {
        @BindView(R.id.list_item_task_iv)
        ImageView listItemTaskIv;
        @BindView(R.id.list_item_task_des_tv)
        TextView listItemTaskDesTv;
        @BindView(R.id.list_item_task_status_tv)
        TextView listItemTaskStatusTv;
        @BindView(R.id.list_item_task_list_rl)
        LinearLayout listItemTaskListRl;
        @BindView(R.id.list_item_task_coin_tv)
        TextView list_item_task_coin_tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the two row actions: onItemClick for unfinished tasks, and for the WX notice task
     * on a row tap; onGetReward for finished tasks whose reward has not yet been claimed.
     */
    public interface onTaskItemClickListener {
        void onItemClick(TaskListEntity.DataBean.ListBean.TaskBean taskBean);

        void onGetReward(TaskListEntity.DataBean.ListBean.TaskBean taskBean);
    }
}
