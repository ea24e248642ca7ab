/*
 * Turns a list of combat history entries into list rows, one row per entry, each built from the
 * share row layout. The base adapter receives the row layout id and a holder factory. For each
 * item, bindView copies the date, the level and the position into the holder's three views.
 */
package com.syroria.app.activity.combat.history;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.combat.CombatNumView;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.ComBatHistoryEntity;

import java.util.List;

public class CombatHistoryShareAdapter extends BaseSimpleListAdapter<ComBatHistoryEntity.DataBean.ListBean, CombatHistoryShareAdapter.Holder> {

    public CombatHistoryShareAdapter(Context context, List<ComBatHistoryEntity.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected void bindView(int position, Holder holder, View contentView, ComBatHistoryEntity.DataBean.ListBean item) {
        // Each getter result goes straight into setText with no formatting or null handling here.
        // The level is shown in the rate view, and the position is shown in the season text view.
        holder.listItemCombatSeasonDateTv.setText(item.getDate());
        holder.listItemCombatSeasonRateTv.setText(item.getLevel());
        holder.listItemCombatSeasonTv.setText(item.getPos());
    }

    @Override
    public Holder getHolder(View contentView) {
        return new Holder(contentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_combat_history_share;
    }

    /**
     * Inner, non-static holder whose three fields are filled by its ViewBinding class from the ids
     * annotated below.
     */
    public class Holder extends BaseViewHolder {

        @BindView(R.id.list_item_combat_season_tv)
        TextView listItemCombatSeasonTv;
        @BindView(R.id.list_item_combat_season_date_tv)
        TextView listItemCombatSeasonDateTv;
        @BindView(R.id.list_item_combat_season_rate_tv)
        CombatNumView listItemCombatSeasonRateTv;

        public Holder(View contentView) {
            super(contentView);
        }
    }
}
