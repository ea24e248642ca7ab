/*
 * Bottom sheet that previews a rendered combat image and offers to share it through QQ, WeChat or
 * Weibo, post it in the app, or save a copy. updateParam must run first: it records the image path
 * and source view and decodes the bitmap the share handlers send. Every click handler dismisses
 * the sheet before acting. Posting re-renders the source view with its QR code hidden, while
 * saving copies the existing file; both broadcast a media-scan intent for the new copy.
 */
package com.syroria.app.activity.combat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.common.Constant;
import com.syroria.app.dialog.BaseBottomDialog;
import com.syroria.app.helper.third.share.QQShareHelper;
import com.syroria.app.helper.third.share.WXShareHelper;
import com.syroria.app.helper.third.share.WeiBoShareHelper;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.ImageUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.TimeUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;

import java.io.File;

public class CombatShareBottomDialog extends BaseBottomDialog {
    private QQShareHelper qqShareHelper;
    private WXShareHelper wxShareHelper;
    private WeiBoShareHelper weiBoShareHelper;
    /**
     * Source file for the save handler's copy; set only by updateParam.
     */
    private String path;
    /**
     * BitmapFactory.decodeFile gives null when the file cannot be decoded, and the share handlers
     * then return without sharing.
     */
    private Bitmap bitmap;
    @BindView(R.id.dialog_share_img)
    ImageView dialogShareImg;

    private CombatView2 combatView;


    /**
     * QQ and Weibo helpers come from the caller; the WeChat helper is created in init from
     * mActivity.
     */
    public CombatShareBottomDialog(Activity context, QQShareHelper qqShareHelper, WeiBoShareHelper weiBoShareHelper) {
        super(context);
        this.qqShareHelper = qqShareHelper;
        this.weiBoShareHelper = weiBoShareHelper;
    }

    @Override
    protected void init() {
        super.init();
        wxShareHelper = new WXShareHelper(mActivity);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_combat_share_bottom;
    }

    /**
     * Every click handler reads path, bitmap or combatView from here, so this must run before the
     * sheet is used.
     */
    public void updateParam(String filePath, CombatView2 view) {
        path = filePath;
        combatView = view;
        bitmap = BitmapFactory.decodeFile(path);
        dialogShareImg.setImageBitmap(bitmap);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick(R.id.dialog_share_qq_layout)
    public void onDialogShareQqClicked() {
        // Dismissing first closes the sheet even when there is nothing to share.
        dismiss();
        if (bitmap == null) {
            return;
        }
        qqShareHelper.shareImageByQQ(bitmap);
    }

    @OnClick(R.id.dialog_share_wx_layout)
    public void onDialogShareWxClicked() {
        dismiss();
        if (bitmap == null) {
            return;
        }
        wxShareHelper.shareImageByWx(bitmap);
    }

    @OnClick(R.id.dialog_share_weibo_layout)
    public void onDialogShareWeiboClicked() {
        dismiss();

        if (bitmap == null) {
            return;
        }
        if (!DeviceUtil.isWeiboInstalled(mActivity)) {
            ToastUtil.show("未安装微博应用");
            dismiss();
            return;
        }
        weiBoShareHelper.shareImage(bitmap);
    }

    @OnClick(R.id.dialog_share_local_layout)
    public void onDialogShareLocalClicked() {
        // Unlike saving, this posts a fresh render of combatView, then opens the post screen with
        // the copied file path and a fixed tag id.
        dismiss();
        String cpfile = copyCombat();
        Intent intent = new Intent();
        intent.putExtra("file_path", cpfile);
        intent.putExtra("target_tag_id", "1006");
        PostTrendsActivity.start(mActivity, intent, PostTrendsActivity.class);
    }

    private String copyCombat() {
        // Hides the QR code and fixes the card height before capture; neither change is undone
        // here.
        combatView.hideQrCode();
        ViewGroup.LayoutParams lp2;
        lp2 = combatView.getLayoutParams();
        // E.g. a 1920px screen where dp2Px(1f) is 3px gives 1920 - 60 - 225 = 1635px.
        lp2.height = UiUtil.getDeviceHeight() - UiUtil.dp2Px(20f) - UiUtil.dp2Px(75f);
        combatView.setLayoutParams(lp2);

        String path = ImageUtil.viewSaveToImage(combatView, "view_img");
        String newPath = Constant.PIC_CACHE_DIR;
        File dir = new File(newPath);
        // File.mkdir creates only the last directory level, so this does nothing useful when a
        // parent is missing.
        if (!dir.exists()) {
            dir.mkdir();
        }
        String shareImg = "combat_" + TimeUtil.getLongTime() + ".png";
        newPath += shareImg;
        // Copies the new render into the cache directory under a name built from
        // TimeUtil.getLongTime().
        FileUtil.copyFile(path, newPath);
        // 通知媒体库扫描新文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        intent.setData(Uri.fromFile(new File(newPath)));

        mActivity.sendBroadcast(intent);
        return newPath;
    }


    @OnClick(R.id.dialog_share_save_layout)
    public void onDialogShareSaveClicked() {
        dismiss();

        // Continues only when external storage is mounted; otherwise it shows a toast and stops.
        if(Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)){
        }else{
            ToastUtil.show("SD不存在");
            return;
        }
        String newPath = Constant.PIC_CACHE_DIR;
        File dir = new File(newPath);
        if (!dir.exists()) {
            dir.mkdir();
        }

        LogUtil.i(TAG, "newPath：" + newPath);
        String shareImg = "combat_" + TimeUtil.getLongTime() + ".png";
        newPath += shareImg;
        LogUtil.i(TAG, "newFile:" + newPath);
        // Copies the file given to updateParam as it stands, without re-rendering the view.
        FileUtil.copyFile(path, newPath);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        intent.setData(Uri.fromFile(new File(newPath)));

        mActivity.sendBroadcast(intent);

        ToastUtil.show("保存成功");

    }

    /**
     * Both the cancel text and the cover area only close the sheet.
     */
    @OnClick(R.id.voice_room_share_bottom_cancel_txt)
    public void cannelTxt() {
        dismiss();
    }

    @OnClick(R.id.dialog_cover_layout)
    public void onViewClicked() {
        dismiss();
    }
}
