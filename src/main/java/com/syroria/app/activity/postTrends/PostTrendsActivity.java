/*
 * Collects a post made of text, a required topic tag, an optional place, and either picked images
 * or one video, then hands it to the presenter's postTrends. Initial state comes from intent
 * extras read in init. Later changes arrive as EventBus events from the tag picker, the location
 * picker, the emoji panel and the media selectors, and they update defaultTag, the location fields
 * and videoMediaFile. The post button's colour in updatePostTxt and the guards in checkPostData
 * apply the same rule: non-blank text plus a tag. On submit, images are compressed first, and a
 * large video is re-encoded with FFmpeg on a worker thread before posting. postSuccess or
 * postTrendsFail then ends or reopens the flow.
 */
package com.syroria.app.activity.postTrends;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.map.LocationNearbyActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.activity.postTrends.addTag.AddTagActivity;
import com.syroria.app.common.Constant;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.entity.PostTrendsEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.LocationTagEntity;
import com.syroria.app.event.MediaRecorderEvent;
import com.syroria.app.event.PicSelectorEvent;
import com.syroria.app.event.VideoEditEvent;
import com.syroria.app.event.VideoSelectorEvent;
import com.syroria.app.fragment.emojicon.EmojiEvent;
import com.syroria.app.fragment.emojicon.EmojiconFragment;
import com.syroria.app.helper.CompressImageHelper;
import com.syroria.app.helper.MediaHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.FileSizeUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.TimeUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UnixUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.utils.VideoUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.MyScrollView;
import com.syroria.app.widget.PicSelectRecycleView;
import com.syroria.app.widget.VideoPlayView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.media.jni.FFmpegJNI;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements IPostTrendsView so the presenter can report tag lookups and post results. It also
 * implements the picker's item-click interface so every picker button can close the emoji keyboard
 * first.
 */
