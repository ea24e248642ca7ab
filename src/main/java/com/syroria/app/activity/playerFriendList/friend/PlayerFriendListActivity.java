/*
 * Shows a user's friends or fans with a letter index, and reuses the same list for sending game
 * invites, voice-room invites and shared images. init reads the type and user id from the intent,
 * sets the title and toolbar, and asks the presenter for the list. The presenter answers through
 * getFriendListSuccess, which installs the list and a new adapter. The side bar, the scroll
 * listener and the item clicks all index into that same currentList. EventBus events reload the
 * list, and a login event first reads the intent again.
 */
package com.syroria.app.activity.playerFriendList.friend;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.FriendListAdapter;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.im.acitivity.addFriend.AddFriendActivity;
import com.syroria.app.im.helper.ConversationHelper;
import com.syroria.app.im.helper.MsgSendHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.SideBar;
import com.im2.entity.Message;
import com.im2.helper.MsgHelper;
import com.im2.interfaces.SingleMsgListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * The list view reports scroll events through the pull-list listener, and item taps through the
 * item click listener.
 */
public class PlayerFriendListActivity extends ExtraBaseActivity<IPlayerFriendListPresenter> implements IPlayerFriendListView, PullRefreshListView4MVP.pullListMVPScrollListener, AdapterView.OnItemClickListener {

    /**
     * Keys of intent extras, and their values, that callers use to start this screen.
     */
    public static final String NICK_NAME = "nick_name";
    public static final String USER_ID = "user_id";
    public static final String TYPE = "type";
    public static final String GAME_TYPE = "game_type";
    /**
     * Values of the TYPE extra: friends, fans, game invite, voice-room invite and combat share.
     * Any type other than fans is titled as a friend list.
     */
    public static final String FRIEND = "1";
    public static final String FANS = "2";
    public static final String PATH = "path";

    public final static  String ACTIVITY_FLAG = "PlayerFriendListActivity";

    /**
     * Values compared with the GAME_TYPE extra; only DUO closes the screen after a game invite has
     * been sent.
     */
    private static final String DUO = "1";
    private static final String TEAM = "2";

    /**
     * Both are read from the intent in initConfig and used for every reload and click;
     * current_type must not be null, because it is compared with equals.
     */
    private String current_type;
    private String current_uid;

    public static final String GAME_INVITE = "3";
    public final static String TOP_TAG = "PlayerFriendListActivity";
    public static final String FLAG = "flag";
    public static final String GAME_NAME = "game_name";
    public static final String GAME_ID = "game_id";
    public static final String GAME_OP = "op";
    public static final String VOICE_ROOM_INVITE = "4";
    public static final String COMBAT = "5";
    @BindView(R.id.friend_list_view)
    PullRefreshListView4MVP friendListView;
    @BindView(R.id.friend_list_sub_tv)
    TextView friendListSubTv;
    @BindView(R.id.friend_list_side_bar)
    SideBar friendListSideBar;
    @BindView(R.id.letter_show_text)
    TextView letterShowText;
    @BindView(R.id.friend_list_rl)
    RelativeLayout friendListRl;

