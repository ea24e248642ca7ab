/*
 * Lists the users who have praised the current user, under a header and inside a pull-to-refresh
 * list with load-more. The presenter fetches pages. Each page comes back through
 * getCardPraiseListSuccess, which refreshes the header on page 1 and hands rows to
 * presenter.loadList. Praising a row goes out through presenter.userPraise and returns in
 * userPraiseSuccess, which marks that row. A "praise_list" bus event marks a row praised from
 * elsewhere. The rank entry opens RankActivity on a tab picked from the user's stored sex.
 */
package com.syroria.app.activity.playHome.praise;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.indexEntry.rank.RankActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.entity.PlayerHomePraiseEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.PraiseListEvent;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PlayerHomePraiseActivity extends BaseActivity<IPlayerHomePraisePresenter>
        implements  IPlayerHomePraiseView, PullRefreshListView4MVP.IXListViewListener {

    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.rank_layout)
    LinearLayout rankLayout;
    @BindView(R.id.rank_tv)
    TextView RankTv;

    PlayerHomePraiseHead homePraiseHead;
    private PlayerHomePraiseAdapter adapter;

    /**
     * Tab passed to RankActivity as the "tab" extra. It is 2 for sex "1" and 1 in every other
     * case, including logged out.
     */
    private int index = 0; // 记录用户性别,选择不同的排行榜
    private String from = "";

    public int getIndex() {
        return index;
    }

    public String getFrom() {
        return from;
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_home_praise;
    }

    @Override
    public PlayerHomePraiseAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void getListAPI() {
        presenter.getCardPraise();
    }

    @Override
    protected void init() {
        getListAPI();
        homePraiseHead = new PlayerHomePraiseHead(self, presenter);
        listView.setPullLoadEnable(true);
        // The header is added before setAdapter, and the head height it adds is later used to
        // offset the empty-data view.
        listView.addHeaderView(homePraiseHead.getContentView());
        adapter = new PlayerHomePraiseAdapter(self, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setXListViewListener(this);

        adapter.setOnitemClickListener(new PlayerHomePraiseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PlayerHomePraiseEntity.DataBean.ListBean bean) {
                PlayerActivity.start(self, bean.getUid());
            }

            @Override
            public void onItemPraiseClick(String uid, int position) {
                if(presenter != null){
                    presenter.userPraise(uid,position);
                }
            }
        });

        // Opening from RankActivity ("From" extra) hides the rank entry. The local from here does
        // not change the field that getFrom returns.
        Intent intent = getIntent();
        if (null != intent){
            String from = intent.getStringExtra("From");
            if ("RankActivity".equals(from)) {
                rankLayout.setVisibility(View.GONE);
            }
        }

        // Example: logged in with sex "2" gives index 1 and the goddess label. Empty or "0" gives
        // 1 and the general label. Any other value leaves index at 0 and keeps the layout's text.
        if(UserUtil.getLogin()){
            String sex = UserUtil.getSex();
            if(TextUtils.isEmpty(sex) || sex.equals("0")){
                index = 1;
                RankTv.setText("颜值榜");
            }else if(sex.equals("2")){
                index = 1;
                RankTv.setText("女神榜");
            }else if(sex.equals("1")){
                index = 2;
                RankTv.setText("男神榜");
            }

        }else{
            index = 1;
            RankTv.setText("颜值榜");
        }

        RxViewUtil.clicks(backBtn, new Action1() {
            @Override
            public void call(Object o) {
                onBackPressed();
            }
        });

        RxViewUtil.clicks(rankLayout, new Action1() {
            @Override
            public void call(Object o) {
                // A fresh Intent only carries the tab; RankActivity.start receives it together
                // with the target class.
                Intent intent = new Intent();
                intent.putExtra("tab", index);
                RankActivity.start(PlayerHomePraiseActivity.this,intent,RankActivity.class);
            }
        });
    }


    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected IPlayerHomePraisePresenter getPresenter() {
        return new PlayerHomePraisePresenterImpl(this);
    }

    @Override
    public void getCardPraiseListSuccess(PlayerHomePraiseEntity.DataBean data) {
        // On page 1 an empty list stops here. The no-data view is pushed 44dp plus the header
        // height down and made transparent so the header stays visible. Load-more is turned off,
        // and loadList is skipped. A null list on page 1 throws NullPointerException at size().
        List<PlayerHomePraiseEntity.DataBean.ListBean> list = data.getList();
        if (presenter.getPage() == 1) {
            homePraiseHead.refreshView(data);
            if (list.size() == 0) {
                View noDataView = getNoDataView();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) noDataView.getLayoutParams();
                layoutParams.setMargins(0, UiUtil.dp2Px(44) + listView.getHeadViewHeight(), 0, 0);
                noDataView.setLayoutParams(layoutParams);
                noDataView.findViewById(R.id.no_date_parent).setBackgroundColor(getResources().getColor(R.color.transparent));
                showNoData(R.mipmap.img_no_label_bg, "近3个月还没有人赞过你哦~");
                listView.setPullLoadEnable(false);
                return;
            }
        }

        presenter.loadList(list);
    }

    /**
     * position indexes the adapter's own list, so it must be the index given by onItemPraiseClick;
     * an index out of range throws IndexOutOfBoundsException.
     */
    @Override
    public void userPraiseSuccess(String uid, int position) {
        if (null != adapter){
            adapter.getLists().get(position).setHasPraise(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the praise list on every resume, so changes made on other screens show up when
     * returning here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != presenter){
            presenter.getCardPraise();
        }
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        LogUtil.i(TAG, "onLoadMore");
        presenter.loadMore();
    }

    /**
     * Only "praise_list" events are handled, and their object must be a PraiseListEvent or the
     * cast fails. The first row whose uid matches is marked and the loop returns, so duplicate
     * uids after it stay unchanged. A null event uid throws NullPointerException.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        if ("praise_list".equals(event.getEvent())) {
            PraiseListEvent praiseListEvent = (PraiseListEvent) event.getObject();
            String praiseUid = praiseListEvent.getUid();
            if (null != adapter && null != adapter.getLists() && adapter.getLists().size() > 0){
                List<PlayerHomePraiseEntity.DataBean.ListBean> lists = adapter.getLists();
                // mark the praised user in the list as praised
                for (int i = 0;i< lists.size(); i++){
                    PlayerHomePraiseEntity.DataBean.ListBean listBean = lists.get(i);
                    String uid = listBean.getUid();
                    if (praiseUid.equals(uid)){
                        listBean.setHasPraise(true);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }

            }
        }
    }
}
