/*
 * Lists coin packages for sale and opens RechargeActivity with the price, id and count of the
 * chosen package. The WAY intent extra decides which header is added to the list and which header
 * data is fetched with page 1. init builds the headers and the adapter, then asks the presenter
 * for the list. getCoinListSuccess stores the first-order flag, hands the items to the presenter
 * and, on page 1, requests the header data. A payment-success event reloads from page 1 and
 * refreshes the stored user info.
 */
package com.syroria.app.activity.buyZB;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.buyZB.buyList.BuyListActivity;
import com.syroria.app.activity.recharge.RechargeActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.CoinShopEntity;
import com.syroria.app.entity.UnGetCoinEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.klinker.android.link_builder.LinkBuilder;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

public class BuyZhuoBiActivity extends ExtraBaseActivity<IBuyZhuoBiPresenter> implements IBuyZhuoBiView {

    private BuyZhuoBiListAdapter adapter;

    private BuyZhuoBiHeadHolder holder;
    private BuyZhuoBiJsHeadHolder jsHeadHolder;

    @BindView(R.id.buy_zhuobi_list)
    PullRefreshListView4MVP buyZhuobiList;
    /**
     * WAY value that selects jsHeadHolder as the header and getUnGetCoin as the page-1 follow-up
     * request.
     */
    public static String GAME_JS = "game_js";
    /**
     * Key of the intent extra read by getWay.
     */
    public static String WAY = "way";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_zhuo_bi;
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return buyZhuobiList;
    }

    private String getWay() {
        // Returns null when the starting intent has no WAY extra; every caller treats null and ""
        // alike.
        return getIntent().getStringExtra(WAY);
    }


    @Override
    protected void init() {
        UmengUtil.buyZhuobi();
        setNavTitle("金币充值");
        // Turns the toolbar's right button into a purchase-history link that opens
        // BuyListActivity.
        Button btn = getToolBar().getRightBtn();
        btn.setText("购买记录");
        btn.setTextColor(Color.parseColor("#2bb0f8"));
        btn.setTextSize(14);
        ViewGroup.LayoutParams params = btn.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        btn.setLayoutParams(params);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyListActivity.start(self, BuyListActivity.class);
            }
        });
        holder = new BuyZhuoBiHeadHolder(self, presenter);
        jsHeadHolder = new BuyZhuoBiJsHeadHolder(self, presenter);
        // Both holders are created and refreshed whatever WAY is, even though at most one becomes
        // a header.
        jsHeadHolder.refreshView(null);
        holder.refreshView(null);
        String way = getWay();
        // For example, WAY absent or "" adds the banner header, WAY equal to GAME_JS adds the JS
        // header, and any other value adds no header.
        if (way == null || way.equals("")) {
            buyZhuobiList.addHeaderView(holder.getContentView());
        } else {
            if (way.equals(GAME_JS))
                buyZhuobiList.addHeaderView(jsHeadHolder.getContentView());
        }
        // Paging and pull-refresh are off, so the list reloads only from init and from payment
        // events.
        buyZhuobiList.setPullLoadEnable(false);
        buyZhuobiList.setPullRefreshEnable(false);
        // Starts with an empty list; the server's items are later passed to presenter.loadList in
        // getCoinListSuccess.
        adapter = new BuyZhuoBiListAdapter(self, new ArrayList<CoinShopEntity.DataBean.ListBean>());
        adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<CoinShopEntity.DataBean.ListBean>() {
            @Override
            public void onItemClick(final CoinShopEntity.DataBean.ListBean item, View view, int position) {
                // When the stored first-order flag is "1", a dialog spells out the bonus before
                // checkout; otherwise checkout opens at once.
                if (adapter.getFirstOrder().equals("1")) {
                    final CustomDialog dialog = new CustomDialog(self);
                    // Total shown in the dialog, for example num "100" and firstNum "50" give 150;
                    // Integer.valueOf throws NumberFormatException if either is not a whole
                    // number.
                    int x = Integer.valueOf(item.getNum()) + Integer.valueOf(item.getFirstNum());
                    String content = "首次充值可获得0.5倍金币奖励（仅此一次）是否花费" + item.getPrice()+"元，购买"+item.getNum()+"金币+送"+item.getFirstNum()+"金币,共可获得"+x+"金币";
                    // The two links colour the multiplier phrase and the total phrase inside the
                    // message.
                    dialog.showCusDialog("提示", LinkBuilder
                            .from(self, content)
                            .addLink(LinkUtil.getDefaultLink("0.5倍", "#ff6d8b"))
                            .addLink(LinkUtil.getDefaultLink("获得"+x+"金币", "#ff6d8b"))
                            .build(), "取消", "确定");
                    dialog.setContentGravity(Gravity.START);
                    dialog.setConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("recharge_price", item.getPrice());
                            intent.putExtra("recharge_id", item.getId());
                            intent.putExtra("num", item.getNum());
                            // The flag is checked again when the user confirms; when it is still
                            // "1", first_order carries the bonus count.
                            if (adapter.getFirstOrder().equals("1")){
                                intent.putExtra("first_order", item.getFirstNum());
                            }
                            RechargeActivity.start(self, intent, RechargeActivity.class);
                        }
                    });
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("recharge_price", item.getPrice());
                    intent.putExtra("recharge_id", item.getId());
                    intent.putExtra("num", item.getNum());
                    if (adapter.getFirstOrder().equals("1")){
                        intent.putExtra("first_order", item.getIcon());
                    }
                    RechargeActivity.start(self, intent, RechargeActivity.class);
                }
            }
        });
        adapter.setOnOtherItemClickListener(new BuyZhuoBiListAdapter.onOtherItemClickListener() {
            @Override
            public void onFirstOrderClick(int position, CoinShopEntity.DataBean.ListBean item) {
            }
        });
        buyZhuobiList.setAdapter(adapter);
        // The first load starts only after the adapter is attached to the list.
        presenter.getBuyZBList();
    }

    @Override
    public BuyZhuoBiListAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected IBuyZhuoBiPresenter getPresenter() {
        return new BuyZhuoBiPresenterImpl(this);
    }

    @Override
    public void getCoinListSuccess(CoinShopEntity.DataBean data) {
        // The flag is stored before the items are loaded, so clicks on the new rows use this
        // response's value.
        adapter.setFirstOrder(data.getFirstOrder());
        presenter.loadList(data.getList());
        // Header data is fetched only with page 1: WAY unset calls getBanner, WAY equal to GAME_JS
        // calls getUnGetCoin, and any other value fetches neither.
        if (presenter.getPage() == 1){
            String way = getWay();
            if (way == null || way.equals("")){
                presenter.getBanner();
            } else {
                if (way.equals(GAME_JS))
                    presenter.getUnGetCoin();
            }
        }
    }

    @Override
    public void saveIDCardSuccess(CoinShopEntity.DataBean.ListBean item) {
        // Opens checkout with only the price and id, without the num and first_order extras that a
        // list click adds.
        Intent intent = new Intent();
        intent.putExtra("recharge_price", item.getPrice());
        intent.putExtra("recharge_id", item.getId());
        RechargeActivity.start(self, intent, RechargeActivity.class);
    }

    @Override
    public void getBannerSuccess(BannerEntity.DataBean data) {
        holder.setBanner(data.getList());
    }

    @Override
    public void getUnGetCoinSuccess(UnGetCoinEntity data) {
        jsHeadHolder.setUnGetCoinData(data);
    }

    @Override
    public void getCoinSuccess() {
        jsHeadHolder.getCoinSuccess();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks cover the case where init has not yet created the holders.
        if (holder != null){
            holder.onResume();
        }
        if (jsHeadHolder != null){
            jsHeadHolder.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only holder is paused; jsHeadHolder gets no onPause call.
        if (holder != null){
            holder.onPause();
        }
    }

    @Subscribe
    public void onEvent(BaseEvent messageEvent) {
        // Any of these three events reloads the list from page 1, which also fetches the header
        // data again, and redraws holder once the user info has been refreshed.
        if(messageEvent.getEvent().equals("wx_pay_success") || messageEvent.getEvent().equals("qq_pay_success") || messageEvent.getEvent().equals("buy_coin_success")){
            presenter.setPage(1);
            presenter.getBuyZBList();
            UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                @Override
                public void onSuccess(UserInfoEntity data) {
                    holder.refreshView(null);
                }
            },null);
        }
    }

}
