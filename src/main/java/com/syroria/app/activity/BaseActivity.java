/*
 * Builds a shared screen shell for activities: onCreate wraps the subclass layout from getLayoutId
 * in a stack of overlay layers (frame animation, loading, no-network, toolbar, no-data and an
 * in-app toast) inside one RelativeLayout, then hands control to init. Subclasses steer the shell
 * through hooks that onCreate reads at fixed points: beforeInit, hasToolBar, getToolBarConfig,
 * supportEventBus, needRepairSoftPut and initFinish. Settings such as setFullScreen or
 * setBarMargin therefore only take effect if made before the views are built. The IBaseView
 * methods let a presenter show and hide these overlays, report errors and start login, while
 * lifecycle callbacks keep analytics, EventBus registration and ActivityManager's list in step
 * with the activity.
 */
package com.syroria.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syroria.app.R;
import com.syroria.app.activity.combat.CombatActivity;
import com.syroria.app.activity.intimacy.IntimacyActivity;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.dialog.GameInviteNotifyDialog;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.NotificationHelper;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.helper.third.share.WXShareHelper;
import com.syroria.app.listener.BaseListener;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.StatusBarUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.view.IBaseView;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.SteepToolBar;
import com.syroria.app.widget.ToolBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import de.greenrobot.event.EventBus;

