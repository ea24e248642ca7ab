/*
 * Drives a swipeable deck of user cards shown on one tab of MainActivity: it asks the presenter
 * for pages of cards while a radar animation runs, and each time a card becomes current it loads
 * that card's barrage comments, online status and like hint. Swiping right or left sends a like or
 * a no-like through the presenter, and the results lead to a chat screen, a match notice or a
 * guide and heart animation. Presenter results come back through the IPageCardView methods here,
 * and barrage results are dropped unless their position still equals currentCardPosition.
 * onSlideCard keeps that position and currentCacheView up to date. One MediaPlayer field and its
 * pause flag are shared by every card's voice intro, and swiping, filtering, onPause and onDestroy
 * stop it.
 */
package com.syroria.app.fragment.index.card;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.RankActivity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.userInfo.UserInfoActivity;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.dialog.CardSendFlowerDialog;
import com.syroria.app.dialog.FriendFilterDialog;
import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.FindFriendEntity;
import com.syroria.app.entity.IMUserCardEntity;
import com.syroria.app.entity.RandomDesEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.fragment.index.card.likeList.LikeListActivity;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.im.Timer;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.FindFriendGuideInfoView;
import com.syroria.app.widget.FindFriendLoveAnimView;
import com.syroria.app.widget.RadarView;
import com.syroria.app.widget.danmu.DanMuAdapter;
import com.syroria.app.widget.danmu.DanMuKuView;
import com.syroria.app.widget.pageCard.DanMuOpenView;
import com.syroria.app.fragment.index.card.FirstSlideGuideView;
import com.syroria.app.widget.pageCard.PageCardView;
import com.syroria.app.widget.pageCard.PageCardViewAdapter;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Description：首页卡牌fragment
 */
