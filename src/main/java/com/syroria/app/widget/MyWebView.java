/*
 * Wraps a WebView inside a custom view group and stacks three overlays over it in its body layout:
 * a white cover, a spinner with an optional caption, and a no-network panel with a reload button.
 * init() picks the WebView instance, adds the views in a fixed order and configures the settings.
 * onPageStarted, onPageFinished and onReceiveError take the same arguments as the page callbacks
 * and switch those overlays on and off. loadUrl keeps its own URL history, which canGoBack and
 * goBack read instead of the WebView's back stack. onDestroy tears the WebView down and nulls the
 * field, so the view cannot be used afterwards.
 */
package com.syroria.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.Application;
import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.callback.SpareCallBack;
import com.syroria.app.helper.game.WebBuildHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.NetWorkUtil;
import com.syroria.app.utils.UiUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

public class MyWebView extends BaseCustomViewGroup {

    @BindView(R.id.custom_web_body_rl)
    RelativeLayout customWebBodyRl;//web容器布局

    /**
     * Either the instance returned by WebBuildHelper or a freshly built one (see init); onDestroy
     * sets it to null.
     */
    WebView webView;//输出html网页
    private RelativeLayout emptyView; //遮挡webView的白色全屏视图,页面加载完300毫秒后隐藏
    private TextView mReloadBtn; //重刷按钮
    private View noWifiView;//网络检测
    private View frameLoadingView;//转圈圈
    private TextView webLoadingTv;//转圈圈提示文字
    /**
     * Read only when the spinner is shown: null or empty hides the caption, any other value shows
     * it, so setGameType takes effect on the next show.
     */
    private String gameType;

    private AnimationDrawable animationDrawable;//转圈圈

    /**
     * URLs that pass the filter in loadUrl, in call order and before any spare-domain
     * substitution; duplicates are kept. goBack loads from here without adding entries.
     */
    private List<String> listHistory = new ArrayList();//历史记录

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        // The cast to BaseActivity runs before the instanceof test, so the context must be a
        // BaseActivity or a ClassCastException is thrown.
        if ((BaseActivity) getContext() instanceof WebGameActivity ) {
            webView=WebBuildHelper.getInstance().create();
            LogUtil.i("MyWebView","开始获取web单实例");
        } else {
            // Built on the application context rather than this view's context, with full-size
            // layout params and over-scroll always enabled.
            webView = new WebView(Application.context);
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }

        //先从原父布局移除webView
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        // A view that still has a parent cannot be added to another one, so the detach above must
        // come first. Add order sets the z-order: WebView at the bottom, then the white cover,
        // then the spinner, with the no-network panel on top.
        customWebBodyRl.addView(webView);

        //添加遮挡层emptyView
        customWebBodyRl.addView(initEmptyView());

        //添加转圈圈view
        customWebBodyRl.addView(initFrameLoadingView());

        //设置网络检测
        customWebBodyRl.addView(initNoWiFI());

        //设置webView
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Wide viewport together with overview mode scales the page's width to fit the view.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        //js远程获取本地文件
        webSetting.setAllowUniversalAccessFromFileURLs(true);
        //不保存密码(漏洞)
        webSetting.setSavePassword(false);
        //存储空间
        webSetting.setDomStorageEnabled(true);
        //应用缓存路径
        webSetting.setAppCachePath(Application.context.getCacheDir().getAbsolutePath());
        //允许文件访问
        webSetting.setAllowFileAccess(true);
        //添加缓存
        webSetting.setAppCacheEnabled(true);
        //允许file url中的javascript访问本地文件
        webSetting.setAllowFileAccessFromFileURLs(true);

