/*
 * Fills the header of a post-detail screen from one TrendsRoleEntity: the author row, text and
 * counters, either one picture or a grid of pictures, an optional video, a game link row and a
 * location row. refreshView stores the entity in currentEntity before filling each part, and every
 * click handler and counter update afterwards reads that field, so refreshView has to run first.
 * Click handlers check login state, then either open another screen or hand the request to the
 * presenter. The presenter's results come back through praiseTrendsSuccess, setReplyNum,
 * notifyCommentNum and notifyFlower, which patch the shown text in place. Lifecycle callbacks
 * start, pause, stop and release the header video.
 */
package com.syroria.app.activity.playerPostDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.map.MapActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.picSelect.PicPreviewActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.tag.LabelActivity;
import com.syroria.app.adapter.TrendsImgGridAdapter;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.TrendsSendFlowerDialog;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.img.ImageTypeCheckUtil;
import com.syroria.app.helper.img.ImgThumbUtil;
import com.syroria.app.helper.img.LongPicHelper;
import com.syroria.app.helper.img.gif.GifHelper;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.AutoGridView;
import com.syroria.app.widget.CommentDefaultBGView;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.ListItemJumpGameItem;
import com.syroria.app.widget.VideoPlayView;
import com.syroria.app.widget.subscaleview.SubsamplingScaleImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class PlayerPostDetailHeadHolder extends BaseHolder<TrendsRoleEntity,IPlayerPostDetailPresenter>  implements TrendsImgGridAdapter.OnGridImageClickListener {
    @BindView(R.id.player_post_detail_head_avatar_iv)
    ImageView playerPostDetailHeadAvatarIv;
    @BindView(R.id.player_post_detail_head_nick_tv)
    TextView playerPostDetailHeadNickTv;
    @BindView(R.id.player_post_detail_head_tag_tv)
    TextView playerPostDetailHeadTagTv;
    @BindView(R.id.list_item_friend_child_date_tv)
    TextView listItemFriendChildDateTv;
    @BindView(R.id.player_post_detail_head_content_tv)
    TextView playerPostDetailHeadContentTv;
    @BindView(R.id.player_post_detail_head_see_num_tv)
    TextView playerPostDetailHeadSeeNumTv;
    @BindView(R.id.player_post_detail_head_like_tv)
    TextView playerPostDetailHeadLikeTv;
    @BindView(R.id.player_post_detail_head_msg_tv)
    TextView playerPostDetailHeadMsgTv;
    @BindView(R.id.player_post_detail_head_comment_num_tv)
    TextView playerPostDetailHeadCommentNumTv;
    @BindView(R.id.player_post_detail_head_add_friend_iv)
    TextView playerPostDetailHeadAddFriendIv;
    @BindView(R.id.player_post_detail_head_one_pic_iv)
    GifImageView playerPostDetailHeadOnePicIv;
    @BindView(R.id.player_post_detail_head_one_long_pic_iv)
    SubsamplingScaleImageView playerPostDetailHeadOneLongPicIv;
    @BindView(R.id.player_post_detail_head_grid_view)
    AutoGridView playerPostDetailHeadGridView;
    @BindView(R.id.player_post_detail_head_gif_iv)
    TextView gifTv;
    @BindView(R.id.detail_trends_default_bg_view)
    CommentDefaultBGView detailTrendsDefaultBgView;

    @BindView(R.id.love_heart_iv)
    ImageView loveHeartIv;
    @BindView(R.id.love_heart_anim_iv)
    ImageView loveHeartAnimIv;
    @BindView(R.id.player_post_detail_head_video_play_view)
    VideoPlayView playerPostDetailHeadVideoPlayView;
    @BindView(R.id.list_item_friend_child_delete_iv)
    ImageView list_item_friend_child_delete_iv;
    @BindView(R.id.jump_game_view)
    ListItemJumpGameItem listItemJumpGameItem;
    @BindView(R.id.player_post_detail_head_rl)
    RelativeLayout player_post_detail_head_rl;
    @BindView(R.id.list_item_friend_child_flower_tv)
    TextView flowerTv;
    @BindView(R.id.player_post_detail_head_location_layout)
    RelativeLayout locationLayout;
    @BindView(R.id.player_post_detail_head_location_tv)
    TextView locationTv;
    @BindView(R.id.hear_ll)
    LinearLayout hearLl;

    /**
     * Supplied from outside by setKeyboard and never created here; the comment button and
     * onImageClick dereference it, so setKeyboard must be called before either can be tapped.
     */
    private EmojiKeyBoardView emojiKeyBoardView;
    /**
     * False means the next comment is aimed at the post itself. The comment button resets it to
     * false; other code changes it through setComment4Comment and reads it back with
     * getComment4Comment.
     */
    private boolean comment4Comment = false;
    /**
     * Null until the first refreshView. The click handlers and notify methods read it without a
     * null check.
     */
    private TrendsRoleEntity currentEntity;

    public PlayerPostDetailHeadHolder(Context mContext, IPlayerPostDetailPresenter presenter) {
        super(mContext, presenter);
    }
    @Override
    protected void afterBindViewInit() {
        super.afterBindViewInit();
        // Mutes the video through its seek-bar control as soon as the views are bound, before any
        // refreshView hands it a video.
        playerPostDetailHeadVideoPlayView.getVideoPlaySeeBarView().setMute(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_player_post_detail_head;
    }

    @Override
    public void onOtherSpaceClick() {
    }

    @Override
    public void refreshView(final TrendsRoleEntity entity) {
        // Stored before the parts are filled, because the single-image click listeners built in
        // showImagePart end in onImageClick, which reads currentEntity rather than the entity
        // passed in.
        currentEntity = entity;
        showAvatarPart(entity);
        showImagePart(entity);
        showVideoPart(entity);
        showJumpGmaePart(entity);
        initLocaitionView(entity);
    }

    /**
     * A null or empty address hides the whole location row and clears its text, so a re-bound view
     * shows no stale address.
     */
    private void initLocaitionView(final TrendsRoleEntity entity) {
        if(!TextUtils.isEmpty(entity.getAddress())){
            locationLayout.setVisibility(View.VISIBLE);
            locationTv.setText(entity.getAddress());
        }else{
            locationLayout.setVisibility(View.GONE);
            locationTv.setText("");
        }
        // The listener is attached even when the row is hidden. It captures this call's entity, so
        // a later refreshView replaces it along with the data.
        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A post with an address but a null location shows the row, but tapping it does
                // nothing.
                if (entity.getLocation()!=null){
                    // Expects "longitude,latitude". For example "121.47,31.23" passes longitude
                    // 121.47 and latitude 31.23. Without two numeric parts nothing opens.
                    String[] pointStr = entity.getLocation().split(",");
                    // Only the first two comma-separated parts are read; any further parts are
                    // ignored.
                    if (pointStr.length < 2) return;
                    Intent intent = new Intent();
                    try {
                        intent.putExtra("longitude", Double.valueOf(pointStr[0]));
                        intent.putExtra("latitude", Double.valueOf(pointStr[1]));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    intent.putExtra("address", entity.getAddress());
                    intent.putExtra("avatar", entity.getAvatar());
                    intent.putExtra("name", entity.getNickname());
                    MapActivity.checkPermissionStar(mContext, intent, MapActivity.class);
                }

            }
        });
    }


    /**
     * The game row appears only when game_info and its flag are both non-null. The image list only
     * decides the row's top margin.
     */
    private void showJumpGmaePart(final TrendsRoleEntity entity) {
        TrendsRoleEntity.GameInfo gameInfoBean = entity.getGame_info();
        if (gameInfoBean != null && gameInfoBean.getFlag() != null) {
            //展示
            listItemJumpGameItem.setVisibility(View.VISIBLE);
            // A null getImg_thumb() counts as no images. With no images the game row gets a 14dp
            // top gap. Below images it sits flush at 0.
            if(entity.getImg_thumb() == null || entity.getImg_thumb().size() == 0){
                // The cast requires the row's parent layout to give it margin layout params, or it
                // throws ClassCastException.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) listItemJumpGameItem.getLayoutParams();
                params.topMargin = UiUtil.dp2Px(14);
                listItemJumpGameItem.setLayoutParams(params);
            }else {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) listItemJumpGameItem.getLayoutParams();
                params.topMargin = UiUtil.dp2Px(0);
                listItemJumpGameItem.setLayoutParams(params);
            }
            listItemJumpGameItem.setData(gameInfoBean.getPic(), gameInfoBean.getName(), gameInfoBean.getFlag(), 1);

        } else {
            //不展示
            listItemJumpGameItem.setVisibility(View.GONE);
        }
    }

    /**
     * Only a post whose type equals "video" reaches the player; every other type hides the video
     * view. This branch does not set the view visible itself.
     */
    private void showVideoPart(TrendsRoleEntity entity) {
        if ("video".equals(entity.getType())) {
            LogUtil.i(TAG, "isPlaying:" + playerPostDetailHeadVideoPlayView.isPlaying());
            // Skipping setDataDetail while playing stops a re-bind of the post from reloading a
            // video that is already running.
            if (!playerPostDetailHeadVideoPlayView.isPlaying()) {
                //下载视频
                playerPostDetailHeadVideoPlayView.setDataDetail(entity.getVideo());
            }

        } else {
            playerPostDetailHeadVideoPlayView.setVisibility(View.GONE);
        }
    }

    /**
     * The layout is chosen by the size of getImg(). Null or empty hides all four image views.
     * Exactly one picks a view by ImageTypeCheckUtil.check. Two or more show the grid, which gets
     * both the thumbnail and the full-size lists.
     */
    private void showImagePart(final TrendsRoleEntity entity) {
        List<String> pic_thumb_list = entity.getImg_thumb();
        List<String> pic_list = entity.getImg();
        // The same list as pic_list, held in a final local so the anonymous click listeners can
        // capture it.
        final List<String> pic_list1 = entity.getImg();
        if (pic_list1 != null && pic_list1.size() != 0) {
            if (pic_list1.size() == 1) {
                //等于1，走网络或者缓存加载
                playerPostDetailHeadOnePicIv.setVisibility(View.VISIBLE);
                playerPostDetailHeadOneLongPicIv.setVisibility(View.GONE);
                playerPostDetailHeadGridView.setVisibility(View.GONE);
                gifTv.setVisibility(View.GONE);
                String picType = ImageTypeCheckUtil.check(pic_list.get(0));
                LogUtil.i(TAG, "check:" + picType);
                // A check result matching none of the three cases leaves the single-picture view
                // visible with nothing loaded by this method.
                switch (picType) {
                    case "normal_img":
                        ImageHelper.getInstance().loadOriginalImg(pic_list.get(0), playerPostDetailHeadOnePicIv);
                        break;
                    case "long_img":
                        playerPostDetailHeadOnePicIv.setVisibility(View.GONE);
                        playerPostDetailHeadOneLongPicIv.setVisibility(View.VISIBLE);
                        LogUtil.i(TAG, "开始加载长图");
                        LongPicHelper.getInstance().loadLongPic(pic_list.get(0), playerPostDetailHeadOneLongPicIv);
                        break;
                    case "gif":
                        // size the view from the thumbnail's aspect ratio
                        gifTv.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = playerPostDetailHeadOnePicIv.getLayoutParams();
                        // The first value is read as width and the second as height. A 400x300
                        // thumbnail gives a ratio of about 1.333; on a 1080px screen where 30dp is
                        // 90px, the width is 990 and the height is (int)(990/1.333) = 742. A
                        // thumbnail height of 0 gives an infinite ratio and a height of 0. The
                        // thumbnail list must have at least one entry.
                        int[] image_hw = ImgThumbUtil.getHW(pic_thumb_list.get(0));
                        float aspect_ratio = image_hw[0] * 1f / image_hw[1];
                        params.width = UiUtil.getDeviceWidth() - UiUtil.dp2Px(30);
                        params.height = (int) (params.width / aspect_ratio);
                        playerPostDetailHeadOnePicIv.setLayoutParams(params);
                        GifHelper.getInstance().load(pic_list.get(0), playerPostDetailHeadOnePicIv, true);

                        break;
                }

                // Both single-picture views send taps to onImageClick at position 0, the same
                // entry point the grid adapter uses.
                playerPostDetailHeadOnePicIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(pic_list1.get(0), 0);
                    }
                });

                playerPostDetailHeadOneLongPicIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(pic_list1.get(0), 0);
                    }
                });

            } else {
                gifTv.setVisibility(View.GONE);
                playerPostDetailHeadOnePicIv.setVisibility(View.GONE);
                playerPostDetailHeadOneLongPicIv.setVisibility(View.GONE);
                //gridview
                playerPostDetailHeadGridView.setVisibility(View.VISIBLE);
                TrendsImgGridAdapter adapter = new TrendsImgGridAdapter(mContext, pic_thumb_list, playerPostDetailHeadGridView, pic_list);
                // This holder is the grid's click listener, so grid taps also end in onImageClick
                // with the tapped position.
                adapter.setOnGridImageClickListener(this);
                playerPostDetailHeadGridView.setAdapter(adapter);
            }
        }else{
            playerPostDetailHeadOnePicIv.setVisibility(View.GONE);
            playerPostDetailHeadOneLongPicIv.setVisibility(View.GONE);
            playerPostDetailHeadGridView.setVisibility(View.GONE);
            gifTv.setVisibility(View.GONE);
        }
    }

    /**
     * The comment count is written to two views that notifyCommentNum and setReplyNum later keep
     * equal. The counts are strings shown as given.
     */
    private void showAvatarPart(TrendsRoleEntity entity) {
        ImageHelper.getInstance().loadCirImage(entity.getAvatar(), playerPostDetailHeadAvatarIv);
        playerPostDetailHeadNickTv.setText(entity.getNickname());
        listItemFriendChildDateTv.setText(entity.getShowtime());
        playerPostDetailHeadContentTv.setText(entity.getContent());
        playerPostDetailHeadSeeNumTv.setText(entity.getView_num());
        playerPostDetailHeadLikeTv.setText(entity.getPraise_num());
        playerPostDetailHeadMsgTv.setText(entity.getComment_num());
        playerPostDetailHeadCommentNumTv.setText(entity.getComment_num());
        playerPostDetailHeadTagTv.setText(entity.getLabel_name());
        flowerTv.setText(entity.getFlower_num());

        // On the viewer's own post, delete is shown and add-friend is hidden. On anyone else's
        // post, delete is hidden and add-friend shows only when they are not already friends.
        if (entity.isSelf()) {
            playerPostDetailHeadAddFriendIv.setVisibility(View.GONE);
            list_item_friend_child_delete_iv.setVisibility(View.VISIBLE);
        } else {
            if (entity.isIs_friends()) {
                playerPostDetailHeadAddFriendIv.setVisibility(View.GONE);
            } else {
                playerPostDetailHeadAddFriendIv.setVisibility(View.VISIBLE);
            }
            list_item_friend_child_delete_iv.setVisibility(View.GONE);
        }

        //设置是否已经点赞
        if (entity.isIs_praise()) {
            loveHeartIv.setImageResource(R.mipmap.icon_praise_red);
        } else {
            loveHeartIv.setImageResource(R.mipmap.icon_friend_heart);
        }

        // The empty-comments background shows only when the count string is exactly "0".
        // getComment_num() must be non-null here.
        if (entity.getComment_num().equals("0")) {
            detailTrendsDefaultBgView.setVisibility(View.VISIBLE);
        } else {
            detailTrendsDefaultBgView.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.list_item_friend_child_flower_tv)
    public void onFlowerTvClicked() {
        // Logged-out users are sent to login. A uid equal to the post's uid gets a toast and no
        // dialog.
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        if (UserUtil.getUid().equals(currentEntity.getUid())) {
            ToastUtil.show("不能给自己送花哦~");
            return;
        }
        // mContext must be an Activity for this cast. The success callback is empty, so flowerTv
        // changes only through refreshView or notifyFlower.
        TrendsSendFlowerDialog sendFlowerDialog = new TrendsSendFlowerDialog((Activity) mContext, new TrendsSendFlowerDialog.SendFlowerListener() {
            @Override
            public void onSendSuccess(int count) {

            }
        });
        sendFlowerDialog.show(currentEntity.getId(), currentEntity.getNickname());
    }

    //头像跳转
    @OnClick(R.id.player_post_detail_head_avatar_iv)
    public void onPlayerPostDetailHeadAvatarIvClicked() {
        // The avatar and the nickname both open the author's player page by uid.
        PlayerActivity.start(mContext, currentEntity.getUid());
    }

    //名字跳转
    @OnClick(R.id.player_post_detail_head_nick_tv)
    public void onPlayerPostDetailHeadNickTvClicked() {
        PlayerActivity.start(mContext, currentEntity.getUid());
    }

    //添加好友
    @OnClick(R.id.player_post_detail_head_add_friend_iv)
    public void onPlayerPostDetailHeadAddFriendIvClicked() {
        // Adding a friend needs both a login and a completed profile. An incomplete profile opens
        // the profile screen instead of sending the request.
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        if(!UserUtil.getInfoComplete()){
            PerfectUserInfoActivity.start(mContext,PerfectUserInfoActivity.class);
            return;
        }

        UmengUtil.trendsAddFriend();
        presenter.addFriend(currentEntity.getUid());
    }

    //删除动态
    @OnClick(R.id.list_item_friend_child_data_rl)
    public void onFriendChildDataClicked() {
        // The handler is bound to the data row, but it acts only on the viewer's own post. The
        // confirm button closes the dialog, then asks the presenter to delete by post id.
        if (currentEntity.isSelf()) {
            final CustomDialog dialog = new CustomDialog(mContext);
            dialog.showCusDialog(null, "确定要删除此条动态吗？", "取消", "确定");
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    presenter.deleteTrends(currentEntity.getId());
                }
            });
        }
    }

    //喜欢
    @OnClick(R.id.hear_ll)
    public void onPlayerPostDetailHeadLikeTvClicked() {
        // The counter and heart are not touched here. They change only when praiseTrendsSuccess is
        // called back.
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        presenter.setViewConfigModel(ViewConfig.Model.SHOW_NOTHING);
        presenter.praiseTrends(currentEntity.getId());
        UmengUtil.trendsPraise();
    }

    //评论
    @OnClick(R.id.player_post_detail_head_msg_tv)
    public void onPlayerPostDetailHeadMsgTvClicked() {
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        if(!UserUtil.getInfoComplete()){
            PerfectUserInfoActivity.start(mContext,PerfectUserInfoActivity.class);
            return;
        }
        // Resetting to false aims the new comment at the post. The old input is cleared after the
        // keyboard opens, and the hint is replaced.
        comment4Comment = false;
        emojiKeyBoardView.showKeyBoard();
        emojiKeyBoardView.clearInputText();
        emojiKeyBoardView.setHint("说说你的想法吧");
    }

    public void setComment4Comment(boolean comment4Comment) {
        this.comment4Comment = comment4Comment;
    }

    public boolean getComment4Comment() {
        return comment4Comment;
    }


    public void setKeyboard(EmojiKeyBoardView keyboard) {
        emojiKeyBoardView = keyboard;
    }


    public void praiseTrendsSuccess() {
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }

        // Builds on the entity's stored count, not the text view: "12" becomes 13, which is
        // written back to the entity and shown. A non-numeric count throws NumberFormatException.
        int praiseNum = Integer.valueOf(currentEntity.getPraise_num());
        int num = praiseNum + 1;
        currentEntity.setIs_praise(true);
        currentEntity.setPraise_num("" + num);
        playerPostDetailHeadLikeTv.setText("" + num);
        startLikeAnim();
        // Broadcasts the post id as a "praise_trends" event so EventBus subscribers elsewhere can
        // mark the same post.
        BaseEvent event = new BaseEvent<>("praise_trends");
        event.setValue(currentEntity.getId());
        EventBus.getDefault().post(event);
    }

    /**
     * Swaps the static heart for a one-shot frame animation. Once the summed frame durations have
     * passed, for example 10 frames of 40ms giving 400ms, it restores the static heart in red.
     */
    private void startLikeAnim() {
        loveHeartIv.setVisibility(View.INVISIBLE);
        loveHeartAnimIv.setVisibility(View.VISIBLE);
        loveHeartAnimIv.setBackground(mContext.getResources().getDrawable(R.drawable.trends_like_frame));
        AnimationDrawable anim = (AnimationDrawable) loveHeartAnimIv.getBackground();
        anim.setOneShot(true);
        anim.start();
        int totalDuration = 0;
        for (int i = 0; i < anim.getNumberOfFrames(); i++) {
            totalDuration += anim.getDuration(i);
        }
        loveHeartIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips touching the views if the Activity is closing by the time the delay ends.
                // mContext must be an Activity.
                if (((Activity) mContext).isFinishing()) {
                    return;
                }
                loveHeartIv.setImageResource(R.mipmap.icon_praise_red);
                loveHeartIv.setVisibility(View.VISIBLE);
                loveHeartAnimIv.setVisibility(View.INVISIBLE);
            }
        }, totalDuration);
    }

    /**
     * Shows the stored count plus one with a red drawable, only for a post not yet marked as
     * praised. It leaves currentEntity unchanged, so repeated calls keep showing the same stored
     * count plus one.
     */
    public void notifyPraise() {
        if (!currentEntity.isIs_praise()) {
            int praiseNum = Integer.valueOf(currentEntity.getPraise_num());
            int num = praiseNum + 1;
            playerPostDetailHeadLikeTv.setText("" + num);
            UiUtil.setTextLeftDrawable(mContext, playerPostDetailHeadLikeTv, R.mipmap.icon_praise_red);
        }
    }

    /**
     * The tapped URL in content is not used. The full getImg() list is sent as JSON under
     * "pic_list", and position chooses the starting image. Both keyboards are hidden first.
     */
    @Override
    public void onImageClick(String content, int position) {
        emojiKeyBoardView.hideEmoji();
        emojiKeyBoardView.hideSystemBoard();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("has_edit", false);
        bundle.putBoolean("from_local", false);
        ImageEntity imagePreviewEntity = new ImageEntity(getPreviewImages(currentEntity.getImg()));
        String imageEntityStr = JsonParser.objectToString(imagePreviewEntity);
        bundle.putString("pic_list", imageEntityStr);
        PicPreviewActivity.start(mContext, bundle, true);
    }

    /**
     * Keeps the URL order, so the position from the grid or the single view points at the same
     * image in the preview. Each entry gets an empty string and 0L in its other fields.
     */
    private List<ImageFile> getPreviewImages(List<String> img) {
        List<ImageFile> previewList = new ArrayList<>();
        for (int i = 0; i < img.size(); i++) {
            previewList.add(new ImageFile(img.get(i), "", 0L));
        }
        return previewList;
    }

    /**
     * Reads the current number from the view rather than the entity, so it builds on any earlier
     * setReplyNum or increment: "5" becomes 6 in both count views.
     */
    public void notifyCommentNum() {
        int comment_num = Integer.valueOf(playerPostDetailHeadMsgTv.getText().toString());
        int num = comment_num + 1;
        playerPostDetailHeadMsgTv.setText("" + num);
        playerPostDetailHeadCommentNumTv.setText("" + num);
    }

    /**
     * Overwrites both count views with the given number, and shows the empty-comments background
     * only for 0.
     */
    public void setReplyNum(int replyNum) {
        playerPostDetailHeadMsgTv.setText("" + replyNum);
        playerPostDetailHeadCommentNumTv.setText("" + replyNum);
        if (replyNum == 0) {
            detailTrendsDefaultBgView.setVisibility(View.VISIBLE);
        } else {
            detailTrendsDefaultBgView.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the comment-count view, so it throws NumberFormatException if that view holds
     * non-numeric text.
     */
    public Integer getCurrentReplyNum() {
        return Integer.valueOf(playerPostDetailHeadCommentNumTv.getText().toString());
    }

    public void hideAddIv() {
        playerPostDetailHeadAddFriendIv.setVisibility(View.GONE);
    }

    @OnClick(R.id.player_post_detail_head_tag_tv)
    public void onViewClicked() {
        String label_id = currentEntity.getLabel_id();
        Intent intent = new Intent();
        intent.putExtra("label_id", label_id);
        LabelActivity.start(mContext, intent, LabelActivity.class);
        UmengUtil.trendsTag();
    }

    public RelativeLayout getHead() {
        return player_post_detail_head_rl;
    }

    /**
     * Adds num to the number shown, not to the entity: "3" plus 2 shows 5, and a negative num
     * lowers it.
     */
    public void notifyFlower(int num) {
        Integer flowerCount = Integer.valueOf(flowerTv.getText().toString());
        int nubmer = flowerCount + num;
        flowerTv.setText("" + nubmer);
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume=====");
        // Auto-play on resume happens only after a post has been bound, only on Wi-Fi, and only if
        // the video is not already playing.
        if (currentEntity != null && playerPostDetailHeadVideoPlayView != null) {
            if (CommonUtil.isWifi(mContext) && !playerPostDetailHeadVideoPlayView.isPlaying()) {
                playerPostDetailHeadVideoPlayView.start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i(TAG, "onPause=====");
        // Pauses only a video that is currently playing, so a stopped player gets no pause call.
        if (playerPostDetailHeadVideoPlayView != null && playerPostDetailHeadVideoPlayView.isPlaying()) {
            playerPostDetailHeadVideoPlayView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forwards the stop to the video view so it can handle leaving the screen.
        playerPostDetailHeadVideoPlayView.operOnStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the video view's player when the holder is destroyed.
        playerPostDetailHeadVideoPlayView.release();
    }
}
