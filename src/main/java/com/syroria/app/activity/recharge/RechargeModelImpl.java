/*
 * Builds coinshop and user service requests and sends them through HttpHelper, reporting each
 * outcome back to the presenter. Three methods create an order on different server actions:
 * `create`, `create4399` and `creategame`. `getOrderSign` and `getOrderSignV212` first return
 * silently when the chosen wallet app is not installed. Across the three order calls, a status
 * code of 10071 goes to `presenter.showYearLess8()`, while any other non-success status shows the
 * server's message as a toast. After an order's data comes back, `start4399Pay` hands it to
 * Pay4399Helper, and `getOrderStatus` queries the server's `check` action for an order id.
 */
package com.syroria.app.activity.recharge;

import com.syroria.app.R;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.OrderStatusEntity;
import com.syroria.app.entity.Pay4399Entity;
import com.syroria.app.entity.Pay4399ResultEntity;
import com.syroria.app.entity.PayEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.Pay4399Helper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import java.util.HashMap;

public class RechargeModelImpl extends BaseModel<IRechargePresenter> implements IRechargeModel {
    public RechargeModelImpl(IRechargePresenter presenter) {
        super(presenter);
    }

    @Override
    public void getOrderSignV212(final String pay_type, String pid) {
        if ("wxpay".equals(pay_type)) {
            // Returning here sends no request and calls nothing on the presenter, so the caller
            // gets no callback at all.
            if (!DeviceUtil.isWeixinInstalled()) {
                return;
            }
        } else if ("qpay".equals(pay_type)) {
            if (!DeviceUtil.isQQInstalled()) {
                return;
            }
        }
        HttpHelper.getInstance().loadServer(get4399AuthSignAPI(pay_type, pid), presenter, new LoadListener<Pay4399Entity>() {
            @Override
            public void onSuccess(String msg, Pay4399Entity response) {
                // The order id is read from the same data bean and forwarded separately alongside
                // `pay_type`.
                presenter.get4399PayInfoSuccess(response.getData(), pay_type, response.getData().getOrderid());
            }

            @Override
            protected void otherStatus(String msg, Pay4399Entity response, BaseResponse baseResponse) {
                // Status 10071 is routed to the presenter instead of a toast; every other
                // non-success status shows the response message.
                if (response.getCode() == 10071) {
                    presenter.showYearLess8();
                } else {
                    ToastUtil.show(response.getMessage());
                }
            }
        });
    }

    /**
     * Sends all five values to the `creategame` action exactly as given, on top of the user map
     * from UserUtil.
     */
    private APIEntity getGamePayOrderApi(String flag, String ext, String mark, String money, String payChannel) {
        APIEntity apiEntity = new APIEntity("service", "coinshop", "creategame", UserUtil.getUserMap());
        HashMap<String, String> params = apiEntity.getParam();
        params.put("payChannel", payChannel);
        params.put("flag", flag);
        params.put("ext", ext);
        params.put("mark", mark);
        params.put("money", money);
        return apiEntity;
    }

    @Override
    public void getOrderByGamePay(String flag, String ext, String mark, String money, final String pay_type) {
        HttpHelper.getInstance().loadServer(getGamePayOrderApi(flag, ext, mark, money, pay_type), presenter
                , new LoadListener<Pay4399Entity>() {
            @Override
            public void onSuccess(String msg, Pay4399Entity response) {
                presenter.get4399PayInfoSuccess(response.getData(), pay_type, response.getData().getOrderid());
            }

            @Override
            protected void otherStatus(String msg, Pay4399Entity response, BaseResponse baseResponse) {
                if (response.getCode() == 10071) {
                    presenter.showYearLess8();
                } else {
                    ToastUtil.show(response.getMessage());
                }
            }
        });
    }

    @Override
    public void getOrderSign(final String pay_type, String pid) {
        if ("wxpay".equals(pay_type)) {
            if (!DeviceUtil.isWeixinInstalled()) {
                return;
            }
        } else if ("qpay".equals(pay_type)) {
            if (!DeviceUtil.isQQInstalled()) {
                return;
            }
        }
        HttpHelper.getInstance().loadServer(createOrder(pay_type, pid), presenter, new LoadListener<PayEntity>() {
            @Override
            public void onSuccess(String msg, PayEntity response) {
                presenter.getPayInfoSuccess(response.getData(), pay_type);
            }

            @Override
            protected void otherStatus(String msg, PayEntity response, BaseResponse baseResponse) {
                if (response.getCode() == 10071) {
                    presenter.showYearLess8();
                } else {
                    ToastUtil.show(response.getMessage());
                }
            }
        });

    }

    @Override
    public void saveIDCard(String name, String idcard, final String pay_type) {
        HttpHelper.getInstance().loadServer(saveIDCardAPI(name, idcard), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String msg, BaseResponse response) {
                ToastUtil.show(response.getMessage());
                // Records the ID card as saved in local user data before telling the presenter.
                UserUtil.setIDCard("1");
                presenter.saveIDCardSuccess(pay_type);
            }
        });
    }

    @Override
    public void start4399Pay(Pay4399Entity.DataBean bean, final String pay_type, final String orderid) {
        // The launch URI comes from the bean's param. `pay_type` and `orderid` are captured so the
        // success callback can pass them back with the result.
        Pay4399Helper.getInstance().pay(bean.getParam().getUri(), bean, pay_type, new Pay4399Helper.PayCallBack() {
            @Override
            public void onSuccess(Pay4399ResultEntity response) {
                presenter.on4399PaySuccess(response, pay_type, orderid);
            }

            @Override
            public void onFail() {
                // Any failure from the helper shows the same network error text; the presenter is
                // not told.
                ToastUtil.show(R.string.net_work_bad);
            }
        });
    }

    @Override
    public void getOrderStatus(String id) {
        HttpHelper.getInstance().loadServer(getOrderStatusAPI(id), presenter, new LoadListener<OrderStatusEntity>() {
            @Override
            public void onSuccess(String msg, OrderStatusEntity response) {
                presenter.getOrderSignSuccess(response.getData());
            }
        });
    }

    private APIEntity getOrderStatusAPI(String id) {
        APIEntity apiEntity = new APIEntity("service", "coinshop", "check", UserUtil.getUserMap());
        HashMap<String, String> params = apiEntity.getParam();
        params.put("id", id);
        return apiEntity;
    }

    private APIEntity saveIDCardAPI(String name, String idcard) {
        APIEntity apiEntity = new APIEntity("service", "user", "saveidcard", UserUtil.getUserMap());
        HashMap<String, String> params = apiEntity.getParam();
        params.put("idcard", idcard);
        params.put("name", name);
        return apiEntity;
    }

    /**
     * Differs from `get4399AuthSignAPI` only in the action name, `create` versus `create4399`;
     * both send `payChannel` and `pid`.
     */
    private APIEntity createOrder(String payChannel, String pid) {
        APIEntity apiEntity = new APIEntity("service", "coinshop", "create", UserUtil.getUserMap());
        HashMap<String, String> params = apiEntity.getParam();
        params.put("payChannel", payChannel);
        params.put("pid", pid);
        return apiEntity;
    }


    private APIEntity get4399AuthSignAPI(String payChannel, String pid) {
        APIEntity apiEntity = new APIEntity("service", "coinshop", "create4399", UserUtil.getUserMap());
        HashMap<String, String> params = apiEntity.getParam();
        params.put("payChannel", payChannel);
        params.put("pid", pid);
        return apiEntity;
    }


}
