/*
 * Runs the screen where the user picks a withdrawal option and submits it, with an embedded web
 * page alongside. init sets up the grid and the web view, then asks the presenter for the status.
 * updateStatus fills the grid, preselects the first option, and shows the balance and the account
 * row. The button sends action for the selected option with no picture code. checkPicCode's dialog
 * resends it with a typed code, and updateActionSuccess closes that dialog and shows the new
 * balance. infoBean is the shared selection that both submit paths read.
 */
package com.syroria.app.activity.withdraw;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.Application;
import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.withdraw.alipay.modify.ModifyAlipayActivity;
import com.syroria.app.activity.withdraw.alipay.modify.ModifyAlipayEvent;
import com.syroria.app.activity.withdraw.wx.bind.BindWxActivity;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.helper.WithdrawHelper;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.NoScrollGridView;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends ExtraBaseActivity<IWithdrawPresenter> implements IWithdrawView {
    @BindView(R.id.withdraw_grid_view)
    NoScrollGridView withdrawGridView;
    @BindView(R.id.withdraw_coin_txt)
    TextView withdrawCoinTxt;
    @BindView(R.id.withdraw_web_view)
    WebView withdrawWebView;
    @BindView(R.id.withdraw_btn)
    TextView withdrawBtn;
    @BindView(R.id.withdraw_alipay_txt)
    TextView withdrawAlipayTxt;
    @BindView(R.id.withdraw_alipay_modify_txt)
    TextView withdrawAlipayModifyTxt;
    @BindView(R.id.withdraw_jfb_txt)
    TextView withdrawJfbTxt;
    @BindView(R.id.alipay_info_layout)
    LinearLayout alipayInfoLayout;
    WithdrawInfoListAdapter adapter;
    /**
     * The backing list is shared with the adapter and holds WithdrawInfoBean items. Code here
     * changes it in place and then calls notifyDataSetChanged rather than giving the adapter a new
     * list.
     */
    List list = new ArrayList<>();
    /**
     * The option submitted by the button and by the picture code dialog. It stays null until
     * updateStatus preselects one or the user taps one.
     */
    private WithdrawInfoBean infoBean = null;
    /**
     * Balance from the latest status or withdrawal reply; -1 means no reply has arrived yet.
     */
    private int coin = -1;
    /**
     * Kept so a later success can dismiss the picture code dialog; each checkPicCode call replaces
     * it.
     */
    private WithdrawPicCodeDialog picCodeDialog;
    /**
     * Created while the activity is being built, so the work it posts runs on that same main
     * thread.
     */
    private Handler handler = new Handler();

    @Override
    public IWithdrawPresenter getPresenter() {
        return new WithdrawPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void init() {
        setNavTitle("提取集分宝");
        adapter = new WithdrawInfoListAdapter(self, list);
        withdrawGridView.setAdapter(adapter);
        withdrawGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks only the tapped item as selected. For example, tapping position 2 of 4
                // clears items 0, 1 and 3 and stores item 2 in infoBean.
                for (int i = 0; i < list.size(); i++) {
                    WithdrawInfoBean bean = (WithdrawInfoBean) list.get(i);
                    if (i != position) {
                        bean.setSelected(false);
                    } else {
                        infoBean = bean;
                        bean.setSelected(true);
                    }
                }
                // Redraws the grid so the highlight follows the updated selection flags.
                adapter.notifyDataSetChanged();
            }
        });

        // JavaScript and DOM storage are turned on for the page. File access from the page and
        // from file URLs is turned off. Page loads bypass the HTTP cache, while the app cache is
        // kept in the app's cache folder.
        WebSettings webSettings = withdrawWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCachePath(Application.context.getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
        // Exposes a WithdrawJs object to the page's scripts under the global name mobileJs.
        withdrawWebView.addJavascriptInterface(new WithdrawJs(self), "mobileJs");
        withdrawWebView.loadUrl(UrlFactory.createWithdrawJfb());
        withdrawWebView.setFocusable(false);

        // This call comes last, after the adapter exists, because the status reply goes to
        // updateStatus, which fills that adapter's list.
        presenter.status();
    }

    @OnClick(R.id.withdraw_btn)
    public void onViewClicked() {
        // No option has been chosen yet, for example when the status reply held an empty list and
        // the user has not tapped anything.
        if (infoBean == null) {
            ToastUtil.show("请选择金额");
            return;
        }
        if (CommonUtil.isNetworkAvailable(self)) {
            // The first attempt sends an empty picture code. checkPicCode's dialog later resends
            // with the current infoBean's id and a typed code.
            presenter.action(this.infoBean.getId(), "");
        } else {
            ToastUtil.show(R.string.net_work_bad);
        }
    }

    @Override
    public void updateStatus(WithdrawStatusBean statusBean) {
        // Appends the reply's options to the shared list. When there is at least one option, the
        // first is preselected, so the button works without a tap.
        list.addAll(statusBean.getList());
        if (list.size() > 0) {
            infoBean = (WithdrawInfoBean) list.get(0);
            infoBean.setSelected(true);
        }
        adapter.notifyDataSetChanged();

        updateModifyAlipay(statusBean.getAlipay(), statusBean.getChangeAlipay());

        // The balance is stored as well as shown, so a later reply can replace both together.
        coin = statusBean.getCoin();
        // Concatenating with "" turns the int into text; setText with a bare int would be treated
        // as a string resource id.
        withdrawCoinTxt.setText("" + statusBean.getCoin());
        withdrawJfbTxt.setText("(" + statusBean.getAlipayScore() + "集分宝)");
    }

    private void updateModifyAlipay(String alipay, String changeAlipay) {
        withdrawAlipayTxt.setText("" + alipay);
        // Only the exact text "true" makes the account row tappable. Null or any other value hides
        // the modify label and removes any earlier listener, so the row always follows the latest
        // status.
        if ("true".equals(changeAlipay)) {
            alipayInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModifyAlipayActivity.start(self, ModifyAlipayActivity.class);
                }
            });
            withdrawAlipayModifyTxt.setVisibility(View.VISIBLE);
        } else {
            alipayInfoLayout.setOnClickListener(null);
            withdrawAlipayModifyTxt.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    public void updateActionSuccess(WithdrawActionEntity actionEntity) {
        // The dialog exists only if checkPicCode ran; a first attempt that succeeds without a code
        // leaves it null.
        if (picCodeDialog != null) {
            picCodeDialog.dismiss();
        }
        // Closes the soft input after the 200 ms delay set in handlerCloseInput.
        handlerCloseInput();

        // Refreshes the stored user info with no callbacks, because this screen takes the new
        // balance directly from the reply below.
        UserUtil.refreshUserInfo(null, null);
        coin = actionEntity.getData().getCoin();
        withdrawCoinTxt.setText("" + actionEntity.getData().getCoin());
        withdrawJfbTxt.setText("(" + actionEntity.getData().getAlipayScore() + "集分宝)");
        // The success dialog's confirm only dismisses it, so the screen stays open for another
        // withdrawal.
        final WithdrawSuccessDialog dialog = new WithdrawSuccessDialog(self);
        dialog.setParam(actionEntity.getData().getTip());
        dialog.getDialogConfirmBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void bindWx() {
        // Confirm closes the prompt before opening the binding screen; if the user never confirms,
        // nothing further happens.
        final WithdrawWxAuthDialog withdrawWxAuthDialog = new WithdrawWxAuthDialog(self);
        withdrawWxAuthDialog.getDialogConfirmBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawWxAuthDialog.dismiss();
                BindWxActivity.start(self, BindWxActivity.class);
            }
        });
    }

    @Override
    public void checkPicCode(String tip) {
        // A new dialog is created on each call and stored in picCodeDialog so that a later success
        // can dismiss it; tip is the message it shows.
        picCodeDialog = new WithdrawPicCodeDialog(self);
        picCodeDialog.setParam(tip);
        picCodeDialog.getDialogCancelBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handlerCloseInput();
                picCodeDialog.dismiss();
            }
        });
        picCodeDialog.getDialogConfirmBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String picCode = picCodeDialog.getDialogEdit().getText().toString().trim();
                // An empty or all-space entry is rejected with a toast and the dialog stays open;
                // trim turns "  " into "", so it is caught here.
                if (TextUtils.isEmpty(picCode)) {
                    ToastUtil.show("请输入验证码");
                    return;
                }
                // Resends the current infoBean's id with the typed code. The dialog stays open
                // until updateActionSuccess dismisses it or the user cancels.
                presenter.action(infoBean.getId(), picCode);
            }
        });
    }

    @Override
    public void lackCoin() {
        // Confirm closes the whole screen with finish, not just the dialog.
        final WithdrawLackCoinDialog dialog = new WithdrawLackCoinDialog(self);
        dialog.getDialogConfirmBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Drops the status cached in WithdrawHelper when the user backs out; leaving through
        // lackCoin's finish does not clear it.
        super.onBackPressed();
        WithdrawHelper.getInstance().clearWithdrawStatus();
    }

    private void handlerCloseInput() {
        // Runs closeSoftInput on the main thread 200 ms later rather than immediately.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeSoftInput();
            }
        }, 200);
    }

    @Subscribe
    public void onEvent(ModifyAlipayEvent event) {
        LogUtil.i(TAG, "ModifyAlipayEvent==");
        WithdrawStatusBean withdrawStatusBean = WithdrawHelper.getInstance().getWithdrawStatus();
        if (withdrawStatusBean != null) {
            LogUtil.i(TAG, "ModifyAlipayEvent==" + JsonParser.objectToString(withdrawStatusBean));
            updateModifyAlipay(withdrawStatusBean.getAlipay(), withdrawStatusBean.getChangeAlipay());
        }else{
            LogUtil.i(TAG, "ModifyAlipayEvent==2222" );
        }

    }
}
