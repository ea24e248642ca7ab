/*
 * A bottom dialog that offers four share targets (QQ, WeChat, Weibo and an in-app friend list)
 * plus a cancel option. init creates each of the three share helpers once and reuses any that
 * already exist. Every click handler dismisses the dialog first and then acts. The three
 * third-party handlers pass the same fixed title, content, image and link fields to their helper.
 * The WeChat and Weibo handlers first check whether that app is installed; if it is not, they show
 * a toast and return without sharing.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.playerFriendList.friend.PlayerFriendListActivity;
import com.syroria.app.helper.third.share.QQShareHelper;
import com.syroria.app.helper.third.share.WXShareHelper;
import com.syroria.app.helper.third.share.WeiBoShareHelper;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

/**
 * @Description: 分享底部弹窗
 */

public class ShareBottomDialog extends BaseBottomDialog {

    private QQShareHelper qqShareHelper;
    private WeiBoShareHelper weiBoShareHelper;
    private WXShareHelper wxShareHelper;

    /**
     * These share values are set only here, so every share from this dialog sends the same
     * content.
     */
    private String title = "怡玩";
    private String content = "呼朋唤友玩游戏";
    private String img = "http" +
            "://tb.himg.baidu.com/sys/portrait/item/9a290bce?t=1517377907";
    private String shareUrl = "http://www.share-app.example";

    private OnInviteListener onInviteListener;

    public ShareBottomDialog(Activity activity) {
        super(activity);
    }

    public void setOnInviteListener(OnInviteListener onInviteListener) {
        this.onInviteListener = onInviteListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_room_share_bottom;
    }

    @Override
    protected void init() {
        super.init();

        // The null checks mean a repeated init keeps the existing helpers, so the getters below
        // return the same instances.
        if (qqShareHelper == null) {
            qqShareHelper = new QQShareHelper(mActivity);
        }
        if (wxShareHelper == null) {
            wxShareHelper = new WXShareHelper(mActivity);
        }
        if (weiBoShareHelper == null) {
            weiBoShareHelper = new WeiBoShareHelper(mActivity);
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @OnClick(R.id.dialog_share_qq_layout)
    void onDialogShareQqClicked() {
        // The dialog closes before the share starts, so it is gone whether or not the share
        // succeeds.
        dismiss();
        LogUtil.i(TAG, "shareUrl==" + shareUrl);
        qqShareHelper.shareQQFriend(title, content, img, shareUrl);
    }

    @OnClick(R.id.dialog_share_wx_layout)
    void onDialogShareWxClicked() {
        dismiss();
        // If WeChat is missing, wxShareHelper is never reached and the toast is the only feedback.
        if (!DeviceUtil.isWeixinInstalled()) {
            ToastUtil.show("未安装微信应用");
            dismiss();
            return;
        }
        wxShareHelper.shareWxFriend(title, content, img, shareUrl);
    }

    @OnClick(R.id.dialog_share_weibo_layout)
    void onDialogShareWeiboClicked() {
        dismiss();
        // The Weibo check takes the activity, while the WeChat check needs no arguments.
        if (!DeviceUtil.isWeiboInstalled(mActivity)) {
            ToastUtil.show("未安装微博应用");
            dismiss();
            return;
        }
        weiBoShareHelper.share(title, content, img, shareUrl);
    }
    @OnClick(R.id.dialog_share_local_layout)
    void onDialogShareLocalClicked() {
        dismiss();
        // The intent carries only extras: a type of "4" and the current user id. The target class
        // is passed to start separately.
        Intent intent = new Intent();
        intent.putExtra("type", "4");
        intent.putExtra("user_id",UserUtil.getUid());
        PlayerFriendListActivity.start(mActivity,intent,PlayerFriendListActivity.class);
    }

    @OnClick(R.id.voice_room_share_bottom_cancel_txt)
    void cannelTxt() {
        dismiss();
    }

    /**
     * Shows the held dialog directly; init is not called here.
     */
    public void show() {
        mDialog.show();
    }

    /**
     * The helper getters return null until init has run.
     */
    public QQShareHelper getQqShareHelper() {
        return qqShareHelper;
    }

    public WeiBoShareHelper getWeiBoShareHelper() {
        return weiBoShareHelper;
    }

    public WXShareHelper getWxShareHelper() {
        return wxShareHelper;
    }

    /**
     * setOnInviteListener keeps a single listener and replaces any earlier one.
     */
    public interface OnInviteListener {
        void onInviteListener();
    }
}
