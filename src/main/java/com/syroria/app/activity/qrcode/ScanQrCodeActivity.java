/*
 * Scan screen that hosts a CaptureFragment in a container. One shared analyzeCallback receives
 * decoded text from live camera scans and from gallery images. The callback sends the app's
 * homepage links to PlayerActivity with their uid, sends other http(s) links to an external
 * browser, and restarts scanning with a toast for anything else or for a failed decode. The bottom
 * buttons toggle the flashlight, open MyQrCodeActivity, start a gallery pick, or go back. The
 * light state lives in isOpen and is reset on pause. The light button is positioned once, on the
 * first focus change.
 */
package com.syroria.app.activity.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.ViewUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.ToolBar;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import rx.functions.Action1;

/**
 * 扫一扫二维码中心
 */
public class ScanQrCodeActivity extends ExtraBaseActivity {

    @BindView(R.id.title_bar)
    Toolbar titleToolbar;

    @BindView(R.id.scan_back_iv)
    ImageView backImageView;
    @BindView(R.id.scan_photo_album)
    TextView photoAlbumTextView;
    @BindView(R.id.scan_container_fl)
    FrameLayout scanContainerFl;

    @BindView(R.id.scan_my_qrcode_tv)
    TextView myQrCodeTv;

    @BindView(R.id.scan_light_tv)
    TextView lightBtn;

    /**
     * Lets onActivityResult recognise the result of the gallery pick started below.
     */
    private static final int REQUEST_IMAGE = 100;
    /**
     * Mirrors the last value passed to CodeUtils.isLightEnable and decides what the next tap on
     * the light button does.
     */
    private boolean isOpen = false;
    /**
     * True until the first focus change, so the light button is positioned only once.
     */
    private boolean isFirst = true;
    /**
     * Kept so the callbacks can restart scanning after a result that is not acted on.
     */
    private CaptureFragment captureFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qr_code_layout;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {
        ViewUtil.setStatusBarSmart(titleToolbar);
        captureFragment = new CaptureFragment();
        // The callback is attached before the fragment is committed, so the first camera result
        // already reaches it.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.scan_container_fl, captureFragment).commit();
        initClick();
        UmengUtil.enter_scan_qr_activity();
    }

    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        return new ToolBar.ToolBarConfig()
                .setSteepToolBar(null)
                .setHasSteepTheme(true);
    }

    private void setLightBtnChangeStatus(int id) {
        Drawable drawable = getResources().getDrawable(id);
        // setCompoundDrawables draws with the drawable's own bounds, so without this the icon
        // would have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        lightBtn.setCompoundDrawables(null, drawable, null, null);
    }

    private void initClick() {
        lightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the light, the label, the icon and isOpen together.
                if (!isOpen) {
                    CodeUtils.isLightEnable(true);
                    lightBtn.setText("轻触关闭");
                    setLightBtnChangeStatus(R.mipmap.flash_light_open);
                    isOpen = true;
                } else {
                    CodeUtils.isLightEnable(false);
                    setLightBtnChangeStatus(R.mipmap.flash_light_close);
                    lightBtn.setText("轻触照亮");
                    isOpen = false;
                }
            }
        });
        // 二维码中心
        RxViewUtil.clicks(myQrCodeTv, new Action1() {
            @Override
            public void call(Object o) {
                MyQrCodeActivity.start(ScanQrCodeActivity.this, MyQrCodeActivity.class);
            }
        });
        //相册选择二维码图片
        RxViewUtil.clicks(photoAlbumTextView, new Action1() {
            @Override
            public void call(Object o) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });

        //退出该界面
        RxViewUtil.clicks(backImageView, new Action1() {
            @Override
            public void call(Object o) {
                onBackPressed();
            }
        });
    }


    /**
     * Decodes the file at the given path. Returns null if the file is missing, and BitmapFactory
     * also gives null for data it cannot decode.
     */
    private Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // The content Uri is turned into a file path for CodeUtils.analyzeBitmap. The
                    // result goes to the same callback as camera scans.
                    String path = ImageUtil.getImageAbsolutePath(this, uri);
                    // Any failure resolving the path or decoding is printed and shown to the user
                    // as a toast.
                    CodeUtils.analyzeBitmap(path, analyzeCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ScanQrCodeActivity.this, "无法识别该二维码", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    @Override
    protected void onPause() {
        // The button is shown as off and isOpen is cleared, so the first tap after resuming turns
        // the light on.
        super.onPause();
        // 重置闪光灯按钮状态
        setLightBtnChangeStatus(R.mipmap.flash_light_close);
        lightBtn.setText("轻触照亮");
        isOpen = false;
    }

    /**
     * Shared by the camera fragment and gallery decoding.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Log.i("TTTTTTTTTTT", "result  :  " + result);
            //成功
            if (result.startsWith("https://") || result.startsWith("http://")) {
                //微球专属码
                if ((result.startsWith("http://test.app.example/") ||
                        ((result.startsWith("http://static.app.example/") ||
                                result.startsWith("https://static.web.example/")) && result.contains("h5/homepage.html?uid="))
                )) {
                    // Text after "uid=" is the id; for example, ".../h5/homepage.html?uid=123"
                    // gives "123".
                    String[] urls = result.split("uid=");
                    PlayerActivity.start(self, urls[1]);
                    finishActivity();
                } else {
                    /**
                     * 跳转浏览器
                     */
                    Uri uri = Uri.parse(result); // 浏览器 要打开的网址
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri); // 执行动作
                    // resolveActivity is null when no app handles the link. Then a toast appears
                    // and the screen stays open, without restarting the camera.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                        finishActivity();
                    } else {
                        ToastUtil.show(R.string.no_browser_installed);
                    }
                }
            } else {
                // Non-web text restarts the preview so the user can try again at once.
                if (captureFragment != null) {
                    captureFragment.onReStart();
                }
                Toast.makeText(ScanQrCodeActivity.this, "无法识别该二维码", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            if (captureFragment != null) {
                captureFragment.onReStart();
            }
            Toast.makeText(ScanQrCodeActivity.this, "无法识别该二维码", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isFirst) {
            return;
        }
        isFirst = false;
        // Integer division runs before multiplying. On a 1080x1920 screen, top = 108*3 + 192*5 =
        // 1284 px and margin = 216 px.
        int top = DisplayUtil.screenWidthPx / 10 * 3 + DisplayUtil.screenhightPx / 10 * 5;
        int margin = DisplayUtil.screenWidthPx / 5;
        ViewGroup.MarginLayoutParams margin_item = new ViewGroup.MarginLayoutParams(lightBtn.getLayoutParams());
        // The left margin is a fifth of the width. The top margin puts the button's bottom 16 dp
        // above the computed top line.
        margin_item.setMargins(margin, top - lightBtn.getHeight() - DisplayUtil.dip2px(this, 16), margin - margin_item.width,
                top - margin_item.height);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(margin_item);
        // Building RelativeLayout params from plain margin params carries no rules over, so
        // horizontal centring is added again here.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lightBtn.setLayoutParams(params);
    }
}
