/*
 * Abstract presenter base that holds the view and model, keeps paging, login-type and loading
 * flags, and mostly forwards UI calls straight to the view. The constructor runs a fixed order:
 * store the view, ask the subclass for its model, build the ViewConfig from getFailShowMode, then
 * call load, so these subclass overrides run before any subclass field initializers or constructor
 * body. The list section forms a cycle: onRefresh resets the page to 1 and loadMore advances it
 * while hasNext is set, both asking the view for getListAPI, and loadList replaces adapter data on
 * page 1 or appends it later.
 */
package com.syroria.app.presenter;

import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.listener.BaseListener;
import com.syroria.app.model.IBaseModel;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.view.IBaseView;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

/**
 * MVP架构，Presenter层基类，
 */

public abstract class BasePresenter<V extends IBaseView, M extends IBaseModel> implements IBasePresenter {
    protected final String TAG = getClass().getSimpleName();

    /**
     * Supplies the initial show mode for the ViewConfig; it is called from the constructor, so it
     * must not rely on subclass fields.
     */
    protected abstract ViewConfig.Model getFailShowMode();

    protected V baseView;
    /**
     * Current list page, starting at 1; loadList treats 1 as a fresh load and any other value as
     * an append.
     */
    private int page = 1;
    private boolean noClick = true;
    private boolean firstInit = false;
    private boolean hasNext = false;
    /**
     * Passed to baseView.login by the no-argument login(); it stays 0 until setLoginType changes
     * it.
     */
    private int loginType = 0;
    private boolean frameLoading = false;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
        this.model = getModel();
        initViewConfig();
        load();
    }

    protected abstract M getModel();

    protected M model;
    private ViewConfig config;

    private void initViewConfig() {
        config = new ViewConfig();
        config.setShowMode(getFailShowMode());
    }

    public ViewConfig.Model getViewConfigType() {
        return config.getShowModel();
    }

    public ViewConfig getViewConfig() {
        return config;
    }

    protected abstract void load();


    @Override
    public void finishActivity() {
        baseView.finishActivity();
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return baseView.getListView();
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void login() {
        baseView.login(loginType);
    }

    @Override
    public void hideLoading() {
        baseView.hideLoading();
    }

    @Override
    public void setLoadingNoClick(boolean noClick) {
        this.noClick = noClick;
    }

    @Override
    public boolean getLoadingNoClick() {
        return noClick;
    }

    @Override
    public void onLoadStart(boolean isOndialog) {
        baseView.showLoading(isOndialog);
    }

    @Override
    public void showError(int message) {
        baseView.showError(message);
    }

    @Override
    public void showError(String message) {
        baseView.showError(message);
    }

    @Override
    public void setViewConfigModel(ViewConfig.Model model) {
        config.setShowMode(model);
    }

    @Override
    public ViewConfig.Model getViewConfigModel() {
        return config.getShowModel();
    }

    @Override
    public void showNoWifi(APIEntity entity, IBasePresenter presenter, BaseListener listener) {
        baseView.showNoWifi(entity, presenter, listener);
    }

    @Override
    public boolean getFirstInit() {
        return firstInit;
    }

    @Override
    public void setFirstInit(boolean noClick) {
        this.firstInit = noClick;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public void setNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    @Override
    public void showFrameLoading() {
        baseView.showFrameLoading();
    }

    @Override
    public boolean getFrameLoading() {
        return frameLoading;
    }

    public void setFrameLoading(boolean frameLoading) {
        this.frameLoading = frameLoading;
    }

    @Override
    public int getLoginType() {
        return loginType;
    }

    @Override
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    @Override
    public void login(int loginTpye) {
        baseView.login(loginTpye);
    }

    //============================================== 处理List
    @Override
    public <T extends List> void loadList(T list) {
        LogUtil.i(TAG, "adapter========================" + getAdapter());
        // Both checks throw NullPointerException with a message up front instead of failing later
        // inside the adapter or list view calls.
        if (getAdapter() == null)
            throw new NullPointerException("you must init adapter in you code");
        if (getListView() == null)
            throw new NullPointerException("you must set ListView in you code");
        // Page 1 replaces the data, attaching the adapter to the list view only if none is set
        // yet; after loadMore moves from page 1 to page 2, the same call appends instead.
        if (getPage() == 1) {
            if (getListView().getAdapter() == null)
                getListView().setAdapter(getAdapter());
            getAdapter().setLists(list);
        } else {
            getAdapter().addLists(list);
        }
        // Runs after both the replace and the append branch, so the list view status is reset on
        // refreshes and page loads alike.
        getListView().resetStatus();
    }


    /**
     * Adapter given through setBaseSimpleAdapter; while it is null, getAdapter falls back to the
     * view's adapter on every call.
     */
    private BaseSimpleListAdapter adapter;

    private BaseSimpleListAdapter getAdapter() {
        if (adapter == null)
            return baseView.getAdapter();
        else
            return adapter;
    }

    @Override
    public void setBaseSimpleAdapter(BaseSimpleListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void loadMore() {
        // With hasNext false the page stays unchanged and only the footer switches to its no-more
        // state; with hasNext true on page 3, the page becomes 4 before the view is asked to
        // fetch.
        if (hasNext()) {
            setPage(getPage() + 1);
            baseView.getListAPI();
        } else {
            getListView().setFootNoMore();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 before the request makes the next loadList replace rather than
        // append the list data.
        setPage(1);
        baseView.getListAPI();
    }


    //============================================== 处理List  end
    @Override
    public void grantedALLPerrmission() {
    }

}
