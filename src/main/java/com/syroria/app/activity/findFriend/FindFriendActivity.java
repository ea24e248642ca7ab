/*
 * Runs a swipeable card screen of recommended users. A radar animation starts the first card-list
 * request through the presenter, and each loaded page either builds the card adapter or is
 * appended to it. Hand swipes, the like and no-like buttons and bus events all end in the touch
 * view's page-selection callback. That callback reports the like or dislike to the presenter,
 * shows one-time guides or the like animation, and switches to the empty state after the last
 * card. One MediaPlayer, a Timer and the last tapped play button and progress view are shared
 * fields used to play a card's voice intro and draw its progress, while flags stored through
 * SPUtil remember which tips and guides were shown.
 */
package com.syroria.app.activity.findFriend;

import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.findFriend.lastAdd.LastAddFriendActivity;
import com.syroria.app.activity.userInfo.UserInfoActivity;
import com.syroria.app.ainim.EvaluateAnim;
import com.syroria.app.dialog.FriendFilterDialog;
import com.syroria.app.entity.FindFriendEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.im.Timer;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.FindFriendGuideInfoView;
import com.syroria.app.widget.FindFriendLoveAnimView;
import com.syroria.app.widget.MediaPlayerView;
import com.syroria.app.widget.RadarView;
import com.syroria.app.widget.SteepToolBar;
import com.syroria.app.widget.ToolBar;
import com.syroria.app.widget.pageTouch.PageTouchView;

import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.util.List;

/**
 * Acts as the view side of the presenter pair: the presenter comes from getPresenter, and load
 * results come back through getCardListSuccess and getCardListFail.
 */
public class FindFriendActivity extends ExtraBaseActivity<IFindFriendPresenter> implements IFindFriendView {

    private SteepToolBar steepToolBar;
    /**
     * Card width in pixels, computed once in init and passed to both the touch view and the
     * adapter.
     */
    private int width;
    /**
     * Page number reported with the last successful load; a prefetch asks for this plus one.
     */
    private int next_page;
    private boolean hasNext = false;
    /**
     * Holds the first page's response only; onSelectedPage reads its user flag to decide when to
     * show the profile guide.
     */
    private FindFriendEntity.DataBean dataBean;
    @BindView(R.id.page_touch_view)
    PageTouchView pageTouchView;
    //视图适配器
    private PageAdapter pageAdapter;

    @BindView(R.id.radar_view)
    RadarView radarView;

    @BindView(R.id.find_friend_like_iv)
    ImageView findFriendLikeIv;

    @BindView(R.id.find_friend_no_like_iv)
    ImageView findFriendNoLikeIv;
    /**
     * Largest size in dp that the like and no-like buttons grow to while a card is dragged; their
     * resting size is 86dp.
     */
    private int MAX_TOUCH_BTN_SIZE = 98;

    @BindView(R.id.like_guide_tv)
    TextView likeGuideTv;

    @BindView(R.id.no_like_guide_tv)
    TextView noLikeGuideTv;

    @BindView(R.id.filter_ll)
    LinearLayout filterLL;

    @BindView(R.id.guide_info_view)
    FindFriendGuideInfoView guideInfoView;

