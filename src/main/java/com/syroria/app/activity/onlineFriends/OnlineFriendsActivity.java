/*
 * Lists friends who are currently playing, with pull-to-refresh, and routes a tap on each entry
 * according to its type. init asks the presenter for the list, and getOnlineFriendsSuccess either
 * shows an empty-state prompt or builds the adapter once and later refills its list in place. A
 * tap opens a chat with a PK invite, joins a multiplayer room, starts a voice-room entry check, or
 * requests game info for single and H5 games. Voice-room entry takes two steps that share the
 * room_id field: getCheck, then getCheckSuccess, which either enters the room or asks for a
 * password that getCheckPwd verifies.
 */
package com.syroria.app.activity.onlineFriends;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.findFriend.FindFriendActivity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckBean;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdBean;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomPwdDialog;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.adapter.OnlineFriendsAdapter;
import com.syroria.app.entity.GameHttpEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.OnLineFriendEntity;
import com.syroria.app.helper.game.BeInviteGameLauncher;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameDownLoadHelper;
import com.syroria.app.helper.game.GameHttpHelper;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

/**
 * 好友在玩
 */
public class OnlineFriendsActivity extends ExtraBaseActivity<IOnlineFriendsPresenter> implements IOnlineFriendsView, PullRefreshListView4MVP.IXListViewListener {

    @BindView(R.id.activity_onlineFriends_list)
    PullRefreshListView4MVP activityOnlineFriendsList;

