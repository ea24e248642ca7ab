/*
 * Renders each list row as up to two tag cells and opens a tag's page when its cell is tapped.
 * Each cell shows the tag's icon, name and participation count. Every adapter item is the list of
 * tags for one row. bindView hides the right cell when the row holds a single tag, then fills
 * cells in order from the children of labelItemParent.
 */
package com.syroria.app.activity.labelList;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.tag.LabelActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LabelTagAdapter extends BaseSimpleListAdapter<List<AddTagEntity.DataBean.ListBean>, LabelTagAdapter.Holder> {
    public LabelTagAdapter(Context mContext, List<List<AddTagEntity.DataBean.ListBean>> lists) {
        super(mContext, lists);
    }

    @Override
    protected void bindView(int position, Holder holder, View v, final List<AddTagEntity.DataBean.ListBean> o) {
        LogUtil.i(TAG, "position:" + position);
        // A single-tag row sets the right cell INVISIBLE rather than GONE, so its space in the row
        // stays reserved. Both branches set both cells because a holder may already have shown a
        // different row.
        if (o.size() == 1) {
            holder.leftItem.setVisibility(View.VISIBLE);
            holder.rightItem.setVisibility(View.INVISIBLE);
        } else {
            holder.leftItem.setVisibility(View.VISIBLE);
            holder.rightItem.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < o.size(); i++) {
            // Tag i is drawn into child i of labelItemParent, so the layout's child order decides
            // which cell shows which tag.
            final View childV = holder.labelItemParent.getChildAt(i);
            final RoundedImageView iconIV = (RoundedImageView) childV.findViewById(R.id.hot_label_child_iv);
            final TextView titleTV = (TextView) childV.findViewById(R.id.hot_label_child_title_tv);
            final TextView joinTV = (TextView) childV.findViewById(R.id.hot_label_child_jion_tv);
            final AddTagEntity.DataBean.ListBean listBean = o.get(i);
            ImageHelper.getInstance().load(listBean.getIcon(), iconIV);
            titleTV.setText(listBean.getName());
            joinTV.setText(listBean.getDt_num() + "次参与");
            // The listener captures this row's listBean. A tap opens LabelActivity with that tag's
            // id under the label_id extra.
            childV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("label_id", listBean.getId());
                    LabelActivity.start(mContext, intent, LabelActivity.class);
                }
            });
        }
    }

    @Override
    public Holder getHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_square_all_label;
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.hot_label_left_item)
        LinearLayout leftItem;
        @BindView(R.id.hot_label_right_item)
        LinearLayout rightItem;
        @BindView(R.id.label_item_parent)
        LinearLayout labelItemParent;

        public Holder(View convertView) {
            super(convertView);
        }
    }
}
