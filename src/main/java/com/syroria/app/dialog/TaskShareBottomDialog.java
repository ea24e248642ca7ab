/*
 * Bottom sheet that shows the coin reward of a daily task and shares a fixed image plus a
 * caller-given title, text and link to QQ, WeChat or Weibo. The constructor fills the reward label
 * and the share text, and init creates the three share helpers. Each platform click closes the
 * sheet and then hands the text to the matching helper.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.entity.DailyTaskEntity;
import com.syroria.app.helper.third.share.QQShareHelper;
import com.syroria.app.helper.third.share.WXShareHelper;
import com.syroria.app.helper.third.share.WeiBoShareHelper;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;

public class TaskShareBottomDialog extends BaseBottomDialog {

    @BindView(R.id.dialog_share_coin_tv)
    TextView dialogShareCoinTv;
    private WXShareHelper wxShareHelper;
    private WeiBoShareHelper weiBoShareHelper;
    private QQShareHelper qqShareHelper;
    private OnInviteListener onInviteListener;
    /**
     * Defaults; the constructor replaces title, content and shareUrl, while img always keeps its
     * value.
     */
    private String title = "怡玩";
    private String content = "呼朋唤友玩游戏";
    private String img = "http://img.example/share/portrait.jpg";
    private String shareUrl = "http://www.app.example";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_task_share_bottom;
    }

    public interface OnInviteListener {
        void onInviteListener();
    }

    public void setOnInviteListener(OnInviteListener onInviteListener) {
        this.onInviteListener = onInviteListener;
    }

    /**
     * Parameters come as content, then title, then shareUrl. The reward label must already be
     * bound when super returns, or setText throws; a coin value of 20 shows as 20金币.
     */
    public TaskShareBottomDialog(Activity activity, DailyTaskEntity.DataBean.ListBean listBean, String content, String title, String shareUrl) {
        super(activity);
        dialogShareCoinTv.setText(listBean.getCoin() + "金币");
        this.content = content;
        this.title = title;
        this.shareUrl = shareUrl;
    }

    @Override
    protected void init() {
        super.init();
        // Each helper is built only when still null, so a repeat call to init reuses the existing
        // ones.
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
        // Unlike the WeChat and Weibo handlers, no install check is made before sharing to QQ.
        dismiss();
        LogUtil.i(TAG,"shareUrl=="+shareUrl);
        qqShareHelper.shareQQFriend(title, content, img, shareUrl);
    }

    @OnClick(R.id.dialog_share_wx_layout)
    void onDialogShareWxClicked() {
        dismiss();

        // Without WeChat installed, a toast is shown and nothing is shared.
        if (!DeviceUtil.isWeixinInstalled()) {
            ToastUtil.show("未安装微信应用");
            dismiss();
        } else {
            wxShareHelper.shareWxFriend(title, content, img, shareUrl);
        }
    }

    @OnClick(R.id.dialog_share_weibo_layout)
    void onDialogShareWeiboClicked() {
        dismiss();

        if (!DeviceUtil.isWeiboInstalled(mActivity)) {
            ToastUtil.show("未安装微博应用");
            dismiss();
        } else {
            weiBoShareHelper.share(title, content, img, shareUrl);
        }
    }

    @OnClick(R.id.voice_room_share_bottom_cancel_txt)
    void cannelTxt() {
        dismiss();
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Each getter returns null until init has created the helper.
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
}
