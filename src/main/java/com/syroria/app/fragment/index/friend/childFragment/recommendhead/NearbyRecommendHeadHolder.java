/*
 * Shows a collapsible horizontal strip of nearby users, backed by NearbyAdapter. refreshView hides
 * the whole block when the data is null or empty. Otherwise it makes the block visible, builds the
 * adapter once, and replaces its items on later calls. The switch text and the switch icon both
 * run setSwitchContent, which flips isOpen and shows or hides the list.
 */
package com.syroria.app.fragment.index.friend.childFragment.recommendhead;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.fragment.index.friend.childFragment.IFragmentFriendChildPresenter;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.LateralSlidingRecyclerView;

import java.util.ArrayList;

import rx.functions.Action1;

public class NearbyRecommendHeadHolder extends BaseHolder<FriendCircleEntity.DataBean.NearbyIndex, IFragmentFriendChildPresenter> {


    @BindView(R.id.holder_nearby_recommend_head_grid)
    LateralSlidingRecyclerView mRecyclerView;
    @BindView(R.id.holder_nearby_recommend_switch_tv)
    TextView switchTv;
    @BindView(R.id.holder_nearby_recommend_switch_iv)
    ImageView switchIv;
    @BindView(R.id.holder_nearby_recommend_head_rl)
    RelativeLayout rootView;
    private NearbyAdapter adapter;
    /**
     * This starts as true, matching a list that is visible at first. refreshView never resets it,
     * so the collapsed or expanded state survives refreshes.
     */
    private boolean isOpen = true;


    public NearbyRecommendHeadHolder(Context mContext, IFragmentFriendChildPresenter presenter) {
        super(mContext, presenter);
    }

    @Override
    public void refreshView(FriendCircleEntity.DataBean.NearbyIndex data) {
        // Null data, a null list and an empty list all hide the root view and skip the adapter
        // work.
        if (data == null || data.getList() == null || data.getList().size() == 0) {
            rootView.setVisibility(View.GONE);
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(layoutManager);
            adapter = new NearbyAdapter(new ArrayList<FriendCircleEntity.DataBean.NearbyIndex.NearbyEntity>(), mContext);
            mRecyclerView.setAdapter(adapter);
            adapter.initDatas(data.getList());
        } else {
            adapter.initDatas(data.getList());
        }
        // The toggle handlers are registered here, on each call that has data, so they are
        // attached only after the first non-empty refresh.
        RxViewUtil.clicks(switchIv, new Action1() {
            @Override
            public void call(Object o) {
                setSwitchContent();
            }
        });
        RxViewUtil.clicks(switchTv, new Action1() {
            @Override
            public void call(Object o) {
                setSwitchContent();
            }
        });
    }

    /**
     * isOpen is flipped in both branches. Opening shows the list with the collapse label and the
     * close icon; closing hides it with the expand label and the open icon.
     */
    private void setSwitchContent() {
        if (!isOpen) {
            isOpen = !isOpen;
            switchTv.setText("收起");
            switchIv.setImageResource(R.mipmap.dynamic_nearby_close);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            isOpen = !isOpen;
            switchTv.setText("展开");
            switchIv.setImageResource(R.mipmap.dynamic_nearby_open);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_nearby_recommend_head;
    }
}
