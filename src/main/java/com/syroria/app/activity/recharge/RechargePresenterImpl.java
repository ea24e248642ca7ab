/*
 * Sits between the recharge view and RechargeModelImpl. Request methods pass their arguments
 * unchanged to `model`, and result callbacks pass theirs unchanged to `baseView`. The presenter
 * holds no state of its own and adds no logic, so arguments such as `pay_type` and `orderid` reach
 * the view exactly as the model sent them. Load failures are set to be shown as a toast.
 */
package com.syroria.app.activity.recharge;

import com.syroria.app.entity.OrderStatusEntity;
import com.syroria.app.entity.Pay4399Entity;
import com.syroria.app.entity.Pay4399ResultEntity;
import com.syroria.app.entity.PayEntity;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;

public class RechargePresenterImpl extends BasePresenter<IRechargeView, IRechargeModel> implements IRechargePresenter {
    public RechargePresenterImpl(IRechargeView baseView) {
        super(baseView);
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_TOAST;
    }

    @Override
    protected IRechargeModel getModel() {
        return new RechargeModelImpl(this);
    }

    @Override
    protected void load() {

    }

    @Override
    public void getOrderSign(String pay_type, String pid) {
        this.model.getOrderSign(pay_type, pid);
    }

    @Override
    public void getPayInfoSuccess(PayEntity.DataBean data, String pay_type) {
        this.baseView.getPayInfoSuccess(data, pay_type);
    }

    @Override
    public void saveIDCard(String realname, String idcard, String pay_type) {
        this.model.saveIDCard(realname, idcard, pay_type);
    }

    @Override
    public void saveIDCardSuccess(String pay_type) {
        this.baseView.saveIDCardSuccess(pay_type);
    }

    @Override
    public void showYearLess8() {
        this.baseView.showYearLess8();
    }

    @Override
    public void get4399PayInfoSuccess(Pay4399Entity.DataBean data, String pay_type, String orderid) {
        this.baseView.get4399PayInfoSuccess(data, pay_type, orderid);
    }

    @Override
    public void start4399Pay(Pay4399Entity.DataBean bean, String pay_type, String orderid) {
        this.model.start4399Pay(bean, pay_type, orderid);
    }

    @Override
    public void on4399PaySuccess(Pay4399ResultEntity response, String pay_type, String orderid) {
        this.baseView.on4399PaySuccess(response, pay_type, orderid);
    }

    @Override
    public void getOrderStatus(String id) {
        this.model.getOrderStatus(id);
    }

    @Override
    public void getOrderSignSuccess(OrderStatusEntity.DataBean data) {
        this.baseView.getOrderSignSuccess(data);
    }

    @Override
    public void getOrderSignV212(String pay_type, String pid) {
        // Same pass-through as `getOrderSign`, but the model uses the `create4399` action and
        // answers through `get4399PayInfoSuccess`.
        this.model.getOrderSignV212(pay_type, pid);
    }

    @Override
    public void getOrderByGamePay(String flag, String ext, String mark, String money, String pay_type) {
        this.model.getOrderByGamePay(flag, ext, mark, money, pay_type);
    }
}
