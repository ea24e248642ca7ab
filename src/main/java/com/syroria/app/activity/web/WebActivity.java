/*
 * Hosts a web view that loads the URL from the launching intent and exposes a PublicWebJs bridge
 * to page scripts under the name mobileJs. Lifecycle hooks feed that bridge. onResume and
 * onDestroy are forwarded, and share results arriving on EventBus are relayed as success or
 * failure callbacks. Activity results go first to the QQ SDK and then to the avatar picker, whose
 * chosen image is saved, compressed and passed to the bridge as a JPEG data URL. webJsUtil is
 * assigned only in initWebView, called from init, so every hook that uses it depends on init
 * having already run.
 */
package com.syroria.app.activity.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.AvatarHelper;
import com.syroria.app.helper.CompressImageHelper;
import com.syroria.app.utils.Base64Util;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.PublicWebView;
import com.tencent.gcloud.voice.GCloudVoiceEngine;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WebActivity extends ExtraBaseActivity<IWebPresenter> implements IWebView {

    /**
     * Compared against the SCREEN extra in beforeInit. Only the exact string "0" switches to full
     * screen; any other value, or no extra at all, keeps the normal layout.
     */
    public static final String FULL_SCREEN = "0";//全屏显示参数
    public static final String SCREEN = "screen";

    @BindView(R.id.login_web_view) PublicWebView loginWebView;
    @BindView(R.id.keyborad) EmojiKeyBoardView keyborad;
    @BindView(R.id.test_btn) Button button;

    /**
     * Holds the title extra read in init. While it is null or empty, onReceivedTitle lets the
     * loaded page's own title replace the navigation title.
     */
    private String mTitle;

    //语音引擎所需的本地库
    static {
        // Runs once when the class is initialized, so the native library is already loaded before
        // any instance's beforeInit calls GCloudVoiceEngine.init.
        System.loadLibrary("GCloudVoice");
    }

    /**
     * The intent built here carries only the url extra. With no title the navigation bar shows the
     * page's own title, and with no SCREEN extra the activity is not full screen.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        start(context, intent, WebActivity.class);
    }

    @OnClick(R.id.test_btn)
    public void onTestClicked() {
        // Sends the constant base64 field with flag "0" through the bridge. Instance fields are
        // initialized at construction, so the field declared below is already set by the time a
        // click arrives.
        webJsUtil.shareImageByQQ(base64, "0");
    }

    /**
     * Image payload handed as is to shareImageByQQ. Unlike the string built in bitToJs, it carries
     * no "data:image/jpeg;base64," prefix.
     */
    private String base64 = "iVBORw0KGgoAAAANSUhEUgAAAlgAAAFoCAMAAAC8KnXeAAAAsVBMVEWSRXyYSoX8vcHhg5zWla29Z4r/srpHcEyzX4/gg6DolqinVojViIbPgYrXiobgj4vWhJ2eToDzp1bqn6vKdZfxpV+vXY7yo1Lzp1nyok6fT4PbjaXzp1mwXIbzp1fCbpLzp13ypFG0ZpOTRX3zplT4q7Pzplbzplfzp1eURn6SRHvvpH/piCjpiyqla5fohiDpiSmscJi3eZ7zp1bnhR2jaJXqiyfskzTyok3vm0HKh3YPcAarAAAAM3RSTlOGYSs8PHVFAGhJWW8OBRgkU4j1TF2BVmynWC5CuIDqaJMyRn1GSt7E0W5Ja7fZ3+ySso6SrTESAAAUhklEQVR42uzd22rbUBRFUbchlWhjB734wVAK7VP9/x/YRGSGJja2LlvSucz1DYPFYh9h7xpjFkjOsE7HU2OCUz2s/env7kd7fGpMXIS1P//Z7V5gta2lFRZhPb2yeoNlaQVFWKcvvSpgte1p35iZEdbLtCLAao+HxsxJ9bD6afURlqU1N8JiWn2AZWnNi7AOTKtPsMhvS2t8hMViv4BlaU1P9bD2LPYrsCytiREWi/0GLHJ8bsygCOsAqzuwKC3PpQMiLKbVUFi+8QyIsJhWw2H5xnM31cNiWt2BZWmNibA4ht6FZWkNj7A4hg6AZWkNjbBY7GNheS69kephcQydDMuH6csIi2k1HJaldTfC4hg6HZZvPBcRFtNqHCxL62aExbQaC8vSupHqYXEMjYDlw/RbhMVinwTL0roeYXEMnQ/Lc+l7hMW0CoXl1zQ1w+IYOhOWpfUpwmJaBcPyYbpiWBxDA2BZWv9FWBxD58OytN5TPSym1TKwfJiuERbH0KVg+cZTJSwW+0KwPJfWCYtjaCwsS0tYTKtQWJZW1bBY7PGwLK2qYTGt4mFZWhXDOpyhkAAs4tc0WcPiGLoeLB+my4fFYl8Plm88FcDiGLomLN94iofFYl8alqVVFSyOocvDsrTqgcW0WgWWpVUTrDOsVoXlubRgWEyrLWB5Li0WFtNqRViWVvmwOIauCsvSKhwW78xrw7K0iobFMXR9WJZW2bAOsNoclg/TpcBiWiUCy4fpYmAxrXKGRfxj/CRgMa02hGVplQeLY2hCsHzjyR8Wx9DUYPkwnTUsFvvmsCytgmBxDE0MlufSvGExrfKC5c88JA6LY2gqsCytImAxrVKF5RtPrrCYVsnAsrRyh8UxNDFYllbesFjsRcHy/we2hsUxNEFYlla2sJhW+cDya5oMYHEMzQaWD9M5wGJa5QLLN54sYHEMFZYP04GwOIYKy9KKg8ViF5alFQiLY6iwfJgOhMViF5ZvPIGwmFbC8lwaB4tpJSxLKxAWx1BhWVqBsJhWwvJhOhAWx1BhWVqBsFjswvJhOg4W00pYPkwHwuIYKizfeEJhPffTSli+8QTDenjsdsKytBaA9fizE5alFQ/rVZawLK14WD0tYfnGEw6rlyUsz6XBsKAlLEsrFhayhGVpBcOClrAsrVhYyBKWpRUMC1rC8mE6FhayhOXDdDAsaAnL0gqFRTphWVrBsCgtYfnGEwqLdMLyYToYFqUlrKl5cGoB61o6YU3Kr+/fvja15x97d9eTSBJHYTwmrIl4QwGyJE2kM6ZR07NMUFeW+f4fbFqZxziLvFT7r7aq+5zLvv7l1KFoArD2lJZgeWc8Oj8XLGDtixMsf1aCdRAWpSVYJ2c+Ls7PBesILOIE68T0K1GCdQosSkuwTlrs54J1IiziBOuEaSVYPrAoLcE6wkqw/GARJ1h7Mh9Ui12wasCitATrQ1YVI8GqBYs4wdphVZ2BgvUJWJSWYBGmlWB9ChZxgvXHZahgfR4WpSVYb4tdsCxgESdY28UuWGawKK0Ow2JaCZYlLOK6CgtWgmUOi9LqIiymlWAFgEVc52AxrQQrFCxKq2uwxhUrwQoIi7jOwGJaCVZoWJRWZ2C9XIYKVgOwoNV+WCx2wWoIFqXVblgsdsFqDBZx7YXFtBKshmFRWu2EBSvBah4WtFoK62VaCZYBrPRK6zLwtBKsL4MFrRbB4jJUsCKARWmlD4tpJVhfDgtabYDFZahgRQGL0kodFotdsGKBBa2kYbHYBSsmWJRWqrCYVoIVGyxoJQkLVoIVIyxKKzlYLHbBihQWtNKCxesLghUxLEorHVgsdsGKGxa00oDFtBKsBGBRWvHDgpVgpQELWpHD4jJUsJKBRRoorfvLT04rwQoMK8nSurk/Ozu7rP/6gmCFh5ViaZ1tc1lzWglWgrDCl9ZNRYrUuQwVrFRhEReQFbn0XeyClSCs8KV1DyhPWkwrwUocFnH2rPxlMa0EK0FY4UvrBlaetGAlWC2BRZzhtPKXxbQSrORh2ZcWrPxpcRkqWO2CRZwBK39ZLHbBSh6WfWmx2P1pMa0Eq52wiDNg5SELVoKVPCz7t2n4IOhPi8UuWK2GRVytaeUvi8UuWK2HRWkFZQWt7RkoWJ2ARVxAVmRSsRKsFGGFX1r3n2CV9XojweoQLOJCsvrWe01WCFbasOxL66Y+q0nFiowEq0OwiAsyrWBFaQlWl2BRWuassh4hI8HqECzizKfVbrJCsLoEi9IKyIqMBKtDsIizXex7SkuwugSL0oKV4bQiZCRYHYJFnNFiP1xagtUhWJSW/bTazagQrI7BGl8MJubTajeZ3nnvCCxYvWQQlhWlJVgdgTUfX5BJ3WnlVVqC1QVY8wGqKC2DaeVZWg+r5XK5evjzcb8sr67yPL+6KstCsIxgNc+KTAxY+ZXWfPnvNsv59kGZT++uh4/vM1zM8lJ/3ZsKrPnFBxkYTCuf0nqoSJGHopzeQmonw7u8FKz4YTGtdjIJyIpkI068d65+/gTV3izyQrAihcVi35+B92KvX1rLN1WPJ2ZWClaEsJhWhzM5Pq1sSqvvwYoMZ33BsoUVnhUZBDoDCaX14KcKWtNCsGxhhWdFJkFZUVorWHlmUQpWVLDGuPErLaaVuawVrLyTC5YBLGtW3qX1DVa2yYePtTMrBCsKWHNYeZYWi90+5eJ0Rv/tProrBOuLYTGt/DNhWtlnMDuB02azXj8/P/3O8/N6s3kvS7CMYYVnRQYXvTC5Gh5DtQbU/1LpepMlWF8JawyrOumHqavbI00Fqn22tkfjTLC+BhaLPR5Y1JV/VRFsvdZWLljNw2KxRwcrmx5gRVedQKtqrWEpWA3DglV8sPqLA2X15JN1NbMEq1FYLPYIYZXD42XlUVq5YDUHC1YxwsptWJHNdSFYDcFisccIK5tZsSLrqWA1AQtWccLKbvdsK1jVkdUXrOCwWOyRwhrdfeyKyV4v/whWYFhMq1hh9a9tT0EyFayQsGAVISxcWZ+C5G/BCgprDCtTWGGvGTZPBvlRCFYYWCz2OGHhyr6uyHfBCgCLxR41rP6Hrp6sUgqWNSymVWSwBqtl9dvm1V+H9tX6ySzfBcsWFqwig5W9/b55OXhldu33vaB/SsEyhAWr6GCtKlLIGvd6F4tw84rKEiwzWCz22GDhCllZ79b706B/CsH6xd7d9SiKRGEATrrdsE0UjC5BF2M06UETdXWXTn30//9hq5l5J2kBqQ8oq2bOezcXk5mLJ+85QAm9wAIrH2FNf5CCrMWQrpCMYPUACxeCXsJCYSGfg7pCTgTLGhZWK19h/fMVltrloP1NUoJlBwus/IXl1hWSEyxbWJiBQcD6HNoVsiFYdrDAyuNR6NQVciRYZrDqrEJY3od3hZwIljksrFZ+w/rjgSv5MVTOBMsIFjZ297AsZuGnC1cIwdKGBVahwHprKyzxQbD8gYXVKgBYyH/NhSXYkLC+ESwNWGAVECzIqg9C9kGwPIKFGRgMLMiqXxASLC9ggVVgsHAi67NhcacdywNY2NgDg4X829PizjiX1wgpJWd0u8EWFr51Ey6sTQ8LFpPinqfkdIPUGBY29pBhFWvbQchl63seCJYJLLAKG1ZmNQjxMshWWvSsUBcWNvbQYZU2g5DJqiOSTjdowQKr4GEdbAahrLojGJ3HUoSFjb14+wVgrcwLi1dqudvi6QRpOyywCh/W28z01igTlWo4nXlXhPUXWAUPKzPZ3FFXRrKOBKsR1vjPKyskfFh7w8KSlVY4/fyrE9bf49dfB9abdmFhDGqG0Q9WO2DdknoJy34S8v5dIYJ+Yq8AK/KxtGL7a0JVV5VBJCbhnK4KW2GhtMKHtda/hwVXhsPwbVTMCVYbLJRW6LBi/cKCK8NhePz+8XKC1QLLw9KKbVcs2f9+Vd/g8h8fLydYbbBQWkHDWuiv7nBlNgxP+Jfn3whWAywkDRzWTnsSygoxGoaXEVLMCVYbLJRWuLDWupOQVzYR52J0C0qLYDXAQtKQYelOQlZZRey/HjGcE6w2WCitMGFNdSehqCxzwD+N0iJYgNWQNFRYB83HObyyzSwe3ZUWwWqDhdIKHBYfdhAiZTG6Ly2CBVgNSYOElemd8JNVD1mN7lLMCRZgNWTyGjiswQsLyUa1ECzAakoaNCwxeGEhs7sF/uWaNPrd0woLpRXqjiW7YVU9ZT2/YzWeRL99AKs5SViwCi1YvOor+5+qiJUKLFweBtlYXP0eln0WP10l44gCWA+ThAQr1oDFqh6TXVURKw1Y2LQCgVVo3G3gfcKazW8zkFipwUKSEB9CMzeTEClfElqt9GChtIKAtVeHVfWbRUTRgIUkwR30Y65WLCSPKLqwUFohHU1mLlYscQv+8B5RdGAhSREArKkyLGlJSnLGUH5c3nStk4iiD8v9Pa3Y6uVYfEBYgrOm17XtaH03gIXS8hzWQhWWMO8q1jZcNxHFAJbr0oqtXrsmh4ElHoGVy4hiAAul5SUsZK0IS8+TYg/ybUQxgYXS8hjWBtUyACwMwfacaYE3g4XS8hfWXPGyUPQ6BRF2iihmsHBPy/t3kPKeYckPpRwjihkslJavsGI1CFJ7u1IM3YE3hoXScgDLprJ6fjWkahgdSzaGhdLyE9Z0pmKBa77+Qz10z8ECFkrL5480id4eQsMobVkOYKG0fIKFlCocRO+uEDrvZwULpeUhrINKZUk9VzQLncFCafkHC8OQ9zIL5YdmLhHFDhZKyztYeAGb/SxE79GS5RQWSss7WEXZXTa87wtC5BxRrGGhtHyBhUzX3cNQqC1YBOspsFBavsBC4m5ZrO9BiESUPmChtDyBhUzLzkkmVQqLGutpsFBansBC5vtOWWKQwqITDr3BQmn5AQspFigd448HcIL1XFgoLU9gIdmsS5ZhYTEphOR0H8sJrGiSegMLma/weXCjzuKPlzPB6OCMC1jRJCm8gYUc9hBisMGzjr/SLIsOvvcLC6XlCywk2z8+V8xbS0t0zk9BF4UuYKG0fIGFHFazGy2mS0t2d5ykFcsFLJSWN7CQt2z30BaTGiuW/IKPJqErWFFS+AQLKQ6bKy4ha7jOp0u+jbal8oolvtYa3WxwAgul5RMs0BqNpodss1jt9mV5Kk+n3XGTb/HChfGmBktt3Zd0GssFLJSWh7DA65rX0S0vX1/D916qwWKPVrETvRlkOFgoLR9hITdW92eIx4saLKU7FIIKywEsJCm8hvWSjqN63tc1Lyp3VQWjQ36OYKG0PIXV/OLs+9JSfxIkGF0SuoKF0vIMFlar1izXFaLzjJHT0xwXsJDUP1id3yRJFsDCdM41SxqEzmDZlVbsaLWqB6XFtU7MC3aiXxS6gmVTWrF7VkiyQglpyaJB6AQWkrx6Akvn4xHLGZYsFVnIgirLGSzzy8P4Oazwf15hFuqcEizpqtAdLNPSip1s7O3JZ5XQ/7rFhkrLGSzD0ordrlb1pDtUls7505K+UOEOllFpxU9jhUzymck3xBb0hltnsExKK3a+WtWzLU2+WD7L6Um0M1j6pRU/kxUyyY0+qLn/7echYLlJ6hYWZqBVlh2wzpd1E62Vu+tDghVNxq+uYOFUjH3ez49cXZIo2VVNWaSRmxAsbFouYPX43e/k2N5WSXTNJKuaablqLYKl882U2MFqpZhtI63j8ifebUm0ngZLt7RiH1gh6eX0tauOeRLdghm/qZqzcrTGEyyU1lCwsFr1nvF7fjnecsmX9fUJJ+br2efjyEkIllppxVYXgu6D0qpntvCitsbpdpln2Waz+J5NluXv23QSNiz90ortNnb3mWz3VVv2WRI9Lcn/7d1Na+Q4EIBhWBYERh8gEFKBEBYIW/f6//9tGxrNzGJs1JbtTg31kEMglz68lMty4hQ/x2pxx7IGB1lRD6sxl4ellfgy5S0ejC0lHieLiwl72HUGQyCs8aE1jW/sz9MB8ae0lWGu+JkUfCYQ1timNQ1s7F+UVzxsC/QjV2UfEp6TAmiCYfUPrYlaVk2peGh1WYn7aHCrxTGrN0TDasx4WEaKnwYWPGajvyMuvdmoRtrSpMLqH1oTgY19j4LasS27osVFZIY5JrxWBEUnrP6hNdHMqoGKHVJ0YNTYlAIXFrxHmjPJsNrQOhfWP1r8aCVipxodlA/70rl4F6rFm0VQJMLqH1oTtdVqK88WP7CsYXZQstkbxFLnAt7NYV0sPmbxkmpYbWj1h2WUIEH6iqekpdYaX0J8WWtdksVvSU6TC6sxn4SllaCjBIs/Q1pjcM55DwDee/fB6LOzJhrWdmhN5LNqJMRvFzX73R3OFD/H1JMWtbAa0xWWFBRpv+KNxh8B6uKixUPWSYJhbYfWtHPGTpV5vK0UXVGik3p9ZbfikQTUwmrMYVhGCtokhITPWILPJz+ixX21UAtrO7Sm7Y0gee+pYO+/+mlxnipH+cdMK6zt0JoIbuz9vyRl79rSIYtmqC17sGpRC6sNrW1YWvxtVPah4nVsDb7oS283Ku5YCsmw2tCaOlYr+nXNaxqeUsGBUY8+kwqaYFhtaE19WdGnM7iwphNBzR6yFDcye8+krKcXVhtaU+/GTp8SL8oU8HOIdUlHD3pimJ2HbNRD1budTxMNtbDa0JoGNna6gb1JbXJ5gbfXdzkbLcU3SJeOhxaVsJp/Nb9lasADaUUt9rzCYqwjLfvBSTyHxbqZgNj7Ll8Oiw3/XVvNYoPDYh+BpW+H57DYwHtP9v8fB4fFLrkeViP+h8Ni17z3xIL4E4fFTjARt2YlfuOw2Cne4kaU4hcOi51j1sNFi8NiZzncSKX9kMNip+UFN7x447DYeTLsrvAcFhvh7c4Kz2Gxqy+HVQshOCw2RkZsmsUIwWGx6+8OUxYcFhtWNouWLRwWG2fqpizgsNgti5bnsNg4NWPTAIfFLuA3V0PNYbE7VnjHYbE7zkpXDovdcXNYOSx2Db3iHyKHxe44dvAcFruKCtgsksNi15nxLWU+x2LX/710NHzyzi6WAYx4+Q98vPUElcz6jgAAAABJRU5ErkJggg==";

    private WebChromeClient webChromeClient = new WebChromeClient() {
        //设置网页标题
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Title callbacks can still arrive after finish() has started, so the navigation bar
            // is left alone once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            if (mTitle == null || mTitle.equals("")) {
                setNavTitle(title);
            }
        }
    };

    /**
     * Starts the voice engine with the application context rather than the activity, then reads
     * SCREEN. For example, SCREEN="0" calls setFullScreen(true), while SCREEN="1" or a missing
     * extra (null) skips it.
     */
    @Override protected void beforeInit() {
        GCloudVoiceEngine.getInstance().init(getApplicationContext(), this);
        String param = getIntent().getStringExtra(SCREEN);
        if (param != null && param.equals(FULL_SCREEN)) {
            setFullScreen(true);
        }
    }

    @Override
    protected boolean checkNecessaryPermission() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override protected IWebPresenter getPresenter() {
        return new WebPresenterImpl(this);
    }

    @Override
    protected void init() {
        // Read before setNavTitle, so a launch without a title extra sets a null title until the
        // page reports one through webChromeClient.
        mTitle = getIntent().getStringExtra("title");
        setNavTitle(mTitle);
        initWebView();
        // getToolBar is checked for null, so the back-button handler is only installed when a
        // toolbar exists.
        if (getToolBar() != null) {
            getToolBar().getBackBtn().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Same rule as onBackPressed: step back through the web view's history first,
                    // and close the activity only from the first page, hiding the soft keyboard
                    // before finishing.
                    if (loginWebView.canGoBack()) {
                        loginWebView.goBack();
                    } else {
                        CommonUtil.hideSoftInput(self);
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        //接受分享结果广播然后通知js
        LogUtil.i(TAG, "event:"+event.getEvent());
        // The event's value is passed to the bridge unchanged as the message flag. Event names
        // outside these two groups are ignored.
        if (event.getEvent().equals("wx_share_success") || event.getEvent().equals(
            "qq_share_success") || event.getEvent().equals("wb_share_success")) {
            String msg_flag = event.getValue();
            // For QQ shares this value is the "1" set in onActivityResult's onComplete.
            webJsUtil.onShareSuccess(msg_flag);
        } else if (event.getEvent().equals("wx_share_fail") || event.getEvent().equals(
            "qq_share_fail") || event.getEvent().equals("weibo_share_fail")) {
            String msg_flag = event.getValue();
            webJsUtil.onShareFail(msg_flag);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Lets the page-side bridge react each time the activity returns to the foreground.
        webJsUtil.onResume();
    }

    @Override
    public void onBackPressed() {
        // Hardware back follows the same history-first rule as the toolbar back button.
        if (loginWebView.canGoBack()) {
            loginWebView.goBack();
        } else {
            CommonUtil.hideSoftInput(self);
            finish();
        }
    }

    private PublicWebJs webJsUtil;

    private void initWebView() {
        loginWebView.setWebViewClient(webViewClient);
        loginWebView.setWebChromeClient(webChromeClient);
        webJsUtil = new PublicWebJs(this, loginWebView);
        // "mobileJs" is the global object name that page scripts call. The interface is added
        // before loadUrl so the first page loaded already sees it.
        loginWebView.addJavascriptInterface(webJsUtil, "mobileJs");
        String url = getIntent().getStringExtra("url");
        LogUtil.i(TAG, "地址为:" + url);
        loginWebView.loadUrl(url);
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            Log.i(TAG, "onLoadResource url:" + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Errors reported while the activity is finishing are dropped instead of being shown.
            if (isFinishing()) {
                return;
            }
            // Error display is delegated to PublicWebView, which receives the same arguments
            // WebView supplied.
            loginWebView.onReceiveError(view, errorCode, description, failingUrl);
        }

        //处理https请求
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler mHandler, SslError error) {
            //google渠道由用户选择是否继续,其他渠道拒绝无效证书
            if (DeviceUtil.getChannel().equals("google")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(self);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        mHandler.proceed();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        mHandler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface di, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            mHandler.cancel();
                            di.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                mHandler.cancel();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Page start is forwarded to PublicWebView's own hook only while the activity is still
            // alive and the bound view exists.
            if (!isFinishing() && loginWebView != null) {
                LogUtil.i(TAG, "onPageStarted:" + url);
                loginWebView.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Same guard as onPageStarted, so PublicWebView only receives the finish notification
            // while the activity is alive.
            if (!isFinishing() && loginWebView != null) {
                if (loginWebView != null) {
                    LogUtil.i(TAG, "onPageFinished:" + url);
                }
                loginWebView.onPageFinished(view, url);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The bridge is torn down before the base class's onDestroy, and the web view after it,
        // guarded against a null view.
        webJsUtil.onDestroy();
        super.onDestroy();
        if (loginWebView != null) {
            loginWebView.onDestroy();
        }
    }

    public void showPic4JS() {
        AvatarHelper.getInstance()
            .pickAndCallback(self, AvatarHelper.AvatarType.GALLERY_PICK, new AvatarHelper.OnPickCallback() {
                @Override
                public void onPickResult(String filePath) {
                    LogUtil.i(TAG, "获取路径");
                }
            });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG, "onActivityResult:" + requestCode+"resultcode:"+resultCode);
        // The result is first handed to the Tencent instance owned by the bridge's QQ helper, then
        // parsed by handleResultData for the share outcome.
        webJsUtil.getQQHelper().getTencent().onActivityResult(requestCode, resultCode, data);

        Tencent.handleResultData(data, new IUiListener() {
            @Override
            public void onCancel() {
                LogUtil.i(TAG, "取消分享");
            }

            @Override
            public void onComplete(Object p1) {
                LogUtil.i(TAG, "分享成功");
                // Posts a qq_share_success event with value "1". onEvent in this same activity
                // receives it and calls onShareSuccess("1"). Cancel and error only log, so this
                // path sends no failure callback to the page.
                BaseEvent baseEvent = new BaseEvent("qq_share_success");
                baseEvent.setValue("1");
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onError(UiError p1) {
                LogUtil.i(TAG, "分享出错+ "+p1.errorMessage+" eee" +p1.errorDetail );
            }
        });


        // Every result, share results included, is also offered to the avatar helper. bitToJs does
        // nothing unless that helper returns a bitmap.
        bitToJs(requestCode, resultCode, data);
    }

    //上传头像给js
    private void bitToJs(int requestCode, int resultCode, Intent data) {
        // A non-null bitmap is the only case that continues. Otherwise the method returns without
        // touching the bridge.
        Bitmap bitmap = AvatarHelper.getInstance().onActivityResult4Path(self, requestCode, resultCode, data);
        if (bitmap != null) {
            // The current time in milliseconds becomes the saved file's name, so successive picks
            // are written under different names.
            long currentTimeMillis = System.currentTimeMillis();
            String filePath = null;
            try {
                filePath = BitmapUtil.saveFile(bitmap, String.valueOf(currentTimeMillis));
                List<String> list = new ArrayList<>();
                list.add(filePath);
                // A one-element list is compressed, and compressSuccess reads only its first
                // entry, path.get(0).
                CompressImageHelper.getInstance().compressImage(this, list, new CompressImageHelper.CompressListener() {
                    @Override public void compressSuccess(final List<String> path) {
                        // Decoding and Base64 encoding run on a new worker thread, so setBase64Pic
                        // is called from that thread, not from the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The prefix turns the raw Base64 into a data URL that a page can
                                // use directly as an image source.
                                String string = "data:image/jpeg;base64," + Base64Util.bitmapToBase64(
                                        BitmapUtil.getDiskBitmap(path.get(0)));
                                LogUtil.i(TAG, "base64"+string);
                                webJsUtil.setBase64Pic(string);
                            }
                        }).start();
                    }

                    @Override public void onError() {

                    }
                });
            } catch (IOException e) {
                // A failure while saving the bitmap is only printed, and the page receives nothing
                // for that pick.
                e.printStackTrace();
            }

        }
    }

    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

}
