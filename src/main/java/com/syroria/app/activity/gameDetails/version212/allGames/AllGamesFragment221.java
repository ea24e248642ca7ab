/*
 * Sets up a fragment on the same layout and presenter type as the all-games screen. It binds only
 * the list and the tag views, and it configures the list for pull-to-refresh with load-more turned
 * off. A refresh asks the presenter for the game list. No header or adapter is attached, and the
 * success callbacks leave the views unchanged, so a result never reaches the screen.
 */
package com.syroria.app.activity.gameDetails.version212.allGames;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class AllGamesFragment221 extends BaseFragment<IAllGamesFragmentPresenter>
        implements IAllGamesFragmentView, PullRefreshListView4MVP.IXListViewListener {
    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;
    @BindView(R.id.fragment_allGames_tag_img)
    ImageView fragmentAllGamesTagImg;
    @BindView(R.id.fragment_allGames_tag)
    TextView fragmentAllGamesTag;
    @BindView(R.id.fragment_allGames_tag_ll)
    LinearLayout fragmentAllGamesTagLl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allgames;
    }

    @Override
    protected IAllGamesFragmentPresenter getPresenter() {
        return new AllGamesFragmentPresenterImpl(this);
    }

    @Override
    protected void init() {
        // Only refresh is turned on; onLoadMore is never needed because load-more is disabled
        // here.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setVerticalScrollBarEnabled(true);

    }

    @Override
    public void getListAPI() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    public void onRefresh() {
        // The result of this request returns through getGameListSuccess.
        presenter.getGameList();
    }

    @Override
    public void getGameListSuccess(AllGamesEntity entity) {

    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean bean, String flag, int pos, int type) {

    }
}
