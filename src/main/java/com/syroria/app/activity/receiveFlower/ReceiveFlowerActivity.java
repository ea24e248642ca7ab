/*
 * Shows the flowers the user has received in a pull-to-refresh list, and sends a tap on an entry
 * to the screen that matches it. init sets up the list and adapter and asks the presenter for
 * data. The model's reply comes back through getReceiveFlowerSuccess, which either shows an
 * empty-state placeholder or hands the rows to the presenter's loadList. Pull-to-refresh and
 * load-more gestures are passed on to the presenter, whose getPage value decides which page is
 * requested.
 */
package com.syroria.app.activity.receiveFlower;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.beautifulVoice.detail232.BeautifulVoiceDetailActivity232;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.entity.ReceiveFlowerEntity;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.ArrayList;
import java.util.List;

public class ReceiveFlowerActivity extends ExtraBaseActivity<IReceiveFlowerPresenter> implements IReceiveFlowerView, PullRefreshListView4MVP.IXListViewListener {
    /**
     * Type codes compared against getType() in the item click handler; any other value falls
     * through to opening the player page for the entry's uid.
     */
    private static final String TRENDS = "1";
    private static final String VOICE = "2";

    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;
    private ReceiveFlowerAdapter adapter;


    @Override
    protected void init() {

        setNavTitle("收到的鲜花");
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        // The adapter starts with an empty list; rows only arrive through the success callback
        // path.
        adapter = new ReceiveFlowerAdapter(self, new ArrayList<ReceiveFlowerEntity.DataBean.ListBean>());
        listView.setAdapter(adapter);
        getListAPI();
        adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<ReceiveFlowerEntity.DataBean.ListBean>() {
            @Override
            public void onItemClick(ReceiveFlowerEntity.DataBean.ListBean data, View view, int index) {
                // Type "1" opens the post detail for relate_id, and "2" passes relate_id as
                // beautiful_voice_id to the voice detail screen.
                if (data.getType().equals(TRENDS)) {
                    String trend_id = data.getRelate_id();
                    PlayerPostDetailActivity.start(self, trend_id);
                    //动态详情
                } else if (data.getType().equals(VOICE)) {
                    Intent intent = new Intent();
                    intent.putExtra("beautiful_voice_id", data.getRelate_id());
                    BeautifulVoiceDetailActivity232.start(self, intent, BeautifulVoiceDetailActivity232.class);

                } else {
                    PlayerActivity.start(self, data.getUid());
                }
                // Hiding the dot on the tapped row gives instant feedback, and set_read keeps it
                // hidden when bindView redraws this item, because bindView picks the dot's
                // visibility from is_read.
                view.findViewById(R.id.list_item_receive_flower_red_poiont).setVisibility(View.INVISIBLE);
                data.set_read(true);
            }
        });
    }

    @Override
    public void getListAPI() {
        presenter.getReceiveFlower();
    }

    @Override
    public ReceiveFlowerAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected IReceiveFlowerPresenter getPresenter() {
        return new ReceiveFlowerPresenterImpl(this);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more are handed to the presenter, and the model sends the presenter's
        // getPage value with each request.
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void getReceiveFlowerSuccess(ReceiveFlowerEntity.DataBean dataBean) {
        List<ReceiveFlowerEntity.DataBean.ListBean> list = dataBean.getList();
        // The placeholder appears only when the first page is empty. For example, page 1 with 0
        // items shows the no-data image and skips loadList, while page 2 with 0 items still goes
        // to loadList.
        if (presenter.getPage() == 1 && list.size() == 0) {
            showNoData(R.mipmap.img_no_label_bg, "近3个月没有收到好友的鲜花哦~");
            return;
        }
        presenter.loadList(list);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_flower;
    }
}
