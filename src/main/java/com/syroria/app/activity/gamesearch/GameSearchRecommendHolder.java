/*
 * Shows a vertical list of recommended games in a section that can be hidden and shown again. The
 * first refreshView builds the adapter over the list it receives. Later calls copy new items into
 * that same list and ask the adapter to redraw. Tapping a game fetches its details through the
 * presenter when the user is logged in, or opens the login screen otherwise.
 */
package com.syroria.app.activity.gamesearch;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.adapter.GameSearchRcommendAdapter;
import com.syroria.app.entity.GameSearchEntity;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;

import java.util.List;

public class GameSearchRecommendHolder extends BaseHolder<List<GameSearchEntity.DataBean.ResultBean>, IGameSearchPresenter> {
    @BindView(R.id.holder_game_search_list)
    RecyclerView holderGameSearchList;
    @BindView(R.id.holder_game_search_ll)
    LinearLayout holderGameSearchLl;
    private List<GameSearchEntity.DataBean.ResultBean> currentList;
    private GameSearchRcommendAdapter adapter;


    public GameSearchRecommendHolder(Context context, IGameSearchPresenter iGameSearchPresenter) {
        super(context, iGameSearchPresenter);
        // The list is used right after super, so the base constructor must already have inflated
        // and bound the views. Nested scrolling is turned off so the list does not scroll together
        // with a parent.
        holderGameSearchList.setNestedScrollingEnabled(false);
    }

    @Override
    public void refreshView(List<GameSearchEntity.DataBean.ResultBean> list) {
        holderGameSearchLl.setVisibility(View.VISIBLE);
        if (adapter == null) {
            currentList = list;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            holderGameSearchList.setLayoutManager(linearLayoutManager);
            adapter = new GameSearchRcommendAdapter(mContext, new GameSearchRcommendAdapter.onItemClickListener() {
                @Override
                public void onItemClick(GameSearchEntity.DataBean.ResultBean resultBean) {
                    if (UserUtil.getLogin())
                        presenter.getGameInfo(resultBean.getFlag());
                    else
                        WebLoginActivity.start(mContext, WebLoginActivity.class);
                }
            }, currentList);
            holderGameSearchList.setAdapter(adapter);
        } else {
            // The adapter holds a reference to currentList, so the contents are replaced in place
            // rather than the field being reassigned.
            currentList.clear();
            currentList.addAll(list);
        }
        LogUtil.i(TAG, "getCount.size==" + adapter.getItemCount());
        adapter.notifyDataSetChanged();
    }

    public void setInvisable() {
        holderGameSearchLl.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_game_search_recommend;
    }
}
