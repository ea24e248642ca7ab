/*
 * Screen listing a user's past season records page by page. init hides the toolbar share button,
 * wires the pull-to-refresh list with a header and an empty adapter, then asks the presenter for
 * the first page. Results return through getCombatHistorySuccess: an empty first page shows the
 * empty state, otherwise the page goes to presenter.loadList and the two share views are filled
 * once. Pull gestures only forward to the presenter, which holds the page number.
 */
package com.syroria.app.activity.combat.history;

import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.entity.ComBatHistoryEntity;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.ArrayList;

/**
 * 类描述：战绩列表
 *
 * @Activity CombatHistoryActivity
 */

public class CombatHistoryActivity extends ExtraBaseActivity<ICombatHistoryPresenter> implements ICombatHistoryView, PullRefreshListView4MVP.IXListViewListener {

    public static final String NICK = "nick";
    public static final String AVATAR = "avatar";
    @BindView(R.id.combat_list_view)
    PullRefreshListView4MVP listView;
    private CombatHistoryAdapter adapter;
    @BindView(R.id.combat_history_share_view)
    CombatHistoryShareView combatHistoryShareView;
    @BindView(R.id.combat_history_share_no_qr_view)
    CombatHistoryShareNoQrView noQrView;
    /**
     * Set on the first non-empty result and never cleared, so later pages and refreshes do not
     * refill the share views.
     */
    private boolean setCombat = false;

    @Override
    public CombatHistoryAdapter getAdapter() {
        return adapter;
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    protected void init() {
        UmengUtil.mygame_history_records();
        setNavTitle("历史赛季综合能力");

        getToolBar().setRightImageBtn(R.mipmap.icon_combat_history_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.history_records_share();
                // Both image paths are read when the button is tapped, not when the data arrived.
                String path = combatHistoryShareView.getPath();
                String path1 = noQrView.getPath();

                new CombatHistoryShareDialog(self).show(path, path1);
            }
        });
        // Hidden until a non-empty result arrives, so sharing is not offered before the share
        // views hold data.
        getToolBar().getRightImageBtn().setVisibility(View.GONE);

        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        CombatHistoryHeadHolder combatHistoryHeadHolder = new CombatHistoryHeadHolder(self, presenter);
        listView.addHeaderView(combatHistoryHeadHolder.getContentView());
        adapter = new CombatHistoryAdapter(self, new ArrayList<>());
        listView.setAdapter(adapter);
        // The first request goes out last, after the listener and adapter exist to receive the
        // page.
        getListAPI();
    }

    @Override
    public void getListAPI() {
        presenter.getCombatHistory();
    }

    @Override
    protected ICombatHistoryPresenter getPresenter() {
        return new CombatHistoryPresenterImpl(this);
    }

    @Override
    public void getCombatHistorySuccess(ComBatHistoryEntity.DataBean data) {
        // Only an empty first page counts as no data; an empty later page takes the else branch
        // and is passed to loadList like any other.
        if (presenter.getPage() == 1 && data.getList().size() == 0) {
            showNoData(R.mipmap.bg_trends_empty, "暂时没有数据哦~");
            getToolBar().getRightImageBtn().setVisibility(View.GONE);
        } else {
            getToolBar().getRightImageBtn().setVisibility(View.VISIBLE);
            presenter.loadList(data.getList());
            setCombatViewHistory(data);
        }
    }

    private void setCombatViewHistory(ComBatHistoryEntity.DataBean data) {
        if (!setCombat) {
            setCombat = true;
            // Nick and avatar come from the launching intent, null when an extra is absent, and
            // are written onto data before both share views receive it.
            String nick = getIntent().getStringExtra(NICK);
            String avatar = getIntent().getStringExtra(AVATAR);
            data.setNick(nick);
            data.setAvatar(avatar);
            noQrView.setData(data);
            combatHistoryShareView.setData(data);
        }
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
    protected int getLayoutId() {
        return R.layout.activity_combat_history;
    }
}
