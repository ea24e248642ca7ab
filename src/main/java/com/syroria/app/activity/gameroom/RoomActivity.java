/*
 * Screen that lists recent game appointments under a RoomHeadHolder header, with pull-to-refresh,
 * a friends button and a dialog for searching by room number. init sets up the toolbar, header and
 * list, then initData either shows the logged-out state directly or asks the presenter for data.
 * The presenter answers through getDataSuccess, getGameListSuccess or stopRefresh. Login, logout
 * and login-failure events from the event bus, and each pull refresh, run initData again so the
 * list follows the login state.
 */
package com.syroria.app.activity.gameroom;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomSearchRoomDialog;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.entity.GameHttpEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.GetTogetherEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.game.BeInviteGameLauncher;
import com.syroria.app.helper.game.GameHttpHelper;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

public class RoomActivity extends ExtraBaseActivity<IRoomPresenter> implements IRoomView, PullRefreshListView4MVP.IXListViewListener, PullRefreshListView4MVP.pullListMVPScrollListener {
    @BindView(R.id.activity_room_listView)
    PullRefreshListView4MVP activityRoomListView;
    @BindView(R.id.activity_room_top_btn)
    ImageView activityRoomTopBtn;

    private AppointLatelyAdapter adapter;
    private RoomHeadHolder holder;

    @Override
    public IRoomPresenter getPresenter() {
        // Supplies a RoomPresenterImpl that reports back to this activity as its IRoomView.
        return new RoomPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room;
    }

    @Override
    protected boolean supportEventBus() {
        // Turns on event bus delivery so that onEvent receives login changes.
        return true;
    }


    @Override
    protected void init() {
        setNavTitle("怡玩房间");
        // The header is created first, because its content view is added below as the list header.
        holder = new RoomHeadHolder(self, presenter);

        ImageButton rightImageBtn = getToolBar().getRightImageBtn();
        rightImageBtn.setImageDrawable(getResources().getDrawable(R.mipmap.icon_contact));
        rightImageBtn.setVisibility(View.VISIBLE);
        rightImageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user is not logged in, login starts with request code 10003 and the
                // friend list does not open.
                if (!UserUtil.getLogin()){
                    ActionHelper.startLogin(self, 10003);
                    return;
                }
                FriendListActivity.start(self, FriendListActivity.class);
                UmengUtil.appiontMyFriendClick();
            }
        });



        activityRoomListView.addHeaderView(holder.getContentView());
        activityRoomListView.setPullListMVPScrollListener(this);
        activityRoomListView.setPullRefreshEnable(true);
        // Only pull-to-refresh is enabled, which is why onLoadMore can stay empty.
        activityRoomListView.setPullLoadEnable(false);
        activityRoomListView.setXListViewListener(this);

        // Starting adapter, so getAdapter has a value before any data arrives; initData may
        // replace it.
        adapter = new AppointLatelyAdapter(self, new ArrayList<GetTogetherEntity.DataBean.ListBean>());
        initData();
    }

    private void initData(){
        // When logged out, the header shows its login prompt, an empty adapter is set on the list,
        // and the refresh indicator is reset, all without calling the presenter.
        if (!UserUtil.getLogin()) {
            holder.refreshView(null);
            ArrayList<GetTogetherEntity.DataBean.ListBean> mInfos = new ArrayList<>();
            adapter = new AppointLatelyAdapter(self, mInfos);
            activityRoomListView.setAdapter(adapter);
            activityRoomListView.resetStatus();
            return;
        }

        // When logged in, loading goes through the presenter, which reports back through
        // getDataSuccess or stopRefresh.
        presenter.getData();
    }

    @Override
    public AppointLatelyAdapter getAdapter() {
        return adapter;
    }

    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        // Any of these three login events reloads the screen; other event names are ignored.
        if (baseEvent.getEvent().equals("login_success")
                || baseEvent.getEvent().equals("login_out")
                || baseEvent.getEvent().equals("login_exception")) {

            initData();

        }
    }



    @Override
    public PullRefreshListView4MVP getListView() {
        return activityRoomListView;
    }

    /**
     * Threshold for the back-to-top button: with 5, the button shows once the first visible
     * position is 6 or more.
     */
    protected int btnTopCountView = 5;
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Uses the list's own first visible position rather than the firstVisibleItem argument;
        // positions 0 to 5 hide the button.
        if(activityRoomListView.getFirstVisiblePosition()>btnTopCountView){
            activityRoomTopBtn.setVisibility(View.VISIBLE);
        }else{
            activityRoomTopBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataSuccess(GetTogetherEntity.DataBean data) {
        // The header first picks between its no-data and list states, then the entries go to the
        // presenter, and the refresh indicator is reset last.
        holder.refreshView(data);
        presenter.loadList(data.getList());
        activityRoomListView.resetStatus();
    }

    @Override
    public void getGameListSuccess(GameListEntity.DataBean dataBean) {
        holder.getGameListSuccess(dataBean);
    }

    @Override
    public void stopRefresh() {
        activityRoomListView.resetStatus();
    }

    @Override
    public void searchRoom() {
        // The search dialog opens only after the record-audio permission is granted and the user
        // is logged in.
        PermissionHelper.getHelper().checkRecordAudioPermission(self,
                new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        if (!UserUtil.getLogin()) {
                            WebLoginActivity.start(self, WebLoginActivity.class);
                            return;
                        }
                        final VoiceRoomSearchRoomDialog dialog = new VoiceRoomSearchRoomDialog(
                                RoomActivity.this.self);
                        dialog.getNameEdit().setHint("请输入游戏房间号");
                        dialog.setConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String roomId = dialog.getSearchEdit().getText().toString();
                                // Empty input shows a toast and leaves the dialog open.
                                if (TextUtils.isEmpty(roomId)) {
                                    ToastUtil.show("请输入房间号");
                                    return;
                                }
                                // On success, the game name, flag, op and id of the found room go
                                // to the game launcher, with empty strings for the last two
                                // arguments.
                                GameHttpHelper.getInstance().searchRoom(roomId,new GameHttpHelper.GameHttpCallBack() {
                                    @Override
                                    public void onSuccess(GameHttpEntity roomEntity) {
                                        BeInviteGameLauncher.getInstance().InviteLauncherGame(self,
                                                roomEntity.getData().getGame_name(),
                                                roomEntity.getData().getFlag(),
                                                roomEntity.getData().getOp(),
                                                String.valueOf(roomEntity.getData().getId()),"","");
                                    }
                                });
                                // The dialog closes as soon as the search request is made, without
                                // waiting for the HTTP result.
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // A pull refresh runs the same login-dependent loading as init.
        initData();
    }

    @OnClick(R.id.activity_room_top_btn)
    public void back2Top(){
        // Jumps to position 0, the top of the list, header included.
        activityRoomListView.setSelection(0);
    }
}
