/*
 * Shows the signed-in user's QR card: avatar, nickname, and a QR image that encodes a homepage
 * link built from the user's uid, with the avatar drawn into the code's centre. init only sets the
 * title and records the visit. The real setup waits for the first window-focus event, when views
 * have sizes, then posts a further 500 ms delay before building the bitmap at the image view's
 * measured width. The toolbar's right button leads to a dialog whose save action screenshots the
 * whole root layout to a PNG.
 */
package com.syroria.app.activity.qrcode;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.common.Constant;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.widget.SaveMyQrCodeDialog;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import rx.functions.Action1;

/**
 * 我的二维码中心
 */
public class MyQrCodeActivity extends ExtraBaseActivity {
    /**
     * Despite the name, this starts false and becomes true after the first focus change, so later
     * focus changes (for example, returning from the dialog) neither rebuild the views nor add a
     * second click handler.
     */
    private boolean isFirst = false;

    @BindView(R.id.my_qrcode_image)
    ImageView qrCodeImage;
    @BindView(R.id.user_avatar_iv)
    RoundedImageView userAvatarIv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qr_code_layout;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {
        setNavTitle("我的二维码");
        UmengUtil.enter_my_qr_activity();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirst) {
            return;
        }
        isFirst = true;

        // An empty avatar string skips the load, leaving whatever image the layout gives the
        // avatar view.
        if (!UserUtil.getAvatar().equals("")) {
            ImageHelper.getInstance().loadCirImage(UserUtil.getAvatar(), userAvatarIv);
        }
        ImageButton imageBtn = getToolBar().getRightImageBtn();
        imageBtn.setImageResource(R.mipmap.playerhome_more);
        imageBtn.setVisibility(View.VISIBLE);
        getResources().getDisplayMetrics();
        if (imageBtn != null) {
            RxViewUtil.clicks(imageBtn, new Action1() {
                @Override
                public void call(Object o) {
                    new SaveMyQrCodeDialog(MyQrCodeActivity.this, new SaveMyQrCodeDialog.SaveOnClickListener() {
                        @Override
                        public void saveOnClickListener() {

                            // The capture is of rootLayout, so the saved picture holds the avatar,
                            // name and code as laid out, not just the QR bitmap.
                            FileUtil.saveScreenshotPic(rootLayout, "myQrCode.png", Constant.MY_QR_CODE_DIR, MyQrCodeActivity.this, true, null);
                        }
                    });
                }
            });
        }
        if (!TextUtils.isEmpty(UserUtil.getNickName())) {
            userNameTv.setText(UserUtil.getNickName());
        }
        // The delay gives qrCodeImage time to be measured and gives the avatar view time to show
        // the image requested above, before both are read.
        rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The encoded text is the base web URL, then "h5/homepage.html?uid=", then the
                // uid; ScanQrCodeActivity looks for this same path and takes the text after "uid="
                // as the id to open.
                StringBuffer stringBuffer = new StringBuffer().append(HttpHelper.BASE_WEB_URL).append("h5/homepage.html?uid=").append(UserUtil.getUid());
                userAvatarIv.setDrawingCacheEnabled(true);
                userAvatarIv.buildDrawingCache();
                // The image width is used for both sides, so the code is square. The avatar's
                // drawing cache becomes the centre logo, sized as 76 dp in pixels for this screen
                // (about 228 px at density 3.0).
                Bitmap bitmap = CodeUtils.createImage(stringBuffer.toString().trim(), qrCodeImage.getWidth(), qrCodeImage.getWidth(), userAvatarIv.getDrawingCache(), DisplayUtil.dip2px(MyQrCodeActivity.this, 76));
                qrCodeImage.setImageBitmap(bitmap);
            }
        }, 500);
    }
}
