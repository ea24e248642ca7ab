/*
 * Binds the home screen header and fills it from one NewIndexEntity.DataBean. refreshView first
 * sets the user strip (avatar, name, coin and sign button) by login state. It then builds either
 * an audit-mode layout with a horizontal voice room list, or the normal layout with an entry grid,
 * banners, and multi, duo, single and H5 game sections. Adapters are created on the first refresh
 * and later get new lists. Public methods such as getBannerSuccess, getCheckSuccess,
 * getCheckPwdSuccess and setVoiceRoomList take data from outside and render it. The fromChannel
 * test switches several sections to another layout, and joining a voice room is an ordered pair of
 * calls that share tribeId.
 */
package com.syroria.app.fragment.index.index;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.syroria.app.R;
import com.syroria.app.activity.appointment.AppointmentActivity;
import com.syroria.app.activity.beautifulVoice.BeautifulVoiceListActivity;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.combat.CombatActivity;
import com.syroria.app.activity.findFriend.FindFriendActivity;
import com.syroria.app.activity.gameDetails.version212.AllGamesActivity;
import com.syroria.app.activity.gameroom.RoomActivity;
import com.syroria.app.activity.gamesearch.GameSearchActivity;
import com.syroria.app.activity.indexEntry.rank.RankActivity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckBean;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdBean;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomPwdDialog;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.mate.text.MateGuideActivity;
import com.syroria.app.activity.onlineFriends.OnlineFriendsActivity;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playrank.PlayRankActivity;
import com.syroria.app.activity.qrcode.MyQrCodeActivity;
import com.syroria.app.activity.qrcode.ScanQrCodeActivity;
import com.syroria.app.activity.sign.sign240.Sign240Activity;
import com.syroria.app.activity.task.NoviceTaskActivity;
import com.syroria.app.activity.voiceControl.VoiceControlActivity;
import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.activity.voiceRoomList.VoiceRoomListActivity;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.adapter.IndexEntryAdapter;
import com.syroria.app.adapter.IndexHolderDosGameAdapter;
import com.syroria.app.adapter.IndexHolderMultiGameAdapter;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.dialog.IndexPopWindow;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.NewIndexEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.helper.game.FrameDownLoadHelper;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameDownLoadHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.im.acitivity.addFriend.AddFriendActivity;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the multi-game list's team click listener through onTeamItemClick, as well as the header
 * holder; the generic types tie it to the index data bean and its presenter.
 */
