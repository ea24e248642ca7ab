/*
 * Shows the system notification list on one screen. init sets up the list view, attaches an
 * adapter that starts empty, routes item clicks to BannerActionHelper, and then asks the presenter
 * for the list. The result returns through getSysNotifyListSuccess, which either shows an
 * empty-state page or marks the items read and hands them to the adapter. The presenter used here
 * is the one built by getPresenter.
 */
package com.syroria.app.activity.sysNotify;

import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.entity.SystemNotifyMsg;
import com.syroria.app.helper.BannerActionHelper;
import com.syroria.app.helper.MessageUnReadCenterHelper;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.ArrayList;
import java.util.List;

public class SysNotifyActivity extends BaseActivity<ISysNotifyPresenter> implements ISysNotifyView, PullRefreshListView4MVP.IXListViewListener {


    @BindView(R.id.sys_list_view)
    PullRefreshListView4MVP sysListView;
    private SysNotifyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    protected void init() {
        setNavTitle("系统通知");
        // Both pull gestures are turned off, so onLoadMore and onRefresh only run if something
        // else enables or triggers them.
        sysListView.setPullLoadEnable(false);
        sysListView.setPullRefreshEnable(false);
        sysListView.setXListViewListener(this);      //设置接口回调
        // The adapter starts with an empty list so it can be attached before any data arrives;
        // later results replace the list through setLists.
        adapter = new SysNotifyAdapter(self, new ArrayList<SystemNotifyMsg.DataBean.ListBean>());
        sysListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<SystemNotifyMsg.DataBean.ListBean>() {
            @Override
            public void onItemClick(SystemNotifyMsg.DataBean.ListBean listBean, View v, int position) {
                BannerActionHelper.startAction(self, listBean);
            }
        });
        presenter.getSysNotifyList();
    }

    @Override
    protected ISysNotifyPresenter getPresenter() {
        return new SysNotifyPresenterImpl(this);
    }

    @Override
    public void getSysNotifyListSuccess(List<SystemNotifyMsg.DataBean.ListBean> listBeans) {
        // An empty result shows the no-data page and leaves the adapter as it was; a null list
        // would throw here.
        if (listBeans.size() == 0) {
            showNoData(R.mipmap.nodate_bg_0, "暂无消息内容");
        } else {
            // Items are marked read through the unread-message helper before they are shown.
            MessageUnReadCenterHelper.getInstance().setNotifyRead(listBeans);
            adapter.setLists(listBeans);
        }
        // resetStatus runs in both branches, so the list view is reset after every result.
        sysListView.resetStatus();
    }

    private void goToLastItem() {
        sysListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter == null || adapter.getLists().size() == 0) {
                    return;
                }
                sysListView.setSelectionFromTop(adapter.getLists().size() - 1, -1500);
            }
        }, 0);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return sysListView;
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Refetches the whole list, because the model always passes 1 to the list request.
     */
    @Override
    public void onRefresh() {
        presenter.getSysNotifyList();
    }
}
