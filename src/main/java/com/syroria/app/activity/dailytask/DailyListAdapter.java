/*
 * Adapts daily-task beans to list rows. getView reuses recycled rows through a ViewHolder kept in
 * the view tag. It fills icon, title and coin text, then setStatus styles the status button from
 * the status code "1", "2" or "3". The status button and the whole row share one click dispatch.
 * Status "2" goes to onGetReward. Status "1" or one of six game task ids goes to onItemClick.
 * Status "3" shows a toast.
 */
package com.syroria.app.activity.dailytask;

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
import com.syroria.app.entity.DailyTaskEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.ToastUtil;

import java.util.List;

public class DailyListAdapter extends BaseListAdapter<DailyTaskEntity.DataBean.ListBean> {
    /**
     * Status codes are strings and compared with equals; "1" is unfinished, "2" ready to claim,
     * "3" already claimed, as setStatus labels them.
     */
    private static final String TASK_DONE = "2";
    private static final String TASK_UN_DONE = "1";
    private static final String TASK_GETED_COIN = "3";
    /**
     * Of these ids, only 201, 202, 205, 206, 207 and 210 appear in the click dispatch; the rest
     * are not referenced in this class.
     */
    static final String TASK_ID_APPOINT_DOUBLE_GAME = "200";
    static final String TASK_ID_DOUBLE_GAME_WIN = "201";
    static final String TASK_ID_PLAY_DRAWGAME = "202";
    static final String TASK_ID_RECHAGE = "203";
    static final String TASK_ID_INVITE = "204";
    static final String TASK_ID_PLAY_SINGLE = "205";
    static final String TASK_ID_PLAY_h5 = "206";
    static final String TASK_ID_PLAY_THEWAYOUT = "207";
    public static final String TASK_ID_PLAY_BROWSE_DYNAMIC = "208";
    public static final String TASK_ID_PLAY_FRIEND_INTIMACY = "209";
    public static final String TASK_ID_PLAY_KILLING = "210";
    /**
     * May be null, in which case both click targets do nothing.
     */
    onTaskItemClickListener listener;

    public DailyListAdapter(Context context, List<DailyTaskEntity.DataBean.ListBean> list, onTaskItemClickListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflates and binds a holder only for a fresh row; recycled rows reuse the holder stored
        // in the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_task_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DailyTaskEntity.DataBean.ListBean listBean = getItem(position);
        ImageHelper.getInstance().load(listBean.getIcon(), holder.listItemTaskIv);
        holder.listItemTaskDesTv.setText(listBean.getTitle());
        // A coin value of 10 renders as "+10金币".
        holder.list_item_task_coin_tv.setText("+" + listBean.getCoin() + "金币");
        setStatus(holder, listBean);
        // Listeners are set again on every bind, so a recycled row dispatches for the bean it now
        // shows, not the one it first held.
        holder.listItemTaskStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // Branch order matters. A game task with status "2" still claims its reward, but a
                // game task with status "3" (for example id "201") matches the second branch and
                // calls onItemClick, so the claimed toast appears only for non-game tasks.
                if (listBean.getStatus().equals(TASK_DONE)) {
                    listener.onGetReward(listBean);
                } else if (listBean.getStatus().equals(TASK_UN_DONE) || listBean.getTaskid().equals(TASK_ID_DOUBLE_GAME_WIN)||listBean.getTaskid().equals(TASK_ID_PLAY_DRAWGAME)||listBean.getTaskid().equals(TASK_ID_PLAY_SINGLE)||listBean.getTaskid().equals(TASK_ID_PLAY_h5)||listBean.getTaskid().equals(TASK_ID_PLAY_THEWAYOUT)||listBean.getTaskid().equals(TASK_ID_PLAY_KILLING)) {
                    //为继续玩游戏
                    listener.onItemClick(listBean);
                } else if (listBean.getStatus().equals(TASK_GETED_COIN)) {
                    ToastUtil.show("该任务已成功领取奖励");
                }

            }
        });

        // The whole row repeats the status button's dispatch, so both targets behave the same.
        holder.listItemTaskListRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (listBean.getStatus().equals(TASK_DONE)) {
                        listener.onGetReward(listBean);
                    } else if (listBean.getStatus().equals(TASK_UN_DONE) || listBean.getTaskid().equals(TASK_ID_DOUBLE_GAME_WIN)||listBean.getTaskid().equals(TASK_ID_PLAY_DRAWGAME)||listBean.getTaskid().equals(TASK_ID_PLAY_SINGLE)||listBean.getTaskid().equals(TASK_ID_PLAY_h5)||listBean.getTaskid().equals(TASK_ID_PLAY_THEWAYOUT)||listBean.getTaskid().equals(TASK_ID_PLAY_KILLING)) {
                        //为继续玩游戏
                        listener.onItemClick(listBean);
                    } else if (listBean.getStatus().equals(TASK_GETED_COIN)) {
                        ToastUtil.show("该任务已成功领取奖励");
                    }
                }
            }
        });
        return convertView;
    }

    private void setStatus(ViewHolder holder, DailyTaskEntity.DataBean.ListBean listBean) {

        // A status outside the three codes matches no case, so a recycled row keeps the
        // background, colour and text it last showed.
        switch (listBean.getStatus()) {
            case TASK_UN_DONE:
                //未完成
                holder.listItemTaskStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_task_btn_uncompelte));
                holder.listItemTaskStatusTv.setTextColor(Color.parseColor("#ffffff"));
                holder.listItemTaskStatusTv.setText("去完成");
                break;
            case TASK_DONE:
                //可领取
                holder.listItemTaskStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_task_btn_available));
                holder.listItemTaskStatusTv.setTextColor(Color.parseColor("#ffffff"));
                holder.listItemTaskStatusTv.setText("可领取");
                break;
            case TASK_GETED_COIN:
                //已领取
                holder.listItemTaskStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_task_btn_gotten));
                holder.listItemTaskStatusTv.setTextColor(Color.parseColor("#babcc8"));
                holder.listItemTaskStatusTv.setText("已领取");
                break;
        }
    }

    /**
     * Holds one row's views; ButterKnife.bind in the constructor fills them through the generated
     * binder.
     */
    class ViewHolder {
        @BindView(R.id.list_item_task_iv)
        ImageView listItemTaskIv;
        @BindView(R.id.list_item_task_des_tv)
        TextView listItemTaskDesTv;
        @BindView(R.id.list_item_task_coin_tv)
        TextView list_item_task_coin_tv;
        @BindView(R.id.list_item_task_status_tv)
        TextView listItemTaskStatusTv;
        @BindView(R.id.list_item_task_list_rl)
        LinearLayout listItemTaskListRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onGetReward receives beans with status "2"; onItemClick receives unfinished tasks and the
     * listed game tasks in any other status.
     */
    public interface onTaskItemClickListener {
        public void onGetReward(DailyTaskEntity.DataBean.ListBean dataBean);

        public void onItemClick(DailyTaskEntity.DataBean.ListBean dataBean);
    }
}
