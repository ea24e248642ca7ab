/*
 * List adapter that shows report reasons as rows with a selection icon and text, with at most one
 * row highlighted. The activity calls setCurrentItem on a tap; that stores the position and
 * refreshes all rows, and bindView then draws the selected icon only for the row whose position
 * matches.
 */
package com.syroria.app.activity.mate.text.report;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.MateReportEntity;

import java.util.List;

public class ReportAdapter extends BaseSimpleListAdapter<MateReportEntity.DataBean.ListBean, ReportAdapter.Holder> {

    /**
     * -1 matches no position, so every row starts unselected.
     */
    private int currentItem = -1;

    public ReportAdapter(Context ctx, List<MateReportEntity.DataBean.ListBean> lists) {
        super(ctx,lists);
    }

    @Override
    protected void bindView(int position, Holder holder, View convertView, MateReportEntity.DataBean.ListBean bean) {
        if (currentItem == position) {
            holder.listReportSelectedIv.setImageResource(R.mipmap.icon_report_selected);
        } else {
            holder.listReportSelectedIv.setImageResource(R.mipmap.icon_unselected);
        }
        holder.listReportDesIv.setText(bean.getContent());

    }

    @Override
    public Holder getHolder(View v) {
        return new Holder(v);
    }

    /**
     * Only the position is stored, so the highlight follows the index rather than the item at it.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_mate_report;
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.list_report_selected_iv)
        ImageView listReportSelectedIv;
        @BindView(R.id.list_report_des_iv)
        TextView listReportDesIv;

        public Holder(View view){
            super(view);
        }

    }
}