    /**
     * Created on the first non-empty result; whether it is null decides between building the list
     * and refreshing it.
     */
    private OnlineFriendsAdapter adapter;
    /**
     * This is the same list object handed to the adapter, so refreshes change its contents rather
     * than replace it.
     */
    private List<OnLineFriendEntity.DataBean.ListBean> currentList;
    /**
     * Kept so that a correct password can dismiss the dialog in getCheckPwdSuccess.
     */
    private VoiceRoomPwdDialog pwdDialog;
    /**
     * Set once audio permission is granted and read by both voice-room callbacks; a second tap
     * before the response arrives overwrites it.
     */
    private String room_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onlinefriends;
    }

    @Override
    public IOnlineFriendsPresenter getPresenter() {
        return new OnlineFriendsPresenterImpl(this);
    }

    @Override
    protected void init() {

        setNavTitle("好友在玩");

        //设置刷新
        activityOnlineFriendsList.setPullRefreshEnable(true);
        //设置加载更多
        activityOnlineFriendsList.setIsLoadMore(false);
        //设置监听
        activityOnlineFriendsList.setXListViewListener(this);
        //隐藏尾巴
        activityOnlineFriendsList.hideFootView();

        // First load; later loads come from onRefresh.
        presenter.getOnlineFriends();
    }

    @Override
    public void getOnlineFriendsSuccess(OnLineFriendEntity.DataBean dataBean) {

        // An empty list shows the no-data view with a button to find friends and returns before
        // the adapter or the footer is touched.
        if (dataBean.getList().size()==0){
            TextView tv = getNoDataOperTv();
            tv.setVisibility(View.VISIBLE);
            tv.setText("去认识朋友");

            showNoData(R.mipmap.nodate_bg_0, "暂无好友在玩，可以多加几个好友哦~", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Logged-out users are sent to login instead of the friend finder.
                    if (!UserUtil.getLogin()) {
                        presenter.login();
                        return;
                    }

                    FindFriendActivity.start(self, FindFriendActivity.class);

                }
            });

            return;
        }

        if (adapter == null) {

            currentList = dataBean.getList();

            adapter = new OnlineFriendsAdapter(self, currentList, new OnlineFriendsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(OnLineFriendEntity.DataBean.ListBean listBean) {

                    if (OnlineFriendsAdapter.TYPE_DOUBLE.equals(listBean.getType())) {
                        Intent intent = new Intent();
                        // The invite text uses the entry's name, while the chat is addressed by
                        // the friend's uid and nickname.
                        intent.putExtra("send_msg", "和我PK一局" + listBean.getName() + "吧？");
                        intent.putExtra("friend_uid", listBean.getUid());
                        intent.putExtra("friend_name", listBean.getNickname());
                        ChattingActivity.start(self, intent, ChattingActivity.class);

                        ToastUtil.show("已发送预约请求");
                    } else if (OnlineFriendsAdapter.TYPE_MULTI.equals(listBean.getType())) {

                        LogUtil.i(TAG, "room_id==" + listBean.getRoom_id());

                        // The room is looked up on the server by id, and the invite launcher is
                        // started with the returned game name, flag, op and id, plus two empty
                        // arguments.
                        GameHttpHelper.getInstance().searchRoom(listBean.getRoom_id(), new GameHttpHelper.GameHttpCallBack() {
                            @Override
                            public void onSuccess(GameHttpEntity httpEntity) {
                                BeInviteGameLauncher.getInstance().InviteLauncherGame(
                                        self,
                                        httpEntity.getData().getGame_name(),
                                        httpEntity.getData().getFlag(),
                                        httpEntity.getData().getOp(),
                                        String.valueOf(httpEntity.getData().getId()),
                                        "", "");
                            }
                        });


                    } else if (OnlineFriendsAdapter.TYPE_VOICE_ROOM.equals(listBean.getType())) {

                        if (!UserUtil.getLogin()) {
                            WebLoginActivity.start(self, WebLoginActivity.class);
                            return;
                        }

                        // Record-audio permission is required before the entry check, and room_id
                        // is stored only after it is granted.
                        PermissionHelper.getHelper().checkRecordAudioPermission(self, new OnGrantedPermissionListener() {
                            @Override
                            public void onGrantedPermissionListener() {
                                room_id = listBean.getRoom_id();
                                presenter.getCheck(room_id);
                            }
                        });

                    } else if (OnlineFriendsAdapter.TYPE_SINGLE.equals(listBean.getType()) || OnlineFriendsAdapter.TYPE_H5.equals(listBean.getType())) {

                        // Entries without a flag are ignored, because game info is requested by
                        // flag.
                        if (TextUtils.isEmpty(listBean.getFlag())) {
                            return;
                        }

                        if (!UserUtil.getLogin()) {
                            WebLoginActivity.start(self, WebLoginActivity.class);
                            return;
                        }

                        // A global download flag blocks starting another game while one is still
                        // downloading.
                        if (GameDownLoadHelper.downloading) {
                            ToastUtil.show("当前有游戏正在下载中");
                            return;
                        }

                        presenter.getGameInfo(listBean.getFlag());

                    }
                }
            });
            //设置适配器
            activityOnlineFriendsList.setAdapter(adapter);
        } else {
            // Refresh: the shared list is refilled, then the adapter is told that its rows
            // changed.
            currentList.clear();
            currentList.addAll(dataBean.getList());
            adapter.notifyDataSetChanged();
        }

        // The footer appears only for more than 8 entries; for example, 9 rows show it and 8 hide
        // it.
        if (dataBean.getList().size() > 8) {
            //显示尾布局
            activityOnlineFriendsList.showFootView();
        } else {
            //隐藏尾布局
            activityOnlineFriendsList.hideFootView();
        }
        //停止刷新和加载更多
        activityOnlineFriendsList.resetStatus();

    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return activityOnlineFriendsList;
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the whole list, and the result comes back through
        // getOnlineFriendsSuccess, which refills it in place.
        presenter.getOnlineFriends();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getCheckSuccess(VoiceRoomCheckEntity voiceRoomCheckEntity) {

        // A missing entity or data body is ignored without any message.
        if (voiceRoomCheckEntity == null) {
            return;
        }

        VoiceRoomCheckBean voiceRoomCheckBean = voiceRoomCheckEntity.getData();
        if (voiceRoomCheckBean == null) {
            return;
        }

        // Flag 10000 enters immediately with the stored room_id. Flag 10001 builds a password
        // dialog whose submit calls getCheckPwd for the same room. Any other code, 10002 included,
        // shows the server message, and the "" prefix turns a null message into the text "null".
        switch (voiceRoomCheckBean.getFlag()) {

            case 10000://正常进入
                VoiceRoomActivity.start(self, room_id);
                break;
            case 10001://输入密码
                pwdDialog = new VoiceRoomPwdDialog(self);
                pwdDialog.setListener(new VoiceRoomPwdDialog.OnPwdListener() {
                    @Override
                    public void onPwdListener(String pwd) {
                        presenter.getCheckPwd(room_id, pwd);
                    }
                });
                break;
            case 10002:
                ToastUtil.show("" + voiceRoomCheckEntity.getMessage());
                break;
            default:
                ToastUtil.show("" + voiceRoomCheckEntity.getMessage());
                break;

        }

    }

    @Override
    public void getCheckPwdSuccess(VoiceRoomCheckPwdEntity voiceRoomCheckPwdEntity) {

        if (voiceRoomCheckPwdEntity == null) {
            return;
        }

        VoiceRoomCheckPwdBean voiceRoomCheckPwdBean = voiceRoomCheckPwdEntity.getData();
        if (voiceRoomCheckPwdBean == null) {
            return;
        }
        // Flag 0 means the password was accepted: the dialog is dismissed and the room is entered.
        // Otherwise the message is shown and the dialog stays open for another try.
        if (voiceRoomCheckPwdBean.getFlag() == 0) {
            if (pwdDialog != null) {
                pwdDialog.dismiss();
            }
            VoiceRoomActivity.start(self, room_id);
        } else {
            ToastUtil.show("" + voiceRoomCheckPwdEntity.getMessage());
        }

    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean dataBean, String flag) {
        // Launching is handed to FrameLauncherHelper with the game info and the flag of the tapped
        // entry.
        FrameLauncherHelper.getInstance().checkFrameWithDialog(self, dataBean, flag);
    }
}
