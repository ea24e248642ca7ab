/*
 * Shows each coin purchase order as a list row. The row holds a coin image, the coin amount and
 * the price. It also shows a status in its own color, the order number, the time with the payment
 * channel, and an optional first-recharge bonus line. getLayoutId and getHolder supply the row
 * view and its holder, which bindView fills from one order.
 */
package com.syroria.app.activity.buyZB.buyList;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.BuyListEntity;
import com.syroria.app.helper.img.ImageHelper;

import java.util.List;

public class BuyListAdapter extends BaseSimpleListAdapter<BuyListEntity.DataBean.ListBean, BuyListAdapter.Holder> {

    public BuyListAdapter(Context context, List<BuyListEntity.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_buy_list;
    }

    @Override
    public Holder getHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void bindView(int position, Holder holder, View itemView, BuyListEntity.DataBean.ListBean listBean) {
        ImageHelper.getInstance().load(listBean.getImg(),holder.buyListItemCoinIv);
        // The bonus text stays empty when firstNum is "" or "0". For firstNum "50" it becomes
        // "[首充福利:  再加50金币]".
        String first = "";
        if (!listBean.getFirstNum().equals("") && !listBean.getFirstNum().equals("0")) {
            first = "[首充福利:  再加" + listBean.getFirstNum() + "金币]";
        }

        holder.listItemBuyTitleTv.setText("+" + listBean.getNum() + "金币");
        holder.listItemBuyPriceTv.setText("¥ " + listBean.getPrice());
        holder.listItemBuyStatusTv.setText(listBean.getStatus());
        // statusColor must be a string that Color.parseColor accepts, such as #RRGGBB, or this
        // line throws.
        holder.listItemBuyStatusTv.setTextColor(Color.parseColor(listBean.getStatusColor()));
        holder.listItemBuyListOrderTv.setText("订单号：" + listBean.getOrderid());
        holder.listItemDateTv.setText(listBean.getTime() + "  " + listBean.getPayChannel());
        // Visibility is set in both branches, so the bonus line depends only on the current order.
        if (first.equals(""))
            holder.firstTv.setVisibility(View.GONE);
        else {
            holder.firstTv.setVisibility(View.VISIBLE);
            holder.firstTv.setText(first);
        }
    }


    /**
     * BuyListAdapter$Holder_ViewBinding fills these fields, using the ids given in the
     * annotations.
     */
    public class Holder extends BaseViewHolder {
        @BindView(R.id.buy_list_item_coin_iv)
        ImageView buyListItemCoinIv;
        @BindView(R.id.list_item_buy_price_tv)
        TextView listItemBuyPriceTv;
        @BindView(R.id.list_item_buy_title_tv)
        TextView listItemBuyTitleTv;
        @BindView(R.id.list_item_buy_status_ll)
        LinearLayout listItemBuyStatusLl;
        @BindView(R.id.list_item_buy_list_order_tv)
        TextView listItemBuyListOrderTv;
        @BindView(R.id.list_item_buy_status_tv)
        TextView listItemBuyStatusTv;
        @BindView(R.id.list_item_buy_list_date_tv)
        TextView listItemDateTv;
        @BindView(R.id.list_item_first_tv)
        TextView firstTv;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
