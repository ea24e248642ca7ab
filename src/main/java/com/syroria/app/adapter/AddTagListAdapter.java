/*
 * List adapter for choosable tags, with a single selection held in current_P. getView reuses rows
 * through a ViewHolder in the view tag and shows the check image only on the selected row. It also
 * fills in the name, the participant count and a rounded icon, and shows the divider only on the
 * first row. setCurrentPosition changes the selection and redraws the list, and getCurrentTag
 * reads the item at that index.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.List;

/**
 * 加标签列表
 */

public class AddTagListAdapter extends BaseListAdapter<AddTagEntity.DataBean.ListBean> {

    /**
     * Any value that is not a row index leaves every row without the check mark in getView.
     */
    private int current_P = -1;//当前选中的位置，默认 -1 表示未选中

    public AddTagListAdapter(Context context, List<AddTagEntity.DataBean.ListBean> infos) {
        super(context, infos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_add_tag, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Example: with current_P = 2, only row 2 shows the check; with -1, no row does, since
        // positions start at 0.
        if (position == current_P && current_P != -1) {
            holder.listItemAddTagSelectedIv.setVisibility(View.VISIBLE);
        } else {
            holder.listItemAddTagSelectedIv.setVisibility(View.GONE);
        }
        holder.listItemAddTagTv.setText(mInfos.get(position).getName());
        // Example: a dt_num of 12 gives the text 12人参与.
        holder.listItemAddTagParticipateTv.setText(mInfos.get(position).getDt_num() + "人参与");
        // The 5 dp corner radius is converted to pixels for the current screen density.
        ImageHelper.getInstance().loadRounded(mInfos.get(position).getIcon(), holder.listItemAddTagIconIv, DisplayUtil.dip2px(mContext, 5));
        if (position == 0) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 获取选中的当前的标签
     */
    public AddTagEntity.DataBean.ListBean getCurrentTag() {
        // Precondition: a selection must exist. With current_P at -1, the lookup receives an
        // invalid index and fails.
        return mInfos.get(current_P);
    }

    /**
     * 获取选中的当前的位置
     */
    public int getCurrentP() {
        return current_P;
    }

    /**
     * 设置选中的
     *
     * @param position 选中项的位置
     */
    public void setCurrentPosition(int position) {
        // The position is not range-checked. notifyDataSetChanged makes the visible rows run
        // getView again, which moves the check mark; passing -1 clears the selection.
        current_P = position;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.list_item_add_tag_tv)
        TextView listItemAddTagTv;
        @BindView(R.id.list_item_add_tag_selected_iv)
        ImageView listItemAddTagSelectedIv;
        @BindView(R.id.list_item_add_tag_icon)
        ImageView listItemAddTagIconIv;
        @BindView(R.id.list_item_add_tag_participate_tv)
        TextView listItemAddTagParticipateTv;
        @BindView(R.id.line)
        View line;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
