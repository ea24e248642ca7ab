/*
 * Shows the list of people met in games, with a dismissible guide header above it. init builds the
 * header and adapter and asks the presenter for the first page. It also wires row taps to open a
 * chat, long presses to confirm and request a delete, and the add-friend button to a friend
 * request. The presenter answers through the view callbacks here: getGameChanceSuccess passes rows
 * on for paging, deleteSuccess and the delete_game_chance event remove a row by id, and
 * addFriendSuccess reloads. pendingDeletes carries each row from its delete request to the answer.
 */
package com.syroria.app.fragment.index.message.gameChance;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.GameChanceEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 游戏中偶遇列表
 */

public class GameChanceActivity extends BaseActivity<IGameChancePresenter>implements IGameChanceView, PullRefreshListView4MVP.IXListViewListener {

    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;

    /**
     * Created in init; getAdapter, deleteSuccess, onEvent and checkNoData all read it, so they
     * depend on init having run first.
     */
    private GameChanceAdapter adapter;

    /**
     * Rows waiting on a delete answer, keyed by the position sent with the request. A second
     * request for the same position before the first answers replaces the stored row, and
     * deleteSuccess takes the entry back out.
     */
    private final Map<Integer, GameChanceEntity.DataBean.ListBean> pendingDeletes = new HashMap<>();


    @Override
    public GameChanceAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void init() {
        //上报点击统计
        UmengUtil.gameChanceClicked();

        setNavTitle("游戏中偶遇的人");

        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        // refreshView gets null because it ignores its argument and reads only the stored guide
        // flag.
        GameChanceHolder holder = new GameChanceHolder(self, presenter);
        holder.refreshView(null);
        listView.addHeaderView(holder.getContentView());

        // Starts empty; rows are filled in once the first page comes back.
        adapter = new GameChanceAdapter(self, new ArrayList<>());
        listView.setAdapter(adapter);

        getListAPI();

        adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<GameChanceEntity.DataBean.ListBean>() {
            @Override
            public void onItemClick(GameChanceEntity.DataBean.ListBean entity, View view, int position) {
                // Opens the chat with this person, marking the source as game_chance and passing
                // the entry id under game_chance_id.
                Intent intent = new Intent();
                intent.putExtra("friend_uid", entity.getUid());
                intent.putExtra("friend_name", entity.getNickname());

                intent.putExtra("from", "game_chance");
                intent.putExtra("game_chance_id", entity.getId());
                ChattingActivity.start(self, intent, ChattingActivity.class);
            }
        });

        adapter.setOnItemLongClickListener(new BaseSimpleListAdapter.onItemLongClickListener<GameChanceEntity.DataBean.ListBean>() {
            @Override
            public void onItemLongClick(GameChanceEntity.DataBean.ListBean entity, View view, int position) {
                //删除item
                CustomDialog dialog = new CustomDialog(self);
                dialog.showCusDialog("确定删除此对话吗？", "删除对话后可能与" + entity.getNickname() + "从此错过，无缘再见~", "取消", "确定");
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The row is stored before the request, so the answer can be matched by id
                        // even if rows have shifted since the long press; the position serves only
                        // as the lookup key.
                        pendingDeletes.put(position, entity);
                        presenter.deleteItem(entity.getId(), position);
                    }
                });
            }
        });

        adapter.setOnAddFriendClickListener(new GameChanceAdapter.onAddFriendClickListener() {
            @Override
            public void onClick(GameChanceEntity.DataBean.ListBean entity) {
                //资料不完整时先去完善资料
                if (!UserUtil.getInfoComplete()){
                    PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
                    return;
                }

                presenter.addFriend(entity);
            }
        });

        checkShowGuide();
    }

    /**
     * Preference key and values for the one-time check in checkShowGuide. They use a different key
     * from the header flag in GameChanceHolder, so the two are tracked apart.
     */
    private static final String GAME_CHANCE_GUIDE = "game_chance_guide";
    private static final String SHOW = "0";
    private static final String HIDE = "1";

    /**
     * The first call finds the default SHOW, stores HIDE and builds the delete explanation dialog;
     * every later call finds HIDE and does nothing.
     */
    private void checkShowGuide(){
        String status = SPUtil.getString(GAME_CHANCE_GUIDE, SHOW);
        if (status.equals(SHOW)){
            SPUtil.setString(GAME_CHANCE_GUIDE, HIDE);

            GameChanceDelDialog dialog = new GameChanceDelDialog(self);
        }
    }

    @Override
    public void getListAPI() {
        presenter.getGameChance();
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    protected IGameChancePresenter getPresenter() {
        return new GameChancePresenterImpl(this);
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
    public void getGameChanceSuccess(GameChanceEntity.DataBean data) {
        // An empty first page switches to the empty state and skips loadList, but an empty later
        // page still goes to loadList. For example, page 1 with 0 rows shows the message, while
        // page 2 with 0 rows does not.
        if (presenter.getPage() == 1){
            if (data.getList().size() == 0){
                showNoData(R.mipmap.img_no_label_bg, "还未在游戏中偶遇过\n去游戏中匹配，偶遇有趣的Ta");
                return;
            }
        }
        presenter.loadList(data.getList());
    }

    @Override
    public void deleteSuccess(int position) {
        // The row is found by the id of the entity captured for this position.
        GameChanceEntity.DataBean.ListBean entity = pendingDeletes.remove(position);
        // If no entry is stored for this position, nothing is removed, but checkNoData still runs.
        if (entity != null) {
            List<GameChanceEntity.DataBean.ListBean> datas = adapter.getLists();
            // Matches by id and stops at the first hit, so only one row goes even if ids repeat;
            // it removes from the list the adapter returns and then notifies the adapter.
            for (int i = 0; i < datas.size(); i++){
                if (datas.get(i).getId().equals(entity.getId())){
                    datas.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        checkNoData();
    }

    @Override
    public void addFriendSuccess(String uid) {
        //重新拉一次列表
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_chance;
    }

    @Subscribe
    public void onEvent(BaseEvent event){
        if (event.getEvent().equals("delete_game_chance")) {
            //根据id删除一个item（与聊天对话交互）
            String id = event.getValue();
            List<GameChanceEntity.DataBean.ListBean> datas = adapter.getLists();
            for (int i = 0; i < datas.size(); i++){
                if (datas.get(i).getId().equals(id)){
                    datas.remove(i);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
            checkNoData();
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each return to the foreground, such as coming back from a chat or the profile screen,
        // triggers a reload.
        onRefresh();
    }

    /**
     * Only shows the empty state when no rows remain; it does nothing when rows are left.
     */
    private void checkNoData(){
        if (adapter.getLists().size() == 0){
            showNoData(R.mipmap.img_no_label_bg, "还未在游戏中偶遇过\n去游戏中匹配，偶遇有趣的Ta");
        }
    }


}
