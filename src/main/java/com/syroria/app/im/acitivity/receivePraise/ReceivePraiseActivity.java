/*
 * Shows the received-praise list in a pull-to-refresh list and opens a matching screen when a row
 * is tapped. Each request goes through the presenter, and the result comes back into
 * getPraiseListSuccess. That method builds the adapter, refills the list or appends to it,
 * depending on the presenter's current page. Pull-down resets the page to 1, and pull-up advances
 * it while the presenter's next-page flag is set.
 */
package com.syroria.app.im.acitivity.receivePraise;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.beautifulVoice.detail232.BeautifulVoiceDetailActivity232;
import com.syroria.app.activity.playHome.praise.PlayerHomePraiseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.adapter.ReceivePraiseAdapter;
import com.syroria.app.entity.ReceivePraiseEntity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

public class ReceivePraiseActivity extends ExtraBaseActivity<IReceivePraisePresenter> implements IReceivePraiseView, PullRefreshListView4MVP.IXListViewListener, AdapterView.OnItemClickListener, ReceivePraiseAdapter.onPraiseItemClickListener {
    @BindView(R.id.receive_praise_list_view)
    PullRefreshListView4MVP receivePraiseListView;
    private ReceivePraiseAdapter adapter;
    /**
     * The list object handed to the adapter; once the adapter exists it is refilled or extended in
     * place and never reassigned.
     */
    private List<ReceivePraiseEntity.DataBean.ListBean> currentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_praise;
    }

    @Override
    protected void init() {
        UmengUtil.TrendsPraiseClick();
        setNavTitle("赞");
        presenter.getPraiseList();
        receivePraiseListView.setPullRefreshEnable(true);
        receivePraiseListView.setPullLoadEnable(true);
        receivePraiseListView.setXListViewListener(this);
        receivePraiseListView.setOnItemClickListener(this);
    }

    @Override
    protected IReceivePraisePresenter getPresenter() {
        return new ReceivePraisePresenterImpl(this);
    }

    @Override
    public void getPraiseListSuccess(List<ReceivePraiseEntity.DataBean.ListBean> list) {
        // Page 1 replaces the shown rows and any other page is appended; e.g. after two load-mores
        // the page is 3, and its items go after those of pages 1 and 2.
        if (presenter.getPage() == 1) {
            if (list.size() == 0) {
                showNoData(R.mipmap.nodate_bg_0, "暂无消息内容");
            } else {
                // The first non-empty page creates the adapter; later refreshes keep it, refill
                // the same list object and notify it.
                if (adapter == null) {
                    currentList = list;
                    adapter = new ReceivePraiseAdapter(self, currentList, this);
                    receivePraiseListView.setAdapter(adapter);
                } else {
                    currentList.clear();
                    currentList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Later pages extend currentList, which relies on an adapter already created by an
            // earlier non-empty page 1.
            currentList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Runs after every outcome so the list leaves its refreshing or loading state.
        receivePraiseListView.resetStatus();
    }

    @Override
    public void onRefresh() {
        // Pull-down always restarts from page 1, so getPraiseListSuccess replaces the rows instead
        // of appending.
        presenter.setPage(1);
        presenter.getPraiseList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return receivePraiseListView;
    }


    @Override
    public void onLoadMore() {
        LogUtil.i(TAG, "onLoadMore:");
        // hasNext holds the flag the model stored from the last response; the page is bumped
        // before the request because the model reads the page from the presenter.
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            presenter.getPraiseList();
        } else {
            receivePraiseListView.setFootNoMore();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicked positions count header views, so they are subtracted to index currentList; with
        // one header, position 1 maps to item 0.
        position -= receivePraiseListView.getHeaderViewsCount();
        ReceivePraiseEntity.DataBean.ListBean listBean = currentList.get(position);
        Intent intent = new Intent();
        // Each known praise type opens its own screen, hides the row's unread dot and marks the
        // item read; unknown types do nothing. Voice and dynamic pass the dynamic id under
        // different extra keys.
        switch (listBean.getPraise_type()) {
            case "home":
                view.findViewById(R.id.list_item_reg_point_tv).setVisibility(View.GONE);
                listBean.setIs_read(true);
                PlayerHomePraiseActivity.start(self, PlayerHomePraiseActivity.class);
                break;
            case "voice":
                intent.putExtra("beautiful_voice_id", listBean.getDynamic_id());
                BeautifulVoiceDetailActivity232.start(self, intent, BeautifulVoiceDetailActivity232.class);
                listBean.setIs_read(true);
                view.findViewById(R.id.list_item_reg_point_tv).setVisibility(View.GONE);
                break;
            case "dynamic":
                intent.putExtra("id", listBean.getDynamic_id());
                PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
                view.findViewById(R.id.list_item_reg_point_tv).setVisibility(View.GONE);
                listBean.setIs_read(true);
                break;
            default:
                break;
        }
    }

    /**
     * 收到赞的头像点击跳转
     *
     * @param bean
     * @param position
     */
    @Override
    public void onAvatarClick(ReceivePraiseEntity.DataBean.ListBean bean, int position) {
        // Opens the player page for the row's uid.
        String uid = bean.getUid();
        PlayerActivity.start(self, uid);
    }
}
