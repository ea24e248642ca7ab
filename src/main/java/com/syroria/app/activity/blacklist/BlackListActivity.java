/*
 * Shows the blacklist in a pull-to-refresh list, and removes an entry after the user confirms in a
 * dialog. init starts a load, and each reply comes back through getBlackListSuccess. That method
 * builds the adapter around the first page-1 list, refills the same list on later page-1 loads, or
 * appends the rows of any later page. Refresh and removal both set the presenter back to page 1
 * and reload. Load-more moves to the next page only when the presenter reports that another page
 * exists.
 */
package com.syroria.app.activity.blacklist;

import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.adapter.BlackListAdapter;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.BlackListEntity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

public class BlackListActivity extends ExtraBaseActivity<IBlackListPresenter> implements IBlackListView, PullRefreshListView4MVP.IXListViewListener {
    private BlackListAdapter adapter;
    /**
     * This is the list object the adapter was built with; every later load changes it in place
     * rather than replacing it.
     */
    private List<BlackListEntity.DataBean.ListBean> currentList;

    @BindView(R.id.activity_blackList_list)
    PullRefreshListView4MVP activityBlackListList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void init() {
        UmengUtil.blackList();
        setNavTitle("黑名单");
        // Starts the first load; the reply arrives in getBlackListSuccess.
        presenter.getBlackList();

        activityBlackListList.setPullRefreshEnable(true);
        activityBlackListList.setXListViewListener(this);
        activityBlackListList.setPullLoadEnable(true);
    }

    @Override
    protected IBlackListPresenter getPresenter() {
        return new BlackListPresenterImpl(this);
    }

    @Override
    public void getBlackListSuccess(BlackListEntity entity) {
        // Page 1 replaces the contents and any later page appends to them; a later page relies on
        // adapter and currentList having been set by an earlier page-1 load.
        if (presenter.getPage() == 1) {
            if (adapter == null) {
                currentList = entity.getData().getList();
                adapter = new BlackListAdapter(self, currentList, new BlackListAdapter.ListItemClickListener() {
                    @Override
                    public void onItemClick(final String uid, String name) {
                        final CustomDialog dialog = new CustomDialog(self);
                        dialog.showCusDialog(null, "确定将" + name + "移出黑名单？", "取消", "确定");
                        dialog.setConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                presenter.removeBlack(uid);
                                UmengUtil.remove_black();
                            }
                        });
                    }
                });
                activityBlackListList.setAdapter(adapter);
            } else {
                // Clears and refills the object passed to the adapter instead of assigning a new
                // list to the field, then notifies the adapter.
                currentList.clear();
                currentList.addAll(entity.getData().getList());
                adapter.notifyDataSetChanged();
            }
            LogUtil.i(TAG, "currentList.size==" + currentList.size());
            // Only an empty page-1 result shows the empty-state message; appended pages never
            // reach this check.
            if (currentList.size() == 0) {
                showNoData(0, "这里没有人~");
            }
        } else {
            currentList.addAll(entity.getData().getList());
            adapter.notifyDataSetChanged();
        }
        activityBlackListList.resetStatus();
        // The threshold counts all loaded rows, not only the last page: 5 rows hide the footer,
        // while 8 or more show it.
        if (currentList.size() < 8) {
            activityBlackListList.hideFootView();
        } else {
            activityBlackListList.showFootView();
        }

    }

    @Override
    public void removeBlackSuccess(String s) {
        // Reloads from page 1, which replaces the contents, so rows loaded from later pages are
        // gone until they are paged in again.
        presenter.setPage(1);
        presenter.getBlackList();
    }

    @Override
    public void onRefresh() {
        presenter.setPage(1);
        presenter.getBlackList();
    }

    @Override
    public void onLoadMore() {
        // hasNext returns the flag that BlackListModelImpl stored from the last list response;
        // when it is false, only the no-more footer is shown.
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            presenter.getBlackList();
        } else {
            activityBlackListList.setFootNoMore();
        }
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return activityBlackListList;
    }
}
