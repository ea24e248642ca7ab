/*
 * Shows personal notifications in a pull-to-refresh list. The init method configures the list,
 * creates an adapter over an empty list and requests the first page. Refresh and load-more
 * gestures are forwarded to the presenter, which tracks the current page. Each loaded page comes
 * back through getSystemMsgListSuccess, which either shows the empty state or hands the items to
 * presenter.loadList.
 */
package com.syroria.app.activity.systemMsg;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.entity.SystemMsgEntity;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.ArrayList;
import java.util.List;

public class UserNotifyMsgActivity extends ExtraBaseActivity<ISystemMsgPresenter> implements ISystemMsgView
        , PullRefreshListView4MVP.IXListViewListener {


    @BindView(R.id.sys_list_view)
    PullRefreshListView4MVP sysListView;
    private SystemMsgAdapter adapter;

    @Override
    protected void init() {
        UmengUtil.TrendsSystemMsgClick();
        setNavTitle("个人通知");
        // Both pulling down to refresh and pulling up to load more are enabled, and this activity
        // is the listener for both.
        sysListView.setPullLoadEnable(true);
        sysListView.setPullRefreshEnable(true);
        sysListView.setXListViewListener(this);
        // The adapter starts with no items; getAdapter and getListView expose it and the list
        // through the view interface.
        adapter = new SystemMsgAdapter(self, new ArrayList<SystemMsgEntity.DataBean.ListBean>());
        // The first page is requested as soon as the list is set up.
        getListAPI();
    }


    @Override
    protected ISystemMsgPresenter getPresenter() {
        return new SystemMsgPresenterImpl(this);
    }

    @Override
    public void getListAPI() {
        presenter.getSystemMsgList();
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void getSystemMsgListSuccess(List<SystemMsgEntity.DataBean.ListBean> list) {
        // Only an empty first page shows the empty-state image and text and skips loadList. An
        // empty later page still goes to loadList.
        if (presenter.getPage() == 1 && list.size() == 0) {
            showNoData(R.mipmap.nodate_bg_0, "暂无消息内容");
            return;
        }
        presenter.loadList(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return sysListView;
    }

    @Override
    public SystemMsgAdapter getAdapter() {
        return adapter;
    }

}
