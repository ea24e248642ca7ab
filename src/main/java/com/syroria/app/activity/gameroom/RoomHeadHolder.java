/*
 * Header above the room list that switches between a login prompt and the logged-in content, and
 * starts the create-room and search-room flows. RoomActivity calls refreshView with fresh data, or
 * with null when logged out. Creating a room asks the presenter for the game list; the list
 * returns through RoomActivity to getGameListSuccess, where the chosen game is version-checked
 * before the room is created.
 */
package com.syroria.app.activity.gameroom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.dialog.GameListDialog;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.GetTogetherEntity;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.helper.game.CreateRoomLauncher;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;

public class RoomHeadHolder extends BaseHolder<GetTogetherEntity.DataBean, IRoomPresenter> {
    @BindView(R.id.holder_room_noLogin_layout)
    LinearLayout holderRoomNoLoginLayout;
    @BindView(R.id.holder_room_recycle_layout)
    LinearLayout holderRoomRecycleLayout;
    @BindView(R.id.holder_room_no_data_view)
    RelativeLayout noDataView;



    RoomHeadHolder(Context context, IRoomPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public void refreshView(GetTogetherEntity.DataBean data) {
        // Login state is checked first, so a logged-out user sees the login prompt even when data
        // is passed.
        if (!UserUtil.getLogin()){
            holderRoomRecycleLayout.setVisibility(View.GONE);
            holderRoomNoLoginLayout.setVisibility(View.VISIBLE);
            return;
        }

        // With null data, the no-data view keeps its previous visibility, but the logged-in
        // content is still shown.
        if(data!=null){
            setNoData(data);
        }

        holderRoomRecycleLayout.setVisibility(View.VISIBLE);
        holderRoomNoLoginLayout.setVisibility(View.GONE);


    }

    private void setNoData(GetTogetherEntity.DataBean data){
        LogUtil.i(TAG, "data.getData().getGameUser().size()==" + data.getList().size());
        // An empty list shows the no-data view, and a list with entries hides it.
        if(data.getList().size() == 0){
            noDataView.setVisibility(View.VISIBLE);
        }else{
            noDataView.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.holder_room_create_view)
    void onHolderRoomCreateViewClick() {
        // A logged-out user is sent to presenter.login. Otherwise a click event is logged and the
        // game list request starts the create flow.
        if(!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        UmengUtil.appiontCreateRoom();
        presenter.getGameList();
    }

    /**
     * 获取游戏列表成功
     */
    public void getGameListSuccess(GameListEntity.DataBean dataBean) {
        // mContext must be an Activity, since the dialog and the room launcher both receive it
        // cast to Activity.
        final GameListDialog dialog = new GameListDialog((Activity) mContext);
        dialog.show(dataBean);
        dialog.setOnGameItemClickListener(new GameListDialog.onGameItemClickListener() {
            @Override
            public void onGameItemClick(int position, final IMGameListEntity.DataBean.GameListBean gameBean) {
                // The chosen game's flag is checked first. Only on success is a room created,
                // using the game's name and the version string from the check; a failed check does
                // nothing.
                GameVerCheckUtil.check(gameBean.getFlag(), new GameVerCheckUtil.CallBack() {
                    @Override
                    public void onSuccess(GameInfoEntity gameInfo, String gameRoomVs) {

                        CreateRoomLauncher.getInstance().createRoom((Activity) mContext,
                                gameBean.getName(),gameRoomVs);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        });
    }

    @OnClick(R.id.noLogin_login_btn)
    public void onViewClicked() {
        WebLoginActivity.start(mContext,WebLoginActivity.class);
    }

    @OnClick(R.id.holder_room_search_view)
    void searchRoom() {
        UmengUtil.appiontSearchRoomClick();
        // The click is counted before the login check, so taps by logged-out users are counted
        // too; taps by logged-in users go to presenter.searchRoom.
        if(!UserUtil.getLogin()) {
            WebLoginActivity.start(mContext,WebLoginActivity.class);
        }else {
            presenter.searchRoom();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_room_head;
    }
}
