/*
 * Lists recent game sessions, one row each, showing the day, time and game name, with the
 * session's players in an inner grid. Before building the grid for a row, it appends a placeholder
 * player whose avatar is AppointLatelyGridAdapter.REPEAT_GAME, which the grid draws as a
 * play-again cell. The placeholder goes into the bean's own user list, so it stays there for later
 * binds and for any other holder of that list.
 */
package com.syroria.app.fragment.index.appiont;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.AppointEntity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.AutoGridView;

import java.util.List;

/**
 * Inflation and holder reuse come from BaseSimpleListAdapter, which calls getLayoutId, getHolder
 * and bindView.
 */
public class AppointLatelyAdapter extends BaseSimpleListAdapter<AppointEntity.DataBean.GameUserBean, AppointLatelyAdapter.Holder> {

    public AppointLatelyAdapter(Context context, List<AppointEntity.DataBean.GameUserBean> mInfos) {
        super(context, mInfos);
    }

    @Override
    public Holder getHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void bindView(int position, Holder holder, View view, AppointEntity.DataBean.GameUserBean bean) {
        // This is the session's own user list and it is changed in place. It must be non-empty,
        // because its last element is read next.
        List<AppointEntity.DataBean.GameUserBean.UserBean> user = mInfos.get(position).getUser();
        LogUtil.i(TAG, "bindView");
        // Append the "play again" placeholder entry once
        if(!AppointLatelyGridAdapter.REPEAT_GAME.equals(user.get(user.size()-1).getAvatar())){
            // Only the last entry is checked. For example, [A, B] becomes [A, B, placeholder], and
            // on the next bind the last avatar already equals REPEAT_GAME, so nothing more is
            // added.
            AppointEntity.DataBean.GameUserBean.UserBean userInfo = new AppointEntity.DataBean.GameUserBean.UserBean();
            userInfo.setAvatar(AppointLatelyGridAdapter.REPEAT_GAME);
            user.add(userInfo);
        }

        // A new grid adapter is made on every bind. bean goes along so the play-again cell knows
        // which game to launch.
        holder.listItemAppointLatelyGridView.setAdapter(new AppointLatelyGridAdapter(mContext, user, bean));
        holder.listItemAppointLatelyDateDay.setText(mInfos.get(position).getDay());
        holder.listItemAppointLatelyDateTime.setText(mInfos.get(position).getTime());
        holder.listItemAppointLatelyGameName.setText(mInfos.get(position).getGamename());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_appiont_lately;
    }

    /**
     * Holds the four views of a session row, which the generated binding sets by id.
     */
    class Holder extends BaseViewHolder {

        @BindView(R.id.list_item_appoint_lately_date_day)
        TextView listItemAppointLatelyDateDay;
        @BindView(R.id.list_item_appoint_lately_game_name)
        TextView listItemAppointLatelyGameName;
        @BindView(R.id.list_item_appoint_lately_grid_view)
        AutoGridView listItemAppointLatelyGridView;
        @BindView(R.id.list_item_appoint_lately_date_time)
        TextView listItemAppointLatelyDateTime;

        Holder(View view) {
            super(view);

        }
    }
}
