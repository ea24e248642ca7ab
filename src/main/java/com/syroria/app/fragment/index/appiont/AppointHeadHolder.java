/*
 * Renders the header of an appointment list from one AppointEntity: a strip of nearby users, a
 * strip of online friends and an empty-state view, or a login prompt when no user is logged in.
 * refreshView is the entry point; it rebuilds adapters and switches visibility. Clicks on friends
 * and on the create, search and invite icons check login first, then go to the presenter or to
 * game launcher helpers. Presenter results come back through getGameListSuccess, getCheckSuccess
 * and getCheckPwdSuccess. The last two act on room_id and pwdDialog, which earlier clicks and
 * checks set.
 */
package com.syroria.app.fragment.index.appiont;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckBean;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdBean;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomPwdDialog;
import com.syroria.app.activity.inviteFriend.InviteFriendActivity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.adapter.AppointOnlineFriendsAdapter;
import com.syroria.app.adapter.OnlineFriendsAdapter;
import com.syroria.app.dialog.GameListDialog;
import com.syroria.app.entity.AppointEntity;
import com.syroria.app.entity.GameHttpEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.entity.OnLineFriendEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.game.BeInviteGameLauncher;
import com.syroria.app.helper.game.CreateRoomLauncher;
import com.syroria.app.helper.game.GameDownLoadHelper;
import com.syroria.app.helper.game.GameHttpHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;

import java.util.List;

/**
 * Tied to AppointEntity as its data and to IappointFragmentPresenter for every request it cannot
 * handle itself.
 */
public class AppointHeadHolder extends BaseHolder<AppointEntity, IappointFragmentPresenter> {

    @BindView(R.id.holder_appiont_recycle_view)
    RecyclerView holderNearbyRecycleView;
    @BindView(R.id.no_date_view)
    RelativeLayout noDateView;
    @BindView(R.id.holder_appiont_create_iv)
    ImageView holderAppointCreateIv;
    @BindView(R.id.holder_appiont_recycle_layout)
    LinearLayout holderAppointRecycleLayout;
    @BindView(R.id.holder_appiont_no_login_tv)
    TextView holderAppointNoLoginTv;
    @BindView(R.id.holder_appiont_noLogin_layout)
    LinearLayout holderAppointNoLoginLayout;
    @BindView(R.id.holder_appiont_nearby_ll)
    LinearLayout holder_appiont_nearby_ll;
    @BindView(R.id.holder_appoint_formTeam_tv)
    TextView holderAppointFormTeamTv;
    @BindView(R.id.holder_appiont_online_recycle_view)
    RecyclerView holderAppiontOnlineRecycleView;
    @BindView(R.id.holder_appiont_online_ll)
    LinearLayout holderAppiontOnlineLl;

    private AppointHolderNearbyAdapter nearbyAdapter;
    private AppointOnlineFriendsAdapter onlineAdapter;
    /**
     * Holds the same list object the entity returned, so the no-data branch of refreshView can
     * clear what the nearby adapter shows.
     */
    private List<AppointEntity.DataBean.NearUserBean> nearUserBeanList;
    /**
     * Same role as nearUserBeanList, for the online-friends adapter.
     */
    private List<OnLineFriendEntity.DataBean.ListBean> onlineList;
    private InviteShareBottomDialog dialog;
    private VoiceRoomPwdDialog pwdDialog;

    /**
     * Set only after a voice-room friend is clicked and audio permission is granted.
     * getCheckSuccess, the password listener and getCheckPwdSuccess all read it, so they act on
     * the room clicked most recently.
     */
    private String room_id;
    /**
     * Given to the share dialog only when that dialog is first built.
     */
    private AppointEntity.DataBean.ShareBean shareInfo;

    public AppointHeadHolder(Context context, IappointFragmentPresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_appiont_head;
    }

