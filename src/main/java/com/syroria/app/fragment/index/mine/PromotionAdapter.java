/*
 * Fills the rows of a promotion list from MineMenuEntity list items. It gives the base list
 * adapter the row layout, a Holder factory and bindView, which writes an item's title and icon
 * into the row and toggles its divider line.
 */
package com.syroria.app.fragment.index.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.helper.img.ImageHelper;

import java.util.List;

public class PromotionAdapter extends BaseSimpleListAdapter<MineMenuEntity.DataBean.ListBean, PromotionAdapter.Holder> {

    public PromotionAdapter(Context context, List<MineMenuEntity.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public Holder getHolder(View v) {
        return new Holder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_promotion;
    }

    @Override
    protected void bindView(int position, Holder holder, View convertView, MineMenuEntity.DataBean.ListBean item) {
        holder.listItemPromotionTv.setText(item.getTitle());
        // The icon value is handed to ImageHelper, which loads it into the row's ImageView.
        ImageHelper.getInstance().load(item.getIcon(), holder.listItemPromotionIv);
        // Row 0 hides list_item_line2 and every other row shows it. Setting it in both branches
        // means a row view reused from position 0 shows its line again.
        if (position == 0)
            holder.ListItemLine2.setVisibility(View.GONE);
        else
            holder.ListItemLine2.setVisibility(View.VISIBLE);
    }

    /**
     * Its three fields are filled and cleared by PromotionAdapter$Holder_ViewBinding.
     */
    public class Holder extends BaseViewHolder {
        @BindView(R.id.list_item_promotion_iv)
        ImageView listItemPromotionIv;
        @BindView(R.id.list_item_promotion_tv)
        TextView listItemPromotionTv;
        @BindView(R.id.list_item_line2)
        View ListItemLine2;

        public Holder(View view) {
            super(view);
        }
    }
}
