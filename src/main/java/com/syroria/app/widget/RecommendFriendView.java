/*
 * Shows a pull-to-refresh list of recommended users beneath a header that a layout attribute
 * chooses, and passes list events to an outer onEmptyRefreshListener. init wires the list's
 * listeners and reads the attribute into type. Only after that does it build the header, because
 * getHolderView switches on type. setData creates the adapter on its first call and afterwards
 * feeds new lists into it. Tapping a row opens the player page for that user, while an add-friend
 * tap must pass login and profile checks before it reaches the listener; pull-up loading is
 * switched off, so onLoadMore does nothing.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.FriendRecommendAdapter;
import com.syroria.app.entity.RecommendListEntity;
import com.syroria.app.fragment.index.friend.childFragment.FriendCircleHeadHolder;
import com.syroria.app.im.acitivity.addFriend.AddFriendHeadHolder;
import com.syroria.app.im.acitivity.friendList.EmptyFriendHolder;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;

import java.util.List;

/**
 * Describe:推荐好友
 */
public class RecommendFriendView extends BaseCustomViewGroup<List<RecommendListEntity>>
        implements PullRefreshListView4MVP.IXListViewListener, FriendRecommendAdapter.onAddFriendClickListener, AdapterView.OnItemClickListener {


    @BindView(R.id.custom_view_empty_list)
    PullRefreshListView4MVP customViewEmptyList;


    /**
     * Set once from the styled attribute in initAttrs. It decides which header getHolderView
     * builds and whether setData refreshes the circle header.
     */
    private HolderType type;


    private onEmptyRefreshListener listener;
    /**
     * Holds the list passed to the first setData call. Later calls hand their data to the adapter
     * without reassigning this field, and notifyAddStatus and onItemClick look entries up here.
     */
    private List<RecommendListEntity> currentList;
    /**
     * Null until the first setData, where its presence selects the update branch. setAddFriend and
     * notifyAddStatus need it to be non-null.
     */
    private FriendRecommendAdapter adapter;


    private enum HolderType {
        FRIEND_LIST,//好友列表Holder
        FRIEND_CIRCLE,//朋友圈Holder
        INVITE,//邀请Holder
        SEARCH//搜索Holder
    }

    public void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    public void hide() {
        if (getVisibility() != GONE) {
            setVisibility(GONE);
        }
    }

    public RecommendFriendView(Context context) {
        super(context);
    }

    public RecommendFriendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_empty_friend;
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RecommendFriendView);
        //初始化数据
        int type = array.getInt(0, 0);
        LogUtil.i(TAG, "type:" + type);
        initType(type);
        array.recycle();
    }

    private void initType(int type) {
        // The numbers do not follow the enum's order: 2 maps to SEARCH and 3 to INVITE. Any other
        // value leaves type as it was, which at this point is still null.
        switch (type) {
            case 0:
                this.type = HolderType.FRIEND_LIST;
                break;
            case 1:
                this.type = HolderType.FRIEND_CIRCLE;
                break;
            case 2:
                this.type = HolderType.SEARCH;
                break;
            case 3:
                this.type = HolderType.INVITE;
                break;
            default:
                break;

        }
    }


    /**
     * Only created for FRIEND_CIRCLE, and setData runs its refreshView again for each new list.
     */
    private FriendCircleHeadHolder circleHeadHolder;
    /**
     * Only created for SEARCH, so getAddFriendHeadHolder returns null for the other types.
     */
    AddFriendHeadHolder addFriendHeadHolder;//添加好友Holder

    @Override
    protected void init() {
        customViewEmptyList.setPullLoadEnable(false);
        customViewEmptyList.setXListViewListener(this);
        customViewEmptyList.setOnItemClickListener(this);
        // Must come before the header is added, because getHolderView reads type and this call
        // sets it.
        initAttrs(mContext, getAttrs());
        //添加HeaderHolder
        customViewEmptyList.addHeaderView(
                getHolderView()
        );
    }


    private View getHolderView() {
        LogUtil.i(TAG, "getHolderView:" + type);
        View view = null;
        // Each branch builds a holder, fills it and returns its content view as the list header.
        // The two EmptyFriendHolder cases differ only in their tip string.
        switch (type) {
            case FRIEND_LIST: {
                EmptyFriendHolder emptyFriendHolder = new EmptyFriendHolder(mContext, null);
                emptyFriendHolder.refreshView(R.string.empty_friend_recommend_tip);
                view = emptyFriendHolder.getContentView();

                break;
            }
            case FRIEND_CIRCLE:
                circleHeadHolder = new FriendCircleHeadHolder(mContext, null);
                circleHeadHolder.refreshView(null);
                view = circleHeadHolder.getContentView();

                break;
            case SEARCH:
                // The search variant also switches off pull-to-refresh on the list.
                customViewEmptyList.setPullRefreshEnable(false);
                addFriendHeadHolder = new AddFriendHeadHolder(mContext, null);
                addFriendHeadHolder.refreshView(null);
                view = addFriendHeadHolder.getContentView();
                break;
            case INVITE: {
                EmptyFriendHolder emptyFriendHolder = new EmptyFriendHolder(mContext, null);
                emptyFriendHolder.refreshView(R.string.empty_invite_recommend_tip);
                view = emptyFriendHolder.getContentView();
                break;
            }
        }
        return view;
    }


    /**
     * 设置推荐列表
     */
    @Override
    public void setData(List<RecommendListEntity> data) {
        // The circle header is refreshed on every new list, before the adapter is touched.
        if (type == HolderType.FRIEND_CIRCLE && circleHeadHolder != null) {
            circleHeadHolder.refreshView(null);
            LogUtil.i(TAG, "刷新了头布局");
        }
        LogUtil.i(TAG, "setData:" + type + "circleHead:" + circleHeadHolder);
        // On the first call the list is kept and wrapped in a new adapter, with this view
        // registered for add-friend taps. On later calls the adapter's add state is reset to the
        // new size, the data is swapped in and the list scrolls back to the first row.
        if (adapter == null) {
            this.currentList = data;
            adapter = new FriendRecommendAdapter(mContext, currentList);
            adapter.setOnAddFriendClickListener(this);
            customViewEmptyList.setAdapter(adapter);
        } else {
            adapter.initAddMap(data.size());
            adapter.setLists(data);
            customViewEmptyList.setSelection(0);
        }
        customViewEmptyList.resetStatus();
    }

    public void notifyAddStatus(String uid) {
        // Searches currentList by uid in order. Only the first matching row is marked as added,
        // and an unknown uid changes nothing.
        for (int i = 0; i < currentList.size(); i++) {
            if (currentList.get(i).getUid().equals(uid)) {
                adapter.setAdd(i);
                break;
            }
        }
    }


    /**
     * Description：去播放页面
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header rows, so subtracting their count gives the data index.
        // With one header, position 0 gives -1 (the header itself) and position 3 gives entry 2.
        int pos = position - customViewEmptyList.getHeaderViewsCount();
        //不能点击内部的View
        if (pos == -1) {
            return;
        }
        String uid = currentList.get(pos).getUid();
        PlayerActivity.start(mContext, uid);

    }

    @Override
    public void onRefresh() {
        // Pull-down refresh is handed to the listener; with no listener set it does nothing.
        if (listener != null) {
            listener.onEmptyRefresh();
        }
    }


    @Override
    public void onClick(RecommendListEntity recommendListEntity, int position) {
        // The checks run in order. A logged-out user is reported through unLogin, and a logged-in
        // user with incomplete info is sent to PerfectUserInfoActivity. Only a user who passes
        // both reaches onAddFriend.
        if (!UserUtil.getLogin()) {
            if (listener != null) {
                listener.unLogin();
            }
            return;
        }
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(mContext, PerfectUserInfoActivity.class);
            return;
        }
        //添加好友
        if (listener != null) {
            listener.onAddFriend(recommendListEntity, position);
        }

    }


    public void setAddFriend(int position) {
        // Takes the same data index that onClick passes to onAddFriend.
        adapter.setAdd(position);
    }

    @Override
    public void onLoadMore() {
        //do nothing
    }

    public PullRefreshListView4MVP getListView() {
        return customViewEmptyList;
    }


    /**
     * 自定义下拉刷新的监听
     */
    public interface onEmptyRefreshListener {
        void onEmptyRefresh();

        void onAddFriend(RecommendListEntity entity, int position);

        void unLogin();
    }

    /**
     * Holds a single listener, and a later call replaces it.
     */
    public void setOnEmptyRefresh(onEmptyRefreshListener listener) {
        this.listener = listener;
    }


    /**
     * Null unless the view was configured as SEARCH.
     */
    public AddFriendHeadHolder getAddFriendHeadHolder() {
        return addFriendHeadHolder;
    }
}
