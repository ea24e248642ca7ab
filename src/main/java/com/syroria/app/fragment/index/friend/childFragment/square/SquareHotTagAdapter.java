/*
 * Adapts a list of tag rows for a ListView; each row is itself a list of hot tags shown side by
 * side in a left slot and a right slot. getLayoutId and getHolder supply the row layout and its
 * holder, and bindView gets one row's tag list. bindView hides the right slot when a row has one
 * tag. It fills each used slot with the tag's icon, name and participation count, and makes the
 * slot open LabelActivity for that tag.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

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

public class SquareHotTagAdapter extends BaseSimpleListAdapter<List<AddTagEntity.DataBean.ListBean>, SquareHotTagAdapter.Holder> {

    public SquareHotTagAdapter(Context context, List<List<AddTagEntity.DataBean.ListBean>> data) {
        super(context, data);
    }

    @Override
    protected void bindView(int position, Holder holder, View convertView, final List<AddTagEntity.DataBean.ListBean> data) {

        LogUtil.i(TAG, "position:" + position);

        // A one-tag row, such as the last row when 7 tags are split into pairs, hides the right
        // slot. Both branches set visibility explicitly, so any state a reused convertView carries
        // is overwritten.
        if (data.size() == 1) {
            holder.leftItem.setVisibility(View.VISIBLE);
            holder.rightItem.setVisibility(View.GONE);
        } else {
            holder.leftItem.setVisibility(View.VISIBLE);
            holder.rightItem.setVisibility(View.VISIBLE);
        }

        // A row may hold fewer tags than child slots; only the filled slots are bound
        for (int i = 0; i < holder.labelItemParent.getChildCount() && i < data.size(); i++) {
            View view = holder.labelItemParent.getChildAt(i);
            // Child views are found by id inside each slot, so every child of labelItemParent must
            // contain these three ids, or the casts and setText calls fail.
            RoundedImageView hotLabelImageView = (RoundedImageView) view.findViewById(R.id.hot_label_child_iv);
            TextView hotLabelTitleTextView = (TextView) view.findViewById(R.id.hot_label_child_title_tv);
            TextView hotLabelJoinTextView = (TextView) view.findViewById(R.id.hot_label_child_jion_tv);

            final AddTagEntity.DataBean.ListBean listBean = data.get(i);


            ImageHelper.getInstance().load(listBean.getIcon(), hotLabelImageView);
            hotLabelTitleTextView.setText(listBean.getName());
            // The count is shown as the number followed by a fixed suffix, so 12 becomes "12次参与".
            hotLabelJoinTextView.setText(listBean.getDt_num() + "次参与");
            // Each bind sets a new listener on the slot. listBean is final, so a click opens
            // LabelActivity with the id of the tag shown at bind time, passed as the extra
            // label_id.
            view.setOnClickListener(new View.OnClickListener() {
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
    protected int getLayoutId() {
        return R.layout.list_item_square_hot_label;
    }

    @Override
    public Holder getHolder(View convertView) {
        return new Holder(convertView);
    }


    public class Holder extends BaseViewHolder {

        @BindView(R.id.hot_label_left_item)
        LinearLayout leftItem;
        @BindView(R.id.hot_label_right_item)
        LinearLayout rightItem;
        @BindView(R.id.label_item_parent)
        LinearLayout labelItemParent;

        public Holder(View view) {
            super(view);
        }
    }
}
