/*
 * Contract offered by the presenter: forwarding of finish, loading, error, no-network and login
 * calls to the view, getters and setters for page, first-init, next-page, frame-loading and
 * login-type state, and shared list handling through loadList, loadMore and onRefresh.
 */
package com.syroria.app.presenter;

import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.entity.APIEntity;
import com.syroria.app.listener.BaseListener;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

/**
 * MVP架构，Presenter层基类接口，
 */

public interface IBasePresenter {
    void finishActivity(); // finish()

    PullRefreshListView4MVP getListView();

    /**
     * In BasePresenter pages start at 1, and page 1 means loadList does a fresh replace.
     */
    void setPage(int page);

    int getPage();

    void login();

    void hideLoading();

    void setLoadingNoClick(boolean noClick);

    boolean getLoadingNoClick();

    void onLoadStart(boolean isOndialog);

    void showError(int message);

    void showError(String message);

    void setViewConfigModel(ViewConfig.Model model);

    ViewConfig.Model getViewConfigModel();

    //==============================网络连接问题

    void showNoWifi(APIEntity entity, IBasePresenter presenter, BaseListener listener);

    //============================ 一般初始数据加载
    boolean getFirstInit();

    void setFirstInit(boolean noClick);

    //============================= 是否还有下一页
    boolean hasNext();

    /**
     * Read by loadMore to choose between requesting the next page and showing the no-more footer.
     */
    void setNext(boolean hasNext);

    //============================= Frame 全屏Loading
    void showFrameLoading();

    boolean getFrameLoading();

    //============================= login 类型
    int getLoginType();

    void setLoginType(int loginType);

    void login(int loginTpye);

    //=============================list页面统一处理
    <T extends List> void loadList(T list);

    void setBaseSimpleAdapter(BaseSimpleListAdapter adapter);

    void loadMore();

    void onRefresh();

    //=============================  系统权限
    void grantedALLPerrmission();

}
