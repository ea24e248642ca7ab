/*
 * Shows a horizontal carousel of posters, and lets the user share the chosen poster to QQ or
 * WeChat or save it as an image. init requests the poster data. getPosterDataSucces fills the
 * shared list, installs the adapter and card scaling, and stores the invite URL that is drawn as a
 * QR code. On a share or save tap, the chosen poster image, the QR code and the user's details are
 * put into a layout. That layout is captured as a bitmap after a delay, then shared or saved, and
 * the action is reported through posterStat. EventBus events report QQ share success and carousel
 * moves. WXEntryActivity.WX_SHARE is set while this screen is in use and cleared on back.
 */
package com.syroria.app.activity.poster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.poster.util.CardScaleHelper;
import com.syroria.app.activity.poster.util.SpeedRecyclerView;
import com.syroria.app.activity.preview.PicturePreviewActivity;
import com.syroria.app.common.Constant;
import com.syroria.app.entity.PosterIndexEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.third.share.QQShareHelper;
import com.syroria.app.helper.third.share.WXShareHelper;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.utils.ViewUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.ToolBar;
import com.syroria.app.wxapi.WXEntryActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.tauth.Tencent;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PosterActivity extends ExtraBaseActivity<PosterPresenterImpl> implements IPosterView {

    /**
     * These values match the status strings that are later sent to posterStat for the same action.
     */
    private static final String WX_FRIEND_SHARE_TYPE = "1";
    private static final String QQ_FRIEND_SHARE_TYPE = "2";
    private static final String PIC_SAVE_TYPE = "3";
    @BindView(R.id.mRecyclerView)
    SpeedRecyclerView mRecyclerView;

    @BindView(R.id.poster_tool_bar_layout)
    Toolbar posterToolBarLayout;

    @BindView(R.id.poster_back_btn)
    ImageView backBtn;

    @BindView(R.id.qr_code_image)
    ImageView posterQrCoreImage;

    @BindView(R.id.share_qq)
    TextView shareQQTextView;

    @BindView(R.id.share_wx)
    TextView shareWxTextView;

    @BindView(R.id.save_pic)
    TextView savePicTextView;

    @BindView(R.id.preview_image)
    ImageView posterImage;

    @BindView(R.id.qr_code_root_relayout)
    RelativeLayout qrCodeRootRelayout;

    @BindView(R.id.user_name)
    TextView userNameTv;

    @BindView(R.id.user_info_id)
    TextView userInfoIdTv;

    @BindView(R.id.user_avatar_iv)
    RoundedImageView userAvatarIv;

    @BindView(R.id.share_layout)
    LinearLayout shareLayout;

    @BindView(R.id.content_layout)
    RelativeLayout rootReLayout;

    @BindView(R.id.user_invite_num)
    TextView userInviteNum;

    /**
     * Changed only by the adapter's checkBoxClick callback and used as an index into list. It
     * stays 0 until then.
     */
    private int mSelectedPosition;  // 轮播图当前的条目
    private QQShareHelper qqHelper;
    private CardScaleHelper mCardScaleHelper;
    private LinearLayoutManager linearLayoutManager;
    private PosterAdapter adapter;
    /**
     * Cleared and refilled in place on each load, and this same instance is handed to the adapter.
     */
    private List<PosterIndexEntity.DataBean.PosterEntity> list = new ArrayList<>();
    /**
     * Invite URL from the server. It is null until the first successful load, and generateQRCode
     * returns early while it is null.
     */
    private String QRcoreUrl;
    private WXShareHelper wxShareHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        return new ToolBar.ToolBarConfig().setSteepToolBar(null).setHasSteepTheme(true);
    }

    @Override
    protected PosterPresenterImpl getPresenter() {
        return new PosterPresenterImpl(this);
    }

    @Override
    protected void init() {
        ViewUtil.setStatusBarSmart(posterToolBarLayout);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);



        if (presenter != null) {
            presenter.getPosterData();
        }

        qqHelper = new QQShareHelper(self);
        wxShareHelper=new WXShareHelper(self);

        initClick();
    }

    private void initClick() {
        // Set here and again in onResume, and cleared in onBackPressed.
        WXEntryActivity.WX_SHARE = true;
        RxViewUtil.clicks(shareQQTextView, 2000, new Action1() {
            @Override
            public void call(Object o) {
                setSetViewLocation(QQ_FRIEND_SHARE_TYPE, false);
            }
        });
        RxViewUtil.clicks(shareWxTextView, 2000, new Action1() {
            @Override
            public void call(Object o) {
                setSetViewLocation(WX_FRIEND_SHARE_TYPE, false);
            }
        });

        // Only the save button passes true as the show-toast flag, which is handed on to
        // saveScreenshotPic.
        RxViewUtil.clicks(savePicTextView, 2000, new Action1() {
            @Override
            public void call(Object o) {
                setSetViewLocation(PIC_SAVE_TYPE, true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        WXEntryActivity.WX_SHARE = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain or loss. It draws nothing until the poster data has supplied
        // QRcoreUrl.
        generateQRCode();
    }

    /**
     * Renders QRcoreUrl as a 78 dp square QR code with a centre logo into the QR view, and fills
     * in the user id and invite code. It then returns a bitmap of the QR layout made by
     * FileUtil.createBitmap.
     */
    public Bitmap generateQRCode() {
        if (QRcoreUrl == null) return null;
        Bitmap qrCodeBitmap = CodeUtils.createImage(QRcoreUrl, DisplayUtil.dip2px(this, 78), DisplayUtil.dip2px(this, 78),
                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_qr_code_logo), 0);
        posterQrCoreImage.setImageBitmap(qrCodeBitmap);

        if (!TextUtils.isEmpty(UserUtil.getUid())) {
            userInfoIdTv.setText("怡玩号： " + UserUtil.getUid());
        }

        // The invite code is the text after "invite=". For example, "x?invite=ab12" shows "ab12".
        if (QRcoreUrl.contains("invite=")) {
            String[] keyArrays = QRcoreUrl.split("invite=");
            userInviteNum.setText(keyArrays[1]);
        }
        return FileUtil.createBitmap(qrCodeRootRelayout);
    }


    @Override
    public void getPosterDataSucces(final PosterIndexEntity data) {
        // The share layout is only made visible once these checks pass, that is, with data and at
        // least one poster.
        if (data.getData() == null) return;

        if (data.getData().getList() == null || data.getData().getList().size() <= 0) {
            return;
        }

        shareLayout.setVisibility(View.VISIBLE);
        // Stored before the adapter is built, because the adapter, generateQRCode and the share
        // captures all read it.
        QRcoreUrl = data.getData().getInviteUrl();
        list.clear();
        list.addAll(data.getData().getList());

        adapter = new PosterAdapter(list, QRcoreUrl, this);
        mRecyclerView.setAdapter(adapter);
        adapter.setDefaultPosition(0);

        adapter.setItemClickListener(new PosterAdapter.OnItemClickListener() {
            @Override
            public void onClickImageView(PosterIndexEntity.DataBean.PosterEntity bean, int position) {
                // Both taps open the preview with the whole response and the tapped position, not
                // just the bean.
                PicturePreviewActivity.startPicturePreviewActivity(PosterActivity.this, data, position);
            }

            @Override
            public void onClickQrCodeImageView(PosterIndexEntity.DataBean.PosterEntity bean, int position) {
                PicturePreviewActivity.startPicturePreviewActivity(PosterActivity.this, data, position);
            }

            @Override
            public void checkBoxClick(PosterIndexEntity.DataBean.PosterEntity bean, int position) {
                // Ticking the checkbox is the only way to change which poster is shared or saved.
                mSelectedPosition = position;
            }
        });

        // A new helper is made on each load, starts at item 0 and attaches to the recycler to
        // scale the cards.
        mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.setCurrentItemPos(0);
        mCardScaleHelper.attachToRecyclerView(mRecyclerView);
    }

    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        String eventName = baseEvent.getEvent();
        // A QQ share success reports status "2" for the poster selected at that moment. QQ shares
        // are reported here and not when the share starts.
        if (eventName.equals("qq_share_success")) {
            ToastUtil.show("分享成功");
            PosterIndexEntity.DataBean.PosterEntity bean = list.get(mSelectedPosition);
            if (list != null && bean != null) {
                if (presenter != null) {
                    posterStat(String.valueOf(bean.getId()), "2");
                }
            }
        }
        if (eventName.equals("poster_position")) {
            // Skips the event if no load has created the helper yet. The value is parsed as an
            // integer position, then the helper is moved and the list scrolls to it.
            if (linearLayoutManager != null && mCardScaleHelper != null) {
                mCardScaleHelper.setCurrentItemPos(Integer.valueOf(baseEvent.getValue()));
                mRecyclerView.smoothScrollToPosition(Integer.valueOf(baseEvent.getValue()));
            }
        }
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the Tencent SDK with the QQ helper's listener. For request
        // code 10100 and the listed result codes, handleResultData is called as well.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqHelper.getqZoneShareListener());
        if (requestCode == 10100) {
            if (resultCode == 10103
                    || resultCode == 10104
                    || resultCode == 11103) {
                Tencent.handleResultData(data, qqHelper.getqZoneShareListener());
            }
        }
    }


    private void posterStat(String posterId, String shareStatus) {
        if (presenter != null) {
            presenter.posterStat(posterId, shareStatus);
        }
    }

    /**
     * Does nothing until the adapter exists. It loads the selected poster's image into
     * posterImage, using CENTER scaling on failure and FIT_XY on success, redraws the QR code, and
     * fills in the avatar, name, id and invite code. After 500 ms it captures rootReLayout to a
     * file. The delay lets the image load and the view updates started in this call reach the
     * layout before the capture.
     */
    private void setSetViewLocation(String share, boolean isShowToast) {
        if (adapter != null) {
            PosterIndexEntity.DataBean.PosterEntity bean = list.get(mSelectedPosition);
            ImageHelper.getInstance().load(bean.getImg(), posterImage, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    if (posterImage!=null){
                        posterImage.setScaleType(ImageView.ScaleType.CENTER);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (posterImage!=null){
                        posterImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
            Bitmap qrCodeBitmap = CodeUtils.createImage(QRcoreUrl, DisplayUtil.dip2px(this, 78), DisplayUtil.dip2px(this, 78),
                    BitmapFactory.decodeResource(getResources(), R.mipmap.icon_qr_code_logo), 0);
            posterQrCoreImage.setImageBitmap(qrCodeBitmap);
            rootReLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The file is named after the poster id; for example, id 12 gives
                    // "poster12.png" in Constant.POSTER_DIR.
                    StringBuffer buffer = new StringBuffer().append("poster" + bean.getId() + ".png");
                    Bitmap mBitmap = FileUtil.saveScreenshotPic(rootReLayout, buffer.toString(), Constant.POSTER_DIR, PosterActivity.this, isShowToast,null);
                    // A failed capture skips both the share and the statistic.
                    if (mBitmap == null) {
                        return;
                    }
                    // The QQ path sends no statistic here; its status comes from the
                    // "qq_share_success" event. WeChat reports "1" right after the share starts,
                    // and saving reports "3".
                    if (QQ_FRIEND_SHARE_TYPE.equals(share)) {
                        qqHelper.shareImageByQQ(mBitmap);
                    } else if (WX_FRIEND_SHARE_TYPE.equals(share)) {
                        wxShareHelper.shareImageByWx(mBitmap);
                        posterStat(String.valueOf(bean.getId()), "1");
                    } else if (PIC_SAVE_TYPE.equals(share)) {
                        posterStat(String.valueOf(bean.getId()), "3");
                    }
                }
            }, 500);

            // The avatar is skipped when the stored avatar URL is empty.
            if (!UserUtil.getAvatar().equals("")) {
                ImageHelper.getInstance().loadCirImage(UserUtil.getAvatar(), userAvatarIv);
            }

            if (!TextUtils.isEmpty(UserUtil.getNickName())) {
                userNameTv.setText(UserUtil.getNickName());
            }

            if (!TextUtils.isEmpty(UserUtil.getUid())) {
                userInfoIdTv.setText("怡玩号： " + UserUtil.getUid());
            }

            if (QRcoreUrl.contains("invite=")) {
                String[] keyArrays = QRcoreUrl.split("invite=");
                userInviteNum.setText(keyArrays[1]);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared after the normal back handling; onResume sets it again if the screen comes back.
        WXEntryActivity.WX_SHARE = false;
    }


}
