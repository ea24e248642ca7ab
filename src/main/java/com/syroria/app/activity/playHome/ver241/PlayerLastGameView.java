/*
 * Shows the player's recently played games as a horizontal list, built from the game list inside a
 * PlayerHomeEntity. setData hides the whole view when the list is empty. Otherwise it shows the
 * view, toggles the right-hand shadow by list size, and installs a new layout manager and adapter.
 * Tapping a game sends a logged-out user to the web login screen. For a logged-in user it runs a
 * version check for the game's flag and, on success, hands the result to the frame launcher. init
 * only adds a scroll listener that logs the first visible position.
 */
package com.syroria.app.activity.playHome.ver241;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.adapter.BaseRecyclerAdapter;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

import java.util.List;

/**
 * Name:        PlayerLastGameView
 * 文件描述：     用户最近玩的游戏
 */

public class PlayerLastGameView extends BaseCustomViewGroup<PlayerHomeEntity> {

    /**
     * 游戏列表引导
     */
    @BindView(R.id.player_last_game_guide_iv)
    ImageView playerLastGameGuideIv;

    /**
     * 游戏列表
     */
    @BindView(R.id.player_last_game_recycler_view)
    RecyclerView playerLastGameRecyclerView;


    /**
     * 游戏列表右侧阴影
     */
    @BindView(R.id.player_last_game_recycler_right_shadow_iv)
    ImageView playerLastGameRecyclerRightShadowIv;

    /**
     * 游戏列表左侧阴影
     */
    @BindView(R.id.player_last_game_recycler_left_shadow_iv)
    ImageView playerLastGameRecyclerLeftShadowIv;


    public PlayerLastGameView(Context context) {
        super(context);
    }

    public PlayerLastGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerLastGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        playerLastGameRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager is read at scroll time rather than cached, because setData
                // installs a new one on every call.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    // findFirstVisibleItemPosition counts partly visible items, so with the list
                    // scrolled half an item this is still the half-shown one. The value is only
                    // logged.
                    int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    Log.i(TAG, "firstPosition" + firstPosition);

                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_player_last_game_view;
    }

    @Override
    public void setData(PlayerHomeEntity data) {
        // data, its getData() and the game list must all be non-null, or this line throws
        // NullPointerException.
        List<PlayerHomeEntity.DataBean.GameListBean> gameListBeans = data.getData().getGameList();
        // For an empty list only visibility changes, so any adapter installed by an earlier call
        // stays attached while the view is hidden.
        if (gameListBeans.size() == 0)
            setVisibility(GONE);
        else {
            // The right shadow is shown only for five or more games: 4 games gives GONE, 5 gives
            // VISIBLE. The left shadow is never changed here.
            if (gameListBeans.size() > 4)
                playerLastGameRecyclerRightShadowIv.setVisibility(VISIBLE);
            else playerLastGameRecyclerRightShadowIv.setVisibility(GONE);

            // Visibility has to be reset because an earlier call with an empty list may have set
            // it to GONE.
            setVisibility(VISIBLE);
            // A fresh layout manager and adapter replace the previous ones on each call, so the
            // list always matches the latest data.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            playerLastGameRecyclerView.setLayoutManager(layoutManager);
            LastGamePlayListAdapter adapter = new LastGamePlayListAdapter(mContext, gameListBeans);
            playerLastGameRecyclerView.setAdapter(adapter);

            adapter.setItemClickedListener(new BaseRecyclerAdapter.ItemClickedListener<PlayerHomeEntity.DataBean.GameListBean>() {
                @Override
                public void onItemClicked(PlayerHomeEntity.DataBean.GameListBean data, View view, int position) {
                    String flag = data.getFlag();
                    // A logged-out user is only sent to login, and the tap is not repeated
                    // afterwards. The flag read above goes unused on this path.
                    if (!UserUtil.getLogin()) {
                        WebLoginActivity.start(mContext, WebLoginActivity.class);
                        return;
                    }
                    GameVerCheckUtil.check(flag, new GameVerCheckUtil.CallBack() {
                        @Override
                        public void onSuccess(GameInfoEntity gameInfoEntity, String gameFlag) {
                            // mContext is cast to Activity here, so the view must be created with
                            // an Activity context or this throws ClassCastException.
                            FrameLauncherHelper.getInstance().checkFrameWithDialog((Activity) mContext, gameInfoEntity.getData(), gameFlag);
                        }

                        // A failed version check leaves the screen unchanged.
                        @Override
                        public void onFail() {

                        }

                    });
                }
            });
        }
    }
}
