/*
 * Lets the user pick WeChat, Alipay or QQ and pay for a coin package or, when PAY_WAY is GAME_PAY,
 * a game order. Confirm needs a stored ID card first; otherwise a dialog collects it and
 * saveIDCardSuccess retries. The presenter answers through the IRechargeView callbacks, which hand
 * payment to an Alipay thread, the WeChat or QQ helpers, a URL intent or WXH5Activity. Outcomes
 * return as EventBus events handled in onEvent or, on the 4399 QQ and WeChat paths, by polling
 * order status; paid and failed orders both end in showPayResult. The fields order_id,
 * localOrderID, price, repeatCount and WXPAY carry state between these asynchronous steps.
 */
package com.syroria.app.activity.recharge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.dialog.IDCardCheckDialog;
import com.syroria.app.dialog.Less8Dialog;
import com.syroria.app.entity.OrderStatusEntity;
import com.syroria.app.entity.Pay4399Entity;
import com.syroria.app.entity.Pay4399ResultEntity;
import com.syroria.app.entity.PayEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.pay.PayResultEntity;
import com.syroria.app.helper.pay.alipay.AliPayRunnable;
import com.syroria.app.helper.pay.alipay.AliPayV212;
import com.syroria.app.helper.pay.qqpay.QQPayHelper;
import com.syroria.app.helper.pay.wxpay.WxPayHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class RechargeActivity extends BaseActivity<IRechargePresenter> implements IRechargeView {

    @BindView(R.id.recharge_wx_pay_selected_iv)
    ImageView rechargeWxPaySelectedIv;
    @BindView(R.id.recharge_zfb_pay_selected_iv)
    ImageView rechargeZfbPaySelectedIv;
    @BindView(R.id.recharge_qq_pay_selected_iv)
    ImageView rechargeQqPaySelectedIv;
    @BindView(R.id.recharge_money_tv)
    TextView rechargeMoneyTv;
    private IDCardCheckDialog idCardCheckDialog;
    @BindView(R.id.recharge_first_order)
    TextView rechargeFirstOrder;
    @BindView(R.id.recharge_zb_num_tv)
    TextView rechargeZbNumTv;
    @BindView(R.id.recharge_wx_pay_rl)
    RelativeLayout rechargeWxPayRl;
    @BindView(R.id.recharge_zfb_pay_rl)
    RelativeLayout rechargeZfbPayRl;
    @BindView(R.id.recharge_qq_pay_rl)
    RelativeLayout rechargeQqPayRl;
    @BindView(R.id.recharge_pay_confirm_tv)
    TextView rechargePayConfirmTv;
    /**
     * Request code for the QQ payment URL launched in on4399PaySuccess; onActivityResult matches
     * it to start the status query.
     */
    private static final int QQ_PAY_RESULT = 10001;

    /**
     * Intent extra key: GAME_PAY selects the game-payment flow, a missing or empty value the coin
     * flow, and any other value leaves init and confirm doing nothing.
     */
    public static final String PAY_WAY = "pay_way";
    public static final String GAME_PAY = "game_pay";
    public static final String RECHARGE_PRICE = "recharge_price";
    public static final String RECHARGE_ID = "recharge_id";
    public static final String NUM = "num";
    public static final String FIRST_ORDER = "first_order";

    /**
     * 游戏标识
     */
    public static final String GAME_FLAG = "game_flag";
    /**
     * 游戏拓展标识
     */
    public static final String GAME_EXT = "game_ext";
    /**
     * 游戏区分标识
     */
    public static final String GAME_MARK = "game_mark";

    /**
     * Pay-type values sent to the presenter and compared again in the payment callbacks.
     */
    public static final String WX_PAY = "wxpay";
    public static final String ALI_PAY = "alipay";
    public static final String QQ_PAY = "qpay";
    /**
     * Order id from the server response; the WeChat and QQ SDK events in onEvent report it.
     */
    private String order_id;
    /**
     * Amount from the RECHARGE_PRICE extra, shown on the result screen; stays null when PAY_WAY
     * holds an unknown value.
     */
    private String price;
    /**
     * Status retries used in the current polling round; reset to 0 when a round starts, and a
     * second non-paid status ends the round with failure.
     */
    private int repeatCount = 0;
    /**
     * WeChat is assumed until the user taps another pay row.
     */
    private String pay_type = WX_PAY;
    /**
     * Order id to poll on the 4399 QQ and WeChat paths, saved because their results arrive in
     * later lifecycle callbacks.
     */
    private String localOrderID;
    /**
     * Set when WXH5Activity is opened, so the next onResume, on returning, polls the order once.
     */
    private boolean WXPAY = false;

    @Override
    protected IRechargePresenter getPresenter() {
        return new RechargePresenterImpl(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        setNavTitle("充值");
        // Only GAME_PAY and a missing or empty PAY_WAY set up the price text; for example GAME_PAY
        // with price "6" shows "¥ 6" and hides the first-order bonus.
        String type = getIntent().getStringExtra(PAY_WAY);
        if (type != null && !type.equals("")) {
            if (type.equals(GAME_PAY)) {
                rechargeZbNumTv.setText("游戏充值");
                price = getIntent().getStringExtra(RECHARGE_PRICE);
                rechargeMoneyTv.setText("¥ " + price);
                rechargeFirstOrder.setVisibility(View.GONE);
            }
        } else {
            price = getIntent().getStringExtra(RECHARGE_PRICE);
            rechargeMoneyTv.setText("¥ " + price);
            String num = getIntent().getStringExtra(NUM);
            rechargeZbNumTv.setText("充值金币: " + num);
            // A non-empty FIRST_ORDER value, such as "100", shows "再送100金币"; otherwise the bonus
            // line is hidden.
            String first = getIntent().getStringExtra(FIRST_ORDER);
            if (first != null && !first.equals("")) {
                rechargeFirstOrder.setText("再送" + first + "金币");
                rechargeFirstOrder.setVisibility(View.VISIBLE);
            } else {
                rechargeFirstOrder.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @OnClick(R.id.recharge_wx_pay_rl)
    public void onRechargeWxPayRlClicked() {
        pay_type = WX_PAY;
        rechargeWxPaySelectedIv.setImageResource(R.mipmap.icon_selected);
        rechargeZfbPaySelectedIv.setImageResource(R.mipmap.icon_unselected);
        rechargeQqPaySelectedIv.setImageResource(R.mipmap.icon_unselected);
    }

    @OnClick(R.id.recharge_zfb_pay_rl)
    public void onRechargeZfbPayRlClicked() {
        pay_type = ALI_PAY;
        rechargeWxPaySelectedIv.setImageResource(R.mipmap.icon_unselected);
        rechargeZfbPaySelectedIv.setImageResource(R.mipmap.icon_selected);
        rechargeQqPaySelectedIv.setImageResource(R.mipmap.icon_unselected);
    }

    @OnClick(R.id.recharge_qq_pay_rl)
    public void onRechargeQqPayRlClicked() {
        pay_type = QQ_PAY;
        rechargeWxPaySelectedIv.setImageResource(R.mipmap.icon_unselected);
        rechargeZfbPaySelectedIv.setImageResource(R.mipmap.icon_unselected);
        rechargeQqPaySelectedIv.setImageResource(R.mipmap.icon_selected);
    }

    @OnClick(R.id.recharge_pay_confirm_tv)
    public void onViewPayConfirmClicked() {
        // A stored ID-card value of "0" means no ID yet, so the dialog opens instead of an order
        // request.
        if (!UserUtil.getIdCard().equals("0")) {
            String pay_way = getIntent().getStringExtra(PAY_WAY);
            if (pay_way != null && !pay_way.equals("")) {
                if (pay_way.equals(GAME_PAY)) {
                    String game_flag = getIntent().getStringExtra(GAME_FLAG);
                    String game_ext = getIntent().getStringExtra(GAME_EXT);
                    String game_mark = getIntent().getStringExtra(GAME_MARK);
                    String money = getIntent().getStringExtra(RECHARGE_PRICE);
                    // Uses whichever pay type the rows last selected.
                    presenter.getOrderByGamePay(game_flag, game_ext, game_mark, money, pay_type);
                }
            } else {
                String goods_id = getIntent().getStringExtra(RECHARGE_ID);
                presenter.getOrderSignV212(pay_type, goods_id);
            }
        } else {
            // A new dialog is built on each unverified confirm; its button saves the ID with the
            // pay type current at tap time, and saveIDCardSuccess dismisses this instance.
            idCardCheckDialog = new IDCardCheckDialog(self);
            idCardCheckDialog.getDialogBtnConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.saveIDCard(idCardCheckDialog.getRealName(), idCardCheckDialog.getRealCardID(), pay_type);
                }
            });
        }
    }

    @Override
    public void getPayInfoSuccess(PayEntity.DataBean data, String pay_type) {
        if (pay_type.equals(ALI_PAY)) {
            final String payV2 = data.getAlipay();
            order_id = data.getOrderid();
            // Alipay runs on its own thread; both callbacks post an EventBus event carrying price
            // and order id, which onEvent turns into the result screen.
            AliPayRunnable aliPayRunnable = new AliPayRunnable(payV2, self, new AliPayRunnable.PayCallBack() {
                @Override
                public void paySuccess() {
                    //跳到支付成功页面
                    BaseEvent<PayResultEntity> success = new BaseEvent<>("buy_coin_success");
                    PayResultEntity entity = new PayResultEntity();
                    entity.setPrice(price);
                    entity.setOrder_id(order_id);
                    success.setObject(entity);
                    EventBus.getDefault().post(success);
                    LogUtil.i(TAG, "支付宝 支付成功");
                }

                @Override
                public void payError() {
                    BaseEvent<PayResultEntity> error = new BaseEvent<>("buy_coin_error");
                    PayResultEntity entity = new PayResultEntity();
                    entity.setPrice(price);
                    // On failure onEvent ignores this price and passes an empty one, so only the
                    // order id matters here.
                    entity.setOrder_id(data.getOrderid());
                    error.setObject(entity);
                    EventBus.getDefault().post(error);
                    LogUtil.i(TAG, "支付宝 支付失败");
                }
            });
            Thread aliPayThread = new Thread(aliPayRunnable);
            aliPayThread.start();
        } else if (pay_type.equals(WX_PAY)) {
            PayEntity.DataBean.WXPayBean wxpay = data.getWxpay();
            order_id = data.getOrderid();
            // WeChat and QQ results do not come back here; onEvent's wx_pay and qq_pay branches
            // read the order_id saved just above.
            WxPayHelper.getInstance().payWx(self, wxpay);
        } else if (pay_type.equals(QQ_PAY)) {
            PayEntity.DataBean.QPAYBean qpay = data.getQpay();
            order_id = data.getOrderid();
            QQPayHelper.getInstance().payQQ(self, qpay);
        }
    }

    @Override
    public void saveIDCardSuccess(String t) {
        // Re-runs confirm, which orders only if UserUtil.getIdCard() no longer returns "0";
        // otherwise another dialog opens.
        idCardCheckDialog.dismiss();
        onViewPayConfirmClicked();
    }

    @Override
    public void showYearLess8() {
        // Only opens the dialog; no payment continues from this callback.
        new Less8Dialog(self);
    }

    @Override
    public void get4399PayInfoSuccess(Pay4399Entity.DataBean params, String payType, String localOrderID) {
        // Sends the signed parameters straight back to start the 4399 payment, carrying the pay
        // type and local order id through to on4399PaySuccess.
        presenter.start4399Pay(params, payType, localOrderID);
    }

    @Override
    public void on4399PaySuccess(Pay4399ResultEntity data, String pay_type, String localOrderID) {
        LogUtil.i(TAG, "当前支付类型:" + pay_type);
        // Unlike getPayInfoSuccess, the Alipay events here report the localOrderID argument rather
        // than the order_id field.
        if (pay_type.equals(ALI_PAY)) {
            final String url = data.getParams();
            final String sign = data.getSign();
            LogUtil.i(TAG, "params:" + url);
            AliPayV212 aliPayRunnable = new AliPayV212(url, sign, self, new AliPayV212.PayCallBack() {
                @Override
                public void paySuccess() {
                    //跳到支付成功页面
                    BaseEvent<PayResultEntity> success = new BaseEvent<>("buy_coin_success");
                    PayResultEntity entity = new PayResultEntity();
                    entity.setPrice(price);
                    entity.setOrder_id(localOrderID);
                    success.setObject(entity);
                    EventBus.getDefault().post(success);
                    LogUtil.i(TAG, "支付宝 支付成功");
                }

                @Override
                public void payError() {
                    BaseEvent<PayResultEntity> error = new BaseEvent<>("buy_coin_error");
                    PayResultEntity entity = new PayResultEntity();
                    entity.setPrice(price);
                    entity.setOrder_id(localOrderID);
                    error.setObject(entity);
                    EventBus.getDefault().post(error);
                    LogUtil.i(TAG, "支付宝 支付失败");
                }
            });
            Thread aliPayThread = new Thread(aliPayRunnable);
            aliPayThread.start();
        } else if (pay_type.equals(QQ_PAY)) {
            order_id = data.getOrder();
            // Saved to the field because onActivityResult polls with it after the QQ page returns.
            RechargeActivity.this.localOrderID = localOrderID;
            try {
                String url = data.getUrl();
                // A null URL or no app able to open it throws here, and the catch shows the
                // failure screen at once with no polling.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivityForResult(i, QQ_PAY_RESULT);
                // Reached only after a successful launch, giving the coming status poll its one
                // retry.
                repeatCount = 0;
            } catch (Exception e) {
                showPayResult(false, RechargeActivity.this.localOrderID, price);
            }
        } else if (pay_type.equals(WX_PAY)) {
            // wx_pay;
            order_id = data.getOrder();
            RechargeActivity.this.localOrderID = localOrderID;
            // The WeChat page's result is not read; the status poll in onResume decides the
            // outcome.
            wxpay(data.getUrl());
        }
    }

    private void wxpay(String url) {
        Intent intent = new Intent();
        intent.putExtra(WXH5Activity.URL, url);
        WXH5Activity.start(self, intent, WXH5Activity.class);
        // Set after the launch so the flag is on when this activity resumes.
        WXPAY = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display; the flag keeps that from sending a query, and
        // clearing it stops later resumes from repeating one.
        if (WXPAY) {
            WXPAY = false;
            repeatCount = 0;
            // 查询当前订单状态
            presenter.getOrderStatus(localOrderID);
        }
    }

    @Override
    public void getOrderSignSuccess(OrderStatusEntity.DataBean data) {
        String status = data.getStatus();
        // Status "2" counts as paid. Otherwise, with repeatCount 0 the query is retried after 3000
        // ms and the count becomes 1; a second non-paid answer, seen with repeatCount 1, shows
        // failure, so a round makes at most two queries.
        if (status.equals("2")) {
            repeatCount = 0;
            showPayResult(true, localOrderID, price);
        } else {
            LogUtil.i(TAG, "再次发起请求");
            if (repeatCount == 1) {
                showPayResult(false, localOrderID, price);
            } else {
                presenter.onLoadStart(false);
                //延迟3s 再次请求
                rechargeZbNumTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the retry if the activity is closing, so no request or result
                        // screen follows leaving the page.
                        if (isFinishing()) return;
                        presenter.getOrderStatus(localOrderID);
                        repeatCount++;
                    }
                }, 3 * 1000);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG, "onActivityResult: requestCode" + requestCode);
        // resultCode is not checked; the order status alone decides success for QQ.
        if (requestCode == QQ_PAY_RESULT) {
            presenter.getOrderStatus(localOrderID);
        }
    }

    /**
     * Success passes the price and closes this screen; failure passes PAY_WAY so the result
     * screen's confirm can close this one for game payments, and otherwise leaves it open to try
     * again.
     */
    public void showPayResult(boolean isSuccess, String order_id, String price) {
        Intent intent = new Intent();
        if (isSuccess) {
            intent.putExtra(PayResultActivity.TYPE, PayResultActivity.SUCCESS);
            intent.putExtra(PayResultActivity.ORDER_ID, order_id);
            intent.putExtra(PayResultActivity.PRICE, price);
            PayResultActivity.start(self, intent, PayResultActivity.class);
            rechargeFirstOrder.setVisibility(View.GONE);
            finishActivity();
        } else {
            intent.putExtra(PayResultActivity.TYPE, PayResultActivity.ERROR);
            intent.putExtra(PayResultActivity.ORDER_ID, order_id);
            String pay_way = getIntent().getStringExtra(PAY_WAY);
            intent.putExtra(PAY_WAY, pay_way);
            PayResultActivity.start(self, intent, PayResultActivity.class);
        }

    }

    @Subscribe
    public void onEvent(BaseEvent<PayResultEntity> event) {
        // Event names are matched in turn; the two buy_coin events carry a PayResultEntity, while
        // the wx_pay and qq_pay events use the saved order_id and price.
        if (event.getEvent().equals("buy_coin_error")) {
            showPayResult(false, event.getObject().getOrder_id(), "");
        } else if (event.getEvent().equals("buy_coin_success")) {
            PayResultEntity object = event.getObject();
            showPayResult(true, object.getOrder_id(), object.getPrice());
        } else if (event.getEvent().equals("wx_pay_success")) {
            showPayResult(true, order_id, price);
        } else if (event.getEvent().equals("wx_pay_error")) {
            showPayResult(false, order_id, price);
        } else if (event.getEvent().equals("qq_pay_success")) {
            showPayResult(true, order_id, price);
        } else if (event.getEvent().equals("qq_pay_error")) {
            showPayResult(false, order_id, price);
        } else if (event.getEvent().equals("close_recharge_page")) {
            // Posted by PayResultActivity's confirm after a failed game payment, closing this page
            // too.
            finish();
        }
    }
}
