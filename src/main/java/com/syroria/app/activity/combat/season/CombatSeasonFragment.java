/*
 * Shows a player's match records as a paged vertical list. The first page arrives from outside
 * through loadData. Later pages are requested through the presenter on scroll and come back
 * through updateData, which appends them. Records delivered before init has built the adapter are
 * held and shown once init runs.
 */
package com.syroria.app.activity.combat.season;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.combat.CombatBean;
import com.syroria.app.activity.combat.CombatInfoBean;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CombatSeasonFragment extends BaseFragment<ICombatSeasonPresenter>
        implements ICombatSeasonView {

    @BindView(R.id.combat_season_recycler_view)
    LoadMoreRecyclerView combatSeasonListView;

    CombatSeasonAdapter adapter;
    private String uid = "";
    private Handler handler = new Handler();
    // A record that arrives before this page has its views (the pager creates it on its first layout)
    // is kept and shown when init runs.
    private CombatBean pendingBean;
    private String pendingUidTo;

    @Override
    public ICombatSeasonPresenter getPresenter() {
        return new CombatSeasonPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_combatseason;
    }

    @Override
    protected void init() {

        adapter = new CombatSeasonAdapter(self, new ArrayList<CombatInfoBean>());
        combatSeasonListView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        combatSeasonListView.setAdapter(adapter);
        combatSeasonListView.setOnLoadMoreListener(new LoadMoreRecyclerView.onLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasNext reflects the last stored has_next_page flag. When it is true, the page
                // is advanced before combat is called, because the model reads the page from the
                // presenter. When it is false, the footer is shown instead.
                if (presenter.hasNext()) {
                    presenter.setPage(presenter.getPage() + 1);
                    presenter.combat(uid);
                } else {
                    combatSeasonListView.showFoot();
                }

            }
        });
        if (pendingBean != null) {
            loadData(pendingBean, pendingUidTo);
            pendingBean = null;
        }

    }

    public void loadData(CombatBean dataBean, String uidTo) {
        // adapter stays null until init runs, so this check is what tells whether the views exist
        // yet.
        if (adapter == null) {
            pendingBean = dataBean;
            pendingUidTo = uidTo;
            return;
        }
        List<CombatInfoBean> list = dataBean.getList();
        // An empty or missing list shows the empty view with adjusted spacing and no image. It
        // returns before the presenter's next-page flag is touched.
        if (list == null || list.size() == 0) {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getNoDataView().getLayoutParams();
            layoutParams.topMargin = UiUtil.dp2Px(49.0F);
            getNoDataLl().setPadding(0, 0, 0, UiUtil.dp2Px(200.0F));
            getNoDataIv().setVisibility(View.GONE);


            // A non-null uidTo that differs from the signed-in uid picks the message about another
            // player. A null uidTo or the user's own uid picks the message addressed to the user.
            if (uidTo != null && !uidTo.equals(UserUtil.getUid())) {
                showNoData(0, "TA还没有玩过游戏哦~");
            } else {
                showNoData(0, "你还没有玩过游戏哦~");
            }

            return;
        }


        // The first page replaces the list through setList, while updateData appends later pages
        // with addList.
        adapter.setList(list);

        presenter.setNext(dataBean.has_next_page());

        // The list's loading status is reset 200 ms later on this fragment's main-thread handler,
        // after the new rows have been handed to the adapter.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                combatSeasonListView.restStatus();
            }
        }, 200);
    }


    /**
     * 更新数据
     *
     * @param dataBean 对战数据
     */
    @Override
    public void updateData(CombatBean dataBean) {
        adapter.addList(dataBean.getList());
        combatSeasonListView.restStatus();

    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