    @BindView(R.id.find_friend_add_guide_view)
    FindFriendGuideView findFriendGuideView;
    @BindView(R.id.like_or_no_ll)
    LinearLayout likeOrNoll;
    @BindView(R.id.tips_ll)
    LinearLayout tipsLL;
    @BindView(R.id.filter_tv)
    TextView filter_tv;
    @BindView(R.id.add_friend_tips_tv)
    ImageView addFriendTipsTv; //tips
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.no_date_des_tv)
    TextView noDateDesTv;

    /**
     * Set by the buttons and the bus events so that checkFullScreenGuide skips the first-time
     * guides; onSelectedPage clears it after each selection.
     */
    private boolean from_btn_selected = false; //是否从按钮点击跳转
    /**
     * Debounce flag: while it is true, the like and no-like buttons and the play toggle ignore
     * taps. A play toggle sets it and clears it 500ms later, and each successful list load also
     * clears it.
     */
    private boolean noClick = false;
    @BindView(R.id.love_anim_view)
    FindFriendLoveAnimView loveAnimView;
    /**
     * Only one player is kept; playing a new voice releases the previous player before replacing
     * it.
     */
    private MediaPlayer mediaPlayer;
    private Timer timer;
    /**
     * These point at the views of the card whose voice was last toggled. They are assigned before
     * any player is created, so they are set whenever mediaPlayer is non-null, which stopPlayVoice
     * depends on.
     */
    private MediaPlayerView _mediaPlayerView;
    private ImageView _playBtn;
    /**
     * True only while a voice is paused midway. Any drag, completion, timer finish or fresh
     * prepare resets it, and the next tap then builds a new player instead of resuming.
     */
    private boolean voice_pause = false;
    /**
     * Prevents a second next-page request while one is pending; it is set after a prefetch request
     * and cleared by the next success.
     */
    private boolean isLoading = false;


    /**
     * Preference values: UN is the default and means the tip or guide has not been shown yet, and
     * SHOW means it has.
     */
    private static final String UN = "0";
    private static final String SHOW = "1";
    private static final String SHOW_LIKE_TIPS = "show_like_tips";
    private static final String FULL_SCREEN_LIKE_GUIDE = "full_screen_like_guide";
    private static final String FULL_SCREEN_NO_LIKE_GUIDE = "full_screen_no_like_guide";

    /**
     * Opens the filter dialog; once a range is chosen, the profile guide is hidden, the toolbar
     * and radar come back and the list reloads. The start, end and sex values are only logged
     * here.
     */
    @OnClick(R.id.filter_ll)
    public void filterClicked() {

        FriendFilterDialog friendFilterDialog = new FriendFilterDialog(self);
        friendFilterDialog.show();
        friendFilterDialog.setFilterListener(new FriendFilterDialog.FilterListener() {
            @Override
            public void onRange(int start, int end, int sex) {
                Log.i(TAG, "start:" + start + "-- end:" + end + "--sex:" + sex);
                guideInfoView.setVisibility(View.INVISIBLE);
                steepToolBar.setVisibility(View.VISIBLE);
                radarView.setVisibility(View.VISIBLE);
                // Page 1 makes getCardListSuccess rebuild the adapter instead of appending to it.
                presenter.setPage(1);
                getListAPI();

                // A voice from the replaced cards would otherwise keep playing over the new list.
                stopPlayVoice();
            }
        });

    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void beforeInit() {
        setBarMargin(false);
    }

    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        return new ToolBar.ToolBarConfig().setSteepToolBar(steepToolBar).setHasSteepTheme(true);
    }

    @Override
    protected IFindFriendPresenter getPresenter() {
        return new FindFriendPresenterImpl(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_friend;
    }

    /**
     * A card upload reloads from page 1 the same way a filter change does. The like and dislike
     * events swipe the current card as the buttons do, and are marked as button-driven so no
     * first-time guide appears.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        //上传了照片的
        if (event.getEvent().equals("user_info_upload_card")) {
            guideInfoView.setVisibility(View.INVISIBLE);
            steepToolBar.setVisibility(View.VISIBLE);
            radarView.setVisibility(View.VISIBLE);
            presenter.setPage(1);
            getListAPI();
        } else if (event.getEvent().equals("find_no_like")) { //左滑
            from_btn_selected = true;
            pageTouchView.leftNextPage();
        } else if (event.getEvent().equals("find_like")) { //右滑
            from_btn_selected = true;
            pageTouchView.rightNextPage();
        }
    }

    @Override
    protected void init() {

        // The toolbar is built in code rather than bound; getToolBarConfig passes this same field
        // on.
        steepToolBar = new SteepToolBar(self);
        steepToolBar.setTitle("交个朋友吧");
        steepToolBar.setRightImageBtn(R.mipmap.icon_find_friend_edit_card, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toolbar actions are ignored while the full-screen guide is showing, and voice
                // playback is stopped before another screen opens.
                if (findFriendGuideView.getShow())
                    return;
                stopPlayVoice();

                // 编辑资料卡片
                UserInfoActivity.start(self , UserInfoActivity.class);
                UmengUtil.friend_card_my_info();
            }
        });
        steepToolBar.setRightSecImageBtn(R.mipmap.icon_friend_last_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (findFriendGuideView.getShow())
                    return;
                stopPlayVoice();
                LastAddFriendActivity.start(self , LastAddFriendActivity.class);
            }
        });

        steepToolBar.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (findFriendGuideView.getShow())
                    return;
                finishActivity();
            }
        });


        steepToolBar.getRightImageBtn().setPadding(0, 0, UiUtil.dp2Px(8), 0);

        // The device width minus 15dp on each side, 10dp and 1dp, which is 41dp in all; for
        // example, a 360dp-wide screen gives 319dp worth of pixels.
        width = UiUtil.getDeviceWidth() - UiUtil.dp2Px(15) * 2 - UiUtil.dp2Px(10) - UiUtil.dp2Px(1);
        int rollImg_width = UiUtil.dp2Px(48);
        int rightContent_width = width;
        int content_height = UiUtil.dp2Px(60 + 30);
        int rollBackWidth = UiUtil.dp2Px(90);
        int rollBackHeight = UiUtil.dp2Px(25);
        int roll_back_margin = UiUtil.dp2Px(12);
        pageTouchView.setFirstCardImgWidth(width);

        // Drag progress below 1 scales the button on the dragged side between 86dp and
        // MAX_TOUCH_BTN_SIZE through EvaluateAnim, and 1 or more holds it at the maximum. The
        // opposite button is reset to 86dp, and the card's add or delete overlay takes the
        // progress as its alpha.
        pageTouchView.setOnPageTouchListener(new PageTouchView.PageTouchListener() {
            @Override
            public void onViewMoveRight(float progress, View view) {
                LogUtil.i(TAG, "onViewMoveRight" + progress);
                ViewGroup.LayoutParams params = findFriendLikeIv.getLayoutParams();
                //这里要做一个动画
                if (progress < 1) {
                    Integer intValue = EvaluateAnim.getValue(progress, UiUtil.dp2Px(86), UiUtil.dp2Px(MAX_TOUCH_BTN_SIZE));
                    params.height = intValue;
                    params.width = intValue;
                    findFriendLikeIv.setLayoutParams(params);
                } else {
                    params.height = UiUtil.dp2Px(MAX_TOUCH_BTN_SIZE);
                    params.width = UiUtil.dp2Px(MAX_TOUCH_BTN_SIZE);
                    findFriendLikeIv.setLayoutParams(params);
                }

                initNoLikeViewParams();

                // Both overlays are looked up in the dragged card view; hiding the delete overlay
                // leaves only the add overlay visible while dragging right.
                ImageView right_add_iv = view.findViewById(R.id.page_touch_right_add_anim_iv);
                right_add_iv.setVisibility(View.VISIBLE);
                right_add_iv.setAlpha(progress);

                ImageView left_delete_view = view.findViewById(R.id.page_touch_right_delete_anim_iv);
                left_delete_view.setVisibility(View.INVISIBLE);
                voice_pause = false;
            }

            @Override
            public void onViewMoveLeft(float progress, View view) {
                initLikeViewParams();

                ViewGroup.LayoutParams params = findFriendNoLikeIv.getLayoutParams();
                //这里要做一个动画
                if (progress < 1) {
                    Integer intValue = EvaluateAnim.getValue(progress, UiUtil.dp2Px(86), UiUtil.dp2Px(MAX_TOUCH_BTN_SIZE));
                    params.height = intValue;
                    params.width = intValue;
                    findFriendNoLikeIv.setLayoutParams(params);
                } else {
                    params.height = UiUtil.dp2Px(MAX_TOUCH_BTN_SIZE);
                    params.width = UiUtil.dp2Px(MAX_TOUCH_BTN_SIZE);
                    findFriendNoLikeIv.setLayoutParams(params);
                }

                ImageView left_delete_view = view.findViewById(R.id.page_touch_right_delete_anim_iv);
                left_delete_view.setVisibility(View.VISIBLE);
                left_delete_view.setAlpha(progress);

                ImageView right_add_iv = view.findViewById(R.id.page_touch_right_add_anim_iv);
                right_add_iv.setVisibility(View.INVISIBLE);

                LogUtil.i(TAG, "onViewMoveLeft" + progress);

                voice_pause = false;
            }

            // Resets both buttons to 86dp and hides both overlays on the given card view.
            @Override
            public void backView(View view) {
                //恢复大小
                initLikeViewParams();
                initNoLikeViewParams();

                initRightAddParams(view);
                initLeftDeleteParams(view);

            }

            // On release after a right or left drag, only the button that grew is reset, and both
            // overlays are hidden either way.
            @Override
            public void onViewMoveRightUp(View view) {

                initLikeViewParams();

                initRightAddParams(view);
                initLeftDeleteParams(view);
            }

            @Override
            public void onViewMoveLeftUp(View view) {

                initNoLikeViewParams();

                initRightAddParams(view);
                initLeftDeleteParams(view);

            }

            // Runs once a card leaves in direction move, whatever started the swipe. Any progress
            // timer is cancelled, playback is stopped and the card's play icon is reset before the
            // choice is reported.
            @Override
            public void onSelectedPage(int position, View view, PageTouchView.Move move) {
                int size = pageAdapter.getList().size();
                LogUtil.i(TAG, " data size:" + size + "position:" + position);
                if (timer != null)
                    timer.cancel();

                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

                final ImageView play_btn = view.findViewById(R.id.page_touch_play_btn);

                if (play_btn.getVisibility() == View.VISIBLE) {
                    play_btn.setImageResource(R.mipmap.icon_beautiful_detail_voice_play);
                }


                // Positions are treated as 1-based: position n reports list item n-1. With a
                // 10-item list, position 10 reports item 9 and then reaches the empty state below.
                if (pageAdapter.getList().size() >= position) {
                    FindFriendEntity.DataBean.ListBean listBean = pageAdapter.getList().get(position - 1);

                    final String uid = listBean.getUid();


                    if (move == PageTouchView.Move.RIGHT) {
                        //喜欢
                        presenter.likeUser(uid);
                        UmengUtil.friend_card_like();
                        // This runs before from_btn_selected is cleared below, so it can still
                        // tell whether the swipe came from a button.
                        checkFullScreenGuide(move, listBean);
                    } else {
                        //不喜欢
                        presenter.nolikeUser(uid);
                        UmengUtil.friend_card_dislike();
                        checkFullScreenGuide(move, listBean);
                    }

                }
                from_btn_selected = false;
                // When position equals the list size, every card has been swiped, so the empty
                // state is shown.
                if (size == position) {
                    noDataLl.setVisibility(View.VISIBLE);
                    pageTouchView.setVisibility(View.INVISIBLE);
                    likeOrNoll.setVisibility(View.INVISIBLE);
                    filterLL.setVisibility(View.INVISIBLE);
                    tipsLL.setVisibility(View.INVISIBLE);
                    addFriendTipsTv.setVisibility(View.INVISIBLE);
                    noDateDesTv.setText("暂无推荐生成\n先去玩玩其他功能吧~");
                    return;
                }
                //第三个卡片之后显示资料引导
                if (!dataBean.getUser().isUser_stat() && position >= 3) {
                    guideInfoView.setVisibility(View.VISIBLE);
                    steepToolBar.setVisibility(View.INVISIBLE);
                }
            }
        });


        // The radar drives the initial load: its scan-start callback requests the list unless the
        // activity is finishing.
        radarView.start();

        radarView.setScanListener(new RadarView.ScanListener() {
            @Override
            public void onScanStart() {
                if (isFinishing())
                    return ;
                getListAPI();
            }
        });
    }

    /**
     * Acts only while something is playing: it stops the player, clears and hides the progress
     * ring, restores the play icon and cancels the timer. A paused player is left untouched.
     */
    private void stopPlayVoice() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            _mediaPlayerView.setSweepAngle(0);
            _mediaPlayerView.setVisibility(View.INVISIBLE);
            _playBtn.setImageResource(R.mipmap.icon_beautiful_detail_voice_play);
            timer.cancel();
        }
    }


    /**
     * Passes the on-screen x and y of the toolbar's second button to the heart animation as its
     * reference point.
     */
    private void startLikeAnim() {
        int[] ints = new int[2];
        View secBtn = steepToolBar.getSecBtn();
        secBtn.getLocationOnScreen(ints);

        loveAnimView.playAnim(ints);
    }

    //定点 用户引导
    private void checkFullScreenGuide(PageTouchView.Move move, FindFriendEntity.DataBean.ListBean listBean) {
        FindFriendEntity.DataBean.ListBean.ImgBean imgBean = listBean.getImg().get(0);
        String url = imgBean.getImg();

        if (!from_btn_selected) {
            if (move == PageTouchView.Move.RIGHT) {
                if (SPUtil.getString(FULL_SCREEN_LIKE_GUIDE, UN).equals(UN)) {
                    findFriendGuideView.setStyle(url, FindFriendGuideView.Style.LIKE);
                    SPUtil.setString(FULL_SCREEN_LIKE_GUIDE, SHOW);
                } else {
                    startLikeAnim();
                }
            } else {
                if (SPUtil.getString(FULL_SCREEN_NO_LIKE_GUIDE, UN).equals(UN)) {
                    findFriendGuideView.setStyle(url, FindFriendGuideView.Style.NO_LIKE);
                    SPUtil.setString(FULL_SCREEN_NO_LIKE_GUIDE, SHOW);
                }
            }
        } else {
            if (move == PageTouchView.Move.RIGHT) {
                startLikeAnim();
            }
        }
    }


    /**
     * Hides the delete overlay on the given card view once a drag ends.
     */
    private void initLeftDeleteParams(View view) {
        ImageView left_delete_view = view.findViewById(R.id.page_touch_right_delete_anim_iv);
        left_delete_view.setVisibility(View.INVISIBLE);

    }

    /**
     * Hides the add overlay on the given card view once a drag ends.
     */
    private void initRightAddParams(View view) {
        ImageView right_add_iv = view.findViewById(R.id.page_touch_right_add_anim_iv);
        right_add_iv.setVisibility(View.INVISIBLE);
    }

    /**
     * Every list load goes through here; the page requested is whatever was last set on the
     * presenter.
     */
    @Override
    public void getListAPI() {
        presenter.getCardList();
    }


    /**
     * Returns the no-like button to its 86dp resting size.
     */
    private void initNoLikeViewParams() {
        ViewGroup.LayoutParams params = findFriendNoLikeIv.getLayoutParams();
        params.height = UiUtil.dp2Px(86);
        params.width = UiUtil.dp2Px(86);
        findFriendNoLikeIv.setLayoutParams(params);
    }

    /**
     * Returns the like button to its 86dp resting size.
     */
    private void initLikeViewParams() {
        ViewGroup.LayoutParams paramsLike = findFriendLikeIv.getLayoutParams();
        paramsLike.height = UiUtil.dp2Px(86);
        paramsLike.width = UiUtil.dp2Px(86);
        findFriendLikeIv.setLayoutParams(paramsLike);

    }


    /**
     * Swipes the current card left as a drag would, marked as button-driven; it is ignored during
     * the play-toggle debounce.
     */
    @OnClick(R.id.find_friend_no_like_iv)
    public void onFindFriendNoLikeIvClicked() {
        //不喜欢
        if (noClick)
            return;
        from_btn_selected = true;
        pageTouchView.leftNextPage();
    }

    /**
     * Swipes the current card right as a drag would, marked as button-driven; it is ignored during
     * the play-toggle debounce.
     */
    @OnClick(R.id.find_friend_like_iv)
    public void onFindFriendLikeIvClicked() {
        //喜欢
        if (noClick)
            return;
        from_btn_selected = true;
        pageTouchView.rightNextPage();
    }


    /**
     * The Timer gets duration and 500ms. The duration is only the remaining play time, while the
     * angle drawn on each tick always comes from the player's own position.
     */
    private void startTimer(int duration) {
        timer = new Timer(duration, 500L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Floats keep the fraction: 15000ms into a 30000ms clip gives 15000 / 30000 * 360
                // = 180 degrees, whereas int division would give 0.
                float currentPosition = mediaPlayer.getCurrentPosition();
                float duration = mediaPlayer.getDuration();
                float percent = currentPosition / duration * 360;

                LogUtil.i(TAG, "percent" + percent);

                LogUtil.i(TAG, "currentPosition:" + currentPosition + "--duration  " + duration);


                _mediaPlayerView.setSweepAngle(percent);
            }

            // Hides the ring and restores the play icon, both after a full play and after a
            // resumed play's remaining time runs out.
            @Override
            public void onFinish() {
                voice_pause = false;
                _mediaPlayerView.setVisibility(View.INVISIBLE);
                _playBtn.setImageResource(R.mipmap.icon_beautiful_detail_voice_play);
            }
        };
        timer.start();
    }

    /**
     * Hides the radar, clears noClick and isLoading, and records the page. The filter bar is shown
     * only when isUser_stat is true, and the second toolbar button is shown only for logged-in
     * users.
     */
    @Override
    public void getCardListSuccess(final FindFriendEntity.DataBean dataBean, int page) {
        radarView.setVisibility(View.INVISIBLE);
        noClick = false;
        next_page = page;
        isLoading = false;
        checkShowGuide();
        if (dataBean.getUser().isUser_stat()) { //如果是true 需要显示底部的筛选UI
            filterLL.setVisibility(View.VISIBLE);
        }

        if (UserUtil.getLogin()) {
            steepToolBar.getSecBtn().setVisibility(View.VISIBLE);
        } else {
            steepToolBar.getSecBtn().setVisibility(View.GONE);
        }

        // Page 1 (first load, filter change, card upload or retry) rebuilds the adapter and keeps
        // this response in dataBean; later pages only append.
        if (presenter.getPage() == 1) {
            //首次创建Adapter。
            this.dataBean = dataBean;
            final List<FindFriendEntity.DataBean.ListBean> list = dataBean.getList();

            // Fewer than 4 cards counts as no data and shows the same empty state as running out
            // of cards.
            if (list.size() >= 4) {

                noDataLl.setVisibility(View.INVISIBLE);
                pageTouchView.setVisibility(View.VISIBLE);
                likeOrNoll.setVisibility(View.VISIBLE);
                pageAdapter = new PageAdapter(self, list, width);
                pageAdapter.setPageView(pageTouchView);

                pageAdapter.setOnPageLoadListener(new PageAdapter.onPageLoadListener() {
                    @Override
                    public void getView(int view_position) {
                        // Prefetch point: with 20 cards, where_load_next is 17, so building view
                        // 17 or later requests page next_page + 1 once. Lists of 3 or fewer cards
                        // never prefetch, because where_load_next is then not positive.
                        int where_load_next = pageAdapter.getList().size() - 3; //这里请求下一个页面。

                        if (where_load_next > 0 && !isLoading && view_position >= where_load_next) {
                            if (presenter.hasNext()) {
                                //请求下一页接口。
                                LogUtil.i(TAG, "下一页");
                                presenter.setPage(next_page + 1);
                                getListAPI();
                                isLoading = true;
                            }
                        }

                    }

                    @Override
                    public void onPlayClick(final int position, final FindFriendEntity.DataBean.ListBean bean,
                                            final ImageView playBtn, final MediaPlayerView mediaPlayerView) {
                        // Only the card currently on top can play; taps on cards behind it are
                        // ignored.
                        if (pageTouchView.getCurrentPosition() != position) {
                            return;
                        }
                        // Playback begins only inside the success callback of VoiceRoomHelper's
                        // quit request.
                        VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromIntroduceVoicePlay(self, new VoiceRoomHelper.OnRequestQuitListener() {
                            @Override
                            public void onRequestQuitSuccessListener() {
                                // Together with the postDelayed below, this turns the tap into a
                                // toggle with a 500ms debounce.
                                if (noClick)
                                    return;
                                noClick = true;
                                //开始播放
                                _playBtn = playBtn;
                                _mediaPlayerView = mediaPlayerView;

                                //正在播放则暂停
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    //这是的暂停处理
                                    playBtn.setImageResource(R.mipmap.icon_beautiful_detail_voice_play);
                                    // The ring stays visible while paused and the timer is
                                    // cancelled; a resume restarts the timer with only the
                                    // remaining time.
                                    voice_pause = true;
                                    mediaPlayerView.setVisibility(View.VISIBLE);
                                    timer.cancel();
                                    mediaPlayer.pause();
                                } else {
                                    try {
                                        playBtn.setImageResource(R.mipmap.icon_beautiful_voice_detail_pause);
                                        // Resumes only if the pause flag is still set and a player
                                        // exists; otherwise a new player is built for this card's
                                        // voice.
                                        if (voice_pause && mediaPlayer != null) {
                                            mediaPlayerView.setVisibility(View.VISIBLE);
                                            //继续播放就Ok
                                            startTimer(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
                                            mediaPlayer.start();
                                        } else {
                                            //重新创建播放器
                                            mediaPlayerView.setSweepAngle(0);
                                            mediaPlayerView.setVisibility(View.VISIBLE);

                                            // Releasing the previous player before replacing the
                                            // field keeps a single player.
                                            if (mediaPlayer != null)
                                                mediaPlayer.release();
                                            mediaPlayer = new MediaPlayer();
                                            mediaPlayer.setDataSource(bean.getVoice());
                                            mediaPlayer.prepareAsync();
                                            // onPrepared clears the pause flag, zeroes the ring,
                                            // starts the timer for the full duration and begins
                                            // playback.
                                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                @Override
                                                public void onPrepared(MediaPlayer mp) {
                                                    voice_pause = false;
                                                    mediaPlayerView.setSweepAngle(0);
                                                    startTimer(mp.getDuration());
                                                    mp.start();
                                                }
                                            });
                                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    voice_pause = false;
                                                    mediaPlayerView.setVisibility(View.INVISIBLE);
                                                    playBtn.setImageResource(R.mipmap.icon_beautiful_detail_voice_play);
                                                }
                                            });

                                        }
                                    } catch (IOException e) {
                                        // A data-source failure restores the play icon and hides
                                        // the ring; noClick is still cleared by the delayed task
                                        // below.
                                        e.printStackTrace();
                                        playBtn.setImageResource(R.mipmap.icon_beautiful_detail_voice_play);
                                        mediaPlayerView.setVisibility(View.INVISIBLE);
                                    }
                                }
                                pageTouchView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        noClick = false;
                                    }
                                }, 500L);
                            }
                        });
                    }
                });
                pageTouchView.setPageView(pageAdapter);
                pageTouchView.setMaxSize(pageAdapter.getList().size());
            } else {//数据小于4个的状态
                noDataLl.setVisibility(View.VISIBLE);
                pageTouchView.setVisibility(View.INVISIBLE);
                likeOrNoll.setVisibility(View.INVISIBLE);
                filterLL.setVisibility(View.INVISIBLE);
                tipsLL.setVisibility(View.INVISIBLE);
                addFriendTipsTv.setVisibility(View.INVISIBLE);
                noDateDesTv.setText("暂无推荐生成\n先去玩玩其他功能吧~");
            }


        } else {
            //再次添加进入了
            List<FindFriendEntity.DataBean.ListBean> list = dataBean.getList();
            // Appends to the adapter's own list and raises the touch view's maximum to match;
            // dataBean keeps the first page's response.
            pageAdapter.getList().addAll(list);
            pageTouchView.setMaxSize(pageAdapter.getList().size());
        }
    }


    /**
     * 是否显示提示动画
     */
    private void checkShowGuide() {
        // The swipe tips appear on every load until the first touch anywhere saves SHOW; after
        // that they stay hidden.
        String s = SPUtil.getString(SHOW_LIKE_TIPS, UN);
        if (s.equals(SHOW)) {
            tipsLL.setVisibility(View.INVISIBLE);
            addFriendTipsTv.setVisibility(View.INVISIBLE);
        } else {
            tipsLL.setVisibility(View.VISIBLE);
            addFriendTipsTv.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) addFriendTipsTv.getLayoutParams();
            // The tip image sits 60dp from the top on API 21 and above, and 30dp below that.
            if (isMore21Version()) {
                params.topMargin = UiUtil.dp2Px(60);
            } else {
                params.topMargin = UiUtil.dp2Px(30);
            }

            addFriendTipsTv.setLayoutParams(params);
        }
    }

    public boolean isMore21Version() {
        return Build.VERSION.SDK_INT >= 21;
    }

    @Override
    public void getCardListFail() {
        // A failed load shows the no-network view; its retry hides the view and reloads from page
        // 1, which rebuilds the adapter.
        showNoWifi(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNoWiFi();
                presenter.setPage(1);
                presenter.getCardList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the player. The timer is only cancelled when a player exists, which
        // covers every case because startTimer runs only once a player is prepared or resumed.
        // FriendFilterDialog.setDefaultValue is called statically before the base teardown.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            if (timer != null)
                timer.cancel();
        }
        FriendFilterDialog.setDefaultValue();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch on the screen passes through hideTips before normal dispatch, and the event
        // is still delivered afterwards.
        LogUtil.i(TAG, "dispatchTouchEvent");
        hideTips();
        return super.dispatchTouchEvent(ev);
    }

    private void hideTips() {
        // Saves the flag only on a call made while the tips are visible, so the first touch
        // dismisses them for good.
        if (tipsLL.getVisibility() == View.VISIBLE) {
            tipsLL.setVisibility(View.INVISIBLE);
            addFriendTipsTv.setVisibility(View.INVISIBLE);
            SPUtil.setString(SHOW_LIKE_TIPS, SHOW);
        }
    }
}