public class PostTrendsActivity extends ExtraBaseActivity<IPostTrendsPresenter> implements IPostTrendsView,
        PicSelectRecycleView.onItemClick {

    @BindView(R.id.post_trends_back_txt)
    TextView postTrendsBackTxt;
    @BindView(R.id.post_trends_scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.post_trends_et)
    EmojiconEditText postTrendsEt;
    @BindView(R.id.post_trends_location_txt)
    TextView postTrendsLocationText;
    @BindView(R.id.post_trends_location_layout)
    LinearLayout postTrendsLocationLayout;
    @BindView(R.id.post_trends_emoji_keyboard)
    EmojiKeyBoardView postTrendsEmojiKeyboard;
    @BindView(R.id.post_trends_post_txt)
    TextView postTrendsPostTxt;
    @BindView(R.id.post_trends_tag_txt)
    TextView postTrendsTagTxt;
    @BindView(R.id.post_trends_recycle_view)
    PicSelectRecycleView postTrendsRecycleView;
    @BindView(R.id.post_trends_tag_layout)
    LinearLayout postTrendsTagLayout;
    @BindView(R.id.post_trends_location_close_layout)
    RelativeLayout closeLocationLayout;
    @BindView(R.id.post_trends_video_play_view)
    VideoPlayView postTrendsVideoPlayView;
    @BindView(R.id.post_trends_intimacy_view)
    LinearLayout postTrendsIntimacyRootLayout;
    @BindView(R.id.post_trends_intimacy_self_avatar_iv)
    RoundedImageView postTrendsIntimacySelfAvatarIv;
    @BindView(R.id.post_trends_intimacy_self_name_tv)
    TextView postTrendsIntimacySelfNameTv;
    @BindView(R.id.post_trends_intimacy_friend_avatar_iv)
    RoundedImageView postTrendsIntimacyFriendAvatarIv;
    @BindView(R.id.post_trends_intimacy_firend_name_tv)
    TextView postTrendsIntimacyFriendNameTv;
    @BindView(R.id.post_trends_intimacy_value_tv)
    TextView postTrendsIntimacyValueTv;

    /**
     * The single attached video. While it is non-null the video view is shown and the image grid
     * is hidden, and checkPostData sends its path only when no images are selected.
     */
    private MediaFile videoMediaFile;
    /**
     * Label sent with lon and lat: the place title or the province name, depending on which
     * location event set it. It keeps its last value after clearLocationTag, which only lowers
     * isAddLocation.
     */
    private String defaultAddressName = "";
    private boolean isAddLocation = false;
    private double lon = 0.0;
    private double lat = 0.0;
    /**
     * Selected topic tag. While it is null the post button keeps its inactive colour and
     * checkPostData refuses to post.
     */
    private AddTagEntity.DataBean.ListBean defaultTag;

    /**
     * Intent extra keys. The four intimacy keys must all be non-empty for the intimacy card to
     * appear. FILE_PATH preloads one image and also suppresses the detail page in postSuccess, and
     * FROM equal to WEB_GAME triggers the share-success event.
     */
    public static final String INTIMACY_FRIEND_AVATAR = "intimacy_friend_avatar";
    public static final String INTIMACY_FRIEND_UID = "intimacy_friend_uid";
    public static final String INTIMACY_VALUE = "intimacy_value";
    public static final String INTIMACY_FRIEND_NAME = "intimacy_friend_name";
    public static final String TARGET_TAG_ID = "target_tag_id";
    public static final String GAME_FLAG = "game_flag";
    public static final String FROM = "from";
    public static final String WEB_GAME = "web_game";
    public static final String CONTENT = "content";
    public static final String FILE_PATH = "file_path";

    /**
     * Never null after init, because a missing extra becomes an empty string; it is passed
     * unchanged to every postTrends call.
     */
    private String game_flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_trends;
    }

    @Override
    protected void init() {

        UmengUtil.postTrends();

        game_flag = getIntent().getStringExtra(GAME_FLAG);
        if (game_flag == null) {
            game_flag = "";
        }

        postTrendsPostTxt.setOnClickListener(postClickListener);
        postTrendsBackTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBack();
            }
        });

        /**
         * 表情
         */
        postTrendsEmojiKeyboard.bindEt(postTrendsEt);
        // Emoji input changes the text without a normal key press, so this hook recomputes the
        // post button colour.
        postTrendsEmojiKeyboard.setEmojiKeyboardTextChangeListener(new EmojiKeyBoardView.emojiKeyboardTextChangeListener() {
            @Override
            public void afterTextChanged(EmojiconEditText to) {
                updatePostTxt();
            }
        });

        /**
         * 图片选择器
         */
        postTrendsRecycleView.init();
        postTrendsRecycleView.setOnItemClickListener(this);
        initEmoji();
        initIntimacyData();

        RxViewUtil.clicks(closeLocationLayout, new Action1() {
            @Override
            public void call(Object o) {
                clearLocationTag();
            }
        });

        // A FILE_PATH extra is wrapped as a jpg ImageFile and posted as a PicSelectorEvent whose
        // id is this grid's hashCode, so that image appears among the grid's selected images.
        String filePath = getIntent().getStringExtra(FILE_PATH);
        if (!TextUtils.isEmpty(filePath)) {
            ImageFile imageFile = new ImageFile(filePath, "intent_action", UnixUtil.getUnixStamp());
            imageFile.setRealPath("file://" + filePath);
            imageFile.setFile_type("jpg");
            imageFile.setPath(filePath);

            PicSelectorEvent picSelectorEvent = new PicSelectorEvent("intent_action");
            picSelectorEvent.setFile(imageFile);
            picSelectorEvent.setId(postTrendsRecycleView.hashCode());
            EventBus.getDefault().post(picSelectorEvent);

            String defaultTagId = getIntent().getStringExtra(TARGET_TAG_ID);
            presenter.getTagList(defaultTagId);
        }

        // Any non-empty TARGET_TAG_ID asks the presenter to resolve that tag; the tag callbacks
        // below are what set defaultTag.
        String defaultTagId = getIntent().getStringExtra(TARGET_TAG_ID);
        if (null != defaultTagId && !defaultTagId.equals("")) {
            presenter.getTagList(defaultTagId);
        }

        String content = getIntent().getStringExtra(CONTENT);
        if (!TextUtils.isEmpty(content)) {
            // Moves the cursor to the end of the prefilled text.
            postTrendsEt.setText(content);
            postTrendsEt.setSelection(content.length());
        }

        postTrendsVideoPlayView.getVideoPlayDeleteImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the video from MediaHelper's shared list as well as locally, so later
                // VideoEditEvent or VideoSelectorEvent resyncs do not bring it back, then shows
                // the image grid again.
                MediaHelper.getHelper().removeVideoFile(videoMediaFile);
                videoMediaFile = null;
                postTrendsRecycleView.setVisibility(View.VISIBLE);
                postTrendsVideoPlayView.setVisibility(View.GONE);
            }
        });

        RxViewUtil.clicks(postTrendsLocationLayout, new Action1() {
            @Override
            public void call(Object o) {
                // The location picker opens only after location permission is granted. The current
                // PoiItem is passed as poiItem only while a place is active.
                PermissionHelper.getHelper().checkLocationPermission(self, new OnGrantedPermissionListener() {
                    @Override
                    public void onGrantedPermissionListener() {
                        Intent mIntent = new Intent();
                        UmengUtil.trends_position();
                        if (isAddLocation && entity != null) {
                            mIntent.putExtra("poiItem", entity);
                        }
                        LocationNearbyActivity.start(self, mIntent, LocationNearbyActivity.class);
                    }
                });
            }
        });

        postTrendsRecycleView.setFrom("pic_select_from");
    }

    /**
     * Restores the placeholder text, colour and background and hides the close button. Entity,
     * lon, lat and the address name are kept; only the flag changes what gets sent.
     */
    private void clearLocationTag() {
        isAddLocation = false;
        postTrendsLocationText.setText("你在哪里");
        postTrendsLocationText.setTextColor(Color.parseColor("#34353a"));
        postTrendsLocationLayout.setBackgroundResource(R.drawable.shape_post_trends_tag_default);
        closeLocationLayout.setVisibility(View.GONE);
    }

    /**
     * Sets the post button colour. It is inactive for empty or all-space text, or when no tag is
     * chosen. For example, "  " trims to length 0, so it is inactive; "hi" without a tag is
     * inactive; "hi" with a tag is active.
     */
    private void updatePostTxt() {
        String inputContent = postTrendsEt.getText().toString();
        if (inputContent.length() == 0) {
            postTrendsPostTxt.setTextColor(Color.parseColor("#babcc8"));
        } else {
            if (inputContent.contains(" ")) {
                String blankChar = inputContent.trim();
                /**
                 * 输入内容全部为空格或输入内容包含空格且全部为空串
                 */
                if (blankChar.length() == 0) {
                    postTrendsPostTxt.setTextColor(Color.parseColor("#babcc8"));
                    return;
                }
            }
            if (null == defaultTag) {
                postTrendsPostTxt.setTextColor(Color.parseColor("#babcc8"));
            } else {
                postTrendsPostTxt.setTextColor(Color.parseColor("#2bb0f8"));
            }
        }
    }

    private void initIntimacyData() {
        // Intimacy mode needs all four extras. If any is null or empty the method returns and the
        // normal image grid stays visible.
        final String intimacyUid = getIntent().getStringExtra(INTIMACY_FRIEND_UID);
        String intimacyValue = getIntent().getStringExtra(INTIMACY_VALUE);
        String intimacyFriendAvatar = getIntent().getStringExtra(INTIMACY_FRIEND_AVATAR);
        String intimacyFriendName = getIntent().getStringExtra(INTIMACY_FRIEND_NAME);
        if (TextUtils.isEmpty(intimacyUid)
                || TextUtils.isEmpty(intimacyValue)
                || TextUtils.isEmpty(intimacyFriendAvatar)
                || TextUtils.isEmpty(intimacyFriendName)) {
            return;
        }

        // In intimacy mode the image grid is hidden in favour of the two-person card.
        postTrendsRecycleView.setVisibility(View.GONE);
        postTrendsIntimacyRootLayout.setVisibility(View.VISIBLE);

        ImageHelper.getInstance().load(UserUtil.getAvatar(), postTrendsIntimacySelfAvatarIv);
        postTrendsIntimacySelfNameTv.setText(UserUtil.getNickName());

        ImageHelper.getInstance().load(intimacyFriendAvatar, postTrendsIntimacyFriendAvatarIv);
        postTrendsIntimacyFriendNameTv.setText(intimacyFriendName);

        postTrendsIntimacyValueTv.setText(intimacyValue);

        // Each avatar opens that user's player page. The 2000 argument given to RxViewUtil.clicks
        // applies to repeated taps.
        RxViewUtil.clicks(postTrendsIntimacySelfAvatarIv, 2000, new Action1() {
            @Override
            public void call(Object o) {
                PlayerActivity.start(self, UserUtil.getUid());
            }
        });
        RxViewUtil.clicks(postTrendsIntimacyFriendAvatarIv, 2000, new Action1() {
            @Override
            public void call(Object o) {
                PlayerActivity.start(self, intimacyUid);
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closes the emoji panel and keyboard so they are not left open when the screen returns.
        postTrendsEmojiKeyboard.hideAll();
    }

    private void checkBack() {
        //如果内容为空的话 直接返回
        if (postTrendsEt.getText().toString().equals("") && postTrendsRecycleView.getSelectImages().size() <= 0 &&
                defaultTag == null && videoMediaFile == null) {
            CommonUtil.hideSoftInput(self, postTrendsEt);
            finish();
            return;
        }
        CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null, "确认退出发布动态", "取消", "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CommonUtil.hideSoftInput(self, postTrendsEt);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.i(TAG,"keyCode:"+keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            //如果内容不为空才弹此对话框
            if (!postTrendsEt.getText().toString().equals("") || postTrendsRecycleView.getSelectImages().size() > 0 ||
                    defaultTag != null || videoMediaFile != null) {
                CustomDialog dialog = new CustomDialog(self);
                dialog.showCusDialog(null, "确认退出发布动态", "取消", "确定");
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        CommonUtil.hideSoftInput(self, postTrendsEt);
                        finish();
                    }
                });
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * isMultiClick blocks taps within one second of the previous one. postLoading blocks reposting
     * while image compression or the image upload is running, and only the image branch sets it.
     */
    private boolean isMultiClick = false;
    private boolean postLoading = false;
    private View.OnClickListener postClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkPostData();
        }
    };

    /**
     * Guards run in this order: debounce, loading, profile completeness, non-blank text, tag
     * present. Only then does it choose the image, text-only or video path.
     */
    private void checkPostData() {


        if (isMultiClick) {
            return;
        }
        isMultiClick = true;
        // The reset is posted on a view's handler, so it runs on the UI thread one second later.
        postTrendsEmojiKeyboard.postDelayed(new Runnable() {
            @Override
            public void run() {
                isMultiClick = false;
            }
        }, 1000);

        if (postLoading) {
            return;
        }

        postTrendsEmojiKeyboard.hideAll();
        // An incomplete profile sends the user to complete it instead of posting; the draft stays
        // as it is.
        if (!UserUtil.getInfoComplete()) {
            PerfectUserInfoActivity.start(self, PerfectUserInfoActivity.class);
            return;
        }
        String inputContent = postTrendsEt.getText().toString();
        if (inputContent.length() == 0) {
            ToastUtil.show("请输入内容后再发布~");
            return;
        }

        // Mirrors updatePostTxt: text made only of spaces trims to empty and is rejected.
        if (inputContent.contains(" ")) {
            String blankChar = inputContent.trim();
            /**
             * 输入内容全部为空格或输入内容包含空格且全部为空串
             */
            if (blankChar.length() == 0) {
                ToastUtil.show("请输入内容后再发布~");
                return;
            }
        }

        if (null == defaultTag) {
            ToastUtil.show("请选择话题后再发布~");
            return;
        }
        final List<ImageFile> imageFiles = postTrendsRecycleView.getSelectImages();
        LogUtil.i(TAG, "图片数量:" + imageFiles.size());

        final List<String> paths = new ArrayList<>();
        // Only file paths are sent onward. The images themselves are compressed in the else branch
        // below.
        for (int i = 0; i < imageFiles.size(); i ++) {
            paths.add(imageFiles.get(i).getPath());
        }
        // Without images, the post carries either the video or just text.
        if (paths.size() == 0) {

            final String videoPath = videoMediaFile != null ? videoMediaFile.getPath() : "";
            // No video: a text-only post with an empty video path and an empty image list.
            if (TextUtils.isEmpty(videoPath)) {

                presenter.postTrends(videoPath, paths, postTrendsEt.getText().toString(), defaultTag, game_flag, isAddLocation, lon, lat, defaultAddressName);
                return;
            }

            // size in MB
            final double imageLength = FileSizeUtil.getFileOrFilesSize(videoPath, 3);
            // Only videos above 5 by this measure are re-encoded; smaller ones are posted
            // unchanged in the else branch.
            if (imageLength > 5) {

                // mkdir creates a single directory level, so the parent of MEDIA_DIR must already
                // exist.
                File mediaDir = new File(Constant.MEDIA_DIR);
                if (!mediaDir.exists()) {
                    mediaDir.mkdir();
                }

                // The timestamp in the name keeps each re-encoded output file distinct.
                final String saveTo = "video_ys_" + TimeUtil.getLongTime() + ".mp4";
                final String outPath = Constant.MEDIA_DIR + saveTo;

                // Encoding runs off the UI thread. isFinishing is rechecked before and after the
                // long FFmpeg call so nothing touches a closed screen.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (self.isFinishing()) {
                            return;
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoading(true);
                            }
                        });

                        if (self.isFinishing()) {
                            return;
                        }

                        // Passes a -s size option only when VideoUtil returns a scaled size;
                        // otherwise the source size is kept.
                        String wh = VideoUtil.getScaleWH(videoPath);
                        String WH = "";
                        if (!TextUtils.isEmpty(wh)) {
                            WH = String.format(" -s %s", wh);
                        }

                        // Picks the x264 CRF from the size, where a higher CRF gives a smaller
                        // file. For example, 7 gives 28, 12 gives 32, and exactly 10 matches
                        // neither branch and keeps the default 28.
                        String K = "-crf 28";
                        if (imageLength < 10 && imageLength >= 5) {
                            K = "-crf 28";
                        }else if (imageLength > 10) {
                            K = "-crf 32";
                        }

                        String cmd = String.format("ffmpeg -threads 5 -i %s -c:v libx264  -x264opts bitrate=2500:vbv-bufsize=166:nal_hrd=cbr %s  -preset ultrafast %s",
                                videoPath, K, outPath);

                        LogUtil.i(TAG, "ffmpeg cmd:" + cmd);

                        // Starts non-zero so that an exception from the native call counts as a
                        // failure.
                        int error = 1;
                        try {
                            error = FFmpegJNI.jxFFmpegCMDRun(cmd);
                        }catch (Exception e) {
                        }

                        LogUtil.i(TAG, "ffmpeg cmd success:" + error);

                        if (self.isFinishing()) {
                            return;
                        }

                        final int finalError = error;
                        // A zero result uploads the re-encoded file. Any other result falls back
                        // to the original video path, so the post still goes out.
                        if (finalError == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (self.isFinishing()) {
                                        return;
                                    }
                                    presenter.postTrends(outPath, paths, postTrendsEt.getText().toString(), defaultTag, game_flag, isAddLocation, lon, lat, defaultAddressName);
                                }
                            });
                        }else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (self.isFinishing()) {
                                        return;
                                    }
                                    presenter.postTrends(videoPath, paths, postTrendsEt.getText().toString(), defaultTag, game_flag, isAddLocation, lon, lat, defaultAddressName);
                                }
                            });
                        }
                    }
                }).start();
            }else {
                presenter.postTrends(videoPath, paths, postTrendsEt.getText().toString(), defaultTag, game_flag, isAddLocation, lon, lat, defaultAddressName);
            }
        } else {
            // The image branch sets postLoading before compressing. The presenter then gets the
            // compressed paths and an empty video path, so images and video are never sent
            // together.
            postLoading = true;
            CompressImageHelper.getInstance().compressImage(self, paths, new CompressImageHelper.CompressListener() {
                @Override
                public void compressSuccess(List<String> paths) {
                    presenter.postTrends("", paths, postTrendsEt.getText().toString(), defaultTag, game_flag, isAddLocation, lon, lat, defaultAddressName);
                }

                @Override
                public void onError() {
                    // Compression failed, so posting is allowed again.
                    postLoading = false;
                }
            });
        }
    }

    @Override
    public void postTrendsFail() {
        // Called by the presenter when a post fails, so the user can tap post again.
        postLoading = false;
    }

    @Override
    public void getTargetIDSuccess(AddTagEntity.DataBean.ListBean defaultTag) {
        //动态获取到目标动态的talbe_id   上面显示该Tag的名称
        this.defaultTag = defaultTag;
        postTrendsTagTxt.setText(this.defaultTag.getName());
        postTrendsTagTxt.setTextColor(Color.parseColor("#d96d83"));
        postTrendsTagLayout.setBackgroundResource(R.drawable.shape_post_trends_tag_selected);
        updatePostTxt();
    }

    @Subscribe
    public void onEvent(EmojiEvent emojiEvent) {
        if (emojiEvent.getType().equals("input_cmd")) {
            LogUtil.i(TAG, "emojiEvent.getEmojicon():" + emojiEvent.getEmojicon());
            EmojiconFragment.input(postTrendsEt, emojiEvent.getEmojicon());
        }
        if (emojiEvent.getType().equals("delete_cmd")) {
            LogUtil.i(TAG, "emojiEvent.getEmojicon():" + emojiEvent.getEmojicon());
            EmojiconFragment.backspace(postTrendsEt);
        }
    }


    /**
     * The PoiItem from the last location event; handed back to the location picker while
     * isAddLocation is true.
     */
    private PoiItem entity;

    @Subscribe
    public void onEvent(BaseEvent tagEvent) {
        if (tagEvent.getEvent().equals("select_tag")) {
            defaultTag = (AddTagEntity.DataBean.ListBean) tagEvent.getObject();
            postTrendsTagTxt.setText(defaultTag.getName());
            postTrendsTagTxt.setTextColor(Color.parseColor("#d96d83"));
            postTrendsTagLayout.setBackgroundResource(R.drawable.shape_post_trends_tag_selected);
            updatePostTxt();
        } else if (tagEvent.getEvent().equals("location_nearby_tag")) {
            LocationTagEntity locationTagEntity = (LocationTagEntity) tagEvent.getObject();
            if (null != locationTagEntity) {
                isAddLocation = true;
                entity = locationTagEntity.getData();
                defaultAddressName = entity.getTitle();
                lon = entity.getLatLonPoint().getLongitude();
                lat = entity.getLatLonPoint().getLatitude();
                Log.i("TTTTTTT", "lon" + lon + "       lat" + lat);
                postTrendsLocationText.setText(defaultAddressName);
                postTrendsLocationText.setTextColor(Color.parseColor("#8ca1c6"));
                postTrendsLocationLayout.setBackgroundResource(R.drawable.shape_post_trends_loaction_selected);
                closeLocationLayout.setVisibility(View.VISIBLE);
            }
        } else if (tagEvent.getEvent().equals("clear_location_nearby_tag")) {
            clearLocationTag();
        } else if (tagEvent.getEvent().equals("current_location_city_name")){
            LocationTagEntity locationTagEntity = (LocationTagEntity) tagEvent.getObject();
            if (null != locationTagEntity) {
                isAddLocation = true;
                entity = locationTagEntity.getData();
                defaultAddressName = entity.getProvinceName();
                lon = entity.getLatLonPoint().getLongitude();
                lat = entity.getLatLonPoint().getLatitude();
                Log.i("TTTTTTT", "lon" + lon + "       lat" + lat);
                postTrendsLocationText.setText(defaultAddressName);
                postTrendsLocationText.setTextColor(Color.parseColor("#8ca1c6"));
                postTrendsLocationLayout.setBackgroundResource(R.drawable.shape_post_trends_loaction_selected);
                closeLocationLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.post_trends_tag_layout)
    public void onViewClicked() {
        Intent mIntent = new Intent();
        if (defaultTag != null) {
            mIntent.putExtra("default_id", defaultTag.getId());
        }
        AddTagActivity.start(self, mIntent, AddTagActivity.class);
    }

    private void initEmoji() {
        // The text field is attached to the keyboard view with a click listener that does nothing.
        postTrendsEmojiKeyboard.setOutEt(postTrendsEt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        postTrendsEmojiKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onKeyboardShowOrHide(boolean visibility) {
                LogUtil.i(TAG, "visibility:" + visibility);
                if (!visibility) {
                    postTrendsEmojiKeyboard.hide();
                } else {
                    postTrendsEmojiKeyboard.show();
                }
            }

            @Override
            public void onSendClick() {
            }
        });
    }

    @Override
    protected IPostTrendsPresenter getPresenter() {
        return new PostTrendsPresenter(this);
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        postTrendsEmojiKeyboard.onDestroy();
        postTrendsRecycleView.onDestroy();
        MediaHelper.getHelper().getVideoFileList().clear();
        super.onDestroy();
    }

    @Override
    public void getDefaultTagIdSuccess(AddTagEntity.DataBean.ListBean defaultTag) {
        this.defaultTag = defaultTag;
    }

    /**
     * Only launches marked FROM=WEB_GAME broadcast the share-success event, with value "3".
     */
    private void sendCircleSuccessEvent() {
        String from = getIntent().getStringExtra(FROM);
        if (null != from && from.equals(WEB_GAME)) {
            BaseEvent baseEvent = new BaseEvent("friend_circle_share_success");
            baseEvent.setValue("3");
            EventBus.getDefault().post(baseEvent);
        }
    }

    @Override
    public void postSuccess(PostTrendsEntity entity) {
        if (self.isFinishing()) {
            return;
        }
        CommonUtil.hideSoftInput(self, postTrendsEt);
        ToastUtil.show(entity.getMessage());
        if (TextUtils.isEmpty(getIntent().getStringExtra(FILE_PATH))) {
            Intent intent = new Intent();
            intent.putExtra("action_value", "send_trends_success");
            intent.putExtra("id", entity.getData().getId());
            PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
        }
        sendCircleSuccessEvent();
        EventBus.getDefault().post(new BaseEvent("from_player_send_trends"));
        finish();
    }

    @Override
    public void onCameraClick() {
        postTrendsEmojiKeyboard.hide();
    }

    @Override
    public void onGalleryClick() {
        postTrendsEmojiKeyboard.hide();
    }

    @Override
    public void onVideoGalleryClick() {
        postTrendsEmojiKeyboard.hide();
    }

    @Override
    public void onAddPicClick() {
        postTrendsEmojiKeyboard.hide();
    }

    @Subscribe
    public void onEvent(VideoSelectorEvent videoSelectorEvent) {
        LogUtil.i(TAG, "VideoSelectorEvent ====");
        if(postTrendsRecycleView == null){
            return;
        }
        if (videoSelectorEvent == null) {
            return;
        }
        MediaFile videoMedia = videoSelectorEvent.getVideoFile();
        //若没改变
        if (videoMedia != null) {
            return;
        }
        List<MediaFile> mediaFileList = MediaHelper.getHelper().getVideoFileList();
        LogUtil.i(TAG, "mediaFileList:" + JsonParser.objectToString(mediaFileList));

        if (mediaFileList.isEmpty()) {
            videoMediaFile = null;
            postTrendsVideoPlayView.setVisibility(View.GONE);
            postTrendsRecycleView.setVisibility(View.VISIBLE);
        } else {
            videoMediaFile = mediaFileList.get(0);
            postTrendsVideoPlayView.setVisibility(View.VISIBLE);
            postTrendsRecycleView.setVisibility(View.GONE);
            postTrendsVideoPlayView.setDataPost(videoMediaFile);
        }
    }

    @Subscribe
    public void onEvent(MediaRecorderEvent videoEvent) {
        if(postTrendsRecycleView == null){
            return;
        }
        if (videoEvent == null) {
            return;
        }
        if (videoEvent.getMediaFile().getType() == MediaFile.VIDEO) {
            videoMediaFile = videoEvent.getMediaFile();
            MediaHelper.getHelper().setVideoFile(videoMediaFile);
            List<MediaFile> mediaFileList = MediaHelper.getHelper().getVideoFileList();
            LogUtil.i(TAG, "mediaFileList:" + JsonParser.objectToString(mediaFileList));
            postTrendsVideoPlayView.setVisibility(View.VISIBLE);
            postTrendsRecycleView.setVisibility(View.GONE);
            postTrendsVideoPlayView.setDataPost(videoMediaFile);
        }
    }

    @Subscribe
    public void onEvent(VideoEditEvent videoEvent) {
        LogUtil.i(TAG, "onEvent VideoEditEvent");
        if (videoEvent == null) {
            return;
        }
        List<MediaFile> mediaFileList = MediaHelper.getHelper().getVideoFileList();
        LogUtil.i(TAG, "mediaFileList:" + JsonParser.objectToString(mediaFileList));
        if (mediaFileList.isEmpty()) {
            videoMediaFile = null;
            postTrendsVideoPlayView.setVisibility(View.GONE);
            postTrendsRecycleView.setVisibility(View.VISIBLE);
        } else {
            videoMediaFile = mediaFileList.get(0);
            LogUtil.i(TAG, "videoMediaFile:" + JsonParser.objectToString(videoMediaFile));
            postTrendsVideoPlayView.setVisibility(View.VISIBLE);
            postTrendsRecycleView.setVisibility(View.GONE);
            postTrendsVideoPlayView.setDataPost(videoMediaFile);
        }
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }
}
