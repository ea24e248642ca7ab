/*
 * Shows a dialog for sharing a voice room to QQ, WeChat or Weibo, or for inviting someone from the
 * current user's friend list. init builds an empty friend list and its adapter on the bound list
 * view. updateParam routes each row's invite to the caller's OnInviteListener and fetches the
 * first page of friends into that list. Each share handler closes the dialog, then passes a fixed
 * title, text and image, together with shareUrl, to one of three helpers: two come from the
 * constructor and the WeChat one is created in init.
 */
package com.syroria.app.activity.voiceRoom;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.playerFriendList.friend.PlayerFriendListActivity;
import com.syroria.app.dialog.BaseDialog;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.third.share.QQShareHelper;
import com.syroria.app.helper.third.share.WXShareHelper;
import com.syroria.app.helper.third.share.WeiBoShareHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.ArrayList;
import java.util.List;

// 语音房分享弹窗
public class VoiceRoomShareDialog extends BaseDialog {

    /**
     * Created in init from mActivity, unlike the QQ and Weibo helpers, which the caller supplies.
     */
    private WXShareHelper wxShareHelper;
    private QQShareHelper qqShareHelper;
    private WeiBoShareHelper weiBoShareHelper;
    private String id;
    private String game_name;
    private String op;
    private String flag;
    private String shareUrl;

    @BindView(R.id.dialog_voice_room_share_list_view)
    PullRefreshListView4MVP listView;
    /**
     * The adapter is given this same list, so rows appear only after entries are added here and
     * notifyDataSetChanged runs.
     */
    private List<FriendListEntity.DataBean.ListBean> list;
    VoiceRoomInviteAdapter adapter;
    @BindView(R.id.dialog_share_qq_img)
    ImageView dialogShareQq;
    @BindView(R.id.dialog_share_weibo_img)
    ImageView dialogShareWeibo;
    @BindView(R.id.dialog_share_wx_img)
    ImageView dialogShareWx;

    /**
     * May stay null, in which case row invites are ignored.
     */
    private OnInviteListener onInviteListener;

    public void setOnInviteListener(OnInviteListener onInviteListener) {
        this.onInviteListener = onInviteListener;
    }

    public interface OnInviteListener {
        void onInviteListener(FriendListEntity.DataBean.ListBean listBean);
    }

    public VoiceRoomShareDialog(Activity context, QQShareHelper qqShareHelper, WeiBoShareHelper weiBoShareHelper) {

        super(context);
        this.qqShareHelper = qqShareHelper;
        this.weiBoShareHelper = weiBoShareHelper;
    }

    @Override
    protected void init() {
        super.init();

        wxShareHelper = new WXShareHelper(mActivity);
        list = new ArrayList<>();
        adapter = new VoiceRoomInviteAdapter(mActivity, list);
        // Both pull gestures are off, so the list shows only the single page that updateParam
        // loads.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_room_share;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void updateParam() {

        // onInviteListener is checked at click time, so a listener set after this call still
        // receives invites.
        adapter.setOnItemInviteListener(new VoiceRoomInviteAdapter.OnItemInviteListener() {
            @Override
            public void onItemInviteListener(FriendListEntity.DataBean.ListBean bean) {
                if (onInviteListener != null) {
                    onInviteListener.onInviteListener(bean);
                }
            }
        });

        String type = "4";
        String user_id = UserUtil.getUid();
        int page = 1;

        // Requests page 1 of type "4" for the current user. Results are applied only in
        // presenterDestroy, and onSuccess does nothing. The list is not cleared first, so each
        // call appends the fetched entries after those already present.
        HttpHelper.getInstance().loadServer(APIManager.getPlayerFriendOrFans(type, user_id, page), null, new LoadListener<FriendListEntity>() {
            @Override
            public void onSuccess(String act, FriendListEntity entity) {
            }

            @Override
            protected void presenterDestroy(String act, FriendListEntity entity) {
                List<FriendListEntity.DataBean.ListBean> list1 = entity.getData().getList();
                list.addAll(list1);
                adapter.notifyDataSetChanged();

            }
        });

    }

    @OnClick(R.id.dialog_share_qq_img)
    public void onDialogShareQqClicked() {
        // qq好友
        dismiss();
        String title = "我正在怡玩玩语音房-房间，快来一起玩~";
        String content = "呼朋唤友，一起玩游戏~";
        String imgUrl = "http://img.example/voice_room_share.png";
        qqShareHelper.shareQQFriend(title, content, imgUrl, shareUrl);
    }

    @OnClick(R.id.dialog_share_wx_img)
    public void onDialogShareWxClicked() {
        // 微信好友
        dismiss();
        String title = "我正在怡玩玩语音房-房间，快来一起玩~";
        String content = "呼朋唤友，一起玩游戏~";
        String imgUrl = "http://img.example/voice_room_share.png";
        wxShareHelper.shareWxFriend(title, content, imgUrl, shareUrl);
    }

    @OnClick(R.id.dialog_share_weibo_img)
    public void onDialogShareWeiboClicked() {
        // 新浪微博
        dismiss();
        // If the Weibo app is not installed, shows a toast and returns before the helper is
        // called.
        if (!DeviceUtil.isWeiboInstalled(mActivity)) {
            ToastUtil.show("未安装微博应用");
            dismiss();
            return;
        }

        String title = "我正在怡玩玩语音房-房间，快来一起玩~";
        String content = "呼朋唤友，一起玩游戏~";
        String imgUrl = "http://img.example/voice_room_share.png";
        weiBoShareHelper.share(title, content, imgUrl, shareUrl);
    }

    /**
     * Opens the friend list screen for the current user, passing the same type value "4" that
     * updateParam's request uses.
     */
    public void onDialogShareLocalClicked() {
        // 好友
        dismiss();
        Intent intent = new Intent();
        String type = "4";
        intent.putExtra("type", type);
        intent.putExtra("user_id", UserUtil.getUid());
        PlayerFriendListActivity.start(mActivity, intent, PlayerFriendListActivity.class);
    }

}