        //设置自定义ua
        NetWorkUtil.setWebUserAgent(webSetting);
        LogUtil.i(TAG, "UA:" + webSetting.getUserAgentString());
    }

    public void  setWebViewClient(WebViewClient webViewClient)
    {
        webView.setWebViewClient(webViewClient);
    }

    public void setWebChromeClient(WebChromeClient webChromeClient)
    {
        webView.setWebChromeClient(webChromeClient);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptInterface(Object edit,String edittext)
    {
        webView.addJavascriptInterface(edit,edittext);
    }

    public void setWebContentsDebuggingEnabled(boolean boo)
    {
        // The setter is static, so it is not tied to this instance; below API 19 the call is
        // skipped.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(boo);
        }

    }

    public void loadUrl(String url) {
        //过滤的地址直接加载,不记历史
        if (url.regionMatches(true, 0, "javascript:", 0, 11)||url.contains("file://")||url.contains("about:blank")||url.equals("http://www.baidu.com")||url.contains("4399")) {
            LogUtil.e(TAG,"过滤loadUrl:"+url);
            webView.loadUrl(url);
            return;
        }

        //保存历史记录
        listHistory.add(url);

        //显示gif
        showLoadingAnim(true);

        //检查备用域名后再加载loadUrl
        NetWorkUtil.checkSpareUrl(url, new SpareCallBack() {
            @Override
            public void onLoad(String newUrl) {
                //隐藏gif
                showLoadingAnim(false);
                // The spinner is hidden before the load starts; onPageStarted shows it again
                // together with the cover.
                webView.loadUrl(newUrl);
            }
        });
    }


    //创建一个view遮住webView
    private View initEmptyView() {
        // A full-size white layer above the WebView that hides the page while it loads.
        // onPageStarted, the reload button and onDestroy show it; only the task posted by
        // onPageFinished hides it.
        RelativeLayout.LayoutParams emptyParams=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        emptyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyView = new RelativeLayout(mContext);
        emptyView.setLayoutParams(emptyParams);
        emptyView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        return emptyView;
    }

    //添加转圈圈
    private View initFrameLoadingView() {
        //gif动图
        RelativeLayout.LayoutParams loadParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        loadParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Inflated without a parent, so the layout params are set explicitly on the next lines.
        frameLoadingView = View.inflate(mContext, R.layout.web_game_loading_layout, null);
        frameLoadingView.setLayoutParams(loadParam);
        webLoadingTv= (TextView) frameLoadingView.findViewById(R.id.web_game_loading_tv);
        ImageView animImage = (ImageView) frameLoadingView.findViewById(R.id.frame_loading_iv);
        // The image's background must be an AnimationDrawable for this cast to succeed.
        animationDrawable = (AnimationDrawable) animImage.getBackground();
        //设置默认不可见
        frameLoadingView.setVisibility(View.GONE);
        //点击frameLoadingView 不让其消失
        frameLoadingView.setOnClickListener(new OnClickListener() {
            // The empty listener makes the full-size spinner layer clickable, so taps are consumed
            // here and never reach the WebView beneath.
            @Override
            public void onClick(View view) {

            }
        });
        return frameLoadingView;
    }

    /**
     * Lets callers set the caption text; its visibility is still overwritten by showLoadingAnim on
     * each show.
     */
    public TextView getWebLoadingTv() {
        return webLoadingTv;
    }

    //网络检测布局
    private View initNoWiFI() {
        noWifiView = View.inflate(mContext, R.layout.no_wifi_hint, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.topMargin = UiUtil.dp2Px(0);
        noWifiView.setLayoutParams(params);
        // Stays hidden until onReceiveError gets error code -2.
        noWifiView.setVisibility(View.GONE);

        mReloadBtn = (TextView) noWifiView.findViewById(R.id.no_wifi_btnReload);
        return noWifiView;
    }

    /*
    * 开始加载,显示gif和遮挡层
    * */
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // Cover and spinner both become visible here and stay that way until the delayed task
        // posted by onPageFinished runs.
        LogUtil.e(TAG, "onPageStarted:" + url);
        //显示遮挡层
        emptyView.setVisibility(View.VISIBLE);
        //显示转圈圈
        showLoadingAnim(true);
    }

    /*
    * 加载完毕,把遮挡层去掉
    * */
    public void onPageFinished(WebView webView, String url) {
        LogUtil.e(TAG, "onPageFinished:" + url);
        //300毫秒后去掉遮挡层  即会显示web
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // If onPageStarted fires again within the 300 ms, this task still runs and hides
                // the cover and spinner during the new load.
                emptyView.setVisibility(View.GONE);
                showLoadingAnim(false);
            }
        }, 300);
    }

    //webView显示或者隐藏动画
    private void showLoadingAnim(boolean Visible) {
        // Visibility is checked before each change, so start and stop run only on a real
        // transition; repeated show calls do not restart the animation. The caption's visibility
        // is updated on every show call.
        if (Visible) {
            //显示
            if (gameType != null&&!gameType.equals("")) {
              webLoadingTv.setVisibility(VISIBLE);
            }
            else
            {
                webLoadingTv.setVisibility(GONE);
            }
            if (frameLoadingView.getVisibility() != View.VISIBLE) {
                frameLoadingView.setVisibility(View.VISIBLE);
                //每次动画切换都要重新开始
                animationDrawable.start();
            }
            //隐藏
        } else {
            if (frameLoadingView.getVisibility() != View.GONE) {
                frameLoadingView.setVisibility(View.GONE);
                animationDrawable.stop();
            }
        }

    }

    /*
    * 加载报错时,域名解析失败(-2)则显示网络检测布局
    * */
    public void onReceiveError(WebView webView, int errorCode, String description, String failingUrl) {
        LogUtil.e(TAG, "errorCode:" + errorCode + "--->description:" + description + "failingUrl:" + failingUrl);
        // Any other error code is only logged, and the cover and spinner are left as they are.
        if (errorCode == -2) {
            showNoWifi(failingUrl);
        }
    }

    //显示网络检测布局
    private void showNoWifi(final String url) {
        // The click listener is replaced on each such error, so the button always reloads the most
        // recent failing URL.
        noWifiView.setVisibility(View.VISIBLE);
        mReloadBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyView.setVisibility(View.VISIBLE);
                noWifiView.setVisibility(View.GONE);
                // Going back through loadUrl appends the URL to history again, unless it matches
                // the filter.
                loadUrl(url);
            }
        });
    }

    /*
    * 是否能返回
    * */
    public boolean canGoBack() {
        // Needs at least two entries: the current page plus one to return to. For example, after
        // loading A and then B the size is 2, so this returns true.
        return listHistory.size() > 1;
    }

    /**
     * 返回上一个页面
     */
    public void goBack() {
        // Drops the current entry, then loads the new last entry straight into the WebView, so no
        // history entry, spare-domain check or spinner is involved. For example, [A, B] becomes
        // [A] and A loads. On an empty list remove(-1) throws IndexOutOfBoundsException, so check
        // canGoBack first.
        listHistory.remove(listHistory.size() - 1);

        if (!listHistory.isEmpty()) {
            String url = listHistory.get(listHistory.size() - 1);
            webView.loadUrl(url);
        }
    }

    /*
    * 清除缓存
    * */
    public void clearCache() {
        // Clearing listHistory as well means canGoBack returns false afterwards.
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearMatches();
        webView.clearSslPreferences();
        webView.clearDisappearingChildren();
        webView.clearHistory();
        webView.clearAnimation();
        webView.freeMemory();
        listHistory.clear();
    }

    /*
    * 必须要在ondestroy清除webView
    * */
    public void onDestroy() {
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
        // The WebView is detached from its parent first; about:blank then replaces the current
        // page before onPause and destroy.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        customWebBodyRl.removeView(webView);
        webView.clearCache(true);
        webView.clearFormData();
        webView.clearMatches();
        webView.clearSslPreferences();
        webView.clearDisappearingChildren();
        webView.clearHistory();
        webView.clearAnimation();
        webView.removeAllViews();
        webView.freeMemory();
        webView.loadUrl("about:blank");
        webView.onPause();
        webView.destroy();
        listHistory.clear();
        // The cover is shown again over the area the WebView occupied.
        emptyView.setVisibility(View.VISIBLE);

        // From here on, every method that touches webView throws NullPointerException.
        webView=null;
    }

    @Override
    public void setData(Object o) {

    }

    public void reload() {
        // Reloads through the WebView directly, so no history entry and no spare-domain check.
        webView.reload();
    }

    public void setGameType(String gameType){
        this.gameType=gameType;
    }
}
