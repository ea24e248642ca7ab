package com.syroria.app.helper;

import android.content.Intent;
import android.text.TextUtils;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.safe.bind.BindMobileActivity;
import com.syroria.app.activity.task.NoviceTaskActivity;
import com.syroria.app.activity.withdraw.WithdrawActivity;
import com.syroria.app.activity.withdraw.WithdrawStatusBean;
import com.syroria.app.activity.withdraw.WithdrawStatusEntity;
import com.syroria.app.activity.withdraw.alipay.bind.BindAlipayActivity;
import com.syroria.app.activity.withdraw.wx.WithdrawWxActivity;
import com.syroria.app.activity.withdraw.wx.WithdrawWxStatusBean;
import com.syroria.app.activity.withdraw.wx.WithdrawWxStatusEntity;
import com.syroria.app.activity.withdraw.wx.WithdrawWxStatusInfoBean;
import com.syroria.app.activity.withdraw.wx.bind.BindWxActivity;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

/**
 * 描述：提现
 */

public class WithdrawHelper {
    private final String TAG = getClass().getSimpleName();
    private static volatile WithdrawHelper helper;

    private WithdrawHelper() {

    }

    /**
     * Lazily created singleton. Because the field is volatile, the double-checked lock never hands
     * out a half-built instance.
     */
    public static WithdrawHelper getInstance() {
        if (helper == null) {
            synchronized (WithdrawHelper.class) {
                if (helper == null) {
                    helper = new WithdrawHelper();
                }
            }
        }
        return helper;
    }

    /**
     * Opens the Alipay withdrawal flow. It returns silently when logged out or when the activity
     * is finishing, and shows a toast when offline. Otherwise it fetches the status and picks a
     * screen.
     */
    public void openAlipayWithdraw(final BaseActivity activity) {
        if (!UserUtil.getLogin()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(R.string.net_work_bad);
            return;
        }
        HttpHelper.getInstance().loadServer(APIManager.getWithdrawStatus(), null, new LoadListener<WithdrawStatusEntity>() {
            @Override
            protected void presenterDestroy(String s, WithdrawStatusEntity entity) {
                super.presenterDestroy(s, entity);
                if (activity.isFinishing()) {
                    return;
                }
                // 缓存支付宝提现状态信息
                WithdrawHelper.getInstance().setWithdrawStatus(entity.getData());
                // Only one channel's status stays cached: the Alipay path clears the WeChat cache,
                // and both WeChat paths clear the Alipay cache.
                clearWithdrawWxStatus();
                // Screens are chosen in order: bind a mobile number first, then bind Alipay, and
                // only then withdraw.
                if (TextUtils.isEmpty(UserUtil.getMobile())) {
                    BindMobileActivity.start(activity, BindMobileActivity.class);
                } else if (TextUtils.isEmpty(entity.getData().getAlipay())) {
                    BindAlipayActivity.start(activity, BindAlipayActivity.class);
                } else {
                    WithdrawActivity.start(activity, WithdrawActivity.class);
                }
            }

            @Override
            public void onSuccess(String s, WithdrawStatusEntity entity) {

            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                super.onFail(throwable, msg);
                ToastUtil.show(R.string.net_work_bad);
            }
        });
    }

    /**
     * Returns null when nothing is cached or the cache was cleared.
     */
    public WithdrawStatusBean getWithdrawStatus() {
        String status = SPUtil.getString("WITHDRAW_STATUS", "");
        if (TextUtils.isEmpty(status)) {
            return null;
        }
        return JsonParser.getObject(WithdrawStatusBean.class, status);
    }

    /**
     * Clearing stores "" instead of removing the key, and getWithdrawStatus reads "" as absent.
     */
    public void clearWithdrawStatus() {
        SPUtil.setString("WITHDRAW_STATUS", "");
    }

    public void setWithdrawStatus(WithdrawStatusBean bean) {
        SPUtil.setString("WITHDRAW_STATUS", JsonParser.objectToString(bean));
    }


