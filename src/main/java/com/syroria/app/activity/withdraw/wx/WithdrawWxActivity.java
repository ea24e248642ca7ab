/*
 * Runs the WeChat withdrawal screen. Its init sets up a grid of amount options, a WebView page
 * with a JavaScript bridge, and a status request to the presenter. The status reply fills the
 * grid, selects its first option and shows nickname, coin balance and money. The withdraw button
 * sends an action with an empty code. The reply then leads to one of three paths: a picture-code
 * dialog whose confirm sends the action again with the typed code, a lack-of-coins dialog that
 * closes the screen, or a success dialog after the balance is refreshed. The field infoBean holds
 * the selected option and is shared by grid taps, the button and the code dialog.
 */
package com.syroria.app.activity.withdraw.wx;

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
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.activity.withdraw.WithdrawActionEntity;
import com.syroria.app.activity.withdraw.WithdrawInfoBean;
import com.syroria.app.activity.withdraw.WithdrawInfoListAdapter;
import com.syroria.app.activity.withdraw.WithdrawJs;
import com.syroria.app.activity.withdraw.WithdrawLackCoinDialog;
import com.syroria.app.activity.withdraw.WithdrawPicCodeDialog;
import com.syroria.app.activity.withdraw.WithdrawSuccessDialog;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.helper.WithdrawHelper;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class WithdrawWxActivity extends ExtraBaseActivity<IWithdrawWxPresenter> implements IWithdrawWxView{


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
    @BindView(R.id.withdraw_jfb_txt)
    TextView withdrawJfbTxt;
    @BindView(R.id.income_detail_layout)
    LinearLayout incomeDetailLayout;

    /**
     * The adapter is given this same list instance, so changes are made in place and followed by
     * notifyDataSetChanged rather than by handing over a new list.
     */
    List<WithdrawInfoBean> list = new ArrayList<>();
    WithdrawInfoListAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawwx;
    }

    @Override
    protected void init() {
        setNavTitle("提现到微信");
        adapter = new WithdrawInfoListAdapter(self,list);
        adapter.setMode(1);
        withdrawGridView.setAdapter(adapter);
        withdrawGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Clears every other option and marks the tapped one, so one option stays selected
                // and infoBean points at it; tapping position 2 of 4 leaves 0, 1 and 3 unselected.
                for (int i = 0; i < list.size(); i++){
                    WithdrawInfoBean b = list.get(i);
                    if(i != position){
                        b.setSelected(false);
                    }else {
                        b.setSelected(true);
                        infoBean = b;
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });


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
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);

        // Page scripts reach WithdrawJs under the name mobileJs; the interface is added before
        // loadUrl so it is present when that page loads.
        withdrawWebView.addJavascriptInterface(new WithdrawJs(self), "mobileJs");
        withdrawWebView.loadUrl(UrlFactory.createWithdrawWx());
        withdrawWebView.setFocusable(false);

        // Only starts the request; the data arrives later in updateStatus.
        presenter.status();

        incomeDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(self, ActionHelper.createUrlIntent(UrlFactory.createCoinDetail()),WebActivity.class);
            }
        });
    }

    @Override
    public IWithdrawWxPresenter getPresenter() {
        return new WithdrawWxPresenterImpl(this);
    }


    @Override
    public void updateStatus(WithdrawWxStatusBean bean) {

        // Appends the server's options, then preselects the first so the button works without a
        // tap.
        list.addAll(bean.getList());
        if(list.size() > 0){
            infoBean = list.get(0);
            infoBean.setSelected(true);
        }
        adapter.notifyDataSetChanged();

        withdrawAlipayTxt.setText(bean.getNickname()+"");
        coin = bean.getCoin();
        // Appending an empty string gives setText a String; a bare int would be taken as a string
        // resource ID.
        withdrawCoinTxt.setText(bean.getCoin()+"");
        withdrawJfbTxt.setText("("+bean.getMoney()+"元)");
    }

    @Override
    public void updateActionSuccess(WithdrawActionEntity entity) {
        // The keyboard is hidden 200 ms later, and the code dialog, if one was opened, is
        // dismissed before the new balance is shown.
        handlerCloseInput();
        if(picCodeDialog != null){
            picCodeDialog.dismiss();
        }

        // Refreshes the stored user info because the balance has just changed.
        UserUtil.refreshUserInfo(null,null);

        coin = entity.getData().getCoin();
        withdrawCoinTxt.setText(entity.getData().getCoin()+"");
        withdrawJfbTxt.setText("("+entity.getData().getMoney()+"元)");

        // Shows the server's tip; confirm only dismisses, and the screen stays open.
        final WithdrawSuccessDialog dialog = new WithdrawSuccessDialog(self);
        dialog.setParam(entity.getData().getTip());
        dialog.getDialogConfirmBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Holds the latest code dialog so updateActionSuccess can dismiss it; each checkPicCode call
     * replaces it.
     */
    private WithdrawPicCodeDialog picCodeDialog;

    @Override
    public void checkPicCode(String url) {
        // The listeners use this final local, so each acts on the dialog it was built with even
        // after picCodeDialog is replaced.
        final WithdrawPicCodeDialog dialog = new WithdrawPicCodeDialog(self);
        picCodeDialog = dialog;
        picCodeDialog.setParam(url);
        picCodeDialog.getDialogCancelBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlerCloseInput();
                dialog.dismiss();
            }
        });
        picCodeDialog.getDialogConfirmBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String text = dialog.getDialogEdit().getText().toString().trim();
                // Blank or whitespace-only input shows a toast and sends no request.
                if(TextUtils.isEmpty(text)){
                    ToastUtil.show("请输入验证码");
                    return;
                }
                // Sends the action again for the selected option with the typed code; the reply
                // comes back through the presenter to one of the three outcome methods.
                presenter.action(infoBean.getId(),text);
            }
        });
    }

    @Override
    public void lackCoin() {
        final WithdrawLackCoinDialog dialog = new WithdrawLackCoinDialog(self);
        dialog.getDialogConfirmBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first, then finish closes the withdrawal screen.
                dialog.dismiss();
                finish();
            }
        });
    }


    /**
     * Stays null until the status list arrives or an option is tapped, and the button refuses to
     * send while it is null.
     */
    private WithdrawInfoBean infoBean = null;
    /**
     * Holds -1 until the first status or action reply stores a balance.
     */
    private int coin = -1;
    @OnClick(R.id.withdraw_btn)
    public void onViewClicked() {
        if(infoBean == null){
            ToastUtil.show("请选择金额");
            return;
        }

        // With no network, only a toast is shown and no request is made.
        if(CommonUtil.isNetworkAvailable(self)){
            // The first attempt sends an empty code; the server may answer by asking for a picture
            // code.
            presenter.action(infoBean.getId(),"");
        }else {
            ToastUtil.show(R.string.net_work_bad);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the status the model stored in WithdrawHelper; the finish() in lackCoin does not
        // pass through here.
        WithdrawHelper.getInstance().clearWithdrawWxStatus();
    }

    /**
     * Created while the activity is built, so posted tasks run on the UI thread.
     */
    private Handler handler = new Handler();

    private void handlerCloseInput(){
        // closeSoftInput runs 200 ms later on the handler rather than at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeSoftInput();
            }
        },200);
    }
}
