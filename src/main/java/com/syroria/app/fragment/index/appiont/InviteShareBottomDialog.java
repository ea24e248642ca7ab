/*
 * Bottom sheet that shares an invite to a QQ or WeChat friend. init creates one helper per
 * platform from the host activity. The caller must call setShareInfo before a share tap, because
 * each share handler stops with a toast when the target app is missing or shareInfo is null. A
 * share tap dismisses the sheet first, then runs those checks, then passes the bean's title,
 * content and url plus the fixed img address to the helper. Cancel and taps on the cover only
 * dismiss the sheet.
 */
package com.syroria.app.fragment.index.appiont;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseBottomDialog;
import com.syroria.app.entity.AppointEntity;
import com.syroria.app.helper.third.share.QQShareHelper;
import com.syroria.app.helper.third.share.WXShareHelper;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.ToastUtil;

public class InviteShareBottomDialog extends BaseBottomDialog {
    private RelativeLayout layout;
    private WXShareHelper wxShareHelper;
    private QQShareHelper qqShareHelper;
    /**
     * Null until setShareInfo is called; both share handlers refuse to share while it is null.
     */
    private AppointEntity.DataBean.ShareBean shareInfo;

    private Bitmap bitmap;
    /**
     * Fixed image address passed to both share helpers; it does not come from shareInfo.
     */
    public static String img = "http://img.example/portrait/item/share.png";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_share_bottom;
    }

    InviteShareBottomDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        super.init();
        wxShareHelper = new WXShareHelper(mActivity);
        qqShareHelper = new QQShareHelper(mActivity);
    }

    /**
     * Decodes the file at path into bitmap; BitmapFactory.decodeFile yields null when the file
     * cannot be decoded.
     */
    public void updateParam(String path) {
        bitmap = BitmapFactory.decodeFile(path);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick(R.id.dialog_share_qq_layout)
    public void onDialogShareQqClicked() {
        // Dismissing up front closes the sheet whichever branch follows, including both early
        // returns.
        dismiss();

        if (!DeviceUtil.isQQInstalled()) {
            ToastUtil.show("未安装QQ应用");
            dismiss();
            return;
        }
        if (shareInfo == null){
            ToastUtil.show("获取分享数据异常");
            return;
        }
        qqShareHelper.shareQQFriend(shareInfo.getTitle(),shareInfo.getContent(),img,shareInfo.getUrl());
    }

    @OnClick(R.id.dialog_share_wx_layout)
    public void onDialogShareWxClicked() {
        dismiss();

        if (!DeviceUtil.isWeixinInstalled()) {
            ToastUtil.show("未安装微信应用");
            dismiss();
            return;
        }
        if (shareInfo == null){
            ToastUtil.show("获取分享数据异常");
            return;
        }
        wxShareHelper.shareWxFriend(shareInfo.getTitle(),shareInfo.getContent(),img,shareInfo.getUrl());

    }

    @OnClick(R.id.invite_share_bottom_cancel_txt)
    void cannelTxt() {
        dismiss();
    }


    @OnClick(R.id.dialog_cover_layout)
    public void onViewClicked() {
        dismiss();
    }

    public void show(){
        mDialog.show();
    }

    void setPicLayout(RelativeLayout layout) {
        this.layout = layout;
    }

    public void setShareInfo(AppointEntity.DataBean.ShareBean dataBean) {
        this.shareInfo = dataBean;
    }
}
