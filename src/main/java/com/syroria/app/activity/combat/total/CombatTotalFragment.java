/*
 * Shows a player's combat totals as a list, with a tip header above it that the user can dismiss.
 * The host calls show with the records and the viewed user's id, and setTip with the header text.
 * Either call may come before init has built the header and adapter; show then parks its values in
 * the pending fields, and init replays them at its end. Whether the header is shown is kept in a
 * shared-preferences flag, so closing it once hides it on later visits. An empty list hides the
 * header and shows a no-data message instead.
 */
package com.syroria.app.activity.combat.total;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.combat.CombatTotalInfoBean;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CombatTotalFragment extends BaseFragment<IBasePresenter> {

    @BindView(R.id.combat_total_recycler_view)
    LoadMoreRecyclerView combatTotalListView;

    CombatTotalAdapter adapter;

    CombatTotalHeadView headView;

    // A record that arrives before this page has its views (the pager creates it on its first layout)
    // is kept and shown when init runs.
    private boolean pending;
    private List pendingList;
    private String pendingId;
    private String pendingTip;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_combattotal;
    }

    @Override
    protected void init() {
        adapter = new CombatTotalAdapter(new ArrayList<CombatTotalInfoBean>());
        headView = new CombatTotalHeadView(self);
        // Null puts the header's built-in default text in place until a tip arrives.
        headView.setData(null);
        adapter.addHeaderView(headView);
        combatTotalListView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        combatTotalListView.setAdapter(adapter);
        // The flag defaults to true, so the tip shows until the user closes it once.
        if(SPUtil.getBoolean("combat_total_tip_open", true)){
            headView.setVisibility(View.VISIBLE);
        }else{
            headView.setVisibility(View.GONE);
        }
        headView.getCombatTotalTipCloseImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headView.setVisibility(View.GONE);
                // Saving false keeps the header hidden on every later init and show.
                SPUtil.setBoolean("combat_total_tip_open", false);
            }
        });
        // Runs after the adapter and header exist, so show takes the normal path instead of
        // parking again. A tip that was never set is null here, so the header falls back to its
        // default text.
        if (pending) {
            show(pendingList, pendingId);
            setTip(pendingTip);
        }
    }

    @Override
    public IBasePresenter getPresenter() {
        // No presenter; the host pushes data in through show and setTip.
        return null;
    }


    public void show(List list,String id) {
        // headView stays null until init runs, so this tells whether the views exist yet.
        if (headView == null) {
            pending = true;
            pendingList = list;
            pendingId = id;
            return;
        }
        if (list == null || list.size()==0) {
            RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) getNoDataView().getLayoutParams();
            params.topMargin=UiUtil.dp2Px(49);
            getNoDataLl().setPadding(0,0,0,UiUtil.dp2Px(200));
            getNoDataIv().setVisibility(View.GONE);
            // A null id or the current user's own uid selects the first-person message; any other
            // id selects the message about another player.
            if(id!=null&&!id.equals(UserUtil.getUid())){
                showNoData(0,"TA还没有玩过游戏哦~");
            }else {
                showNoData(0,"你还没有玩过游戏哦~");
            }
            // The header is hidden for an empty list whatever the saved flag says.
            headView.setVisibility(View.GONE);
            return;
        }


        // The saved flag is read again because an earlier empty-list call may have hidden the
        // header.
        headView.setVisibility(SPUtil.getBoolean("combat_total_tip_open", true) ? View.VISIBLE : View.GONE);

        adapter.setNewData(list);
    }

    public void setTip(String tip){
        if(headView != null){
            headView.setData(tip);
        } else {
            pendingTip = tip;
        }
    }
}
