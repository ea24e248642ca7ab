/*
 * Shows a three-column grid of the games in the data's duo-game list and turns a tapped game into
 * a game-info request. A tap passes the checks in onItemClick, then goes to presenter.getGameInfo.
 * The presenter reports back through getGameInfoSuccess, which hands the info and flag to
 * FrameLauncherHelper. mContext and presenter come from BaseHolder.
 */
package com.syroria.app.activity.gameDetails;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.adapter.GameDetailDuoGameAdapter;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.IndexDuoEntity;
import com.syroria.app.entity.IndexEntity;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameDownLoadHelper;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

import java.util.List;

/**
 *  游戏详情 holder，游戏项
 */
public class GameDetailHolder extends BaseHolder<IndexEntity.DataBean, GameDetailsPresenter> implements GameDetailDuoGameAdapter.OnItemClickListener {

    @BindView(R.id.holder_gameDetail_recyclerView)
    RecyclerView holderGameDetailRecyclerView;

    /**
     * A new adapter is built on every refreshView call, and the previous one is dropped.
     */
    private GameDetailDuoGameAdapter adapter;

    public GameDetailHolder(Context context, GameDetailsPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public void refreshView(IndexEntity.DataBean data) {
        List<IndexDuoEntity> list = data.getDuoGame();

        // Three columns per row. Nested scrolling is turned off below, so the grid takes no part
        // in nested scrolling with a scrolling parent.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        holderGameDetailRecyclerView.setLayoutManager(layoutManager);
        adapter = new GameDetailDuoGameAdapter(mContext, list);
        adapter.setOnItemClickListener(this);
        holderGameDetailRecyclerView.setNestedScrollingEnabled(false);
        holderGameDetailRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(IndexDuoEntity data, int position) {
        // Items without a flag are ignored. The login check and the download check then each stop
        // the request before any network call is made.
        if (TextUtils.isEmpty(data.getFlag())) return;
        if (!UserUtil.getLogin()) {
            WebLoginActivity.start(mContext, WebLoginActivity.class);
            return;
        }
        if (GameDownLoadHelper.downloading) {
            ToastUtil.show("当前有游戏正在下载中");
            return;
        }
        presenter.getGameInfo(data.getFlag(),position);
    }

    /**
     * This casts mContext to Activity, so the holder must be built with an Activity context;
     * otherwise the cast throws ClassCastException.
     */
    public void getGameInfoSuccess(GameInfoEntity.DataBean data, String flag,int position) {
        FrameLauncherHelper.getInstance().checkFrameWithDialog((Activity) mContext, data, flag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_gamedetail;
    }


}
