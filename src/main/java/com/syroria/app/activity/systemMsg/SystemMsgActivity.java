/*
 * Shows a list of system messages, with the presenter doing the loading. init sets up the
 * pull-to-refresh list, registers this screen for the refresh and load-more callbacks, creates an
 * empty adapter and requests the first page. Pull gestures go straight to the presenter, which
 * reports each page back through getSystemMsgListSuccess. The presenter reaches the list view and
 * the adapter through getListView and getAdapter in order to fill them.
 */
package com.syroria.app.activity.systemMsg;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.entity.SystemMsgEntity;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends BaseActivity<ISystemMsgPresenter>implements
        ISystemMsgView, PullRefreshListView4MVP.IXListViewListener{

    @BindView(R.id.sys_list_view)
    PullRefreshListView4MVP sysListView;
    private SystemMsgAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    protected void init() {
        UmengUtil.TrendsSystemMsgClick();
        setNavTitle("小编提醒");
        sysListView.setPullLoadEnable(true);
        sysListView.setPullRefreshEnable(true);
        sysListView.setXListViewListener(this);
        // The adapter starts with an empty list, and rows are added later through
        // presenter.loadList.
        adapter = new SystemMsgAdapter(self, new ArrayList<SystemMsgEntity.DataBean.ListBean>());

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
        // Only an empty first page shows the no-data placeholder. An empty later page still goes
        // to loadList, so the rows already shown stay on screen.
        if(presenter.getPage()==1&&list.size()==0){
            showNoData(R.mipmap.nodate_bg_0,"暂无消息内容");
        }else{
            presenter.loadList(list);
        }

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
