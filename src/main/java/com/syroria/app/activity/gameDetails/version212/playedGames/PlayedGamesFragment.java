/*
 * Screen listing the games the user recently played, in a pull-to-refresh list with a header and
 * no load-more. A pull, or a login, logout, login-error or "played_refresh" event, calls getAPI.
 * getAPI asks the presenter for the list when the user is logged in, and otherwise shows a login
 * prompt. The result is shown through a new PlayedGameGridAdapter. Tapping a game requests its
 * details, which then go to FrameLauncherHelper.checkFrameWithDialog together with the game's
 * flag.
 */
package com.syroria.app.activity.gameDetails.version212.playedGames;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameDownLoadHelper;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.Subscribe;

import java.util.List;

public class PlayedGamesFragment extends BaseFragment<PlayedGamesFragmentPresenterImpl> implements IPlayedGamesFragmentView,PullRefreshListView4MVP.IXListViewListener {



    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;

    private PlayedGameGridAdapter adapter;

    private List<List<AllGamesEntity.DataBean.GameBean>> lists;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playedgames;
    }

    @Override
    public PlayedGamesFragmentPresenterImpl getPresenter() {
        return new PlayedGamesFragmentPresenterImpl(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void init() {
        // The header is added here, before any adapter is set; on older Android versions ListView
        // throws if addHeaderView comes after setAdapter.
        PlayedFragmentHolder holder=new PlayedFragmentHolder(self,presenter);
        listView.setPullRefreshEnable(true);
        // Only pull-to-refresh is used, and onLoadMore does nothing.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.addHeaderView(holder.getContentView());
        listView.hideFootView();
    }

    private void getAPI(){
        // When not logged in, nothing is requested, and the empty-state button starts login.
        if(UserUtil.getLogin()){
            presenter.getGameList();
        }else{
            showNoData(R.mipmap.icon_no_login, "登录后查看最近玩过的游戏", "登录", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login();
                }
            });
        }
    }
    @Override
    public void onRefresh() {
        getAPI();
    }

    @Override
    public void onLoadMore() {

    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        // Any login-state change or a played_refresh broadcast reloads the list, so the list
        // follows the current account.
        if (event.getEvent().equals("login_success") ||
                event.getEvent().equals("login_out")||
                event.getEvent().equals("login_exception")||
                event.getEvent().equals("played_refresh")) {
            getAPI();
        }
    }

    @Override
    public void getGameListSuccess(AllGamesEntity entity) {
       AllGamesEntity.DataBean dataBean= entity.getData();
       // An empty played list shows the no-data view and leaves the current adapter in place.
       if(dataBean.getPlayed().size()==0){
           showNoData(R.mipmap.no_data_played,"最近还没有玩过游戏");
       }else{
           hideNoData();
           ArrayUtil<AllGamesEntity.DataBean.GameBean> cutUtil=new ArrayUtil<>();
           // Rows are cut at four, matching the adapter's four cells per row.
           lists=cutUtil.cutArray(dataBean.getPlayed(),4);
           // Each successful load builds a fresh adapter, so cacheHolder keys from the old list do
           // not carry over.
           adapter=new PlayedGameGridAdapter(self, lists, new PlayedGameGridAdapter.OnItemClickListener() {
               @Override
               public void onItemClick(AllGamesEntity.DataBean.GameBean itemBean, int position) {
                   // A tap is ignored when the game has no flag, sends a logged-out user to login,
                   // and is refused while GameDownLoadHelper reports a download; only after these
                   // checks are the details requested, with the cell key as position.
                   if (TextUtils.isEmpty(itemBean.getFlag())) {
                       return;
                   }
                   if (!UserUtil.getLogin()) {
                       WebLoginActivity.start(self, WebLoginActivity.class);
                       return;
                   }
                   if (GameDownLoadHelper.downloading) {
                       ToastUtil.show("当前有游戏正在下载中");
                       return;
                   }
                   presenter.getGameInfo(itemBean.getFlag(),position);
               }
           });
           adapter.setNeedCount(false);
           listView.setAdapter(adapter);
           listView.resetStatus();
       }
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean bean,String flag,int position) {
        // position is not used here; only the details and the flag are passed on.
        FrameLauncherHelper.getInstance().checkFrameWithDialog(self, bean,flag);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

}