public abstract class BaseActivity<P extends IBasePresenter> extends
        AppCompatActivity implements IBaseView {
    /**
     * Set to this in onCreate and used as the Context for views, status-bar utilities, login and
     * dialogs.
     */
    protected BaseActivity self;
    protected final String TAG = getClass().getSimpleName();
    protected P presenter;
    Unbinder bind;
    /**
     * Set to true in onStart and onResume and cleared in onStop.
     */
    public boolean isForeground = false;
    //是否全屏显示
    private boolean fullScreen = false;
    //屏幕最顶层的动画
    private AnimationDrawable animationDrawable;
    private View loadingView;
    private TextView loadingHintTv;
    private View noWifiView;
    private TextView mReloadBtn;
    protected int btnTopCountView = 5;

    /**
     * ToolbarView
     */
    private ToolBar toolBar;

    /**
     * 自定义Toast
     */
    private View toastView;
    private TextView toastText;
    /**
     * 仅BodyView
     */
    private RelativeLayout bodyRelayout;
    /**
     * 自定义页面
     */
    private RelativeLayout customLayout;
    /**
     * AllContent
     */
    private RelativeLayout allContent;
    /**
     * 默认配置
     */
    protected ToolBar.ToolBarConfig defaultConfig;
    private View frameLoadingView;
    /**
     * Holds the latest invite dialog; each showInviteNotifyDialog call replaces it with a new
     * instance.
     */
    private GameInviteNotifyDialog dialog;

    private View noDataView;

    private ImageView noDataIv;

    private TextView noDataTv;

    private TextView noDataOperTv;

    /**
     * Handler the no-data action button forwards to; only the showNoData overloads that take a
     * listener assign it, so the other overloads keep whichever handler was set before.
     */
    private View.OnClickListener listener;

    /**
     * When set, its onResume is forwarded from this activity's onResume.
     */
    private WXShareHelper wxShareHelper;

    /**
     * Read only while onCreate builds the custom layout, so setBarMargin has an effect only when
     * called before that, for example in beforeInit.
     */
    private boolean barMargin = true;


    /**
     * Reuses the caller's Intent with its extras, replacing any target component with clz.
     */
    public static void start(Context context, Intent data, Class<?> clz) {
        data.setClass(context, clz);
        context.startActivity(data);
    }

    public static void start(Context context, Class<?> clz) {
        Intent intent = new Intent(context, clz);
        context.startActivity(intent);
    }

    /**
     * 延迟启动Activity
     */
    public static void postStart(View view, final Context ctx, final Class<?> clz) {
        // The 50 ms delay runs through the view's message queue, so the start happens on the UI
        // thread after work already queued there.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ctx, clz);
                ctx.startActivity(intent);
            }
        }, 50);
    }

    /**
     * Called from onCreate after the shell is the content view, fields are bound and the presenter
     * exists.
     */
    protected abstract void init();

    protected abstract int getLayoutId();

    protected abstract P getPresenter();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default config is created before beforeInit so a subclass can replace it there, e.g.
        // via setFullScreen, before any view-building step reads it.
        defaultConfig = new ToolBar.ToolBarConfig().Build().defaultConfig();
        beforeInit();
        self = this;
        allContent = new RelativeLayout(this);
        allContent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        /*
         * 全部容器
         * BODY_LAYOUT（当前页面布局主容器，位于TITLE_LAYOUT下面）
         * FRAME_LOADING（顶部动画，最顶层的控件，点击不会穿透）
         * LOADING_LAYOUT（当前页面加载Loading，最顶层的控件，点击不会穿透）
         * NO_WIFI_REL（当前页面无网络加载，最顶层的控件，点击不会穿透）
         * TITLE_LAYOUT（标题栏Toolbar）
         * NO_DATA_REL（当前页面无数据，最顶层的控件，点击不会穿透）
         * TOAST_LAYOUT（自定义Toast）
         * */
        allContent.addView(initBodyView());
        //设置在视图上
        setContentView(allContent);

        // 初始化Butter Knife
        bind = ButterKnife.bind(this);
        // 初始化MVP
        presenter = getPresenter();

        // At this point ButterKnife has bound fields against the shell set as content view and
        // getPresenter has run, so init can use both.
        init();
        // Both status-bar steps read getToolBarConfig, so they reflect any config replaced in
        // beforeInit or init.
        hideStatusBar();
        setStatusBarText();
        if (needRepairSoftPut() || getToolBarConfig().isHasSteepTheme()) {
            SoftHideKeyBoardUtil.assistActivity(this);
        }
        // EventBus
        if (supportEventBus() && !EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check matters because EventBus throws when the same subscriber is
            // registered twice.
            EventBus.getDefault().register(this);
        }
        // Paired with ActivityManager.removeActivity at the end of onDestroy.
        ActivityManager.addActivity(this);
        initFinish();
        PushAgent.getInstance(self).onAppStart();
    }


    /**
     * StatusBarLightMode's result is only logged and compared with 0; on 0 a fixed colour is
     * applied: black without the steep theme, and with it transparent for IntimacyActivity,
     * PlayerHomeActivity and CombatActivity but black for every other activity.
     */
    private void setStatusBarText() {
        if (!getToolBarConfig().isHasSteepTheme()) {
            int status = StatusBarUtil.StatusBarLightMode(self);
            // The first child of android.R.id.content is allContent set in onCreate; marking it
            // fitsSystemWindows pads the shell away from the system bars in non-steep mode.
            ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
            View viewChild = viewGroup.getChildAt(0);
            if (viewChild != null) {
                ViewCompat.setFitsSystemWindows(viewChild, true);
            }
            LogUtil.i(TAG, "setStatusBarText status:" + status);
            if (status == 0) {
                StatusBarUtil.setStatusBarColor(self, R.color.black);
            }
        } else {
            int status = StatusBarUtil.StatusBarLightMode(self);
            LogUtil.i(TAG, "setStatusBarText status:" + status);
            if (status == 0) {
                if (self instanceof IntimacyActivity || self instanceof PlayerHomeActivity || self instanceof CombatActivity) {
                    StatusBarUtil.setStatusBarColor(self, R.color.transparent);
                } else {
                    StatusBarUtil.setStatusBarColor(self, R.color.black);
                }
            }
        }
    }


    /**
     * 初始化顶部Layout（包含顶层Custom）
     */
    private View initBodyView() {
        // Later children of a RelativeLayout draw above earlier ones, so the addView order is the
        // z-order: custom layout at the bottom, then frame animation, loading, no-network,
        // toolbar, no-data, and the toast on top.
        bodyRelayout = new RelativeLayout(self);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bodyRelayout.setLayoutParams(params);
        //自定义页面
        bodyRelayout.addView(initCustomView());
        //下面顺序不能乱
        //顶部动画
        bodyRelayout.addView(initFrameLoading());
        //当前页面加载Loading
        bodyRelayout.addView(initLoadingView());
        //当前页面无网络加载
        bodyRelayout.addView(initNoWiFI());
        //Toolbar（仅仅不使用Steep的时候，才会使用Toolbar）
        if (hasToolBar() && !getToolBarConfig().isHasSteepTheme()) {
            // Only added when hasToolBar is true and the steep theme is off; in steep mode
            // hideStatusBar may add a SteepToolBar instead.
            bodyRelayout.addView(initToolBar());
        }
        //无数据页面
        bodyRelayout.addView(initNoDataView());
        //自定义Toast
        bodyRelayout.addView(initToast());
        return bodyRelayout;
    }

    /**
     * 初始化Toast
     */
    private View initToast() {
        // Covers the whole body but starts GONE; only showToast makes it visible.
        toastView = View.inflate(this, R.layout.custom_toast, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        toastView.setLayoutParams(params);
        toastView.setVisibility(View.GONE);
        toastText = (TextView) toastView.findViewById(R.id.custom_toast_text);
        return toastView;
    }

    /**
     * Returns at once if finishing. The text change is posted to the toast view's queue, so the UI
     * work runs on the UI thread; each call schedules its own hide 3000 ms later, skipped if the
     * activity is finishing by then.
     */
    public void showToast(final String text) {
        if (isFinishing()) return;
        toastView.post(new Runnable() {
            @Override
            public void run() {
                toastText.setText(text);
                toastView.setVisibility(View.VISIBLE);
                toastView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) return;
                        LogUtil.i(TAG, "关闭权限。自定义Toast代替");
                        toastView.setVisibility(View.GONE);
                    }
                }, 3000);
            }
        });

    }

    protected View getNoWifiView() {
        return noWifiView;
    }

    /**
     * 无网络状态布局
     */
    private View initNoWiFI() {
        noWifiView = View.inflate(this, R.layout.no_wifi_hint, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The 45 dp top margin keeps this overlay below the toolbar, so the toolbar stays visible
        // and usable while it shows; there is no margin without a toolbar or with the steep theme.
        if (hasToolBar() && !getToolBarConfig().isHasSteepTheme()) {
            params.topMargin = UiUtil.dp2Px(45);
        }
        noWifiView.setLayoutParams(params);
        noWifiView.setVisibility(View.GONE);
        mReloadBtn = (TextView) noWifiView.findViewById(R.id.no_wifi_btnReload);
        // An empty click listener makes the overlay consume taps so they never reach views
        // underneath.
        noWifiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击不穿透
            }
        });
        return noWifiView;

    }

    /**
     * Built like the no-network overlay: full size, 45 dp below a toolbar, hidden. Its action
     * button calls whatever the listener field holds at click time, so a later showNoData with a
     * listener takes effect without rebinding.
     */
    private View initNoDataView() {
        noDataView = View.inflate(this, R.layout.no_data_hint, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (hasToolBar() && !getToolBarConfig().isHasSteepTheme()) {
            params.topMargin = UiUtil.dp2Px(45);
        }
        noDataView.setLayoutParams(params);
        noDataIv = noDataView.findViewById(R.id.no_date_des_iv);
        noDataTv = noDataView.findViewById(R.id.no_date_des_tv);
        noDataOperTv = noDataView.findViewById(R.id.no_data_oper_tv);
        noDataView.setVisibility(View.GONE);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //空View，点击不会穿透
            }
        });
        noDataOperTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return noDataView;
    }

    protected View getNoDataView() {
        return noDataView;
    }

    public TextView getNoDataOperTv() {
        return noDataOperTv;
    }

    /**
     * Resolves the string resource, shows the overlay, then stores the listener for the action
     * button.
     */
    protected void showNoData(int icon, int text, View.OnClickListener listener) {
        showNoData(icon, getResources().getString(text));
        this.listener = listener;
    }

    protected void showNoData(int icon, String text, View.OnClickListener listener) {
        showNoData(icon, text);
        this.listener = listener;
    }


    /**
     * Icon 0 hides the image, leaving only the text.
     */
    protected void showNoData(String text) {
        showNoData(0, text);
    }

    protected void showNoData(int icon, int text) {
        showNoData(icon, getResources().getString(text));
    }

    /**
     * Icon 0 means no image; any other value is used as a drawable resource id. Example:
     * showNoData("Empty") sets the text, hides the image and shows the overlay.
     */
    protected void showNoData(int icon, String text) {
        noDataTv.setText(text);
        if (icon == 0) {
            noDataIv.setVisibility(View.GONE);
        } else {
            noDataIv.setVisibility(View.VISIBLE);
            noDataIv.setImageResource(icon);
        }
        noDataView.setVisibility(View.VISIBLE);
    }


    protected void hideNoData() {
        noDataView.setVisibility(View.GONE);
    }


    /**
     * Hook that runs in onCreate after defaultConfig exists and before any view is built.
     */
    protected void beforeInit() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Page analytics started here are ended in onPause.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
        if (wxShareHelper != null) {
            LogUtil.i(TAG, "111111111111111");
            wxShareHelper.onResume();
        }
        // Notifications are cancelled through NotificationHelper every time the activity resumes.
        NotificationHelper.getInstance().cancelNotify();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = true;
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
        // The soft keyboard is hidden whenever the activity pauses.
        CommonUtil.hideSoftInput(self);
    }


    @Override
    protected void onStart() {
        super.onStart();
        isForeground = true;
    }

    /**
     * 自定义布局
     */
    private View initCustomView() {
        customLayout = new RelativeLayout(self);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        //(仅仅不使用steep的时候，才会有margin控制)
        if (hasToolBar() && !getToolBarConfig().isHasSteepTheme() && barMargin) {
            // Custom content uses a 44 dp margin against 45 dp for the overlays; when barMargin is
            // false it starts at the top, beneath the toolbar.
            params.topMargin = UiUtil.dp2Px(44);
        }
        customLayout.setLayoutParams(params);
        // Inflated with customLayout as parent but not attached, so the layout file's params
        // resolve as RelativeLayout params before the explicit addView.
        View customView = LayoutInflater.from(self).inflate(getLayoutId(), customLayout, false);
        customLayout.addView(customView);
        return customLayout;
    }

    public RelativeLayout getCustomLayout() {
        return customLayout;
    }

    /**
     * Only effective before onCreate builds the layout; afterwards restCustomViewMargin removes
     * the margin.
     */
    protected void setBarMargin(boolean isFull) {
        barMargin = isFull;
    }

    /**
     * Zeroes the top margin at runtime; reassigning the params triggers a new layout pass.
     */
    protected void restCustomViewMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) customLayout.getLayoutParams();
        layoutParams.topMargin = 0;
        customLayout.setLayoutParams(layoutParams);
    }


    /**
     * 初始化Loading布局
     */
    private View initLoadingView() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView = View.inflate(this, R.layout.loading_layout, null);
        loadingView.setLayoutParams(params);
        loadingHintTv = loadingView.findViewById(R.id.loading_hint_text);
        // hideLoading also touches frameLoadingView and animationDrawable; initBodyView calls
        // initFrameLoading before this method, so both already exist here.
        hideLoading();
        return loadingView;
    }

    /**
     * 初始化帧加载动画
     */
    private View initFrameLoading() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        frameLoadingView = View.inflate(this, R.layout.frame_loading_layout, null);
        frameLoadingView.setLayoutParams(params);
        ImageView frameLoadingIv = frameLoadingView.findViewById(R.id.frame_loading_iv);
        // The animation is the ImageView's background from the layout file; the cast throws
        // ClassCastException if that background is not an AnimationDrawable.
        animationDrawable = (AnimationDrawable) frameLoadingIv.getBackground();//从ImageView在获取动画
        frameLoadingView.setVisibility(View.GONE);
        frameLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //空View。点击不会穿透
            }
        });
        return frameLoadingView;
    }

    /**
     * 键盘遮挡修复
     */
    protected boolean needRepairSoftPut() {
        // False unless setFullScreen has run; subclasses may override it.
        return needRepairSoftPut;
    }

    private boolean needRepairSoftPut = false;

    /**
     * 设置全屏（使用沉浸式主题）
     */
    public void setFullScreen(boolean fullScreen) {
        // Replaces the whole defaultConfig with a steep config without a SteepToolBar and turns on
        // the keyboard workaround; to affect the shell it must run before onCreate reads the
        // config, i.e. in beforeInit.
        this.fullScreen = fullScreen;
        defaultConfig = new ToolBar.ToolBarConfig()
                .setSteepToolBar(null)
                .setHasSteepTheme(true);
        needRepairSoftPut = true;
    }

    /**
     * 是否包含Toolbar
     */
    protected boolean hasToolBar() {
        // Defaults to true; overriding with false drops the toolbar and the overlay margins.
        return true;
    }

    /**
     * 隐藏系统状态栏
     */
    private void hideStatusBar() {
        // Any support action bar is hidden.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // The steep bar setup only runs on API 21 and above.
        if (getToolBarConfig().isHasSteepTheme() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.InitSteepBarConfig(self);
        }

        if (getToolBarConfig().isHasSteepTheme() && getToolBarConfig().isNeedSteepBar()) {
            // Waits for the first global layout, adds the config's SteepToolBar above every other
            // layer because it is added last, then removes the listener so it is added only once.
            bodyRelayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    SteepToolBar steepToolBar = getToolBarConfig().getSteepToolBar();
                    if (steepToolBar != null) {
                        bodyRelayout.addView(steepToolBar);
                    }
                    bodyRelayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }
    }

    /**
     * 初始化ToolBar
     */
    private View initToolBar() {
        toolBar = new ToolBar(self);
        toolBar.setData(getToolBarConfig());
        return toolBar;
    }

    protected ToolBar getToolBar() {
        return toolBar;
    }

    /**
     * 获取ToolbarConfig
     */
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        // Every config read in onCreate goes through this method, so an override replaces
        // defaultConfig everywhere.
        return defaultConfig;
    }

    /**
     * Does nothing when no toolbar was built.
     */
    protected void setRightImageBtn(int res) {
        if (toolBar != null) {
            toolBar.getRightImageBtn().setVisibility(View.VISIBLE);
            toolBar.getRightImageBtn().setImageDrawable(getResources().getDrawable(res));
        }
    }

    /**
     * 动态设置Toolbar标题
     */
    protected void setNavTitle(String title) {
        if (toolBar != null) {
            toolBar.setNavTitle(title);
        }
    }

    /**
     * 动态设置Toolbar标题
     */
    protected void setNavTitle(int title) {
        if (toolBar != null) {
            toolBar.setNavTitle(title);
        }
    }

    /**
     * 动态设置Toolbar点击事件
     */
    protected void setNavClick(final View.OnClickListener onClickListener) {
        if (toolBar != null) {
            toolBar.getToolBarTitle().setOnClickListener(onClickListener);
        }
    }

    /**
     * Returns null when there is no toolbar or it has no title view.
     */
    protected TextView getToolBarTitleTextView() {
        if (toolBar != null && toolBar.getToolBarTitle() != null) {
            return toolBar.getToolBarTitle();
        }
        return null;
    }

    @Override
    public void hideLoading() {
        // Hides both loading layers; the animation is stopped only when the frame view was
        // visible, matching showFrameLoading, which starts it only on the change to visible.
        if (loadingView.getVisibility() != View.GONE)
            loadingView.setVisibility(View.GONE);
        if (frameLoadingView.getVisibility() != View.GONE) {
            frameLoadingView.setVisibility(View.GONE);
            animationDrawable.stop();
        }
    }

    /**
     * canTouch true installs a listener that consumes taps; false clears the listener. The hint
     * text is replaced on every call.
     */
    public void showLoading(boolean canTouch, String text) {
        if (loadingView.getVisibility() != View.VISIBLE)
            loadingView.setVisibility(View.VISIBLE);
        loadingHintTv.setText(text);
        if (canTouch) {
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击不穿透
                }
            });
        } else {
            loadingView.setOnClickListener(null);
        }

    }

    /**
     * Same as the overload above but leaves the current hint text unchanged.
     */
    @Override
    public void showLoading(boolean canTouch) {
        if (loadingView.getVisibility() != View.VISIBLE)
            loadingView.setVisibility(View.VISIBLE);
        if (canTouch) {
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击不穿透
                }
            });
        } else {
            loadingView.setOnClickListener(null);
        }
    }


    @Override
    protected void onDestroy() {
        // Keyboard is hidden, views unbound, the presenter reference dropped and EventBus
        // unregistered before super.onDestroy; removal from ActivityManager comes last.
        CommonUtil.hideSoftInput(self);
        bind.unbind();
        presenter = null;
        if (supportEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        LogUtil.i(TAG, "onDestroy:" + TAG);
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }

    /**
     * 是否支持EventBus
     */
    protected boolean supportEventBus() {
        // Override to return true to get registration in onCreate and unregistration in onDestroy.
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForeground = false;
    }

    @Override
    public void showError(int text) {
        ToastUtil.show(text);
    }


    @Override
    public void finishActivity() {
        finish();
    }

    protected void initFinish() {
    }


    @Override
    public void showError(String text) {
        ToastUtil.show(text);
    }

    /**
     * Starts login with the given request code; login() passes 0.
     */
    @Override
    public void login(int requestCode) {
        ActionHelper.startLogin(self, requestCode);
    }

    @Override
    public void login() {
        ActionHelper.startLogin(self, 0);
    }

    @Override
    public void showFrameLoading() {
        // Acts only on the change to visible, so repeated calls do not restart the animation.
        if (frameLoadingView.getVisibility() != View.VISIBLE) {
            frameLoadingView.setVisibility(View.VISIBLE);
            animationDrawable.start();
        }
    }

    @Override
    public void showNoWifi(final APIEntity entity, final IBasePresenter presenter, final BaseListener listener) {
        // The reload button hides the overlay and reruns the same request through HttpHelper with
        // the same entity, presenter and listener; the presenter parameter shadows the field.
        noWifiView.setVisibility(View.VISIBLE);
        mReloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noWifiView.setVisibility(View.GONE);
                HttpHelper.getInstance().loadServer(entity, presenter, listener);
            }
        });
    }

    /**
     * The caller's listener replaces the reload behaviour and does not hide the overlay by itself;
     * hideNoWiFi does that.
     */
    public void showNoWifi(View.OnClickListener listener) {
        noWifiView.setVisibility(View.VISIBLE);
        mReloadBtn.setOnClickListener(listener);
    }

    public void hideNoWiFi() {
        noWifiView.setVisibility(View.GONE);
    }

    /**
     * List-related IBaseView methods default to null or no-op here.
     */
    @Override
    public BaseSimpleListAdapter getAdapter() {
        return null;
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return null;
    }

    @Override
    public void getListAPI() {

    }

    /**
     * Creates a new dialog on each call, replacing the stored reference.
     */
    public void showInviteNotifyDialog(CustomIMMsgEntity customIMMsgEntity) {
        dialog = new GameInviteNotifyDialog(
                self);
        dialog.show(customIMMsgEntity);
    }

    public void showInviteNotifyDialog(CustomIMMsgEntity customIMMsgEntity, boolean touchOutAble) {
        dialog = new GameInviteNotifyDialog(
                self, touchOutAble);
        dialog.show(customIMMsgEntity);
    }

    public GameInviteNotifyDialog getGameInviteNotifyDialog() {
        return dialog;
    }


    public RelativeLayout getAllContent() {
        return allContent;
    }

    public void setWxShareHelper(WXShareHelper wxShareHelper) {
        this.wxShareHelper = wxShareHelper;
    }

    /**
     * The version check is started on the UI thread; on success the frame is checked with a dialog
     * using the game data and frame version, and onFail does nothing.
     */
    public void openTargetGame(final String flag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameVerCheckUtil.check(flag, new GameVerCheckUtil.CallBack() {
                    @Override
                    public void onSuccess(GameInfoEntity gameInfoEntity,String frameVersion) {
                        FrameLauncherHelper.getInstance().checkFrameWithDialog(self,gameInfoEntity.getData(),frameVersion);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        });

    }
}
