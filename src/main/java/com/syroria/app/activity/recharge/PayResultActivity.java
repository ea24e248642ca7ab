/*
 * Shows the outcome of a recharge from intent extras: an int TYPE chooses the success or failure
 * look, PRICE fills the amount on success, and ORDER_ID is shown either way. setInfo runs on
 * creation and again whenever a new intent arrives. The confirm button closes the screen and, for
 * game payments, first posts close_recharge_page on EventBus so RechargeActivity finishes as well.
 */
package com.syroria.app.activity.recharge;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.presenter.IBasePresenter;

import de.greenrobot.event.EventBus;

public class PayResultActivity extends BaseActivity {
    /**
     * Values of the TYPE extra; setInfo treats any value other than ERROR as success.
     */
    public static final int SUCCESS = 0;
    public static final int ERROR = 1;
    @BindView(R.id.pay_result_confirm_tv)
    TextView payResultConfirmTv;
    @BindView(R.id.pay_result_status_tv)
    TextView payResultStatusTv;
    @BindView(R.id.pay_result_order_tv)
    TextView payResultOrderTv;
    @BindView(R.id.pay_result_iv)
    ImageView payResultIv;
    public final static String TYPE = "pay_type";
    public final static String ORDER_ID = "order_id";
    public final static String PRICE = "price";
    @BindView(R.id.pay_result_price_tv)
    TextView payResultPrice;
    @Override
    protected IBasePresenter getPresenter() {
        // No presenter; the screen only renders intent extras.
        return null;
    }

    /**
     * The new intent replaces the current one, so setInfo reads the extras of the latest intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        setInfo();
    }

    protected void setInfo() {
        // A missing TYPE extra defaults to 0, which is SUCCESS, so the success look is shown.
        int type = getIntent().getIntExtra(TYPE, 0);
        if (type == ERROR) {
            payResultStatusTv.setTextColor(Color.parseColor("#ff4a52"));
            payResultStatusTv.setText("未支付成功或处理中");
            payResultPrice.setVisibility(View.GONE);
            payResultIv.setImageResource(R.mipmap.img_pay_result_error);
        } else {
            // PRICE is read only on success; if it is absent, the concatenation prints "null".
            String price = getIntent().getStringExtra(PRICE);
            payResultPrice.setVisibility(View.VISIBLE);
            payResultPrice.setText("充值金额:" + price + "元");
            payResultStatusTv.setTextColor(Color.parseColor("#34353a"));
            payResultStatusTv.setText("充值成功");
            payResultIv.setImageResource(R.mipmap.img_pay_result_success);
        }

        String orderID = getIntent().getStringExtra(ORDER_ID);
        payResultOrderTv.setText("订单号：" + orderID);
    }

    @Override
    protected void init() {
        setNavTitle("充值");
        setInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @OnClick(R.id.pay_result_confirm_tv)
    public void onViewClicked() {
        // "pay_way" is the same key as RechargeActivity.PAY_WAY, which RechargeActivity copies
        // onto failure intents only, so only a failed game payment closes the recharge page too.
        String pay_way = getIntent().getStringExtra("pay_way");
        if (pay_way != null && pay_way.equals(RechargeActivity.GAME_PAY)) {
            EventBus.getDefault().post(new BaseEvent<>("close_recharge_page"));
        }
        finishActivity();
    }
}