    public WithdrawWxStatusBean getWithdrawWxStatus() {
        String status = SPUtil.getString("WITHDRAW_WX_STATUS", "");
        if (TextUtils.isEmpty(status)) {
            return null;
        }
        return JsonParser.getObject(WithdrawWxStatusBean.class, status);
    }

    public void clearWithdrawWxStatus() {
        SPUtil.setString("WITHDRAW_WX_STATUS", "");
    }

    public void setWithdrawWxStatus(WithdrawWxStatusBean bean) {
        SPUtil.setString("WITHDRAW_WX_STATUS", JsonParser.objectToString(bean));
    }

    /**
     * WeChat variant for callers that supply a listener. A bound account calls back wxLisenter
     * instead of opening the withdrawal screen. "from" reaches the bind screen as the "From"
     * extra.
     */
    public void openWxWithdraw(final BaseActivity activity, final String from, final NoviceTaskActivity.WxLisenter wxLisenter) {
        if (!UserUtil.getLogin()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(R.string.net_work_bad);
            return;
        }
        HttpHelper.getInstance().loadServer(APIManager.getWithdrawWxStatus(), null, new LoadListener<WithdrawWxStatusEntity>() {
            @Override
            protected void presenterDestroy(String s, WithdrawWxStatusEntity entity) {
                super.presenterDestroy(s, entity);
                if (activity.isFinishing()) {
                    return;
                }
                // 缓存微信提现状态信息
                WithdrawHelper.getInstance().setWithdrawWxStatus(entity.getData());
                clearWithdrawStatus();
                if (TextUtils.isEmpty(UserUtil.getMobile())) {
                    BindMobileActivity.start(activity, BindMobileActivity.class);
                } else {
                    WithdrawWxStatusInfoBean status = entity.getData().getStatus();
                    // A missing status opens nothing and shows no toast, but the cache has already
                    // been overwritten.
                    if (status == null) {
                        return;
                    }
                    // The binding flag is a string. Any value other than "true", including null,
                    // leads to the bind screen.
                    if ("true".equals(status.getBindWeixin())) {
                        wxLisenter.onSucces();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("From", from);
                        BindWxActivity.start(activity, intent, BindWxActivity.class);
                    }
                }
            }

            @Override
            public void onSuccess(String s, WithdrawWxStatusEntity entity) {

            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                super.onFail(throwable, msg);
                ToastUtil.show(R.string.net_work_bad);
            }
        });
    }

    /**
     * Same checks and caching as the listener variant, but a bound account opens
     * WithdrawWxActivity directly and the bind screen gets no "From" extra.
     */
    public void openWxWithdraw(final BaseActivity activity) {
        if (!UserUtil.getLogin()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (!CommonUtil.isNetworkAvailable(activity)) {
            ToastUtil.show(R.string.net_work_bad);
            return;
        }
        HttpHelper.getInstance().loadServer(APIManager.getWithdrawWxStatus(), null, new LoadListener<WithdrawWxStatusEntity>() {
            @Override
            protected void presenterDestroy(String s, WithdrawWxStatusEntity entity) {
                super.presenterDestroy(s, entity);
                if (activity.isFinishing()) {
                    return;
                }
                // 缓存微信提现状态信息
                WithdrawHelper.getInstance().setWithdrawWxStatus(entity.getData());
                clearWithdrawStatus();
                if (TextUtils.isEmpty(UserUtil.getMobile())) {
                    BindMobileActivity.start(activity, BindMobileActivity.class);
                } else {
                    WithdrawWxStatusInfoBean status = entity.getData().getStatus();
                    if (status == null) {
                        return;
                    }
                    if ("true".equals(status.getBindWeixin())) {
                        WithdrawWxActivity.start(activity, WithdrawWxActivity.class);
                    } else {
                        BindWxActivity.start(activity, BindWxActivity.class);
                    }
                }
            }

            @Override
            public void onSuccess(String s, WithdrawWxStatusEntity entity) {

            }

            @Override
            public void onFail(Throwable throwable, String msg) {
                super.onFail(throwable, msg);
                ToastUtil.show(R.string.net_work_bad);
            }
        });
    }

}
