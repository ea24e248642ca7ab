/*
 * Lists games in a pull-to-refresh list by grouping the index response's duo-game entries into the
 * rows of a grid adapter. init sets the title and list options and asks the presenter for the
 * list. The presenter calls back getGameListSuccess, which builds the adapter on the first result
 * and refills it on later ones. Tapping a game runs the same checks as the holder and requests its
 * info. getGameInfoSuccess then passes that info to FrameLauncherHelper.
 */
package com.syroria.app.activity.gameDetails;

import android.text.TextUtils;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.adapter.GameDetailListGridAdapter;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.IndexDuoEntity;
import com.syroria.app.entity.IndexEntity;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameDownLoadHelper;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

/**
 * 游戏-》双人游戏列表
 */
public class GameDetailsActivity extends ExtraBaseActivity<GameDetailsPresenterImpl> implements GameDetailsView, PullRefreshListView4MVP.IXListViewListener {

    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;

    /**
     * The rows of games are created once and then refilled in place, so the object given to the
     * adapter stays the one that is updated.
     */
    private List<List<IndexDuoEntity>> lists;
    private GameDetailListGridAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gamedetail;
    }

    @Override
    protected GameDetailsPresenterImpl getPresenter() {
        return new GameDetailsPresenterImpl(this);
    }

    @Override
    protected void init() {
        setNavTitle("双人/单人游戏");
        listView.setPullRefreshEnable(true);
        // Only pull-to-refresh is offered, and onLoadMore is empty, because getGameList takes no
        // page argument and fetches the whole list in one request.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        presenter.getGameList();
    }

    @Override
    public void getGameListSuccess(IndexEntity data) {
        if (adapter == null) {
            // cutArray is called with 3 to turn the flat duo-game list into the nested lists that
            // the grid adapter shows.
            lists = new ArrayUtil<IndexDuoEntity>().cutArray(data.getData().getDuoGame(), 3);
            adapter = new GameDetailListGridAdapter(self, lists, new GameDetailListGridAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(IndexDuoEntity data, int position) {
                    if (TextUtils.isEmpty(data.getFlag())) return;
                    if (!UserUtil.getLogin()) {
                        WebLoginActivity.start(self, WebLoginActivity.class);
                        return;
                    }
                    if (GameDownLoadHelper.downloading) {
                        ToastUtil.show("当前有游戏正在下载中");
                        return;
                    }
                    presenter.getGameInfo(data.getFlag(), position);
                }
            });
            listView.setAdapter(adapter);
        } else {
            // Clearing and adding, rather than assigning a new list, keeps the list the adapter
            // was built with. resetStatus ends the pull-refresh state once a refresh result
            // arrives.
            lists.clear();
            lists.addAll(new ArrayUtil<IndexDuoEntity>().cutArray(data.getData().getDuoGame(), 3));
            adapter.notifyDataSetChanged();
            listView.resetStatus();
        }
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean data, String flag, int position) {
        FrameLauncherHelper.getInstance().checkFrameWithDialog(self, data, flag);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    public void onRefresh() {
        presenter.getGameList();
    }

    @Override
    public void onLoadMore() {

    }
}
