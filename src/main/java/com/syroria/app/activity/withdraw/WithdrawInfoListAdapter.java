/*
 * Renders each withdraw option as a list item showing the option's number, a selected marker and
 * background when the bean is flagged selected, and a unit label chosen by the adapter-wide mode.
 * Rows are recycled through a view holder stored as the view's tag, so view lookups happen once
 * per inflated view. setMode only affects rows drawn afterwards, so visible rows change only once
 * the list is redrawn.
 */
package com.syroria.app.activity.withdraw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseListAdapter;

import java.util.List;

public class WithdrawInfoListAdapter extends BaseListAdapter<WithdrawInfoBean> {
    /**
     * Unit label switch read in getView: 1 selects one label, and any other value, including the
     * default 0, selects the other.
     */
    private int mode;

    public void setMode(int m) {
        this.mode = m;
    }

    public WithdrawInfoListAdapter(Context context, List<WithdrawInfoBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_item_withdraw, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WithdrawInfoBean bean = getItem(position);

        // Concatenating with an empty string turns whatever getNum returns into text for display.
        viewHolder.titleTxt.setText("" + bean.getNum());

        // Both branches set visibility and background because a recycled view may still carry the
        // previous row's state.
        if (bean.isSelected()) {
            viewHolder.selectedImg.setVisibility(View.VISIBLE);
            viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_withdraw_selected);
        } else {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.shape_withdraw_select_not);
            viewHolder.selectedImg.setVisibility(View.GONE);
        }

        if (mode == 1) {
            viewHolder.tipTxt.setText("元");
        } else {
            viewHolder.tipTxt.setText("集分宝");
        }

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.withdraw_title_txt)
        TextView titleTxt;

        @BindView(R.id.withdraw_selected_img)
        ImageView selectedImg;

        @BindView(R.id.withdraw_item_layout)
        LinearLayout itemLayout;

        @BindView(R.id.withdraw_tip_txt)
        TextView tipTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
