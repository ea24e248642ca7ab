/*
 * Bottom sheet of share targets for a voice room. updateParam supplies the share info from which
 * the QQ, Weixin and Weibo rows read their title, description and image, plus one common URL. Each
 * of those rows closes the sheet and hands the values to its share helper. The QQ and Weibo
 * helpers come from the caller and the Weixin helper is built in init, while the local row opens
 * the friend list instead.
 */
package com.syroria.app.activity.voiceRoom;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.playerFriendList.friend.PlayerFriendListActivity;
import com.syroria.app.dialog.BaseBottomDialog;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.helper.third.share.QQShareHelper;
import com.syroria.app.helper.third.share.WXShareHelper;
import com.syroria.app.helper.third.share.WeiBoShareHelper;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

public class VoiceRoomShareBottomDialog extends BaseBottomDialog {
    private WXShareHelper wxShareHelper;
    private QQShareHelper qqShareHelper;
    private WeiBoShareHelper weiBoShareHelper;
    private VoiceRoomShareInfoBean shareInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_room_share_bottom;
    }

    public void setOnInviteListener(OnInviteListener onInviteListener) {
        this.onInviteListener = onInviteListener;
    }

    private OnInviteListener onInviteListener;

    public interface OnInviteListener {
        void onInviteListener(FriendListEntity.DataBean.ListBean friend);
    }

    public VoiceRoomShareBottomDialog(Activity activity, QQShareHelper qqShareHelper, WeiBoShareHelper weiBoShareHelper) {
        super(activity);
        this.qqShareHelper = qqShareHelper;
        this.weiBoShareHelper = weiBoShareHelper;
    }


    @Override
    protected void init() {
        super.init();
        // The Weixin helper is built from mActivity each time init runs, unlike the two helpers
        // passed to the constructor.
        wxShareHelper = new WXShareHelper(mActivity);
    }


    public void updateParam(VoiceRoomShareInfoBean bean) {
        this.shareInfoBean = bean;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @OnClick(R.id.share_qq_txt)
    public void onDialogShareQqClicked() {
        dismiss();
        // Without share info from updateParam, a tap only closes the sheet.
        if (shareInfoBean == null) {
            return;
        }
        // Each platform reads its own title, description and image, but all three use the same
        // link.
        String title = shareInfoBean.getQq().getTitle();
        String content = shareInfoBean.getQq().getDesc();
        String img = shareInfoBean.getQq().getImg();
        String url = shareInfoBean.getUrl();
        qqShareHelper.shareQQFriend(title, content, img, url);
    }

    @OnClick(R.id.share_wx_txt)
    public void onDialogShareWxClicked() {
        dismiss();
        if (shareInfoBean == null) {
            return;
        }
        String title = shareInfoBean.getWeixin().getTitle();
        String content = shareInfoBean.getWeixin().getDesc();
        String img = shareInfoBean.getWeixin().getImg();
        String url = shareInfoBean.getUrl();
        wxShareHelper.shareWxFriend(title, content, img, url);
    }

    @OnClick(R.id.share_weibo_txt)
    public void onDialogShareWeiboClicked() {
        dismiss();
        if (shareInfoBean == null) {
            return;
        }
        // Weibo is checked for installation first; if it is absent, a toast is shown and nothing
        // is shared.
        if (!DeviceUtil.isWeiboInstalled(mActivity)) {
            ToastUtil.show("未安装微博应用");
            dismiss();
            return;
        }
        String title = shareInfoBean.getSina().getTitle();
        String content = shareInfoBean.getSina().getDesc();
        String img = shareInfoBean.getSina().getImg();
        String url = shareInfoBean.getUrl();
        weiBoShareHelper.share(title, content, img, url);
    }

    @OnClick(R.id.share_local_txt)
    public void onDialogShareLocalClicked() {
        dismiss();
        Intent it = new Intent();
        // The friend list receives type "4" and the current user's id as extras, and no share
        // info, so this row works even before updateParam.
        it.putExtra("type", "4");
        it.putExtra("user_id", UserUtil.getUid());
        PlayerFriendListActivity.start(mActivity, it, PlayerFriendListActivity.class);
    }

    @OnClick(R.id.cannel_txt)
    public void cannelTxt() {
        dismiss();
    }
}
