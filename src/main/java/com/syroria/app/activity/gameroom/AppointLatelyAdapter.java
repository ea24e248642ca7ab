/*
 * Turns a list of appointment entries into rows that show a day, a time, a game name and a grid of
 * participants. BaseSimpleListAdapter takes the row layout from getLayoutId and a holder from
 * getHolder, then calls bindView for each position. bindView fills the three texts and hands the
 * entry's user list to a new AppointLatelyGridAdapter set on the row's grid.
 */
package com.syroria.app.activity.gameroom;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.GetTogetherEntity;
import com.syroria.app.widget.AutoGridView;

import java.util.List;

public class AppointLatelyAdapter extends BaseSimpleListAdapter<GetTogetherEntity.DataBean.ListBean, AppointLatelyAdapter.Holder> {


    public AppointLatelyAdapter(Context mContext, List<GetTogetherEntity.DataBean.ListBean> mInfos) {
        super(mContext, mInfos);
    }

    @Override
    protected void bindView(int position, Holder holder, View convertView, GetTogetherEntity.DataBean.ListBean info) {
        // All four values are read from the entry at this position in mInfos.
        List<GetTogetherEntity.DataBean.ListBean.UserBean> mInfosUser =  mInfos.get(position).getUser();
        // A new grid adapter is built on every bind, so a recycled row never keeps the
        // participants of the entry it showed before.
        holder.listItemAppointLatelyGridView.setAdapter(new AppointLatelyGridAdapter(mContext, mInfosUser));
        holder.listItemAppointLatelyDateDay.setText(mInfos.get(position).getDay());
        holder.listItemAppointLatelyDateTime.setText(mInfos.get(position).getTime());
        holder.listItemAppointLatelyGameName.setText(mInfos.get(position).getGamename());
    }

    @Override
    public Holder getHolder(View convertView) {
        return new Holder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_appiont_lately;
    }

    /**
     * Row holder whose annotated fields are filled by AppointLatelyAdapter$Holder_ViewBinding and
     * set back to null by its unbind.
     */
    class Holder extends BaseViewHolder {
        @BindView(R.id.list_item_appoint_lately_date_day)
        TextView listItemAppointLatelyDateDay;
        @BindView(R.id.list_item_appoint_lately_date_time)
        TextView listItemAppointLatelyDateTime;
        @BindView(R.id.list_item_appoint_lately_game_name)
        TextView listItemAppointLatelyGameName;
        @BindView(R.id.list_item_appoint_lately_grid_view)
        AutoGridView listItemAppointLatelyGridView;

        Holder(View convertView) {
            super(convertView);
        }


    }
}
