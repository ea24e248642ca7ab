/*
 * Shows the image at the intent's "picPath" in a full-screen clip view, and on confirm saves the
 * clipped area as a JPEG and reports it over EventBus before closing. init reads the intent extras
 * and wires every control. The "from" extra picks the output. For the post-preview caller, a new
 * timestamped file goes under the media directory, and the updated ImageFile travels in an
 * "update_preview_tag" event. Any other caller has its source file overwritten and receives a
 * MediaRecorderEvent. The restore control has two looks: the clip view's update callback turns it
 * white, and every restore turns it grey.
 */
package com.syroria.app.activity.crop;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.common.Constant;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.entity.PicPreviewEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.MediaRecorderEvent;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.image.clip.view.ClipImageView;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.functions.Action1;

public class CropActivity extends ExtraBaseActivity {
    @BindView(R.id.clip_image)
    ClipImageView clipImageView;
    @BindView(R.id.cancel)
    ImageView cancel;
    @BindView(R.id.restore_layout)
    RelativeLayout restoreLayout;
    @BindView(R.id.restore_image)
    ImageView restoreImage;
    @BindView(R.id.restore_text)
    TextView restoreText;
    @BindView(R.id.done)
    ImageView done;
    @BindView(R.id.rotate_layout)
    RelativeLayout rotate;
    private String path = "";
    /**
     * getStringExtra returns null when the extra is absent, so this may be null after init; the
     * equals check in the done handler puts the literal first for that reason.
     */
    private String from = "";
    /**
     * Defaults to 0 when absent; it is only forwarded inside the PicPreviewEntity event.
     */
    private int position;
    /**
     * Only the preview branch uses and mutates this object (path, original path, date).
     */
    private ImageFile imageFile;

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void beforeInit() {
        // Android honours requestWindowFeature only before the content view is installed, so these
        // window changes must stay ahead of layout inflation.
        super.beforeInit();
        // 去掉主界面标题，即app名字
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去掉状态栏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void init() {
        path = getIntent().getStringExtra("picPath");
        from = getIntent().getStringExtra("from");
        position = getIntent().getIntExtra("position", 0);
        imageFile = (ImageFile) getIntent().getSerializableExtra("imageFile");
        if (clipImageView != null) {
            // 设置资源
            clipImageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    clipImageView.setBitmap(path);
                    // Called back by the clip view when the zoom is too large to crop; it only
                    // shows the same warning toast as a failed clip.
                    clipImageView.setScaleToLarge(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            ToastUtil.show("图片放大倍数过大，请缩小后再裁剪");
                            return Unit.INSTANCE;
                        }
                    });
                }
            }, 300);
        }

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.photo_cut();
                if (clipImageView == null) {
                    return;
                }
                // Taps while the clip view is not steady are ignored without feedback.
                if (clipImageView.isSteady()) {
                    Bitmap bitmap = clipImageView.getClippedImage();
                    if (null != bitmap) {
                        // Reloads the source image into the view after a successful clip, before
                        // the activity finishes.
                        clipImageView.setBitmap(path);
                        // A null or any other "from" value falls to the else branch, which
                        // overwrites the source file.
                        if ("PostTrendPicPreviewActivity".equals(from)) {
                            BaseEvent event = new BaseEvent<>("update_preview_tag");
                            long timeMillis = System.currentTimeMillis();
                            // The file name is the current millisecond timestamp plus ".jpg"; the
                            // same timestamp is stored as the ImageFile's date.
                            String imagePathName = Constant.MEDIA_DIR + timeMillis + ".jpg";
                            File appDir = new File(Constant.MEDIA_DIR);
                            // mkdir creates only the last directory level, so this relies on
                            // MEDIA_DIR's parent already existing.
                            if (!appDir.exists()) {
                                appDir.mkdir();
                            }
                            File file = new File(path);
                            Log.i("AAAAAA", file.getName() + "");
                            FileUtil.getFileFromBytes(getBitmapByte(bitmap), imagePathName);
                            // The original path is recorded only the first time, so repeated crops
                            // keep the very first source while path moves to the newest crop.
                            if (TextUtils.isEmpty(imageFile.getOriginalPath())) {
                                imageFile.setOriginalPath(imageFile.getPath());
                            }
                            imageFile.setPath(imagePathName);
                            imageFile.setDateTime(timeMillis);
                            // The event carries the pre-crop path and the row position alongside
                            // the updated ImageFile, so the receiver gets both old and new
                            // locations.
                            event.setObject(new PicPreviewEntity(path, position, imageFile));
                            EventBus.getDefault().post(event);
                        } else {
                            MediaRecorderEvent event = new MediaRecorderEvent();
                            // Writes the JPEG over the source file in place.
                            FileUtil.getFileFromBytes(getBitmapByte(bitmap), path);
                            event.setMediaFile(new MediaFile(MediaFile.PIC, path));
                            EventBus.getDefault().post(event);
                        }
                        // Both branches post this event and close the activity, so a successful
                        // confirm always ends the screen.
                        EventBus.getDefault().post(new BaseEvent<>("finish_take_photo"));
                        finish();
                    } else {
                        // A null clip result resets the view and greys the restore control, as a
                        // manual restore does.
                        if (clipImageView != null) {
                            clipImageView.restore();
                            restoreImage.setImageResource(R.mipmap.icon_clip_restore);
                            restoreText.setTextColor(Color.parseColor("#7a7a7a"));
                        }
                        ToastUtil.show("图片放大倍数过大，请缩小后再裁剪");
                    }
                }
            }
        });

        // Manual restore: the clip view resets and the restore control returns to its grey state.
        restoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clipImageView != null) {
                    clipImageView.restore();
                    restoreImage.setImageResource(R.mipmap.icon_clip_restore);
                    restoreText.setTextColor(Color.parseColor("#7a7a7a"));
                }
            }
        });

        RxViewUtil.clicks(cancel, new Action1() {
            @Override
            public void call(Object o) {
                onBackPressed();
            }
        });

        RxViewUtil.clicks(rotate, new Action1() {
            @Override
            public void call(Object o) {
            }
        });

        // The clip view calls updateBack to turn the restore control white; only a restore turns
        // it grey again.
        clipImageView.initData(new ClipImageView.UpdateListener() {
            @Override
            public void updateBack() {
                restoreImage.setImageResource(R.mipmap.icon_clip_restore_white);
                restoreText.setTextColor(Color.parseColor("#ffffff"));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_layout;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    /**
     * Encodes at JPEG quality 100 into memory. Closing a ByteArrayOutputStream has no effect, so
     * toByteArray still returns the full data after close.
     */
    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }
}
