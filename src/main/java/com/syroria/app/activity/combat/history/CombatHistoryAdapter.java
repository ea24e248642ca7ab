/*
 * Adapter for season history rows: it supplies the row layout id, a Holder for each row view, and
 * bindView, which copies one ListBean's date, position and level into that row.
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

public class CombatHistoryAdapter extends BaseSimpleListAdapter<ComBatHistoryEntity.DataBean.ListBean, CombatHistoryAdapter.Holder> {
    public CombatHistoryAdapter(Context context, List<ComBatHistoryEntity.DataBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindView(int position, Holder holder, View itemView, ComBatHistoryEntity.DataBean.ListBean data) {
        // Every field is overwritten on each call, so a row view that is reused carries no text
        // from an earlier item; the level goes to a CombatNumView rather than a plain TextView.
        holder.listItemCombatSeasonDateTv.setText(data.getDate());
        holder.listItemCombatSeasonTv.setText(data.getPos());
        holder.listItemCombatSeasonRateTv.setText(data.getLevel());
    }

    @Override
    public CombatHistoryAdapter.Holder getHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_combat_history;
    }

    /**
     * Holder is an inner, non-static class, so each instance keeps a reference to its adapter; its
     * three fields are filled by the matching view binding.
     */
    public class Holder extends BaseViewHolder {
        @BindView(R.id.list_item_combat_season_tv)
        TextView listItemCombatSeasonTv;
        @BindView(R.id.list_item_combat_season_date_tv)
        TextView listItemCombatSeasonDateTv;
        @BindView(R.id.list_item_combat_season_rate_tv)
        CombatNumView listItemCombatSeasonRateTv;

        public Holder(View v) {
            super(v);
        }
    }
}
