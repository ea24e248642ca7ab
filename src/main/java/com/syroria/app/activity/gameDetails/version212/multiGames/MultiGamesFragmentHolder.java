/*
 * Footer panel of the multi-games list with two buttons. Search room checks login and asks the
 * presenter to open the fragment's search dialog. Create room checks login, then requests the team
 * game list. When that list arrives, getGameListSuccess shows a game picker, and picking a game
 * runs a version check before a room is created for it.
 */
package com.syroria.app.activity.gameDetails.version212.multiGames;

import android.app.Activity;
import android.content.Context;

import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.dialog.GameListDialog;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.helper.game.CreateRoomLauncher;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;

public class MultiGamesFragmentHolder extends BaseHolder<String, IMultiGamesFragmentPresenter> {
    public MultiGamesFragmentHolder(Context context, IMultiGamesFragmentPresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_multi_game_fragment;
    }

    @Override
    public void refreshView(String data) {

    }


    @OnClick(R.id.holder_multiGame_head_search_room_iv)
    void searchRoom() {
        UmengUtil.appiontSearchRoomClick();
        // Logged-out users are sent to web login directly here, while the create button below goes
        // through the presenter's login instead.
        if (!UserUtil.getLogin()) {
            WebLoginActivity.start(mContext, WebLoginActivity.class);
        } else {
            presenter.searchRoom();
        }
    }

    @OnClick(R.id.holder_multiGame_create_iv)
    void onHolderAppointCreateViewClick() {
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        UmengUtil.appiontCreateRoom();
        // The reply returns through the model, presenter and fragment to getGameListSuccess below.
        presenter.getMultiGameList();
    }

    public void getGameListSuccess(GameListEntity.DataBean dataBean) {
        // mContext is cast to Activity, so this holder must be constructed with an Activity
        // context.
        GameListDialog dialog = new GameListDialog((Activity) mContext);
        dialog.show(dataBean);

        dialog.setOnGameItemClickListener(new GameListDialog.onGameItemClickListener() {
            @Override
            public void onGameItemClick(int position, IMGameListEntity.DataBean.GameListBean entity) {
                // The room is created with the picked entry's name and the flag returned by the
                // check.
                GameVerCheckUtil.check(entity.getFlag(), new GameVerCheckUtil.CallBack() {
                    @Override
                    public void onSuccess(GameInfoEntity result, String flag) {
                        CreateRoomLauncher.getInstance().createRoom((Activity) mContext, entity.getName(), flag);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        });
    }
}
