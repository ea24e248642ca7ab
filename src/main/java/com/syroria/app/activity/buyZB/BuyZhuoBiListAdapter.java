/*
 * Fills the coin-pack list. Each row shows the item name, the price after a "¥ " prefix, an image
 * loaded through ImageHelper, and a bonus line when firstOrder equals "1". A spacer at the top of
 * each row is taller on the first row. setFirstOrder must be called before any row is bound,
 * because bindView calls equals on firstOrder.
 */
package com.syroria.app.activity.buyZB;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.CoinShopEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;

import java.util.List;

public class BuyZhuoBiListAdapter extends BaseSimpleListAdapter<CoinShopEntity.DataBean.ListBean, BuyZhuoBiListAdapter.Holder> {
    private onOtherItemClickListener listener;
    /**
     * Any value other than "1" hides the bonus text. A null value throws when a row is bound.
     */
    private String firstOrder;

    public BuyZhuoBiListAdapter(Context context, List<CoinShopEntity.DataBean.ListBean> data) {
        super(context, data);
    }

    @Override
    protected void bindView(int position, Holder holder, View convertView, CoinShopEntity.DataBean.ListBean item) {
        holder.listItemBuyZhuobiNumTv.setText(item.getName());
        holder.listItemBuyZhuobiMoneyTv.setText("¥ " + item.getPrice());
        ImageHelper.getInstance().load(item.getImg(), holder.listItemCoinIv);
        // For example, with firstOrder "1" and an item whose first-order bonus (getFirstNum) is
        // 100, the line reads "再送100金币". Otherwise the line is set INVISIBLE, not GONE, so it
        // still takes up space and rows keep the same layout.
        if (firstOrder.equals("1")) {
            holder.listItemBuyZhuobiFirstOrderTv.setVisibility(View.VISIBLE);
            holder.listItemBuyZhuobiFirstOrderTv.setText("再送" + item.getFirstNum() + "金币");
        } else {
            holder.listItemBuyZhuobiFirstOrderTv.setVisibility(View.INVISIBLE);
        }
        ViewGroup.LayoutParams params = holder.firstLine.getLayoutParams();
        // Row 0 gets dp2Px(20) of top space and every other row gets dp2Px(4). Both branches
        // assign the height, so the result does not depend on the view's earlier height.
        if (position == 0) {
            params.height = UiUtil.dp2Px(10 * 2);
            holder.firstLine.setLayoutParams(params);
        } else {
            params.height = UiUtil.dp2Px(4);
            holder.firstLine.setLayoutParams(params);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.list_item_buy_zhuo_bi;
    }

    @Override
    public Holder getHolder(View view) {
        return new Holder(view);
    }

    public void setOnOtherItemClickListener(onOtherItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Must be set before binding. The new value shows only in rows bound after this call.
     */
    public void setFirstOrder(String firstOrder) {
        this.firstOrder = firstOrder;
    }

    public String getFirstOrder() {
        return firstOrder;
    }

    /**
     * Callback for a tap on an item's first-order offer. It receives the row position and the
     * item.
     */
    public interface onOtherItemClickListener {
        /**
         * 首冲的点击事件
         *
         * @param position 位置
         * @param item     商品
         */
        void onFirstOrderClick(int position, CoinShopEntity.DataBean.ListBean item);
    }

    /**
     * The fields are filled by BuyZhuoBiListAdapter$Holder_ViewBinding.
     */
    public class Holder extends BaseViewHolder {
        @BindView(R.id.list_item_coin_iv)
        ImageView listItemCoinIv;
        @BindView(R.id.list_item_buy_zhuobi_num_tv)
        TextView listItemBuyZhuobiNumTv;
        @BindView(R.id.list_item_buy_zhuobi_first_order_tv)
        TextView listItemBuyZhuobiFirstOrderTv;
        @BindView(R.id.list_item_buy_zhuobi_money_tv)
        TextView listItemBuyZhuobiMoneyTv;
        @BindView(R.id.first_line)
        View firstLine;

        public Holder(View view) {
            super(view);
        }
    }
}