public class IndexHolder extends BaseHolder<NewIndexEntity.DataBean, IndexFragmentPresenter> implements
        IndexHolderMultiGameAdapter.TeamItemClickListener {

    /**
     * Divider that checkBannerClose shows only outside channel mode and only while neither banner
     * is visible.
     */
    @BindView(R.id.with_out_banner_line)
    View bannerLine;
    /**
     * More row of the audit-mode voice room list, hidden when that list is null or empty.
     */
    @BindView(R.id.index_holder_voiceRoom_more_ll)
    LinearLayout index_holder_voiceRoom_more_ll;
    /**
     * Rotating banner filled in getBannerSuccess; getBanner hands it out only in channel mode.
     */
    @BindView(R.id.index_banner)
    ConvenientBanner index_banner;
    /**
     * Fixed banner container; setFixedBanner and bannerClose only ever hide it in this class.
     */
    @BindView(R.id.index_banner_rl)
    RelativeLayout index_fixed_banner_rl;
    @BindView(R.id.index_banner_iv)
    ImageView index_banner_iv;
    @BindView(R.id.index_entry_recycler)
    RecyclerView index_entry_recycler;
    /**
     * Divider under the entry grid, hidden whenever the rotating banner is shown.
     */
    @BindView(R.id.index_entry_recycler_line)
    View index_entry_recycler_line;
    @BindView(R.id.holder_index_cir_iv)
    RoundedImageView holderIndexCirIv;
    @BindView(R.id.holder_index_coin_tv)
    TextView holderIndexCoinTv;
    @BindView(R.id.holder_index_name_tv)
    TextView holderIndexNameTv;
    /**
     * Sign button whose text and background follow the isSign value from the sign data request, or
     * the unsigned look when logged out.
     */
    @BindView(R.id.holder_index_sign_btn)
    TextView holder_index_sign_btn;
    @BindView(R.id.holder_index_add_btn)
    ImageView indexAddBtn;
    @BindView(R.id.holder_index_search_btn)
    ImageView indexSearchBtn;
    @BindView(R.id.convenient_banner_rl)
    RelativeLayout convenientBannerRl;
    /**
     * Close button wired in getBannerSuccess; tapping it hides the rotating banner and sets its
     * show counter to the maximum.
     */
    @BindView(R.id.close_convenient_banner)//关闭banner
            ImageView closeConvenientBanner;
    private IndexEntryAdapter indexEntryAdapter;

    /**
     * Same list object passed to the entry adapter when it is created; later refreshes clear and
     * refill it in place, then notify the adapter.
     */
    private List<NewIndexEntity.DataBean.MenuBean> menu;
    /*多人游戏*/
    @BindView(R.id.multi_game_list_view)
    RecyclerView multiGameListView;
    @BindView(R.id.multi_game_more_tv)
    TextView multiGameMoreTv;
    /**
     * Header row of the multi-game section; its visibility gates the more click in onViewClicked.
     */
    @BindView(R.id.multi_game_more_root)
    LinearLayout multiGameMoreRootll;
    @BindView(R.id.multi_game_des_tv)
    TextView multiGameDesTv;
    /**
     * Created on the first non-empty multi refresh and reused after that.
     */
    private IndexHolderMultiGameAdapter multiAdapter;
    @BindView(R.id.multi_game_tv)
    TextView multiGameTv;
    @BindView(R.id.multi_game_tv_1)
    TextView multiGameTv1;
    /*双人游戏*/
    @BindView(R.id.duo_game_more_ll)
    LinearLayout duo_game_more_ll;
    /**
     * Whole duo section, hidden when the duo list is empty, which is always the case in channel
     * mode because that list is cleared there.
     */
    @BindView(R.id.duo_game_more_all_ll)
    LinearLayout duoGameAllLl;
    @BindView(R.id.duo_game_recycle_view)
    RecyclerView duoGameRecycleView;
    @BindView(R.id.duo_game_more_tv)
    TextView duoGameMoreTv;
    /**
     * Duo grid adapter, created once; it shares its class with the single grid adapter.
     */
    private IndexHolderDosGameAdapter doubleAdapter;
    /*单人游戏*/
    @BindView(R.id.single_game_more_ll)
    LinearLayout singleGameMoreLl;
    @BindView(R.id.single_game_recycle_view)
    RecyclerView singleGameRecycleView;
    @BindView(R.id.single_game_more_tv)
    TextView singleGameMoreTv;
    /**
     * Whole single section, hidden under the same rules as the duo section.
     */
    @BindView(R.id.single_game_more_all_ll)
    LinearLayout singleGameAllLl;
    private IndexHolderDosGameAdapter singleAdapter;
    /**
     * More row of the H5 section, shown only when the H5 count is above 4.
     */
    @BindView(R.id.h5_game_more_ll)
    LinearLayout h5GameMoreLl;
    @BindView(R.id.h5_game_more_tv)
    TextView h5GameMoreTv;
    @BindView(R.id.h5_game_more_all_ll)
    LinearLayout H5GameAllLL;
    /**
     * Container for the normal layout; refreshView swaps it with the auditing container.
     */
    @BindView(R.id.index_holder_audited_ll)
    LinearLayout indexHolderAuditedLl;
    /**
     * Container for the audit-mode layout that holds the voice room list.
     */
    @BindView(R.id.index_holder_auditing_ll)
    LinearLayout indexHolderAuditingLl;
    /**
     * Voice room view filled by setVoiceRoomList.
     */
    @BindView(R.id.index_voice_room_view)
    IndexVoiceRoomView indexVoiceRoomView;
    @BindView(R.id.index_holder_voiceRoom_rv)
    RecyclerView indexHolderVoiceRoomRv;
    /**
     * Special game card, shown only in channel mode when the special game has a picture.
     */
    @BindView(R.id.index_specialPic_rl)
    RelativeLayout index_specialPic_rl;
    @BindView(R.id.index_specialPic)
    RoundedImageView index_specialPic;
    @BindView(R.id.index_specialPic_player_tv)
    TextView index_specialPic_player_tv;
    @BindView(R.id.qudao_line)
    View qudaoLine;
    /**
     * Preference key prefix; the banner id is appended so that each banner gets its own show
     * counter.
     */
    public final static String BANNER_SHOW_COUNT = "banner_show_count_";
    /**
     * Counter value at or above which a banner stays hidden; the close button writes exactly this
     * value.
     */
    public final static int MAX_BANNER_SHOW_COUNT = 5;
    /**
     * Preference that reads as an empty string until the first banner response, which writes "0"
     * into it.
     */
    public final static String FIRST_LOAD_BANNER = "first_load_banner";
    /**
     * Room id saved by a voice room click just before presenter.getCheck, and read again by
     * getCheckSuccess and getCheckPwdSuccess. A second click before the result arrives overwrites
     * it.
     */
    private String tribeId;
    /**
     * Kept so that getCheckPwdSuccess can dismiss the password dialog once the password is
     * accepted.
     */
    private VoiceRoomPwdDialog pwdDialog;
    @BindView(R.id.index_specialPic_playe_text)
    TextView indexSpecialPicPlayTxt;
    /**
     * Flag that onSpecialPicClick passes to presenter.getGameInfo.
     */
    public static String SPECIAL_GAME_FLAG = "TheWayOut";
    /**
     * Id of the first banner in the latest response; it builds that banner's show counter key.
     */
    public String current_banner_id;
    /**
     * Holds the latest grow-back animator so that onDestroy can cancel it.
     */
    private ValueAnimator backSpecialAnim;
    /**
     * Holds the latest shrink animator; each pulse cycle replaces both fields with new animators.
     */
    private ValueAnimator specialPicAnim;

    /**
     * The presenter passed here handles the login, game info, banner and voice room check requests
     * made from this holder.
     */
    IndexHolder(Context context, IndexFragmentPresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_index;
    }


    @Override
    public void refreshView(final NewIndexEntity.DataBean entity) {
        if (UserUtil.getLogin()) {
            setUserData();
        } else {
            setNoLogin();
        }
        // In audit mode only the voice room list is built; the entry grid, banners and game
        // sections are left as they were.
        if (IndexFragment.isAuditing) {//如果正在审核中
            indexHolderAuditedLl.setVisibility(View.GONE);
            indexHolderAuditingLl.setVisibility(View.VISIBLE);
            // getAudit() is dereferenced with no check, so the entity must carry an audit bean in
            // this mode; a null tribe only hides the more row.
            NewIndexEntity.DataBean.AuditBean.TribeBean tribe = entity.getAudit().getTribe();
            if (tribe != null) {
                List<NewIndexEntity.DataBean.AuditBean.TribeBean.ListBean> list = tribe.getList();
                if (list == null || list.size() == 0) {
                    index_holder_voiceRoom_more_ll.setVisibility(View.GONE);
                } else {
                    index_holder_voiceRoom_more_ll.setVisibility(View.VISIBLE);
                    // In this mode a new layout manager and adapter are set on every refresh,
                    // unlike the game sections below.
                    indexHolderVoiceRoomRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    indexHolderVoiceRoomRv.setAdapter(new IndexVoiceRoomAdapter(mContext, list, new IndexVoiceRoomAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(final String tribe_id) {
                            UmengUtil.voiceRoomListClick();
                            // Order matters here: login is checked before the record audio
                            // permission is requested, and tribeId is stored only after permission
                            // is granted, right before the check request.
                            if (!UserUtil.getLogin()) {
                                WebLoginActivity.start(mContext, WebLoginActivity.class);
                                return;
                            }
                            PermissionHelper.getHelper().checkRecordAudioPermission(((Activity) mContext), new OnGrantedPermissionListener() {
                                @Override
                                public void onGrantedPermissionListener() {
                                    tribeId = tribe_id;
                                    presenter.getCheck(tribe_id);
                                }
                            });
                        }
                    }));
                }
            } else {
                index_holder_voiceRoom_more_ll.setVisibility(View.GONE);
            }
        } else {/*非审核状态*/
            indexHolderAuditedLl.setVisibility(View.VISIBLE);
            indexHolderAuditingLl.setVisibility(View.GONE);
            // Channel mode shows the special game card and adds the channel divider. Both branches
            // request banner data, and outside channel mode the card and divider are hidden.
            if (fromChannel()) {
                // getSpecialGame() is dereferenced directly, so it must be non-null in channel
                // mode; an empty picture URL hides the card.
                if (TextUtils.isEmpty(entity.getSpecialGame().getPic())) {
                    index_specialPic_rl.setVisibility(View.GONE);
                } else {
                    // The play text and the picture both start the game through specialStarGame
                    // with the special game's own flag. Setting a listener on the picture replaces
                    // the one ButterKnife bound to onSpecialPicClick.
                    indexSpecialPicPlayTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            specialStarGame(entity.getSpecialGame().getFlag());
                        }
                    });
                    index_specialPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            specialStarGame(entity.getSpecialGame().getFlag());
                        }
                    });

                    index_specialPic_rl.setVisibility(View.VISIBLE);
                    // Both heights follow the screen width minus 30dp. If the device is 1080px
                    // wide and dp2Px(30) is 90, the container gets (int)(990/1.13) = 876px and the
                    // picture (int)(990/1.226) = 807px, so the container is 69px taller than the
                    // picture.
                    int original_h_100dp = UiUtil.dp2Px(30);
                    int rl_real_h = (int) ((UiUtil.getDeviceWidth() - original_h_100dp) * 1.0f / 1.13f);
                    ViewGroup.LayoutParams params_1 = index_specialPic_rl.getLayoutParams();
                    params_1.height = rl_real_h;
                    index_specialPic_rl.setLayoutParams(params_1);

                    ViewGroup.LayoutParams params_2 = index_specialPic.getLayoutParams();
                    params_2.height = (int) ((UiUtil.getDeviceWidth() - original_h_100dp) * 1.0f / 1.226f);
                    index_specialPic.setLayoutParams(params_2);
                    ImageHelper.getInstance().load(entity.getSpecialGame().getPic(), index_specialPic, R.mipmap.special_default);
                    index_specialPic_player_tv.setText(entity.getSpecialGame().getPlayer());

                    // firstLoadAnim makes the self-restarting pulse start only once per holder.
                    // Starting it again would run a second chain of animators on the same text.
                    if (!firstLoadAnim) {
                        startPlayAnim();
                    }
                    firstLoadAnim = true;
                }
                setFixedBanner();
                qudaoLine.setVisibility(View.VISIBLE);
            } else {
                setFixedBanner();
                index_specialPic_rl.setVisibility(View.GONE);
                qudaoLine.setVisibility(View.GONE);
            }
            // These four steps run only outside audit mode, and each one hides its section when
            // its list is empty.
            setEntryList(entity);
            setMultiGameList(entity);
            setDuoGameList(entity);
            setSingleGameList(entity);

            // getH5Count must be a numeric string, because Integer.parseInt throws
            // NumberFormatException otherwise. A count of "6" shows the more row with 6; "4" hides
            // it.
            if (Integer.parseInt(entity.getH5Count()) > 4) {
                h5GameMoreLl.setVisibility(View.VISIBLE);
                h5GameMoreTv.setText(entity.getH5Count());
            } else {
                h5GameMoreLl.setVisibility(View.GONE);
            }

            // This only hides the section; a positive count leaves its visibility as it was.
            if (Integer.parseInt(entity.getH5Count()) == 0) {
                H5GameAllLL.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts a game by flag. Logged-out users go to presenter.login; otherwise GameVerCheckUtil
     * resolves the game info and file path, and FrameLauncherHelper launches it with its dialog. A
     * failed check does nothing.
     */
    private void specialStarGame(String flag) {
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        GameVerCheckUtil.check(flag, new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(GameInfoEntity entity, String filePath) {
                FrameLauncherHelper.getInstance().checkFrameWithDialog(((Activity) mContext), entity.getData(), filePath);
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Set by the first refresh that shows the special card.
     */
    private boolean firstLoadAnim = false;

    /**
     * Shrinks the play text from scale 1 to 0.8, linearly over 800ms. The update whose fraction
     * reaches 1.0 starts backPlayAnim, which starts this method again, giving an endless 1.6s
     * pulse. A cancelled animator does not deliver that final update, so onDestroy's cancel ends
     * the chain.
     */
    private void startPlayAnim() {
        specialPicAnim = ValueAnimator.ofFloat(1, 0.8f);
        specialPicAnim.setInterpolator(new LinearInterpolator());
        specialPicAnim.setDuration(800);
        specialPicAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                indexSpecialPicPlayTxt.setScaleX((float) animation.getAnimatedValue());
                indexSpecialPicPlayTxt.setScaleY((float) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() == 1.0f) {
                    backPlayAnim();
                }
            }
        });
        Log.i(TAG, "startPlayAnim 1111111");
        specialPicAnim.start();
    }

    /**
     * Mirror of startPlayAnim: grows the text back from 0.8 to 1 over 800ms, then hands control
     * back when it completes.
     */
    private void backPlayAnim() {
        backSpecialAnim = ValueAnimator.ofFloat(0.8f, 1f);
        backSpecialAnim.setInterpolator(new LinearInterpolator());
        backSpecialAnim.setDuration(800);
        backSpecialAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                indexSpecialPicPlayTxt.setScaleX((float) animation.getAnimatedValue());
                indexSpecialPicPlayTxt.setScaleY((float) animation.getAnimatedValue());
                if (animation.getAnimatedFraction() == 1.0f) {
                    startPlayAnim();
                }
            }
        });
        backSpecialAnim.start();
    }

    @Override
    public void onDestroy() {
        // Cancels whichever pulse animators are current, then writes false to dzb_flag. After
        // that, every later fromChannel call returns false unless the preference is set true
        // again.
        super.onDestroy();
        if (specialPicAnim != null) {
            specialPicAnim.cancel();
        }
        if (backSpecialAnim != null) {
            backSpecialAnim.cancel();
        }
        SPUtil.setBoolean("dzb_flag", false);
    }

    /**
     * Preference key that bannerClose writes to.
     */
    private String FIXED_BANNER_COUNT = "fixed_banner_count2";
    /**
     * Value that bannerClose stores under FIXED_BANNER_COUNT.
     */
    private static final int MAX_FIXED_BANNER = 3;

    /**
     * Hides the fixed banner and asks the presenter for banner data; getBannerSuccess is the
     * method here that renders such data and then recomputes the divider.
     */
    private void setFixedBanner() {
        index_fixed_banner_rl.setVisibility(View.GONE);
        presenter.getBanner();
    }

    /**
     * Exposes the multi-game header row to callers outside this holder.
     */
    public View getMoreGameLL() {
        return multiGameMoreRootll;
    }

    /**
     * Changes entity's multi list in place. Empty groups are collected first and removed
     * afterwards, so the loop's indexes stay valid; for groups [[a],[],[b]] the list becomes
     * [[a],[b]].
     */
    private void setMultiGameList(NewIndexEntity.DataBean entity) {
        List<List<AllGamesEntity.DataBean.GameBean>> multiGame = entity.getMulti();
        List<List<AllGamesEntity.DataBean.GameBean>> removeList = new ArrayList<>();
        /*移除空的游戏分组*/
        for (int i = 0; i < multiGame.size(); i++) {
            List<AllGamesEntity.DataBean.GameBean> wordList = multiGame.get(i);
            if (wordList.size() == 0) {
                removeList.add(wordList);
            }
        }
        multiGame.removeAll(removeList);

        // If no group is left after removal, the title, header row and list are all hidden.
        if (multiGame.size() == 0) {
            multiGameTv.setVisibility(View.GONE);
            multiGameMoreRootll.setVisibility(View.GONE);
            multiGameListView.setVisibility(View.GONE);
        } else {
            // Channel mode shows a fixed title and a fixed more label and hides the count and the
            // second title; otherwise the header shows the multi count.
            if (fromChannel()) {
                multiGameMoreRootll.setVisibility(View.VISIBLE);
                multiGameTv.setVisibility(View.VISIBLE);
                multiGameTv.setText("休闲游戏");
                multiGameTv1.setVisibility(View.GONE);
                multiGameDesTv.setText("更多");
                multiGameMoreTv.setVisibility(View.GONE);
            } else {
                multiGameMoreRootll.setVisibility(View.VISIBLE);
                multiGameMoreTv.setText(entity.getMultiCount());
                multiGameTv.setVisibility(View.VISIBLE);
            }
            multiGameListView.setVisibility(View.VISIBLE);
            LogUtil.i(TAG, "multiSize==" + multiGame.size());
            // The layout manager and adapter are created once with this holder as the team click
            // listener. Later refreshes clear the adapter's cache and give it the new list.
            if (multiAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                multiGameListView.setLayoutManager(layoutManager);
                multiAdapter = new IndexHolderMultiGameAdapter(mContext, multiGame);
                multiAdapter.setOnTeamItemClickListener(IndexHolder.this);
                multiGameListView.setAdapter(multiAdapter);
            } else {
                multiAdapter.clearCache();
                multiAdapter.setList(multiGame);
            }
        }
    }

    public String getCurrent_banner_id() {
        return current_banner_id;
    }

    /**
     * Renders the rotating banner from bean and calls checkBannerClose at the end in every case.
     * On the first response ever, the banner is forced hidden. After that it shows only while the
     * first banner's counter is below MAX_BANNER_SHOW_COUNT.
     */
    public void getBannerSuccess(BannerEntity bean) {
        // Starts as the size of the banner list, so bean, getData() and getList() must all be
        // non-null.
        int banner_hadShowCount = bean.getData().getList().size();
        // Only the very first response finds this preference empty. It writes "0" and sets the
        // count to zero, so the banner stays hidden that one time.
        if (SPUtil.getString(FIRST_LOAD_BANNER, "").equals("")) {
            SPUtil.setString(FIRST_LOAD_BANNER, "0");
            banner_hadShowCount = 0;
        }
        if (banner_hadShowCount == 0) {
            convenientBannerRl.setVisibility(View.GONE);
        } else {
            // Only the first banner's id keys the counter, so closing the banner hides the whole
            // carousel for as long as that banner leads the list.
            current_banner_id = bean.getData().getList().get(0).getId();
            int current_banner_count = SPUtil.getInt(BANNER_SHOW_COUNT + current_banner_id, 0);
            Log.i(TAG, "展示次数:" + current_banner_count);
            // This method only reads the counter. A value of 5, which the close button writes,
            // keeps the banner hidden for that id, while values 0 to 4 show it.
            if (current_banner_count >= MAX_BANNER_SHOW_COUNT) {
                convenientBannerRl.setVisibility(View.GONE);
            } else {
                convenientBannerRl.setVisibility(View.VISIBLE);
                closeConvenientBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        convenientBannerRl.setVisibility(View.GONE);
                        SPUtil.setInt(BANNER_SHOW_COUNT + current_banner_id, MAX_BANNER_SHOW_COUNT);
                    }
                });
                // The entry divider is hidden whenever the banner shows.
                index_entry_recycler_line.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = convenientBannerRl.getLayoutParams();
                // Width is the screen width minus 7dp on each side, and height is a fifth of the
                // width plus 7dp. At 1080px with dp2Px(7) = 21, width is 1038 and height is
                // (int)(207.6) + 21 = 228.
                int width = UiUtil.getDeviceWidth() - UiUtil.dp2Px(7) * 2;
                int height = (int) (width * 0.2) + UiUtil.dp2Px(7);
                params.width = width;
                params.height = height;
                convenientBannerRl.setLayoutParams(params);
                // Each page is drawn by a new IndexImageHolderView over the banner list from this
                // response.
                index_banner.setPages(new CBViewHolderCreator<IndexImageHolderView>() {
                    @Override
                    public IndexImageHolderView createHolder() {
                        return new IndexImageHolderView();
                    }
                }, bean.getData().getList());
                // A single banner neither loops nor shows an indicator; two or more loop and get
                // the page indicator.
                if (banner_hadShowCount == 1) {
                    index_banner.setCanLoop(false);
                } else {
                    index_banner.setCanLoop(true);
                    index_banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
                }
            }
        }
        checkBannerClose();
    }

    /**
     * The visibility reads below must come after both banners have been updated, or the divider
     * would reflect stale state.
     */
    private void checkBannerClose() {
        if (fromChannel()) {
            bannerLine.setVisibility(View.GONE);
        } else {
            if (convenientBannerRl.getVisibility() == View.GONE && index_fixed_banner_rl.getVisibility() == View.GONE) {
                bannerLine.setVisibility(View.VISIBLE);
            } else {
                bannerLine.setVisibility(View.GONE);
            }
        }
    }


    /**
     * A null menu leaves the grid as it was, and an empty one hides it.
     */
    private void setEntryList(NewIndexEntity.DataBean entity) {
        if (entity.getMenu() != null) {
            if (entity.getMenu().size() == 0) {
                index_entry_recycler.setVisibility(View.GONE);
            } else {
                index_entry_recycler.setVisibility(View.VISIBLE);
                // The span count equals the menu size, so all entries share one row: five entries
                // give five columns. The layout manager is replaced on every refresh.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, entity.getMenu().size());
                index_entry_recycler.setLayoutManager(layoutManager);
                // The adapter is built once over the menu field; later refreshes refill that list
                // in place and notify the adapter.
                if (indexEntryAdapter == null) {
                    menu = entity.getMenu();
                    indexEntryAdapter = new IndexEntryAdapter(mContext, menu, new IndexEntryAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(String type) {
                            entryClick(type);
                        }
                    });
                    index_entry_recycler.setAdapter(indexEntryAdapter);
                } else {
                    menu.clear();
                    menu.addAll(entity.getMenu());
                    indexEntryAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Routes an entry's type string to its screen, and unknown types do nothing. Entries that need
     * login call ActionHelper.login with their own code and return without navigating.
     */
    private void entryClick(String type) {
        switch (type) {
            case "10"://智控语音
                VoiceControlActivity.start(mContext, VoiceControlActivity.class);
                UmengUtil.index_voice();
                break;
            case "11"://约玩
                AppointmentActivity.start(mContext, AppointmentActivity.class);
                break;
            case "1"://好声音
                // The tab comes from the user's sex value: empty or "0" gives 0, "1" gives 1, and
                // anything else gives 2, so "2" opens tab 2.
                RankActivity.start(mContext,new Intent().putExtra("tab",(TextUtils.isEmpty(UserUtil.getSex()) || UserUtil.getSex().equals("0"))?0:(UserUtil.getSex().equals("1")?1:2)) , RankActivity.class);
                UmengUtil.index_flower();
                break;
            case "7"://用户好声音
                BeautifulVoiceListActivity.start(mContext, BeautifulVoiceListActivity.class);
                UmengUtil.index_beautiful_voice();
                break;
            case "4"://厅转厅
                if (!UserUtil.getLogin()) {
                    ActionHelper.login(mContext, 30016);
                    return;
                }
                RoomActivity.start(mContext, RoomActivity.class);
                break;
            case "6"://俱乐部
                VoiceRoomListActivity.start(mContext, VoiceRoomListActivity.class);
                UmengUtil.index_voice_room();
                break;
            case "2"://带我玩
                FindFriendActivity.start(mContext, FindFriendActivity.class);
                break;
            case "3"://来桌约玩
                if (!UserUtil.getLogin()) {
                    ActionHelper.login(mContext, 30015);
                    return;
                }
                OnlineFriendsActivity.start(mContext, OnlineFriendsActivity.class);
                break;
            case "12"://多人交友
                if (!UserUtil.getLogin()) {
                    ActionHelper.login(mContext, 30022);
                    return;
                }
                // For type 12, a logged-in user whose info is incomplete goes to
                // PerfectUserInfoActivity with from=mate instead of the guide.
                if (!UserUtil.getInfoComplete()) {
                    Intent intent = new Intent();
                    intent.putExtra("from", "mate");
                    PerfectUserInfoActivity.start(mContext, intent, PerfectUserInfoActivity.class);
                    return;
                }
                MateGuideActivity.start(mContext, MateGuideActivity.class);
                break;
            case "5"://竞技
                // The tracking call comes before the login check, so it fires even when the user
                // is sent to login.
                UmengUtil.index_score();
                if (!UserUtil.getLogin()) {
                    ActionHelper.login(mContext, 40003);
                    return;
                }
                CombatActivity.start(mContext, CombatActivity.class);
                break;
            case "8"://我玩过的
                UmengUtil.index_played();
                if (!UserUtil.getLogin()) {
                    ActionHelper.login(mContext, 30018);
                    return;
                }
                Intent intents = new Intent();
                // Passes go_tabs 4; the more links in onViewClicked pass 0 to 3.
                intents.putExtra("go_tabs", 4);
                AllGamesActivity.start(mContext, intents, AllGamesActivity.class);
                break;
            case "9":
                PlayRankActivity.start(mContext, PlayRankActivity.class);
                break;
            case "13":
                // Goes to the same destination as the sign button, but logs in through
                // ActionHelper.login; updateSignStatus marks this entry type as signed.
                if (!UserUtil.getLogin()) {
                    ActionHelper.login(mContext, 30001);
                    return;
                }
                Sign240Activity.start(mContext, Sign240Activity.class);
                break;
        }
    }

    /**
     * Channel mode clears entity's duo list in place, so the section is hidden. An empty list
     * returns early and leaves the more row as it was.
     */
    private void setDuoGameList(NewIndexEntity.DataBean entity) {
        List<AllGamesEntity.DataBean.GameBean> duoGame = entity.getDoubleX();

        if (fromChannel()) {
            duoGame.clear();
        }
        if (duoGame.size() == 0) {
            duoGameAllLl.setVisibility(View.GONE);
            duoGameRecycleView.setVisibility(View.GONE);
            return;
        } else {
            duoGameAllLl.setVisibility(View.VISIBLE);
            duoGameRecycleView.setVisibility(View.VISIBLE);
            if (doubleAdapter == null) {
                // Four columns; nested scrolling is off, so the grid scrolls with its parent
                // instead of on its own.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
                duoGameRecycleView.setLayoutManager(layoutManager);

                doubleAdapter = new IndexHolderDosGameAdapter(mContext, duoGame);
                doubleAdapter.setOnItemClickListener(new IndexHolderDosGameAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(AllGamesEntity.DataBean.GameBean item, final int position) {
                        // Ignores items with an empty flag and sends logged-out users to web
                        // login. While GameDownLoadHelper reports a download, it shows a toast
                        // instead; otherwise the presenter fetches game info with the position and
                        // 1.
                        if (TextUtils.isEmpty(item.getFlag())) {
                            return;
                        }
                        if (!UserUtil.getLogin()) {
                            WebLoginActivity.start(mContext, WebLoginActivity.class);
                            return;
                        }
                        if (GameDownLoadHelper.downloading) {
                            ToastUtil.show("当前有游戏正在下载中");
                            return;
                        }
                        presenter.getGameInfo(item.getFlag(), position, 1);
                    }
                });
                duoGameRecycleView.setNestedScrollingEnabled(false);
                duoGameRecycleView.setAdapter(doubleAdapter);
            } else {
                doubleAdapter.clearCache();
                doubleAdapter.setList(duoGame);
            }
        }

        // getDoubleCount must be numeric. Counts above 4 show the more row with that number, so
        // "9" shows 9 and "4" hides it.
        if (Integer.valueOf(entity.getDoubleCount()) <= 4) {
            duo_game_more_ll.setVisibility(View.GONE);
        } else {
            duoGameMoreTv.setText(entity.getDoubleCount());
            duo_game_more_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as setDuoGameList, but for the single list; its clicks pass 0 instead of 1 as the
     * last argument to getGameInfo.
     */
    private void setSingleGameList(NewIndexEntity.DataBean entity) {
        List<AllGamesEntity.DataBean.GameBean> singleGame = entity.getSingle();
        if (fromChannel()) {
            singleGame.clear();
        }

        if (singleGame.size() == 0) {
            singleGameAllLl.setVisibility(View.GONE);
            singleGameRecycleView.setVisibility(View.GONE);
            return;
        } else {
            singleGameAllLl.setVisibility(View.VISIBLE);
            singleGameRecycleView.setVisibility(View.VISIBLE);

            if (singleAdapter == null) {
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
                singleGameRecycleView.setLayoutManager(layoutManager);

                singleAdapter = new IndexHolderDosGameAdapter(mContext, singleGame);
                singleAdapter.setOnItemClickListener(new IndexHolderDosGameAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(AllGamesEntity.DataBean.GameBean item, final int position) {
                        if (TextUtils.isEmpty(item.getFlag())) {
                            return;
                        }
                        if (!UserUtil.getLogin()) {
                            WebLoginActivity.start(mContext, WebLoginActivity.class);
                            return;
                        }
                        if (GameDownLoadHelper.downloading) {
                            ToastUtil.show("当前有游戏正在下载中");
                            return;
                        }
                        presenter.getGameInfo(item.getFlag(), position, 0);
                    }
                });
                singleGameRecycleView.setNestedScrollingEnabled(false);
                singleGameRecycleView.setAdapter(singleAdapter);
            } else {
                singleAdapter.clearCache();
                singleAdapter.setList(singleGame);
            }
        }

        // Same threshold as the duo section: the more row needs a count above 4.
        if (Integer.valueOf(entity.getSingleCount()) <= 4) {
            singleGameMoreLl.setVisibility(View.GONE);
        } else {
            singleGameMoreTv.setText(entity.getSingleCount());
            singleGameMoreLl.setVisibility(View.VISIBLE);
        }
    }

    /*签到*/
    @OnClick(R.id.holder_index_sign_btn)
    public void onViewClicked() {
        // Opens the sign-in screen, or starts login with code 30001 when the user is logged out.
        if (!UserUtil.getLogin()) {
            ActionHelper.startLogin(mContext, 30001);
            return;
        }
        Sign240Activity.start(mContext, Sign240Activity.class);
    }

    /*游戏搜索*/
    @OnClick(R.id.holder_index_search_btn)
    public void onViewSearchClicked() {
        GameSearchActivity.start(mContext, GameSearchActivity.class);
    }

    /**
     * Camera permission is requested first, and login is checked only once it is granted, so a
     * logged-out user still sees the permission prompt before being sent to login.
     */
    private void checkPermission() {
        PermissionHelper.getHelper().checkCameraPermission(((Activity) mContext), new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                if (UserUtil.getLogin()) {
                    ScanQrCodeActivity.start(mContext, ScanQrCodeActivity.class);
                } else {
                    ActionHelper.startLogin(mContext, 100001);
                }
            }
        });
    }

    /*加号*/
    @OnClick(R.id.holder_index_add_btn)

    public void onViewAddClicked() {
        // The popup is anchored to the add button and offset by setAsDrop(-18). Each option
        // dismisses it before acting, and the add friend and my QR code options need login.
        final IndexPopWindow reportPopWindow = new IndexPopWindow((Activity) mContext, indexAddBtn);
        reportPopWindow.setAsDrop(-18);
        reportPopWindow.show();
        reportPopWindow.setOnTabCheckedListener(new IndexPopWindow.OnTabClickListener() {
            @Override
            public void OnScanClick() {
                reportPopWindow.dismiss();
                checkPermission();
            }

            @Override
            public void OnClickAddFriend() {
                reportPopWindow.dismiss();
                if (UserUtil.getLogin()) {
                    AddFriendActivity.start(mContext, AddFriendActivity.class);
                } else {
                    ActionHelper.startLogin(mContext, 10002);
                }
            }

            @Override
            public void OnClickMyQrCode() {
                reportPopWindow.dismiss();
                if (UserUtil.getLogin()) {
                    MyQrCodeActivity.start(mContext, MyQrCodeActivity.class);
                } else {
                    ActionHelper.startLogin(mContext, 100003);
                }
            }

            @Override
            public void OnDismiss() {
            }
        });
    }

    @OnClick(R.id.holder_index_coin_tv)
    void onUserLlViewClicked() {
        // Tapping the coin text opens the user's own player page by uid, or web login when logged
        // out.
        if (!UserUtil.getLogin()) {
            WebLoginActivity.start(mContext, WebLoginActivity.class);
        } else {
            PlayerActivity.start(mContext, UserUtil.getUid());
        }
    }

    void refreshHolder() {
        // Refreshes user info and fills the avatar, name and coin in its callback, then requests
        // sign data.
        UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {

                ImageHelper.getInstance().loadCirImage(UserUtil.getAvatar(), holderIndexCirIv);
                holderIndexNameTv.setText(UserUtil.getNickName());
                holderIndexCoinTv.setText(UserUtil.getCoin());
            }
        }, null);
        HttpHelper.getInstance().loadServer(APIManager.getSignData(), null, new LoadListener<SignEntity>() {
            @Override
            protected void presenterDestroy(String requestTag, SignEntity entity) {
                super.presenterDestroy(requestTag, entity);
                SignEntity.DataBean signDataBean = entity.getData();
                if (signDataBean.getIsSign().equals("0")) {//未签到
                    holder_index_sign_btn.setText("签到有奖");
                    holder_index_sign_btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_index_unsign_bg));
                } else if (signDataBean.getIsSign().equals("1")) {//已签到
                    holder_index_sign_btn.setText("已签到");
                    holder_index_sign_btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_index_signed_bg));
                }
            }

            @Override
            public void onSuccess(String requestTag, SignEntity entity) {
            }
        });
    }

    private void setUserData() {
        // Fills the strip from the values UserUtil already holds, without refreshing user info,
        // then requests sign data with the same handling as refreshHolder.
        ImageHelper.getInstance().loadCirImage(UserUtil.getAvatar(), holderIndexCirIv);
        holderIndexNameTv.setText(UserUtil.getNickName());
        holderIndexCoinTv.setText(UserUtil.getCoin());
        HttpHelper.getInstance().loadServer(APIManager.getSignData(), null, new LoadListener<SignEntity>() {
            @Override
            protected void presenterDestroy(String requestTag, SignEntity entity) {
                super.presenterDestroy(requestTag, entity);
                SignEntity.DataBean signDataBean = entity.getData();
                if (signDataBean.getIsSign().equals("0")) {//未签到
                    holder_index_sign_btn.setText("签到有奖");
                    holder_index_sign_btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_index_unsign_bg));
                } else if (signDataBean.getIsSign().equals("1")) {//已签到
                    holder_index_sign_btn.setText("已签到");
                    holder_index_sign_btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_index_signed_bg));
                }
            }

            @Override
            public void onSuccess(String requestTag, SignEntity entity) {
            }
        });
    }

    void setNoLogin() {
        // Resets the strip to placeholder text, coin 0 and the default avatar, and sets the tag
        // "11" on the avatar view. The entry grid is redrawn only if its adapter exists.
        holder_index_sign_btn.setText("签到有奖");
        holder_index_sign_btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_index_unsign_bg));
        holderIndexCirIv.setTag("11");
        holderIndexCirIv.setImageResource(R.mipmap.icon_default_circle);
        holderIndexCoinTv.setText("0");
        holderIndexNameTv.setText("未登录");
        if (indexEntryAdapter != null) {
            indexEntryAdapter.notifyDataSetChanged();
        }
    }

    /*我的卓币*/
    @OnClick({R.id.holder_index_cir_iv, R.id.holder_index_name_tv})
    public void go2MyCoin() {
        // Logged-out users go to presenter.login; everyone else sees the coin description page
        // whose URL UrlFactory builds.
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        WebActivity.start(mContext, ActionHelper.createUrlIntent(UrlFactory.createCoinDes()), WebActivity.class);
    }

    /*购买卓币*/
    @OnClick(R.id.holder_index_gold_iv)
    void go2BuyZb() {
        // Uses the same login gate as go2MyCoin before opening the purchase screen.
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        BuyZhuoBiActivity.start(mContext, BuyZhuoBiActivity.class);
    }

    /**
     * 多人游戏区点击事件
     */
    @Override
    public void onTeamItemClick(int key, AllGamesEntity.DataBean.GameBean item) {
        // Checks FrameDownLoadHelper's download flag, where the grid lists check
        // GameDownLoadHelper's. It then launches the game through GameVerCheckUtil and
        // FrameLauncherHelper in the same way as specialStarGame.
        if (!UserUtil.getLogin()) {
            WebLoginActivity.start(mContext, WebLoginActivity.class);
            return;
        }
        if (FrameDownLoadHelper.downloading) {
            ToastUtil.show("当前有游戏正在下载中");
            return;
        }
        GameVerCheckUtil.check(item.getFlag(), new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(GameInfoEntity entity, String filePath) {
                FrameLauncherHelper.getInstance().checkFrameWithDialog(((Activity) mContext), entity.getData(), filePath);
            }

            @Override
            public void onFail() {
            }
        });

    }

    @OnClick({R.id.multi_game_more_root, R.id.duo_game_more_all_ll, R.id.single_game_more_all_ll, R.id.h5_game_more_all_ll})
    public void onViewClicked(View view) {
        // Each more link opens AllGamesActivity with go_tabs 0 to 3, but only while its section's
        // more row is visible; when that row is hidden, the tap does nothing. The multi link's
        // first tracking call fires on every tap.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.multi_game_more_root:
                UmengUtil.index_multiplayer_more();
                if (multiGameMoreRootll.getVisibility() == View.VISIBLE) {
                    intent.putExtra("go_tabs", 0);
                    AllGamesActivity.start(mContext, intent, AllGamesActivity.class);
                    UmengUtil.stand_alone_list();
                }
                break;
            case R.id.duo_game_more_all_ll:
                if (duo_game_more_ll.getVisibility() == View.VISIBLE) {
                    intent.putExtra("go_tabs", 1);
                    AllGamesActivity.start(mContext, intent, AllGamesActivity.class);
                    UmengUtil.index_battle_more();
                }

                break;
            case R.id.single_game_more_all_ll:
                if (singleGameMoreLl.getVisibility() == View.VISIBLE) {
                    intent.putExtra("go_tabs", 2);
                    AllGamesActivity.start(mContext, intent, AllGamesActivity.class);
                    UmengUtil.index_ranking_more();
                }
                break;
            case R.id.h5_game_more_all_ll:
                if (h5GameMoreLl.getVisibility() == View.VISIBLE) {
                    intent.putExtra("go_tabs", 3);
                    AllGamesActivity.start(mContext, intent, AllGamesActivity.class);
                    UmengUtil.stand_alone_list();
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.close_index_banner)
    void bannerClose() {
        // Hides the fixed banner, stores MAX_FIXED_BANNER under FIXED_BANNER_COUNT, and recomputes
        // the divider.
        index_fixed_banner_rl.setVisibility(View.GONE);
        SPUtil.setInt(FIXED_BANNER_COUNT, MAX_FIXED_BANNER);
        checkBannerClose();
    }

    @OnClick(R.id.index_banner_iv)
    void indexBannerClick() {
        // Opens the novice task screen, or login with code 30002; the tracking call fires either
        // way.
        UmengUtil.index_task_banner();
        if (UserUtil.getLogin()) {
            NoviceTaskActivity.start(mContext, NoviceTaskActivity.class);
        } else {
            ActionHelper.startLogin(mContext, 30002);
        }
    }

    private boolean fromChannel() {
        // Returns true only when the channel matches TCST_DZB or THQBY and dzb_flag is true. The
        // flag defaults to true, so either channel is in channel mode until onDestroy writes
        // false.
        boolean aBoolean = SPUtil.getBoolean("dzb_flag", true);
        Log.i(TAG, "aBoolean" + aBoolean);
        return (CommonUtil.judgeChannel(Constant.TCST_DZB) && aBoolean) || (CommonUtil.judgeChannel(Constant.THQBY) && aBoolean);
    }

    public ConvenientBanner getBanner() {
        // Returns the rotating banner in channel mode and null otherwise, so callers must check
        // for null.
        if (fromChannel()) {
            return index_banner;
        }
        return null;
    }


    @OnClick(R.id.index_specialPic)
    void onSpecialPicClick() {
        // Requests game info for SPECIAL_GAME_FLAG with position 1 and 1. Once refreshView shows
        // the card, the listener set there replaces this one.
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        presenter.getGameInfo(SPECIAL_GAME_FLAG, 1, 1);
    }

    @OnClick(R.id.index_holder_voiceRoom_more_ll)
    public void onVoiceRoomMoreClick() {
        // Opens the full voice room list without a login check.
        VoiceRoomListActivity.start(mContext, VoiceRoomListActivity.class);
    }

    @OnClick(R.id.index_holder_beautiful_voice_more_ll)
    void onBeautifulVoiceMoreClick() {
        BeautifulVoiceListActivity.start(mContext, BeautifulVoiceListActivity.class);
    }

    public void getCheckSuccess(VoiceRoomCheckEntity entity) {
        // Handles the room check result for the stored tribeId, and a null entity or data does
        // nothing. Flag 10000 enters the room, and 10001 builds a password dialog whose submit
        // calls presenter.getCheckPwd with tribeId. 10002 or any other flag shows the server
        // message.
        if (entity == null) {
            return;
        }
        VoiceRoomCheckBean dataBean = entity.getData();
        if (dataBean == null) {
            return;
        }
        switch (dataBean.getFlag()) {
            case 10000://无密码
                VoiceRoomActivity.start(mContext, tribeId);
                break;
            case 10001://有密码
                pwdDialog = new VoiceRoomPwdDialog(((Activity) mContext));
                pwdDialog.setListener(new VoiceRoomPwdDialog.OnPwdListener() {
                    @Override
                    public void onPwdListener(String pwd) {
                        presenter.getCheckPwd(tribeId, pwd);
                    }
                });
                break;
            case 10002:
                ToastUtil.show("" + entity.getMessage());
                break;
            default:
                ToastUtil.show("" + entity.getMessage());
                break;
        }
    }

    public void getCheckPwdSuccess(VoiceRoomCheckPwdEntity entity) {
        // Flag 0 dismisses the password dialog, if there is one, and enters the stored room. Any
        // other flag shows the message and leaves the dialog as it was.
        if (entity == null) {
            return;
        }
        VoiceRoomCheckPwdBean dataBean = entity.getData();
        if (dataBean == null) {
            return;
        }
        if (dataBean.getFlag() == 0) {
            if (pwdDialog != null) {
                pwdDialog.dismiss();
            }
            VoiceRoomActivity.start(mContext, tribeId);
        } else {
            ToastUtil.show("" + entity.getMessage());
        }
    }

    public void updateSignStatus() {
        // Marks the first menu entry of type 13 as signed, redraws the grid once and stops. With
        // no adapter, or no such entry, nothing changes; entries checked before a match must have
        // a non-null type.
        if (indexEntryAdapter != null) {
            List<NewIndexEntity.DataBean.MenuBean> menuBeanList = indexEntryAdapter.getList();
            for (int i = 0; i < menuBeanList.size(); i++) {
                NewIndexEntity.DataBean.MenuBean menuBean = menuBeanList.get(i);
                if (menuBean.getType().equals("13")) {
                    menuBean.setHasSign(true);
                    indexEntryAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    public void notifyReadPotion() {
        // Redraws the entry grid if its adapter exists.
        if (indexEntryAdapter != null) {
            indexEntryAdapter.notifyDataSetChanged();
        }
    }

    public void setVoiceRoomList(VoiceRoomEntity entity) {
        // Fills the voice room view and sets its click to store tribeId and request the check.
        // Unlike the audit list, this path has no login or permission step.
        indexVoiceRoomView.setData(entity);
        indexVoiceRoomView.setVoiceRoomClickListener(new IndexVoiceRoomView.VoiceRoomClickListener() {
            @Override
            public void onItemClick(String tribe_id) {
                tribeId = tribe_id;
                presenter.getCheck(tribe_id);
            }
        });
    }
}