    /**
     * Null until the first non-empty result arrives. The side bar, scroll and click handlers all
     * index into this list.
     */
    private List<FriendListEntity.DataBean.ListBean> currentList;
    private FriendListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_friend_list;
    }


    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void init() {
        // initConfig has to run before the request, because it fills current_type and current_uid.
        initConfig();

        presenter.getFriendList(current_type, current_uid);

        friendListSideBar.setShowTextView(letterShowText);
        // Pull-to-refresh and load-more are both off; the list changes only through the reloads
        // triggered by events.
        friendListView.setPullRefreshEnable(false);
        friendListView.setPullLoadEnable(false);
        friendListView.setPullListMVPScrollListener(this);
        friendListView.setOnItemClickListener(this);
        friendListSideBar.setOnTouchLetterListener(new SideBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                int position = getPosition(letter);
                if (position != -1) {
                    // Positions in the list view include header rows, so the header count is added
                    // to the list index. For example, index 4 with one header selects row 5.
                    friendListView.setSelection(position + friendListView.getHeaderViewsCount());
                }

            }

            @Override
            public void onClickLetter(String letter) {

            }
        });
    }

    private void initConfig() {
        current_type = getIntent().getStringExtra(TYPE);
        current_uid = getIntent().getStringExtra(USER_ID);

        // Types "1", "3", "4" and "5" get a friends title and any other type a fans title; each
        // has an own-list form and a another-user form, chosen by comparing the logged-in uid with
        // current_uid.
        if (current_type.equals(FRIEND) || current_type.equals(GAME_INVITE) || current_type.equals(VOICE_ROOM_INVITE) || current_type
                .equals(COMBAT)) {
            if (UserUtil.getUid().equals(current_uid)) {
                setNavTitle("我的好友");
            } else {
                setNavTitle("TA的好友");
            }
        } else {
            if (UserUtil.getUid().equals(current_uid)) {
                setNavTitle("我的粉丝");
            } else {
                setNavTitle("TA的粉丝");
            }
        }

        // The search button that opens AddFriendActivity is shown only on the viewer's own list,
        // and not when the list is opened for a game invite.
        if (UserUtil.getUid().equals(current_uid) && !current_type.equals(GAME_INVITE)) {

            setRightImageBtn(R.mipmap.icon_nav_search);
            getToolBar().getRightImageBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddFriendActivity.start(self, AddFriendActivity.class);
                }
            });
        }
    }

    /**
     * Returns the index of the first entry whose letter matches, or -1 when the list is empty,
     * null or has no entry with that letter; the list is scanned in order.
     */
    private int getPosition(String letter) {

        if (currentList == null || currentList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < currentList.size(); i++) {
            if (letter.equals(currentList.get(i).getLetter()))
                return i;
        }
        return -1;
    }


    @Subscribe
    public void onEvent(BaseEvent eventBus) {
        String event = eventBus.getEvent();
        // Changes to friendships reload the list with the same type and user.
        if (event.equals("player_home_delete_friend") || event.equals("add_friend_notify_top") ||
                event.equals("add_friend_notify_all")) {

            presenter.getFriendList(current_type, current_uid);
        }
        else if (event.equals("login_success"))
        {
            // After a login the config is read again before reloading, so the title and the search
            // button match the user who is logged in now.
            initConfig();
            presenter.getFriendList(current_type, current_uid);
        }
    }

    @Override
    protected IPlayerFriendListPresenter getPresenter() {
        return new PlayerFriendListPresenterImpl(this);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return friendListView;
    }

    @Override
    public void getFriendListSuccess(String type, List<FriendListEntity.DataBean.ListBean> list) {

        // An empty result only shows the empty view; currentList and the adapter are left as they
        // were.
        if (list.size() == 0) {

            // FRIEND, GAME_INVITE, VOICE_ROOM_INVITE and COMBAT get the no-friends text; every
            // other type gets the no-fans text.
            showNoData(R.mipmap.bg_trends_empty, type.equals(FRIEND) ? "未发现好友哦~" : type
                    .equals(VOICE_ROOM_INVITE) || type.equals(GAME_INVITE) ? "未发现好友哦~" : type.equals(COMBAT) ? "未发现好友哦~" : "未发现粉丝哦~");

        } else {

            hideNoData();
            // Each result replaces the list and builds a new adapter, instead of updating the old
            // one in place.
            currentList = list;
            adapter = new FriendListAdapter(self, currentList);
            friendListView.setAdapter(adapter);
            friendListView.resetStatus();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    /**
     * 通过index 判断当前showLetter
     *
     * @param view
     * @param firstVisibleItem
     * @param visibleItemCount
     * @param totalItemCount
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // No list yet, so there is no letter to show.
        if (currentList == null) {
            return;
        }

        if (friendListView.getHeadView().getRefreshHeight() > 0) { //下拉刷新  隐藏toast
            setTimeTvVisible(false);
        } else { //没有下拉刷新

            //有headView
            firstVisibleItem = (firstVisibleItem == 0 ? firstVisibleItem : firstVisibleItem - 1);
            String showLetter;
            if (currentList.size() > 0) {
                showLetter = currentList.get(firstVisibleItem).getLetter();
            } else {
                return;
            }

            friendListSubTv.setText(showLetter);
            setTimeTvVisible(true);
        }
    }

    /**
     * Visibility is changed only when it differs, so scrolling does not cause repeated layout
     * requests.
     */
    private void setTimeTvVisible(boolean visible) {
        if (visible) {
            if (friendListSubTv.getVisibility() != View.VISIBLE) {
                friendListSubTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (friendListSubTv.getVisibility() != View.GONE) {
                friendListSubTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
        // The tapped position includes header rows; subtracting them gives the index into
        // currentList. For example, pos 3 with one header gives index 2.
        int position = pos - friendListView.getHeaderViewsCount();

        // What a tap does depends on the list type: send a game invite, send a voice-room invite,
        // share an image, or open the player's page by default.
        if (current_type.equals(GAME_INVITE)) {

            FriendListEntity.DataBean.ListBean friendListBean = currentList.get(position);
            String friend_uid = friendListBean.getUid();
            String friend_nickName = friendListBean.getNickname();

            // The invite details are passed straight through from the extras this screen was
            // started with.
            String flag = getIntent().getStringExtra(FLAG);
            String game_name = getIntent().getStringExtra(GAME_NAME);
            String game_id = getIntent().getStringExtra(GAME_ID);
            String op = getIntent().getStringExtra(GAME_OP);

            MsgSendHelper.sendGameInvite(friend_uid, friend_nickName, flag, game_name, op, game_id, new MsgSendHelper
                    .SendCallBack<CustomIMMsgEntity>() {
                @Override
                public void onSuccess(CustomIMMsgEntity object) {
                    ToastUtil.show("发送邀请成功");


                    // On success the sent message is posted on EventBus, so other screens can
                    // react to the invite.
                    BaseEvent event = new BaseEvent("send_invite_success");
                    event.setObject(object);
                    EventBus.getDefault().post(event);


                    // Only a duo invite closes this screen; for other game types it stays open, so
                    // more friends can be invited.
                    String gameType = getIntent().getStringExtra(GAME_TYPE);
                    if (gameType != null && gameType.equals(DUO))
                        finishActivity();
                }

                @Override
                public void onError() {
                    ToastUtil.show("发送邀请失败");
                }
            });
        } else if (current_type.equals(VOICE_ROOM_INVITE)) {
            String friend_uid = currentList.get(position).getUid();
            // The invite is a plain text message that carries the current voice-room id from
            // VoiceRoomHelper.
            String tribeId = VoiceRoomHelper.getHelper().getTribeId();
            String content = "我正在语音房玩耍，房间号" + tribeId + "，等着你加入哟~";
            MsgHelper.getHelper().sendMsg(content, "text", friend_uid, new SingleMsgListener() {
                @Override
                public void onStartInMain(Message message, long sentTime) {

                }

                @Override
                public void sendSuccess(String msg, long sentTime) {
                    ToastUtil.show("邀请成功");
                }

                @Override
                public void sendFail(long sentTime) {

                }
            });
        } else if (current_type.equals(COMBAT)) {
            String fUid = currentList.get(position).getUid();
            String path = getIntent().getStringExtra(PATH);
            LogUtil.i(TAG, "path:" + path);
            // The image at the PATH extra is sent to the tapped friend, and the screen closes
            // whether the send succeeds or fails.
            ConversationHelper.getInstance().sendImage(self, fUid, path, new MsgSendHelper.SendCallBack() {
                @Override
                public void onSuccess(Object o) {
                    ToastUtil.show("分享成功");
                    finish();
                }

                @Override
                public void onError() {
                    LogUtil.i(TAG, "onError:");
                    ToastUtil.show("分享失败");
                    finish();
                }
            });
        } else {
            // For friend and fan lists, a tap opens the tapped user's player page.
            String player_uid = currentList.get(position).getUid();
            PlayerActivity.start(self, player_uid);
        }
    }
}
