/*
 * Base class for MVP fragments that wraps each subclass layout in a RelativeLayout and stacks
 * shared overlays on top of it: a frame-animation loader, a plain loader, a network-error page and
 * an empty-data page. onCreateView builds that stack, binds ButterKnife to it, asks the subclass
 * for its presenter, then calls init, optionally registers with EventBus and finally calls
 * afterInit. The overlays start hidden and are switched by the IBaseView methods, such as
 * showLoading, hideLoading, showNoWifi and showNoData. onDestroy undoes the EventBus registration
 * and the ButterKnife binding and drops the presenter.
 */
package com.syroria.app.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.BaseListener;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.view.IBaseView;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements IBaseView {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Host activity, assigned in onCreate; every overlay is inflated with it as the context, so it
     * must be set before onCreateView runs.
     */
    protected BaseActivity self;
    protected P presenter;
    /**
     * 页面主体布局
     */
    private RelativeLayout bodyRelayout;
    private View frameLoadingView;
    private View loadingView;
    private View noDataView,noWifiView;
    /**
     * 重新加载 加载失败
     * */
    private TextView mReloadBtn;
    /**
     * 无数据info
     * */
    private  ImageView noDataIv;
    private TextView noDataTv,noDataOperTv;
    protected int btnTopCountView = 5;
    private AnimationDrawable animationDrawable;
    private Unbinder mUnBinder;
    private LinearLayout noDataLl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a BaseActivity, so every
        // host of these fragments must extend it.
        self = (BaseActivity) getActivity();

    }

    public TextView getNoDataTv() {
        return noDataTv;
    }
    public ImageView getNoDataIv() {
        return noDataIv;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The whole stack is built before binding so ButterKnife can find the subclass's annotated
        // views inside it.
        bodyRelayout = initBodyView(inflater, container);
        mUnBinder = ButterKnife.bind(this, bodyRelayout);
        presenter = getPresenter();
        init();
        // The isRegistered check matters because onCreateView runs again each time the view is
        // recreated while the fragment lives on, and EventBus rejects a second registration of the
        // same subscriber.
        if (supportEventBus() && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        afterInit();
        return bodyRelayout;
    }

    /**
     * 加载所有布局，本身布局和公共
     */
    private RelativeLayout initBodyView(LayoutInflater inflater, ViewGroup container) {
        bodyRelayout = new RelativeLayout(self);
        ViewGroup.LayoutParams args = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bodyRelayout.setLayoutParams(args);
        // Children are added in drawing order, so later ones sit on top: subclass content at the
        // bottom, then frame loader, loader, network-error page, and the empty-data page
        // uppermost.
        bodyRelayout.addView(initCustomView(inflater, container));
        // The frame loader must be built before initLoadingView, because that method calls
        // hideLoading, which reads frameLoadingView and animationDrawable.
        bodyRelayout.addView(initFrameLoadingView());
        bodyRelayout.addView(initLoadingView());
        bodyRelayout.addView(initNoWiFI());
        bodyRelayout.addView(initNodata());
        return bodyRelayout;
    }

    private View initNodata() {
        // The layout comes from setNoDataXml; an overriding layout must contain the four ids
        // looked up below, otherwise the fields stay null and showNoData throws
        // NullPointerException.
        noDataView = View.inflate(self, setNoDataXml(), null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        noDataView.setLayoutParams(lp);
        noDataIv= (ImageView) noDataView.findViewById(R.id.no_date_des_iv);
        noDataTv = (TextView) noDataView.findViewById(R.id.no_date_des_tv);
        noDataLl= (LinearLayout) noDataView.findViewById(R.id.no_data_ll);
        noDataOperTv = (TextView) noDataView.findViewById(R.id.no_data_oper_tv);
        noDataView.setVisibility(View.GONE);
        // An empty listener makes the overlay clickable, so it consumes taps instead of letting
        // them reach the content underneath; the other overlays use the same approach.
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return noDataView;
    }
    protected View getNoDataView(){
        return noDataView;
    }

    protected int setNoDataXml() {
        return R.layout.no_data_hint;
    }

    /**
     * Resolves txtId through the fragment's resources, so the fragment must be attached to an
     * activity.
     */
    protected void showNoData(int iconId,int txtId) {
        showNoData(iconId, getResources().getString(txtId));
    }
    protected LinearLayout getNoDataLl(){
        return noDataLl;
    }

    protected void showNoData(int iconId,String txt) {
        showNoData(iconId,txt,null,null);
    }
    /**
     * 显示空布局数据
     * */
    protected void showNoData(int iconId,String txt,String operTxt,View.OnClickListener onClickListener) {
        // The operation button is shown with the given text and listener, or, when operTxt is null
        // or empty, hidden; a listener passed with empty text is never attached.
        noDataTv.setText(txt);
        noDataIv.setImageResource(iconId);
        if(!TextUtils.isEmpty(operTxt)){
            noDataOperTv.setVisibility(View.VISIBLE);
            noDataOperTv.setText(operTxt);
            noDataOperTv.setOnClickListener(onClickListener);
        }else{
            noDataOperTv.setVisibility(View.GONE);
        }
        noDataView.setVisibility(View.VISIBLE);
    }
    /**
     * Only hides the page; the last text, icon and button state stay until the next showNoData
     * overwrites them.
     */
    protected void hideNoData() {
        noDataView.setVisibility(View.GONE);
    }
    private View initFrameLoadingView() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        frameLoadingView = View.inflate(self, R.layout.frame_loading_layout, null);
        frameLoadingView.setLayoutParams(lp);
        ImageView imageView=(ImageView) frameLoadingView.findViewById(R.id.frame_loading_iv);
        // The image's background must be an AnimationDrawable, otherwise this cast throws
        // ClassCastException.
        animationDrawable = (AnimationDrawable) imageView.getBackground();
        frameLoadingView.setVisibility(View.GONE);
        frameLoadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return frameLoadingView;
    }
    private View initNoWiFI() {
        noWifiView = View.inflate(self, R.layout.no_wifi_hint, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.topMargin = UiUtil.dp2Px(0.0F);
        noWifiView.setLayoutParams(lp);
        noWifiView.setVisibility(View.GONE);
        noWifiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mReloadBtn= (TextView) noWifiView.findViewById(R.id.no_wifi_btnReload);
        return noWifiView;
    }

    private View initLoadingView() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView = View.inflate(self, R.layout.loading_layout, null);
        loadingView.setLayoutParams(lp);
        TextView hint = (TextView) loadingView.findViewById(R.id.loading_hint_text);
        // Starts loadingView hidden and, since the frame loader already exists, also makes sure
        // that one is hidden with its animation stopped.
        hideLoading();
        return loadingView;
    }
    private View initCustomView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        if (supportEventBus())
            if (EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().unregister(this);
        presenter = null;
        // mUnBinder is set only in onCreateView, so this assumes the view was created at least
        // once.
        mUnBinder.unbind();
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        // Each view is checked before changing it, so the animation is stopped only when the frame
        // loader was actually showing.
        if (loadingView.getVisibility() != View.GONE)
            loadingView.setVisibility(View.GONE);
        if (frameLoadingView.getVisibility() != View.GONE) {
            frameLoadingView.setVisibility(View.GONE);
            animationDrawable.stop();
        }
    }

    @Override
    public void showFrameLoading() {
        // Starting only on the hidden-to-visible change keeps repeated calls from restarting the
        // animation.
        if (frameLoadingView.getVisibility() != View.VISIBLE) {
            frameLoadingView.setVisibility(View.VISIBLE);
            animationDrawable.start();
        }
    }

    @Override
    public void showLoading(boolean cancelable) {
        if (loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (cancelable) {
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else
            loadingView.setOnClickListener(null);
    }

    @Override
    public void showError(int resId) {
        ToastUtil.show(resId);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void finishActivity() {
        self.finish();
    }

    @Override
    public void login(int type) {
        ActionHelper.startLogin(self, type);
    }


    /**
     * 网络异常处理统一封装
     *
     * @param entity
     * @param presenter
     * @param baseListener
     */
    @Override
    public void showNoWifi(final APIEntity entity, final IBasePresenter presenter, final BaseListener baseListener) {
        // Each call replaces the reload listener, so only the latest failed request is retried; a
        // tap hides the page and resends the same entity with the given presenter and listener
        // through HttpHelper.
        noWifiView.setVisibility(View.VISIBLE);
        mReloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noWifiView.setVisibility(View.GONE);
                HttpHelper.getInstance().loadServer(entity, presenter, baseListener);
            }
        });
    }

    @Override
    public void login() {
        ActionHelper.startLogin(self, 0);
    }

    public View getNoWifiView() {
        return noWifiView;
    }

    public TextView getmReloadBtn() {
        return mReloadBtn;
    }

    /**
     * Runs after binding and presenter creation, but before EventBus registration and afterInit.
     */
    protected abstract void init();

    protected abstract int getLayoutId();

    /**
     * Subclasses return true to be registered with EventBus in onCreateView and unregistered in
     * onDestroy.
     */
    protected boolean supportEventBus() {
        return false;
    }

    protected abstract P getPresenter();

    protected void afterInit() {
    }

    /**
     * Defaults for fragments without a list: no adapter, no list view and no list request;
     * subclasses can override these.
     */
    @Override
    public BaseSimpleListAdapter getAdapter() {
        return null;
    }

    @Override
    public void getListAPI() {
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return null;
    }
}