    /**
     * With a login and data, fills nearby, online and empty-state views in that order. With a
     * login but null data, empties any existing adapters and hides both strips. Without a login,
     * hides the whole list area and shows the login prompt instead.
     */
    @Override
    public void refreshView(AppointEntity data) {
        if (UserUtil.getLogin()) {
            //如果已登录
            if (data != null) {//有数据,刷新数据
                setNearbyData(data);
                setOnlineData(data);
                setNoData(data);
            } else {//找不到数据

                // An adapter is only created in the same step that assigns its list, so a non-null
                // adapter means clear() has a list to act on.
                if (nearbyAdapter != null) {
                    nearUserBeanList.clear();
                    nearbyAdapter.notifyDataSetChanged();
                }
                if (onlineAdapter != null) {
                    onlineList.clear();
                    onlineAdapter.notifyDataSetChanged();
                }
                holderAppiontOnlineRecycleView.setVisibility(View.GONE);
                holderNearbyRecycleView.setVisibility(View.GONE);
                holderAppiontOnlineLl.setVisibility(View.GONE);
                holder_appiont_nearby_ll.setVisibility(View.GONE);

            }
            holderAppointRecycleLayout.setVisibility(View.VISIBLE);
            holderAppointNoLoginLayout.setVisibility(View.GONE);

        } else {
            holderAppointRecycleLayout.setVisibility(View.GONE);
            holderAppointNoLoginLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Requires data.getData() and its online-friend list to be non-null. An empty list hides only
     * the section container. Any non-empty list builds a new horizontal layout manager and a new
     * adapter on every refresh.
     */
    private void setOnlineData(final AppointEntity data) {

        if (data.getData().getOnlineFriend().size() == 0) {
            holderAppiontOnlineLl.setVisibility(View.GONE);
        } else {
            holderAppointNoLoginLayout.setVisibility(View.GONE);

            onlineList = data.getData().getOnlineFriend();
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holderAppiontOnlineRecycleView.setLayoutManager(manager);
            // Dispatches on the item type. Double opens a chat with a prefilled message. Multi
            // looks up the room and joins it. Voice room needs a login and audio permission, then
            // asks the presenter to check the room. Single and H5 need a flag, a login and no
            // running download, then request game info.
            onlineAdapter = new AppointOnlineFriendsAdapter(mContext, onlineList, new AppointOnlineFriendsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final OnLineFriendEntity.DataBean.ListBean item) {
                    UmengUtil.friend_playing_start_game();
                    if (OnlineFriendsAdapter.TYPE_DOUBLE.equals(item.getType())) {
                        // The chat screen receives the message text plus the friend's uid and
                        // nickname as extras; the toast confirms the request right after starting
                        // it.
                        Intent intent = new Intent();
                        intent.putExtra("send_msg", "和我PK一局" + item.getName() + "吧？");
                        intent.putExtra("friend_uid", item.getUid());
                        intent.putExtra("friend_name", item.getNickname());
                        ChattingActivity.start(mContext, intent, ChattingActivity.class);
                        ToastUtil.show("已发送预约请求");
                    } else if (OnlineFriendsAdapter.TYPE_MULTI.equals(item.getType())) {
                        //组队
                        LogUtil.i(TAG, "room_id==" + item.getRoom_id());
                        // searchRoom turns the friend's room id into the game name, flag, op and
                        // numeric id that the launcher needs. Only success is handled here.
                        GameHttpHelper.getInstance().searchRoom(item.getRoom_id(), new GameHttpHelper.GameHttpCallBack() {
                            @Override
                            public void onSuccess(GameHttpEntity data) {
                                // Casts mContext to Activity, so the holder must be built with an
                                // Activity context or this click throws ClassCastException.
                                BeInviteGameLauncher.getInstance().InviteLauncherGame((Activity) mContext, data.getData().getGame_name(), data.getData().getFlag(),
                                        data.getData().getOp(), String.valueOf(data.getData().getId()), "", "");
                            }
                        });
                    } else if (OnlineFriendsAdapter.TYPE_VOICE_ROOM.equals(item.getType())) {
                        //语音房
                        if (!UserUtil.getLogin()) {
                            WebLoginActivity.start(mContext, WebLoginActivity.class);
                            return;
                        }
                        // room_id is stored only inside the grant callback, so a denied permission
                        // leaves the previous value untouched; getCheck's answer arrives in
                        // getCheckSuccess.
                        PermissionHelper.getHelper().checkRecordAudioPermission((Activity) mContext, new OnGrantedPermissionListener() {
                            @Override
                            public void onGrantedPermissionListener() {
                                room_id = item.getRoom_id();
                                presenter.getCheck(room_id);

                            }
                        });

                    } else if (OnlineFriendsAdapter.TYPE_SINGLE.equals(item.getType()) || OnlineFriendsAdapter.TYPE_H5.equals(item.getType())) {
                        //单机游戏
                        if (TextUtils.isEmpty(item.getFlag())) return;
                        // An item with an empty flag has already been dropped silently above,
                        // before this login check.
                        if (!UserUtil.getLogin()) {
                            WebLoginActivity.start(mContext, WebLoginActivity.class);
                            return;
                        }
                        // downloading is a static flag on GameDownLoadHelper; while it is set,
                        // this click only shows a toast and requests nothing.
                        if (GameDownLoadHelper.downloading) {
                            ToastUtil.show("当前有游戏正在下载中");
                            return;
                        }
                        presenter.getGameInfo(item.getFlag());
                    }
                }
            });
            holderAppiontOnlineRecycleView.setAdapter(onlineAdapter);
            holderAppiontOnlineRecycleView.setVisibility(View.VISIBLE);
            holderAppiontOnlineLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires non-null data.getData() and nearUser list. Empty hides the section; otherwise a new
     * horizontal adapter is built over the entity's list and both the list and its container are
     * shown.
     */
    private void setNearbyData(AppointEntity data) {
        if (data.getData().getNearUser().size() == 0) {
            holder_appiont_nearby_ll.setVisibility(View.GONE);
        } else {
            holderAppointNoLoginLayout.setVisibility(View.GONE);

            nearUserBeanList = data.getData().getNearUser();
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holderNearbyRecycleView.setLayoutManager(manager);
            nearbyAdapter = new AppointHolderNearbyAdapter(mContext, nearUserBeanList);
            holderNearbyRecycleView.setAdapter(nearbyAdapter);
            holderNearbyRecycleView.setVisibility(View.VISIBLE);
            holder_appiont_nearby_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The empty view depends only on the gameUser list, not on the two strips. Example: nearby 3,
     * online 0, gameUser 0 shows the nearby strip and the empty view together.
     */
    void setNoData(AppointEntity data) {
        LogUtil.i(TAG, "data.getData().getGameUser().size()==" + data.getData().getGameUser().size());
        if (data.getData().getGameUser().size() == 0) {
            noDateView.setVisibility(View.VISIBLE);
        } else {
            noDateView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides only the nearby section; a later refreshView with a non-empty nearUser list shows it
     * again.
     */
    void DealWithNoLocation() {
        holder_appiont_nearby_ll.setVisibility(View.GONE);
    }

    /**
     * When logged out this goes through presenter.login rather than opening WebLoginActivity
     * directly, unlike searchRoom.
     */
    @OnClick(R.id.holder_appiont_create_iv)
    void onHolderAppointCreateViewClick() {
        //创建房间
        //未登录情况处理
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        UmengUtil.appiontCreateRoom();
        presenter.getGameList(true);

    }

    /**
     * More than one game opens a picker dialog. Exactly one skips the dialog and checks that game
     * directly. Zero does nothing. Both paths run GameVerCheckUtil.check on the game flag and
     * create the room with the game name and the version it returns. onFail is empty, so a failed
     * check ends there.
     */
    public void getGameListSuccess(GameListEntity.DataBean data) {
        if (data.getGameList().size() > 1) {
            final GameListDialog gameListDialog = new GameListDialog((Activity) mContext);
            gameListDialog.show(data);

            gameListDialog.setOnGameItemClickListener(new GameListDialog.onGameItemClickListener() {
                @Override
                public void onGameItemClick(int pos, final IMGameListEntity.DataBean.GameListBean item) {
                    GameVerCheckUtil.check(item.getFlag(), new GameVerCheckUtil.CallBack() {
                        @Override
                        public void onSuccess(GameInfoEntity data, String ver) {
                            CreateRoomLauncher.getInstance().createRoom((Activity) mContext, item.getName(), ver);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
            });

        } else if (data.getGameList().size() == 1) {
            // With a single game there is nothing to pick, so index 0 is used directly.
            final IMGameListEntity.DataBean.GameListBean item = data.getGameList().get(0);
            GameVerCheckUtil.check(item.getFlag(), new GameVerCheckUtil.CallBack() {
                @Override
                public void onSuccess(GameInfoEntity data, String ver) {
                    CreateRoomLauncher.getInstance().createRoom((Activity) mContext, item.getName(), ver);
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    @OnClick(R.id.holder_appiont_no_login_tv)
    public void onViewClicked() {
        //登录
        WebLoginActivity.start(mContext, WebLoginActivity.class);
    }

    /**
     * The UmengUtil call runs before the login check, so it also runs for logged-out users.
     */
    @OnClick(R.id.holder_appiont_head_search_room_iv)
    void searchRoom() {
        UmengUtil.appiontSearchRoomClick();
        if (!UserUtil.getLogin()) {
            WebLoginActivity.start(mContext, WebLoginActivity.class);
            return;
        }
        presenter.searchRoom();
    }

    /**
     * Both invite icons share this handler and both need a login; the switch then tells them apart
     * by view id.
     */
    @OnClick({R.id.holder_appiont_invite_qq_wx_iv, R.id.holder_appiont_invite_zhuoqu_iv})
    public void onViewClicked(View view) {

        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        switch (view.getId()) {
            case R.id.holder_appiont_invite_qq_wx_iv:
                UmengUtil.appiont_wechat_qq();
                // The share view from the presenter is filled with the current user's avatar,
                // nickname and uid, built into a fresh DataBean on each click.
                ShareInviteView shareInviteView = presenter.getShareView();
                PlayerHomeEntity.DataBean dataBean = new PlayerHomeEntity.DataBean();
                dataBean.setAvatar(UserUtil.getAvatar());
                dataBean.setNickname(UserUtil.getNickName());
                dataBean.setUid(UserUtil.getUid());
                shareInviteView.setData(dataBean);
                //分享好友
                if (dialog == null) {
                    dialog = new InviteShareBottomDialog((Activity) mContext);
                    dialog.setShareInfo(shareInfo);
                } else {
                    dialog.show();
                }
                break;
            case R.id.holder_appiont_invite_zhuoqu_iv:
                UmengUtil.appiont_zhuoqu_friend();
                //邀请卓趣好友
                //好友页面
                //未登录情况处理
                if (!UserUtil.getLogin()) {
                    presenter.login();
                    return;
                }
                InviteFriendActivity.start(mContext, InviteFriendActivity.class);
                break;
        }
    }

    /**
     * Returns the bound view; it is null once the binding has been unbound.
     */
    public TextView getHolderAppointFormTeamTv() {
        return holderAppointFormTeamTv;
    }

    /**
     * Null entity or null data returns at once. Flag 0 closes any open password dialog and opens
     * room_id. Any other flag shows the server message and leaves the dialog as it is.
     */
    public void getCheckPwdSuccess(VoiceRoomCheckPwdEntity data) {
        if(data == null)return;
        VoiceRoomCheckPwdBean dataData = data.getData();
        if (dataData == null) {
            return;
        }
        // flag 0:密码正确，进入房间
        switch (dataData.getFlag()) {
            case 0:
                if (pwdDialog != null) {
                    pwdDialog.dismiss();
                }
                VoiceRoomActivity.start(mContext, room_id);
                break;

        }
        if(dataData.getFlag()!=0){
            ToastUtil.show(""+data.getMessage());
        }
    }

    /**
     * Null entity or null data returns at once. 10000 opens room_id directly. 10001 builds a
     * password dialog whose listener sends getCheckPwd for room_id, with the reply handled by
     * getCheckPwdSuccess. 10002 and every other flag show the server message.
     */
    public void getCheckSuccess(VoiceRoomCheckEntity data) {
        if(data == null)return;
        VoiceRoomCheckBean dataData = data.getData();
        if (dataData == null) {
            return;
        }
        // flag 10000:进入房间 10001:需要密码
        switch (dataData.getFlag()) {
            case 10000:
                VoiceRoomActivity.start(mContext, room_id);

                break;
            case 10001:
                // Each 10001 reply replaces pwdDialog, so getCheckPwdSuccess dismisses the most
                // recent dialog.
                pwdDialog = new VoiceRoomPwdDialog((Activity) mContext);
                pwdDialog.setListener(new VoiceRoomPwdDialog.OnPwdListener() {
                    @Override
                    public void onPwdListener(String pwd) {
                        presenter.getCheckPwd(room_id,pwd);
                    }
                });
                break;
            case 10002:
                ToastUtil.show(""+data.getMessage());
                break;
            default:
                ToastUtil.show(""+data.getMessage());
                break;

        }
    }

    /**
     * Only stores the value; it reaches the share dialog only if set before that dialog's first
     * build.
     */
    public void setShareNetInfo(AppointEntity.DataBean.ShareBean shareInfo) {
        this.shareInfo = shareInfo;

    }
}
