/*
 * Bottom dialog that previews a rendered combat history image and passes it to a share channel, an
 * in-app post, or a local save. show stores two file paths and decodes the first one into a bitmap
 * for the preview. The WeChat, QQ and Weibo handlers share that bitmap, the post handler copies
 * the second path, and the save handler copies the first. Every handler reports an analytics event
 * and dismisses the dialog before doing its work.
 */
package com.syroria.app.activity.combat.history;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.TimeUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

public class CombatHistoryShareDialog extends BaseBottomDialog {
    @BindView(R.id.dialog_share_img)
    RoundedImageView dialogShareImg;
    @BindView(R.id.dialog_cover_layout)
    RelativeLayout dialogCoverLayout;
    @BindView(R.id.dialog_share_wx_layout)
    LinearLayout dialogShareWxLayout;
    @BindView(R.id.dialog_share_qq_layout)
    LinearLayout dialogShareQqLayout;
    @BindView(R.id.dialog_share_weibo_layout)
    LinearLayout dialogShareWeiboLayout;
    @BindView(R.id.dialog_share_local_layout)
    LinearLayout dialogShareLocalLayout;
    @BindView(R.id.dialog_share_save_layout)
    LinearLayout dialogShareSaveLayout;
    @BindView(R.id.voice_room_share_bottom_cancel_txt)
    TextView voiceRoomShareBottomCancelTxt;
    /**
     * Image with the QR code; it is decoded for the preview and copied by the save handler.
     */
    private String path;
    /**
     * Image without the QR code; it is never decoded, only copied when posting in the app.
     */
    private String no_qr_path;
    private Bitmap bitmap;
    private QQShareHelper qqHelper;
    private WeiBoShareHelper weiBoShareHelper;
    private WXShareHelper wxShareHelper;

    /**
     * The three share helpers are created once with the activity and reused on every click.
     */
    public CombatHistoryShareDialog(Activity context) {
        super(context);
        this.qqHelper = new QQShareHelper(context);
        this.weiBoShareHelper = new WeiBoShareHelper(context);
        this.wxShareHelper = new WXShareHelper(context);
    }

    /**
     * Call this before any share click. decodeFile returns null for a missing or unreadable file,
     * and the share handlers then return without sharing.
     */
    public void show(String path,String no_qr_path) {
        this.path = path;
        this.no_qr_path = no_qr_path;
        bitmap = BitmapFactory.decodeFile(path);
        dialogShareImg.setImageBitmap(bitmap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_combat_share_history;
    }


    @OnClick(R.id.dialog_share_wx_layout)
    public void onDialogShareWxLayoutClicked() {
        UmengUtil.history_records_shareWechat();
        dismiss();
        // A null bitmap means show was not called or decoding failed, so there is nothing to
        // share.
        if (bitmap == null) return;
        wxShareHelper.shareImageByWx(bitmap);
    }

    @OnClick(R.id.dialog_share_qq_layout)
    public void onDialogShareQqLayoutClicked() {
        UmengUtil.history_records_shareQQ();
        dismiss();
        if (bitmap == null) return;
        qqHelper.shareImageByQQ(bitmap);
    }

    @OnClick(R.id.dialog_share_weibo_layout)
    public void onDialogShareWeiboLayoutClicked() {
        UmengUtil.history_records_shareWeibo();

        dismiss();
        if (bitmap == null) return;
        // Weibo sharing checks that the app is installed; if it is not, the handler shows a toast
        // and returns instead of calling the helper.
        boolean isWeiboInstalled = DeviceUtil.isWeiboInstalled(mActivity);
        if (!isWeiboInstalled) {
            ToastUtil.show("未安装微博应用");
            dismiss();
            return;
        }
        weiBoShareHelper.shareImage(bitmap);
    }


    @OnClick(R.id.dialog_share_local_layout)
    public void onDialogShareLocalLayoutClicked() {
        UmengUtil.history_records_shareZhuoqu();
        dismiss();
        // The directory and the file name are joined without a separator, so the directory
        // constant must end in one. For example, if getLongTime returns 42, the copy goes to
        // PIC_CACHE_DIR + "combat_42.png".
        String newPath = Constant.PIC_CACHE_DIR;
        File pathFile = new File(newPath);
        if (!pathFile.exists()) {
            // mkdir creates only the last folder of the path; if that fails, the copy below is
            // still attempted.
            pathFile.mkdir();
        }

        String picName = "combat_" + TimeUtil.getLongTime() + ".png";

        String newFile = newPath + picName;
        FileUtil.copyFile(no_qr_path, newFile);

        // The media scan broadcast makes the new copy visible to gallery apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(newFile));
        mediaScanIntent.setData(contentUri);
        mActivity.sendBroadcast(mediaScanIntent);

        // The post screen receives the copied file path and a fixed tag id as extras. It does not
        // receive the original no-QR file.
        Intent intent = new Intent();
        intent.putExtra("file_path", newFile);
        intent.putExtra("target_tag_id", "1006");
        PostTrendsActivity.start(mActivity, intent, PostTrendsActivity.class);

    }

    /**
     * Saves the QR-bearing image. It uses the same directory and naming steps as the post handler,
     * but copies path instead of no_qr_path.
     */
    @OnClick(R.id.dialog_share_save_layout)
    public void onDialogShareSaveLayoutClicked() {
        UmengUtil.history_records_shareSave();

        dismiss();
        String newPath = Constant.PIC_CACHE_DIR;
        File pathFile = new File(newPath);

        if (!pathFile.exists()) {
            pathFile.mkdir();
        }

        LogUtil.i(TAG, "newPath：" + newPath);
        String picName = "combat_" + TimeUtil.getLongTime() + ".png";
        String newFile = newPath + picName;

        LogUtil.i(TAG, "newFile:" + newFile);

        FileUtil.copyFile(path, newFile);

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(newFile));
        mediaScanIntent.setData(contentUri);
        mActivity.sendBroadcast(mediaScanIntent);

      // The toast is shown once the copy call returns; the copy's outcome is not checked here.
      ToastUtil.show("保存成功");
    }

    @OnClick(R.id.voice_room_share_bottom_cancel_txt)
    public void onVoiceRoomShareBottomCancelTxtClicked() {
        dismiss();
    }

    /**
     * Both the image and the cover are routed here. Only the cover id dismisses the dialog, so
     * tapping the image does nothing.
     */
    @OnClick({R.id.dialog_share_img, R.id.dialog_cover_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cover_layout:
                dismiss();
                break;
        }
    }

}
