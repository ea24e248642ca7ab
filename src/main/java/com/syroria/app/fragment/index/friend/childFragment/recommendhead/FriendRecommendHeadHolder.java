/*
 * Shows a horizontally scrolling strip of recommended users above the friend-circle list. The
 * strip is filled either from the trends response through refreshView or from a separate recommend
 * response through notifyData, and both paths go through setData. A stored preference flag can
 * hide the strip; setData checks it on every refresh, and the more-icon menu writes it. Tapping an
 * item opens that user's player page. An add-friend tap goes to the presenter only after the login
 * and profile checks pass, and the success methods then mark the matching item as added, one of
 * them also posting the uid on EventBus.
 */
package com.syroria.app.fragment.index.friend.childFragment.recommendhead;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.dialog.FriendCircleHeadPopWindow;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.RecommendListEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.index.friend.childFragment.IFragmentFriendChildPresenter;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.LateralSlidingRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FriendRecommendHeadHolder extends BaseHolder<FriendCircleEntity.DataBean, IFragmentFriendChildPresenter> implements RecommendHeadGridAdapter.onRecommendItemClickListener {


    /**
     * These are the flag values stored under RECOMMEND_FLAG. setData hides the strip for either
     * non-default value, and only RECOMMEND_DEFAULT lets it show.
     */
    private static final String RECOMMEND_HIDE = "1";
    public static final String RECOMMEND_DEFAULT = "0";
    public static final String RECOMMEND_HIDE_PAUSE = "2";
    public static final String RECOMMEND_FLAG = "recommend_flag";

    @BindView(R.id.holder_friend_recommend_head_grid)
    LateralSlidingRecyclerView holderFriendRecommendHeadGrid;
    @BindView(R.id.holder_friend_recommend_head_rl)
    RelativeLayout holderFriendRecommendHeadRl;
    @BindView(R.id.holder_friend_recommend_more_iv)
    ImageView holderFriendRecommendMoreIv;

    private RecommendHeadGridAdapter adapter;

    /**
     * This list backs the adapter, which is built over this same instance, so setData refills it
     * in place instead of replacing it.
     */
    private List<RecommendListEntity> currentList = new ArrayList<>();

    private int page = 1;

    public FriendRecommendHeadHolder(Activity mActivity, IFragmentFriendChildPresenter presenter) {
        super(mActivity, presenter);
    }

    @Override
    public void refreshView(FriendCircleEntity.DataBean dataBean) {
        setData(dataBean.getRecomend().getList());
    }

    public void notifyData(RecommendEntity.DataBean dataBean) {
        setData(dataBean.getList());
    }

    private void setData(List<RecommendListEntity> list) {
        // When nothing is stored, the default value applies and the strip stays eligible to show.
        String flag = SPUtil.getString(RECOMMEND_FLAG, RECOMMEND_DEFAULT);
        LogUtil.i(TAG, "flag==" + flag);
        LogUtil.i(TAG, "list.size()==" + list.size());
        // An empty list also hides the strip. The list must not be null, because size() is called
        // on it before any check.
        if (list.size() == 0 || flag.equals(RECOMMEND_HIDE) || flag.equals(RECOMMEND_HIDE_PAUSE)) {
            hide();
            return;
        }
        holderFriendRecommendHeadRl.setVisibility(View.VISIBLE);
        currentList.clear();
        currentList.addAll(list);
        // The adapter is created once, on the first data that passes the checks. Later calls reuse
        // it, run initAddMap, and then redraw.
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holderFriendRecommendHeadGrid.setLayoutManager(manager);
            adapter = new RecommendHeadGridAdapter(mContext, currentList, this);
            holderFriendRecommendHeadGrid.setAdapter(adapter);
        } else {
            adapter.initAddMap();
            adapter.notifyDataSetChanged();
        }
    }

    private void hide() {
        holderFriendRecommendHeadRl.setVisibility(View.GONE);
    }

    @Override
    public void onAddFriend(RecommendListEntity dataBean, int position) {
        // If the user is not logged in, the presenter is asked to start login; if the profile is
        // incomplete, the profile completion screen opens instead. Only when both checks pass is
        // the request sent and the follow statistic recorded.
        if (!UserUtil.getLogin()) {
            presenter.login(0);
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(mContext, PerfectUserInfoActivity.class);
            return;
        }
        presenter.addFriendByRecommendHead(dataBean.getUid(), position);
        UmengUtil.recommendFollow();
    }

    @Override
    public void onItemClick(RecommendListEntity dataBean, int position) {
        String uid = dataBean.getUid();
        PlayerActivity.start(mContext, uid);
    }

    @OnClick(R.id.holder_friend_recommend_more_iv)
    public void onViewClicked() {
        // The menu is anchored to the more icon, and a new popup is built on every tap.
        final FriendCircleHeadPopWindow friendCircleHeadPopWindow = new FriendCircleHeadPopWindow(mContext, holderFriendRecommendMoreIv);
        friendCircleHeadPopWindow.show();
        friendCircleHeadPopWindow.setOnTabCheckedListener(new FriendCircleHeadPopWindow.OnTabClickListener() {
            @Override
            public void onCloseClicked() {
                // Both choices hide the strip at once and persist a flag, so later setData calls
                // keep it hidden. They differ only in the value they store.
                friendCircleHeadPopWindow.dismiss();
                hide();
                SPUtil.setString(RECOMMEND_FLAG, RECOMMEND_HIDE_PAUSE);
            }

            @Override
            public void noRecommendClicked() {
                friendCircleHeadPopWindow.dismiss();
                hide();
                SPUtil.setString(RECOMMEND_FLAG, RECOMMEND_HIDE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_friend_recommend_head;
    }

    public void addFriendByRecommendHeadSuccess(int position) {
        // The item at this position is marked as added, and its uid is then posted on EventBus
        // under the event name "add_friend_by_recommend_success".
        adapter.notifyAddStatus(position);
        BaseEvent baseEvent = new BaseEvent<>("add_friend_by_recommend_success");
        baseEvent.setValue(currentList.get(position).getUid());
        EventBus.getDefault().post(baseEvent);
    }

    public void addFriendByNormalListSuccess(String dstUid) {

        // This is a linear search by uid: only the first match is updated, and if no item matches,
        // nothing happens.
        for (int i = 0; i < currentList.size(); i++) {
            if (currentList.get(i).getUid().equals(dstUid)) {
                adapter.notifyAddStatus(i);
                break;
            }
        }
    }

    /**
     * This uses the same uid lookup as addFriendByNormalListSuccess, exposed as a separate entry
     * point.
     */
    public void notifyAddStatus(String dstUid) {
        for (int i = 0; i < currentList.size(); i++) {
            if (currentList.get(i).getUid().equals(dstUid)) {
                adapter.notifyAddStatus(i);
                break;
            }
        }
    }
}