public class PageCardFragment extends BaseFragment<IPageCardPresenter> implements IPageCardView {
    @BindView(R.id.card_toolbar)
    RelativeLayout cardToolbar;
    @BindView(R.id.page_card)
    PageCardView pageCard;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.card_like_iv)
    ImageView cardLikeIv;
    @BindView(R.id.card_like_anim_iv)
    ImageView cardLikeAnimIv;
    @BindView(R.id.card_filter_tv)
    TextView filterTv;
    @BindView(R.id.card_top_list_iv)
    ImageView cardTopListIv;
    @BindView(R.id.no_date_des_iv)
    ImageView noDateDesIv;
    @BindView(R.id.no_date_des_tv)
    TextView noDateDesTv;
    @BindView(R.id.no_data_oper_tv)
    TextView noDataOperTv;
    @BindView(R.id.card_edit_user_iv)
    ImageView cardEditUserIv;
    @BindView(R.id.card_content_rl)
    RelativeLayout cardContentRl;
    @BindView(R.id.card_like_rl)
    RelativeLayout cardLikeRl;
    @BindView(R.id.on_line_anim_iv)
    ImageView onLineAnimIv;
    @BindView(R.id.like_des_pop_tv)
    TextView likeDesPopTv;
    @BindView(R.id.guide_info_view)
    FindFriendGuideInfoView guideInfoView;
    @BindView(R.id.radar_view)
    RadarView radarView;

    private MainActivity activity;
    /**
     * Prefetch margin: the next page is requested once the adapter builds a view within this many
     * cards of the end of the loaded list.
     */
    private int COUNT = 5;
    /**
     * Index into adapter.getList() of the card now on top, set by onSlideCard. Async callbacks
     * compare their position with it to detect that the user has already swiped on.
     */
    private int currentCardPosition = 0;
    /**
     * Root view of the current card. Barrage, voice and event handlers look up the card's child
     * views from it, so it must be set by onSlideCard before they run.
     */
    private View currentCacheView;
    private DanMuListEntity.DataBean currentDanMuEntity;
    /**
     * Position that currentDanMuEntity belongs to. It starts at -1 so that no card matches before
     * the first barrage response arrives.
     */
    private int currentDanMuPosition = -1;
    private EmojiKeyBoardView keyBoardView;
    private FrameLayout radioGroup;
    private List<String> randomList;
    private PageCardViewAdapter adapter;
    /**
     * Page number from the last list response; the prefetch requests nextPage + 1.
     */
    private int nextPage;
    /**
     * True while a prefetch request is pending. It blocks duplicate requests and decides whether
     * an empty deck shows the radar or the no-data view.
     */
    private boolean isLoading = false;
    private MediaPlayer mediaPlayer;
    private Timer timer;
    private TextView currentVoiceTv;
    /**
     * True when mediaPlayer was paused mid-clip, so the next tap resumes that clip instead of
     * preparing a new one.
     */
    private boolean voice_pause = false;
    /**
     * Barrage flag of the current card, where "1" means the comments are shown. The open/close
     * listener reads it to send the opposite value.
     */
    private String user_flag;
    private List<DanMuListEntity.DataBean.ListBean> danMuList;
    /**
     * Taken from each list response. When false, the guide info view is shown from the fourth card
     * on, and the filter button stays hidden.
     */
    private boolean user_stat;
    @BindView(R.id.love_anim_view)
    FindFriendLoveAnimView loveAnimView;
    private AnimationDrawable animationDrawable;
    private AnimationDrawable cardLikeAnimDrawable;
    private ValueAnimator onLineAnim;
    /**
     * Delay in milliseconds, 59 * 40 = 2360, between starting the online-status frame animation
     * and posting its fade-out.
     */
    private static long FRAME_TIME = 59 * 40;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page_card;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void init() {
        // The cast requires the fragment to be hosted by MainActivity. The keyboard and the tab
        // bar container below belong to that activity.
        activity = (MainActivity) getActivity();
        animationDrawable = (AnimationDrawable) onLineAnimIv.getBackground();
        cardLikeAnimDrawable = (AnimationDrawable) cardLikeAnimIv.getBackground();
        // 获取父页面控件
        keyBoardView = activity.getKeyBoard();
        keyBoardView.setHint("说说你对Ta的感觉吧~");
        // Tab bar container; it is hidden while the barrage keyboard is open and shown again by
        // hideBoard.
        radioGroup = activity.getGroupParent();
        // 设置表情键盘监听
        keyBoardView.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onSendClick() {
                // The keyboard belongs to the activity and may be shared by other tabs, so a send
                // only counts when this card tab (index 1) is showing.
                if (((MainActivity) getActivity()).getCurrentTab() != 1) {
                    return;
                }
                String inputText = keyBoardView.getInputText();
                // Sends the barrage for the card on top; the position goes with the request so
                // sendDanMuSuccess can ignore it if the deck has moved on.
                String uid = adapter.getList().get(currentCardPosition).getUid();
                presenter.sendDanMu(inputText, uid, currentCardPosition);
            }

            @Override
            public void onKeyboardShowOrHide(boolean b) {
            }
        });
        // The radar runs from the start, and each scan start loads the first page, but only for a
        // logged-in user.
        radarView.start();
        // 雷达动画监听
        radarView.setScanListener(new RadarView.ScanListener() {
            @Override
            public void onScanStart() {
                if (UserUtil.getLogin()) {
                    getListAPI();
                }
            }
        });
        // 设置滑动动画监听
        pageCard.setOnPageSlideListener(new PageCardView.onPageSlideListener() {
            @Override
            public void onSlide(PageCardView.Slide slide, float alpha, View view) {
                // Called repeatedly during a drag. It closes any open keyboard, and it fades the
                // delete or add icon in with the drag's alpha, so the icon shows more strongly the
                // further the card is dragged.
                hideBoard();
                ImageView centerLikeAnimIv = view.findViewById(R.id.card_center_like_anim_iv);
                if (slide == PageCardView.Slide.LEFT) {
                    centerLikeAnimIv.setImageResource(R.mipmap.icon_find_friend_anim_delete);
                } else {
                    centerLikeAnimIv.setImageResource(R.mipmap.icon_find_friend_anim_add);
                }
                centerLikeAnimIv.setVisibility(View.VISIBLE);
                centerLikeAnimIv.setAlpha(alpha);
                DanMuKuView danMuKuView = view.findViewById(R.id.dan_mu_ku_view);
                // Barrage scrolling is paused while dragging; onSlideBack resumes it if the card
                // snaps back.
                danMuKuView.pauseAnim();
            }

            @Override
            public void onSlideCard(PageCardView.Slide slide, int position,View view) {
                // position is the index of the new top card. When it equals the list size, every
                // loaded card has been swiped.
                int size = adapter.getList().size();
                currentCardPosition = position;
                currentCacheView = view;
                // Deck exhausted: with no request pending the no-data view is shown; with a
                // prefetch pending the radar is shown until getCardListSuccess shows the deck
                // again.
                if (size == position) {
                    if (!isLoading) {
                        noDataLl.setVisibility(View.VISIBLE);
                        pageCard.setVisibility(View.INVISIBLE);
                    } else {
                        radarView.setVisibility(View.VISIBLE);
                        pageCard.setVisibility(View.INVISIBLE);
                    }
                    return;
                }
                Log.i(TAG, "onSlideCard:" + slide + " position" + position);
                String uid = adapter.getList().get(position).getUid();
                // Stops the previous card's online fade and any pending fade-out post, so they
                // can't hide the indicator for the new card.
                if (onLineAnim != null) {
                    onLineAnim.cancel();
                }
                onLineAnimIv.removeCallbacks(frameRunnable);
                // The result arrives in getDanMuListSuccess together with this position and view.
                presenter.getDanMuList(position, view, uid);
                // For example, with user_stat false, swiping to the card at index 3 or later shows
                // the guide info view each time.
                if (!user_stat && position >= 3) {
                    showGuideInfoView();
                }
            }

            @Override
            public void onSlideBack(View view) {
                // Undoes onSlide when a drag is released without removing the card.
                ImageView centerLikeAnimIv = view.findViewById(R.id.card_center_like_anim_iv);
                centerLikeAnimIv.setVisibility(View.INVISIBLE);
                DanMuKuView danMuKuView = view.findViewById(R.id.dan_mu_ku_view);
                danMuKuView.resumeAnim();
            }

            @Override
            public void onCardRemove(PageCardView.Slide slide, int position, View view, PageCardView.Mode mode) {
                LogUtil.i(TAG, "onCardRemove:" + slide + " p:" + position);
                // position is the removed card's index. Its first image is passed to the like and
                // no-like calls, so every card is expected to carry at least one image.
                FindFriendEntity.DataBean.ListBean bean = adapter.getList().get(position);
                if (slide == PageCardView.Slide.RIGHT) {
                    // is_line comes from the latest barrage response stored by getDanMuListSuccess,
                    // and counts as offline when no response for this card has arrived yet.
                    String is_line = currentDanMuEntity != null && currentDanMuPosition == position
                            ? currentDanMuEntity.getIs_line() : "0";
                    presenter.likeUser(bean.getUid(), is_line, bean.getNickname(), bean.getImg().get(0).getImg(), mode, bean.getPlaygame());
                } else {
                    presenter.noLikeUser(bean.getUid(), bean.getImg().get(0).getImg());
                }
                // Any voice intro of the removed card is stopped; its UI is reset through
                // currentCacheView.
                stopPlayVoice();
            }
        });
    }

    private void showGuideInfoView() {
        guideInfoView.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "card onResume");
        MainActivity activity = (MainActivity) getActivity();
        // Only acts when the card tab (index 1) is selected. A logged-out user is sent to the
        // login screen, and a logged-in user with a loaded deck gets the first-use guide check.
        if (activity.getCurrentTab() == 1) {
            UmengUtil.index_friend_card();
            if (!UserUtil.getLogin()) {
                Intent intent = new Intent();
                intent.putExtra("from", "card_fragment");
                WebLoginActivity.start(self, intent, WebLoginActivity.class);
            } else {
                if (adapter != null) {
                    activity.checkCardFirstGuide();
                }

            }
        }
    }

    /**
     * 隐藏弹幕输入框
     */
    private void hideBoard() {
        keyBoardView.hideAll();
        // Restores the tab bar that showBoard hid.
        radioGroup.setVisibility(View.VISIBLE);
    }

    /**
     * 显示弹幕输入框
     */
    private void showBoard() {
        UmengUtil.makefriends_barrage();
        keyBoardView.setHint("说说你对Ta的感觉吧~");
        keyBoardView.clearInputText();
        keyBoardView.showKeyBoard();
        // The tab bar is hidden so the keyboard has the bottom of the screen.
        radioGroup.setVisibility(View.GONE);
    }

    @Override
    public void getListAPI() {
        // Filter defaults are set again before each request. The page to fetch is whatever the
        // presenter currently holds, so callers set it first (1 for a reload).
        FriendFilterDialog.initDefaultValue();
        presenter.getCardList();
    }

    @Override
    protected IPageCardPresenter getPresenter() {
        return new PageCardPresenterImpl(this);
    }

    @Override
    public void getCardListSuccess(FindFriendEntity.DataBean dataBean, int next_page) {
        // Clearing isLoading here lets the next prefetch fire and tells onSlideCard not to show
        // the radar again.
        nextPage = next_page;
        isLoading = false;
        user_stat = dataBean.getUser().isUser_stat();
        // Greeting texts are refreshed on every page; getRandomDes picks from them for chat
        // openers.
        presenter.getRandomDes();
        if (user_stat) {
            filterTv.setVisibility(View.VISIBLE);
        }
        if (UserUtil.getLogin()) {
            cardLikeIv.setVisibility(View.VISIBLE);
        } else {
            cardLikeIv.setVisibility(View.GONE);
        }
        radarView.setVisibility(View.INVISIBLE);
        pageCard.setVisibility(View.VISIBLE);
        List<FindFriendEntity.DataBean.ListBean> tmpList = dataBean.getList();
        // Page 1 replaces the deck with a new adapter. Later pages append to the existing
        // adapter's list, so that adapter must already exist.
        if (presenter.getPage() == 1) {
            // A first page with two cards or fewer is treated like an empty result and shows the
            // no-data view.
            if (tmpList.size() > 2) {
                activity.checkCardFirstGuide();
                noDataLl.setVisibility(View.INVISIBLE);
                adapter = new PageCardViewAdapter(self, tmpList);
                pageCard.setPageView(adapter);
                adapter.setOnPageLoadListener(new PageCardViewAdapter.onPageLoadListener() {
                    @Override
                    public void getView(int position) {
                        // Example: with 20 cards loaded the threshold is 15, so building the view
                        // at position 15 or later requests the next page. With 5 or fewer cards
                        // the threshold is not positive and no prefetch happens.
                        int loadThreshold = adapter.getList().size() - COUNT;
                        if (loadThreshold > 0 && !isLoading && position >= loadThreshold) {
                            if (presenter.hasNext()) {
                                LogUtil.i(TAG, "下一页");
                                // The page sent is one past the page number of the last response,
                                // not the presenter's own counter.
                                presenter.setPage(nextPage + 1);
                                getListAPI();
                                // Set after the request is started; getCardListSuccess clears it.
                                isLoading = true;
                            }
                        }
                    }

                    @Override
                    public void onFlowerClicked(int mPosition) {
                        UmengUtil.makefriends_flower();
                        CardSendFlowerDialog dialog = new CardSendFlowerDialog(self, new CardSendFlowerDialog.SendFlowerListener() {
                            @Override
                            public void onSendSuccess(int count) {

                            }
                        });
                        // mPosition indexes the adapter list, so the dialog is given the uid and
                        // nickname of the card that was tapped.
                        FindFriendEntity.DataBean.ListBean bean = adapter.getList().get(mPosition);
                        dialog.show(bean.getUid(), bean.getNickname());
                    }

                    @Override
                    public void onCardLikeClicked(int position) {
                        // The like and no-like buttons reuse the swipe animation, so onCardRemove
                        // sends the presenter call for them too.
                        pageCard.rightNextCard();
                    }

                    @Override
                    public void onCardNoLikeClicked(int position) {
                        pageCard.leftNextCard();
                    }

                    @Override
                    public void onVoiceClicked(final int position, String voiceUrl, final String sec, final TextView pageCardVoiceTv, final ImageView pageCardVoiceIv) {
                        // The voice plays only after the helper reports that any voice room has
                        // been left, through onRequestQuitSuccessListener.
                        VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromIntroduceVoicePlay(self, new VoiceRoomHelper.OnRequestQuitListener() {
                            @Override
                            public void onRequestQuitSuccessListener() {
                                voicePlay(position, voiceUrl, sec, pageCardVoiceTv, pageCardVoiceIv);
                            }
                        });
                    }
                });
            } else {
                noDataLl.setVisibility(View.VISIBLE);
                pageCard.setVisibility(View.INVISIBLE);
            }
        } else {
            // Appended in place, so cards already on screen keep their indexes.
            adapter.getList().addAll(tmpList);
        }
    }

    private void voicePlay(final int position, String voiceUrl, final String sec, final TextView pageCardVoiceTv, final ImageView pageCardVoiceIv) {
        // The text view of the clip most recently tapped; the countdown in startTimer writes to
        // it.
        currentVoiceTv = pageCardVoiceTv;
        // A tap while playing pauses, and a tap while paused resumes. This does not check which
        // card's clip is loaded, so it relies on stopPlayVoice having run on each swipe.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            voice_pause = true;
            timer.cancel();
            ((AnimationDrawable) pageCardVoiceIv.getBackground()).stop();
        } else {
            try {
                // The countdown restarts from the remaining time. For example, a 12000 ms clip
                // paused at 4000 ms counts down from 8000 ms.
                if (voice_pause && mediaPlayer != null) {
                    ((AnimationDrawable) pageCardVoiceIv.getBackground()).start();
                    startTimer(mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
                    mediaPlayer.start();
                } else {
                    // Any earlier player is released before a new one is created, so only one
                    // player exists at a time.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(voiceUrl);
                    // Preparation is asynchronous, and playback starts in onPrepared, which the
                    // call sets up right after the prepare.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            voice_pause = false;
                            // If the user swiped away while the clip loaded, it is not started.
                            // stopPlayVoice only stops a player that is playing, so here it just
                            // clears voice_pause.
                            if (currentCardPosition != position) {
                                stopPlayVoice();
                                return;
                            }
                            ((AnimationDrawable) pageCardVoiceIv.getBackground()).start();
                            startTimer(mediaPlayer.getDuration());
                            mediaPlayer.start();
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            ((AnimationDrawable) pageCardVoiceIv.getBackground()).stop();
                            voice_pause = false;
                            // sec is the clip length in milliseconds as a string. For example,
                            // "12500" / 1000 = 12, which shows as 12''.
                            int len = Integer.valueOf(sec);
                            len = len / 1000;
                            pageCardVoiceTv.setText(len + "''");
                            pageCardVoiceIv.setBackground(getResources().getDrawable(R.drawable.frame_card_voice));
                        }
                    });
                }
            } catch (Exception ex) {
                // A failure while setting up or starting playback releases the player and clears
                // the pause state, so the next tap starts from scratch.
                Log.e(TAG, "voicePlay failed", ex);
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                voice_pause = false;
            }
        }
    }

    private void startTimer(int duration) {
        LogUtil.i(TAG, "duration:" + duration);
        // Counts down the given number of milliseconds and ticks about once per second.
        timer = new Timer(duration, 998) {
            @Override
            public void onTick(long l) {
                // Shows whole seconds left. For example, 8400 ms remaining shows 8''.
                currentVoiceTv.setText((l / 1000) + "''");
            }

            @Override
            public void onFinish() {
                // At the end of the countdown the next tap starts the clip from the beginning
                // rather than resuming it.
                voice_pause = false;
            }
        };
        timer.start();
    }

    /**
     * 为列表填充测试语音数据
     */
    private void addVoice(List<FindFriendEntity.DataBean.ListBean> tmpList) {
        for (int i = 0; i < tmpList.size(); i++) {
            tmpList.get(i).setVoice("http://test.example/voice/desc/1004304.mp3?1540950821");
            tmpList.get(i).setSec("9830");
        }
    }

    @Override
    public void onDestroy() {
        // Stops and releases the player before the fragment goes away, and cancels its countdown.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
            if (timer != null) {
                timer.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    public void getDanMuListSuccess(final int position, View view, final DanMuListEntity danMuListEntity) {
        LogUtil.i(TAG, "currentCardPosition:" + currentCardPosition + " position:" + position);
        // Barrage results for a card that is no longer on top are discarded.
        if (currentCardPosition != position) {
            return;
        }
        DanMuOpenView danMuOpenView = view.findViewById(R.id.danmu_open_view);
        DanMuKuView danMuKuView = view.findViewById(R.id.dan_mu_ku_view);
        // The response is kept with its position; onCardRemove uses it to pass the online flag for
        // a like, and the danmu_open_flag event reads its list.
        currentDanMuEntity = danMuListEntity.getData();
        currentDanMuPosition = position;
        user_flag = danMuListEntity.getData().getUser_flag();
        String is_open = danMuListEntity.getData().getIs_open();
        String is_line = danMuListEntity.getData().getIs_line();
        // "1" means this user already has a like pending in the like list, so the animated like
        // icon and its hint are shown instead of the plain icon.
        if(danMuListEntity.getData().getHave_uid_like().equals("1")) {
            showCardAnim(true);
        }else{
            showCardAnim(false);
        }
        // An online user gets a one-shot frame animation. It is restarted by calling stop before
        // start, and frameRunnable fades it out after FRAME_TIME.
        if (is_line.equals("1")) {
            onLineAnimIv.setVisibility(View.VISIBLE);
            animationDrawable.setOneShot(true);
            animationDrawable.stop();
            animationDrawable.start();
            onLineAnimIv.setAlpha(1.0f);
            onLineAnimIv.postDelayed(frameRunnable, FRAME_TIME);
        } else {
            animationDrawable.stop();
            onLineAnimIv.setVisibility(View.GONE);
        }
        // is_open "0" hides both the barrage control and the scroller. user_flag then decides
        // whether the scroller is shown again when barrages are enabled.
        if (is_open.equals("0")) {
            danMuOpenView.setVisibility(View.INVISIBLE);
            danMuKuView.setVisibility(View.INVISIBLE);
        } else {
            danMuOpenView.setVisibility(View.VISIBLE);
            danMuKuView.setVisibility(View.VISIBLE);
        }
        danMuOpenView.setData(user_flag);
        danMuList = danMuListEntity.getData().getList();
        // The scroller gets a new adapter over this response's list only when user_flag is "1".
        if (user_flag.equals("1")) {
            danMuKuView.setVisibility(View.VISIBLE);
            danMuKuView.setAdapter(new DanMuAdapter(self, danMuList));
        } else {
            danMuKuView.setVisibility(View.INVISIBLE);
        }
        // The listener captures this response's position, so a status change that finishes after a
        // swipe is ignored by setDanMuOpenSuccess.
        danMuOpenView.setDanMuOpenListener(new DanMuOpenView.DanMuOpenListener() {
            @Override
            public void onDanMuSendClicked() {
                LogUtil.i(TAG, "onDanMuSendClicked");
                showBoard();
            }

            @Override
            public void onDanMuStatusChange() {
                // Sends the opposite of the current flag, "1" to hide and "0" to show.
                // setDanMuOpenSuccess then stores the new value.
                if (user_flag.equals("1")) {
                    presenter.setDanMuOpen("0", position, danMuList);
                } else {
                    presenter.setDanMuOpen("1", position, danMuList);
                }
            }

            @Override
            public void onDanMuManage() {

            }
        });
    }

    /**
     * Toggles between the plain like icon and the looping like animation with its hint bubble.
     */
    private void showCardAnim(boolean show) {
        if (show) {
            likeDesPopTv.setVisibility(View.VISIBLE);
            cardLikeIv.setVisibility(View.INVISIBLE);
            cardLikeAnimIv.setVisibility(View.VISIBLE);
            cardLikeAnimDrawable.start();
        } else {
            likeDesPopTv.setVisibility(View.INVISIBLE);
            cardLikeIv.setVisibility(View.VISIBLE);
            cardLikeAnimIv.setVisibility(View.INVISIBLE);
            cardLikeAnimDrawable.stop();
        }
    }

    /**
     * 在线状态淡出动画
     */
    private Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            // Fades the online indicator from opaque to clear over 1000 ms.
            onLineAnim = ValueAnimator.ofFloat(1.0f, 0.0f);
            onLineAnim.setDuration(1000);
            onLineAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The fade can still be running after the host activity has gone, so updates
                    // stop touching the view at that point.
                    if (getActivity() == null) {
                        return;
                    }
                    if (getActivity().isFinishing()) {
                        return;
                    }
                    float value = (Float) animation.getAnimatedValue();
                    onLineAnimIv.setAlpha(value);
                    // At the end of the fade the view is removed from layout, not just left fully
                    // transparent.
                    if (animation.getAnimatedFraction() == 1.0f) {
                        onLineAnimIv.setVisibility(View.GONE);
                    }
                }
            });
            onLineAnim.start();
        }
    };

    @Override
    public void sendDanMuSuccess(String content, int position) {
        // Only applies when the card the barrage was sent to is still on top.
        if (position == currentCardPosition && currentCacheView != null) {
            DanMuKuView danMuKuView = currentCacheView.findViewById(R.id.dan_mu_ku_view);
            DanMuListEntity.DataBean.ListBean bean = new DanMuListEntity.DataBean.ListBean();
            bean.setAvatar(UserUtil.getAvatar());
            bean.setNickname(UserUtil.getNickName());
            bean.setContent(content);
            bean.setUid(UserUtil.getUid());
            // A visible scroller shows the new barrage at once. Otherwise it goes to the head of
            // the stored list, so it appears first when a DanMuAdapter is next built over that
            // list.
            if(danMuKuView.getVisibility() == View.VISIBLE) {
                danMuKuView.addDanMu(bean);
            }else{
                // danMuList is the list from the most recent barrage response, so this needs
                // getDanMuListSuccess to have run.
                danMuList.add(0 , bean);
            }
            keyBoardView.clearInputText();
            hideBoard();
        }
    }

    @Override
    public void setDanMuOpenSuccess(String user_flag, int position, List<DanMuListEntity.DataBean.ListBean> danMuList) {
        // Status changes for a card that has already been swiped away are ignored.
        if (position == currentCardPosition && currentCacheView != null) {
            DanMuOpenView danMuOpenView = currentCacheView.findViewById(R.id.danmu_open_view);
            DanMuKuView danMuKuView = currentCacheView.findViewById(R.id.dan_mu_ku_view);
            danMuOpenView.setData(user_flag);
            // Stored so that the next toggle, and the open/close listener, see the new state.
            this.user_flag = user_flag;
            if (user_flag.equals("1")) {
                danMuKuView.setVisibility(View.VISIBLE);
                danMuKuView.setAdapter(new DanMuAdapter(self, danMuList));
            } else {
                danMuKuView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void likeUserSuccess(String uid, String is_line, String nickname, String is_mutually, String imgUrl, PageCardView.Mode mode, String playgame) {
        // Decides what follows a like. A swipe by touch on an online user opens chat right away;
        // anything else shows a match notice or the guide and heart animation.
        if (is_line.equals("1") && mode == PageCardView.Mode.TOUCH) {
            if (is_mutually.equals("1")) {
                sendIMMsg(playgame, uid, nickname);
            } else {
                Intent intent = new Intent();
                intent.putExtra("send_msg", getRandomDes());
                intent.putExtra("friend_uid", uid);
                intent.putExtra("friend_name", nickname);
                ChattingActivity.start(self, intent, ChattingActivity.class);
            }
        } else {
            // A mutual like gets the activity's match notice with a random greeting. A one-way
            // like shows the right-swipe guide, or the heart animation when the guide is not
            // shown.
            if (is_mutually.equals("1")) {
                activity.showLikeNotify(imgUrl, nickname, uid, getRandomDes(), playgame);
            } else {
                // showed reports whether the first-swipe guide was displayed; the heart animation
                // runs only when it was not.
                activity.checkFirstSlideGuide(PageCardView.Slide.RIGHT, imgUrl, new FirstSlideGuideView.onGuideListener() {
                    @Override
                    public void showGuide(boolean showed) {
                        if (!showed) {
                            startLikeAnim();
                        }
                    }
                });
            }
        }
        UmengUtil.friend_card_like();
    }

    /**
     * 发送ＩＭ消息
     */
    private void sendIMMsg(final String playgame, final String uid, final String nickname) {
        UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity userInfoEntity) {
                Intent intent = new Intent();
                IMUserCardEntity entity = new IMUserCardEntity();
                // The card image sent is the first one in the user's card list whose stat is not
                // "0"; url stays empty if none qualifies.
                String url = "";
                UserInfoEntity.DataBean userInfo = userInfoEntity.getData();
                List<UserInfoEntity.DataBean.UserCardBean> imgUrlList = userInfo.getCard_list();
                for (int i = 0; i < imgUrlList.size(); i++) {
                    if (!imgUrlList.get(i).getStat().equals("0")) {
                        url = imgUrlList.get(i).getImg();
                        break;
                    }
                }
                // If no card image qualifies, the large avatar is used instead.
                url = url.equals("") ? userInfo.getAvatarBig() : url;
                entity.setAvatar_url(url);
                entity.setCity(userInfo.getCity());
                entity.setProvince(userInfo.getProvince());
                entity.setAge(userInfo.getAge());
                entity.setPlaygame(playgame);
                entity.setUid(UserUtil.getUid());
                // The chat screen receives the current user's profile card as JSON along with a
                // greeting, so a mutual like opens chat with both already prepared.
                intent.putExtra("send_custom_msg", JsonParser.objectToString(entity));
                intent.putExtra("send_custom_msg_title", "[交友名片]");
                intent.putExtra("send_msg", getRandomDes());
                intent.putExtra("friend_uid", uid);
                intent.putExtra("friend_name", nickname);
                ChattingActivity.start(self, intent, ChattingActivity.class);
            }
        }, null);
    }

    private void startLikeAnim() {
        int loc[] = new int[2];
        // The heart animation starts from the like icon's position on screen.
        cardLikeIv.getLocationOnScreen(loc);
        loveAnimView.playAnim(loc);
    }

    @Override
    public void noLikeUserSuccess(String uid, String imgUrl) {
        // Shows the left-swipe guide for the disliked user's image, with no follow-up callback.
        activity.checkFirstSlideGuide(PageCardView.Slide.LEFT, imgUrl, null);
        UmengUtil.friend_card_dislike();
    }

    @Override
    public void onFail() {
        // Swaps the radar for the no-network view. Reload goes back to page 1 and runs the radar
        // again.
        radarView.setVisibility(View.INVISIBLE);
        getNoWifiView().setVisibility(View.VISIBLE);
        getmReloadBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNoWifiView().setVisibility(View.GONE);
                radarView.setVisibility(View.VISIBLE);
                presenter.setPage(1);
                getListAPI();
            }
        });
    }

    @Override
    public void getRandomDesSuccess(RandomDesEntity.DataBean data) {
        randomList = data.getList();
    }

    private String getRandomDes() {
        Random random = new Random();
        // Without greetings the list becomes one empty string. Random.nextInt needs a positive
        // bound, so an empty list would throw.
        if (randomList == null || randomList.isEmpty()) {
            randomList = new ArrayList<>();
            randomList.add("");
        }
        // Uniform pick; for example, with 4 greetings i is 0 to 3.
        int i = random.nextInt(randomList.size());
        return randomList.get(i);
    }

    @OnClick(R.id.card_filter_tv)
    public void onViewClicked() {
        FriendFilterDialog dialog = new FriendFilterDialog(self);
        dialog.show();
        dialog.setFilterListener(new FriendFilterDialog.FilterListener() {
            @Override
            public void onRange(int start, int end, int sex) {
                Log.i(TAG, "start:" + start + "-- end:" + end + "--sex:" + sex);
                // A new filter range reloads from page 1 behind the radar and clears the like
                // animation and any playing voice.
                presenter.setPage(1);
                showCardAnim(false);
                radarView.setVisibility(View.VISIBLE);
                getListAPI();
                stopPlayVoice();
            }
        });
    }

    /**
     * 停止播放语音
     */
    private void stopPlayVoice() {
        // Only a player that is playing gets its UI reset. A paused player just has its pause flag
        // cleared, so the next tap prepares a new player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            ImageView pageCardVoiceIv = currentCacheView.findViewById(R.id.page_card_voice_iv);
            TextView pageCardVoiceTv = currentCacheView.findViewById(R.id.page_card_voice_tv);
            ((AnimationDrawable) pageCardVoiceIv.getBackground()).stop();
            // The label goes back to the full clip length from the current card's sec value; an
            // empty or missing sec leaves the label as it is.
            String sec = adapter.getList().get(currentCardPosition).getSec();
            if (sec != null && !sec.equals("")) {
                int len = Integer.valueOf(sec);
                len = len / 1000;
                pageCardVoiceTv.setText(len + "''");
            }
            // The player is stopped, not released. The next voicePlay releases it because
            // voice_pause is now false.
            mediaPlayer.stop();
            timer.cancel();
        }
        // Cleared in every case, so a later tap never tries to resume a stopped player.
        voice_pause = false;
    }

    @OnClick(R.id.card_like_rl)
    public void onCardLikeViewClicked() {
        // Opening the like list clears the pending-like animation.
        showCardAnim(false);
        LikeListActivity.start(self, LikeListActivity.class);
    }

    private void hideGuideInfoView() {
        guideInfoView.hide();
    }

    /**
     * 通过EventBus传递的消息
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        // An uploaded card image or a new login resets the deck: the guide is hidden, the content
        // is shown and page 1 is loaded behind the radar.
        if (event.getEvent().equals("user_info_upload_card") || event.getEvent().equals("login_success")) {
            hideGuideInfoView();
            showCardAnim(false);
            cardContentRl.setVisibility(View.VISIBLE);
            radarView.setVisibility(View.VISIBLE);
            presenter.setPage(1);
            getListAPI();
        } else if (event.getEvent().equals("login_out")) {
            // After logout the card content is hidden, but the loaded deck stays in memory.
            cardContentRl.setVisibility(View.INVISIBLE);
        } else if (event.getEvent().equals("danmu_open_flag")) {
            String user_flag = event.getValue();
            this.user_flag = user_flag;
            // Uses the stored barrage response and the current card view, so this needs a barrage
            // response and a current card to exist.
            List<DanMuListEntity.DataBean.ListBean> danMuList = currentDanMuEntity.getList();
            DanMuOpenView danMuOpenView = currentCacheView.findViewById(R.id.danmu_open_view);
            DanMuKuView danMuKuView = currentCacheView.findViewById(R.id.dan_mu_ku_view);
            danMuOpenView.setData(user_flag);
            if (user_flag.equals("1")) {
                danMuKuView.setVisibility(View.VISIBLE);
                danMuKuView.setAdapter(new DanMuAdapter(self, danMuList));
            } else {
                danMuKuView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.card_top_list_iv)
    public void onCardTopListIvClicked() {
        if (!UserUtil.getLogin()) {
            presenter.login();
        } else {
            Intent intent = new Intent();
            int tab = 0;
            // The rank screen opens on tab 1 when sex is "1", tab 2 for any other non-empty value
            // except "0", and tab 0 when sex is empty or "0".
            if (!TextUtils.isEmpty(UserUtil.getSex()) && !UserUtil.getSex().equals("0")) {
                tab = UserUtil.getSex().equals("1") ? 1 : 2;
            }
            intent.putExtra("tab", tab);
            RankActivity.start(self, intent, RankActivity.class);
        }
    }

    @OnClick(R.id.card_edit_user_iv)
    public void onCardEditUserIvClicked() {
        UserInfoActivity.start(self, UserInfoActivity.class);
        UmengUtil.friend_card_my_info();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.i(TAG, "onPause");
        // Voice stops whenever the fragment pauses, so playback never goes on in the background.
        stopPlayVoice();
    }
}
