/*
 * Runs the appointment home screen: a pull-to-refresh list with a header holder on top, a share
 * view, and buttons for adding friends, going back and returning to the top. `init` builds the
 * header, the list and its adapter, then calls `initData`. When logged in, `initData` sends the
 * location to the presenter and fills the share view with the user's avatar, nickname and uid.
 * Otherwise `setNoLogin` requests the game list and empties the list. The presenter answers
 * through the `*Success` callbacks, which update the header and refill the list. Login events,
 * resuming while logged out, pull-to-refresh and a title double-tap all lead back to this reload.
 */
package com.syroria.app.fragment.index.appiont;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomSearchRoomDialog;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.entity.AppointEntity;
import com.syroria.app.entity.GameHttpEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.LocationHelper;
import com.syroria.app.helper.game.BeInviteGameLauncher;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameHttpHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.im.acitivity.addFriend.AddFriendActivity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AppointFragment extends BaseFragment<IappointFragmentPresenter> implements IappointView, PullRefreshListView4MVP.pullListMVPScrollListener, PullRefreshListView4MVP.IXListViewListener {

    @Override
    public PullRefreshListView4MVP getListView() {
        return appointListView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The top button shows once the first visible position is past `btnTopCountView`: with the
        // default 5, position 6 shows it and position 5 hides it.
        if((appointListView.getFirstVisiblePosition() > btnTopCountView)){
            fragmentAppointTopBtn.setVisibility(View.VISIBLE);
        } else {
            fragmentAppointTopBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        LogUtil.i(TAG, "onRefresh");
        // Pull-to-refresh reruns the same logged-in or logged-out choice as the first load.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, a logged-in user only gets user info refreshed; a logged-out user gets
        // the list reset and the location pushed.
        if (UserUtil.getLogin()) {
            UserUtil.refreshUserInfo();
        } else {
            setNoLogin();
            LocationHelper.getInstance().pushLocation();
        }
    }

    @OnClick(R.id.back_btn)
    public void onBackClicked() {
        finishActivity();
    }

    @BindView(R.id.appiont_list_view)
    PullRefreshListView4MVP appointListView;
    @BindView(R.id.fragment_appoint_friend_iv)
    ImageView fragmentFriendPostMsgIv;
    @BindView(R.id.fragment_appoint_title)
    TextView fragmentAppointTitle;
    @BindView(R.id.fragment_appoint_top_btn)
    ImageView fragmentAppointTopBtn;
    @BindView(R.id.share_view)
    ShareInviteView share_view;
    @BindView(R.id.back_btn)
    ImageButton backBtm;

    @OnClick(R.id.fragment_appoint_friend_iv)
    public void onViewClicked() {
        if (!UserUtil.getLogin()) {
            // 10002 is the request code handed to the login screen.
            ActionHelper.startLogin(self, 10002);
        } else {
            AddFriendActivity.start(self, AddFriendActivity.class);
            UmengUtil.appointAddFriend();
        }
    }

    @Override
    public void stopRefresh() {
        appointListView.resetStatus();
    }

    @Override
    public void searchRoom() {
        // The login check runs only after record-audio permission is granted, so a logged-out user
        // with the permission is sent to web login instead of seeing the dialog.
        PermissionHelper.getHelper().checkRecordAudioPermission(self, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                if (!UserUtil.getLogin()) {
                    WebLoginActivity.start(self, WebLoginActivity.class);
                    return;
                }
                final VoiceRoomSearchRoomDialog dialog = new VoiceRoomSearchRoomDialog(self);
                dialog.getNameEdit().setHint("请输入游戏房间号");
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String roomNumber = dialog.getSearchEdit().getText().toString();
                        // Returning here keeps the dialog open, because `dismiss` below is
                        // skipped.
                        if (TextUtils.isEmpty(roomNumber)) {
                            ToastUtil.show("请输入房间号");
                            return;
                        }
                        // The game is launched from the room's name, flag, op and id, with id
                        // turned into a string and the last two arguments empty.
                        GameHttpHelper.getInstance().searchRoom(roomNumber, new GameHttpHelper.GameHttpCallBack() {
                            @Override
                            public void onSuccess(GameHttpEntity entity) {
                                BeInviteGameLauncher.getInstance().InviteLauncherGame(self, entity.getData().getGame_name(), entity.getData().getFlag(), entity.getData().getOp(), String.valueOf(entity.getData().getId()), "", "");
                            }
                        });
                        // The dialog closes as soon as the request is sent, without waiting for a
                        // reply.
                        dialog.dismiss();
                    }
                });


            }
        });
    }

    /**
     * First-visible-position threshold used by `onScroll` for the top button.
     */
    protected int btnTopCountView = 5;
    private AppointHeadHolder holder;
    /**
     * The same list object is handed to the adapter in `init`; later loads clear and refill it in
     * place rather than replacing it.
     */
    List<AppointEntity.DataBean.GameUserBean> gameUserBeanList;
    private AppointLatelyAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appiont;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void init() {
        // The header needs the presenter, so it is built in `init` rather than at field setup.
        holder = new AppointHeadHolder(self, presenter);
        appointListView.addHeaderView(holder.getContentView());
        appointListView.setPullListMVPScrollListener(this);
        appointListView.setPullRefreshEnable(true);
        // Load-more stays off, which is why `onLoadMore` is empty.
        appointListView.setPullLoadEnable(false);
        appointListView.setXListViewListener(this);
        gameUserBeanList = new ArrayList<>();
        adapter = new AppointLatelyAdapter(self, gameUserBeanList);
        appointListView.setAdapter(adapter);
        initData();
    }

    private void initData() {
        if (UserUtil.getLogin()) {
            // Coordinates are passed as a two-element array; `getDataSuccess` treats both being
            // zero as having no location.
            double[] location = LocationHelper.getInstance().getLocation();
            presenter.getData(location);

            // This local named `self` hides the fragment's `self` for the rest of the block, so
            // `self` below means the bean.
            PlayerHomeEntity.DataBean self = new PlayerHomeEntity.DataBean();
            self.setAvatar(UserUtil.getAvatar());
            self.setNickname(UserUtil.getNickName());
            self.setUid(UserUtil.getUid());

            share_view.setData(self);
        } else {
            setNoLogin();
        }
    }

    /**
     * Puts the screen in its logged-out state: the game list is fetched with `false` (label only),
     * the header gets null, and the list is emptied before being handed to `loadList` and redrawn.
     */
    private void setNoLogin() {
        LogUtil.i(TAG, "setNoLogin");
        presenter.getGameList(false);
        holder.refreshView(null);

        gameUserBeanList.clear();
        presenter.loadList(gameUserBeanList);
        adapter.notifyDataSetChanged();
        appointListView.resetStatus();
    }

    @Override
    public AppointLatelyAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected IappointFragmentPresenter getPresenter() {
        return new AppointFragmentPresenterImpl(this);
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        // Only these three event names trigger a reload; any other event is ignored.
        if (event.getEvent().equals("login_success") || event.getEvent().equals("login_out") || event.getEvent().equals("login_exception")) {
            initData();
        }
    }

    @Override
    public void getDataSuccess(AppointEntity entity) {
        // The location is read again here rather than reusing the one sent with the request.
        double[] location = LocationHelper.getInstance().getLocation();
        // Passing `false` means `getGameListSuccess` updates only the team label, not the header's
        // game list.
        presenter.getGameList(false);
        // For example, (0.0, 0.0) takes the no-location branch with a null header refresh, while
        // (31.2, 121.5) passes the entity to the header.
        if (location[0] == 0 && location[1] == 0) {
            holder.refreshView(null);
            holder.setNoData(entity);
            holder.DealWithNoLocation();
        } else {
            holder.refreshView(entity);
        }
        AppointEntity.DataBean.ShareBean share = entity.getData().getShare();
        holder.setShareNetInfo(share);

        gameUserBeanList.clear();
        // The list's old contents are replaced by the response's game users before the presenter's
        // `loadList` gets it.
        gameUserBeanList.addAll(entity.getData().getGameUser());
        presenter.loadList(gameUserBeanList);
        appointListView.resetStatus();
    }

    @Override
    public void getGameListSuccess(GameListEntity.DataBean bean, boolean needRefresh) {
        // Exactly one game selects the first label; any other count, zero included, selects the
        // second.
        if (bean.getGameList().size() == 1) {
            holder.getHolderAppointFormTeamTv().setText("组局·你画我猜");
        } else {
            holder.getHolderAppointFormTeamTv().setText("组局·多人游戏");
        }
        // Calls from this fragment always pass `false`, so the header's game list changes only
        // when another caller requests a refresh.
        if (needRefresh) {
            holder.getGameListSuccess(bean);
        }
    }


    @Override
    public ShareInviteView getShareView() {
        return share_view;
    }

    @Override
    public void getCheckPwdSuccess(VoiceRoomCheckPwdEntity entity) {
        holder.getCheckPwdSuccess(entity);
    }

    @Override
    public void getCheckSuccess(VoiceRoomCheckEntity entity) {
        holder.getCheckSuccess(entity);
    }

    @Override
    public void getGameInfoSuccess(final GameInfoEntity.DataBean bean, final String gameVer) {
        // Only `gameVer` is used here. On a successful check, the entity from the callback is
        // passed to the frame launcher with a dialog; a failed check does nothing.
        GameVerCheckUtil.check(gameVer, new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(GameInfoEntity entity, String gameVer) {
                FrameLauncherHelper.getInstance().checkFrameWithDialog(self, entity.getData(), gameVer);
            }

            @Override
            public void onFail() {

            }
        });

    }

    /**
     * Time in milliseconds of the last title tap that did not trigger a reload; it starts at 0, so
     * the first tap always just records.
     */
    private long firstTime;

    // A second tap on the title within 400 ms reloads and scrolls to the top
    @OnClick(R.id.fragment_appoint_title)
    public void clickTitle2Top() {
        // Example: a tap at 1000 ms sets `firstTime`; a tap at 1300 ms gives 300 < 400 and
        // reloads. `firstTime` is not updated on that path, so a third tap at 1350 ms reloads
        // again.
        if (System.currentTimeMillis() - firstTime < 400) {
            initData();
            appointListView.setSelection(0);
        } else {
            firstTime = System.currentTimeMillis();
        }
    }

    @OnClick(R.id.fragment_appoint_top_btn)
    public void back2Top() {
        // Jumps straight to position 0, with no scroll animation.
        appointListView.setSelection(0);
    }

}
