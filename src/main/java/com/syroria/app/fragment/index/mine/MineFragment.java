/*
 * Drives the profile tab of the main screen, filling its views from the presenter's callbacks and
 * from the user data cached in UserUtil. init starts the one-time loads (promotions, banner,
 * invite status) and sizes the banner. onResume refreshes the user data and the menu while tab 4
 * is showing. The presenter answers through the IMineView methods, which store the coin and invite
 * menu entries in fields that the click handlers and setNoLogin later read. Event bus messages
 * switch the views between the logged-in and logged-out states. Most click handlers check
 * UserUtil.getLogin() and start a login with their own request code when the user is signed out.
 */
package com.syroria.app.fragment.index.mine;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.syroria.app.R;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.collect.CollectActivity;
import com.syroria.app.activity.combat.CombatActivity;
import com.syroria.app.activity.dailytask.DailyTaskActivity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomTipDialog;
import com.syroria.app.activity.invite.InviteActivity;
import com.syroria.app.activity.invite.InviteCallback;
import com.syroria.app.activity.invite.InviteFillCodeDialog;
import com.syroria.app.activity.invite.InviteHelper;
import com.syroria.app.activity.invite.InviteStatusEntity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.activity.playerFriendList.ta.fans.TAFansActivity;
import com.syroria.app.activity.qrcode.ScanQrCodeActivity;
import com.syroria.app.activity.setting.SettingActivity;
import com.syroria.app.activity.sign.sign240.Sign240Activity;
import com.syroria.app.activity.task.NoviceTaskActivity;
import com.syroria.app.activity.userInfo.UserInfoActivity;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.dialog.GameListDialog;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameListEntity;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.entity.MineMenuEntity;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.helper.game.CreateRoomLauncher;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.AutoListView;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the IMineView for an IMinePresenter built in getPresenter; views are bound by
 * annotation, so the fields below hold nothing until the layout is bound.
 */
public class MineFragment extends BaseFragment<IMinePresenter> implements IMineView {


    public static final String test_url = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1516341195986&di=77a2e6c635a4995450b1a0855e5c50f0&imgtype=0&src=http%3A%2F%2Fimgq.duitang.com%2Fuploads%2Fitem%2F201507%2F25%2F20150725113131_cuLKa.jpeg";
    @BindView(R.id.mine_firstCharge_tv)
    TextView mine_firstCharge_tv;
    @BindView(R.id.mine_un_login_tv)
    TextView mineUnLoginTv;
    @BindView(R.id.mine_uid_tv)
    TextView mineUidTv;
    @BindView(R.id.mine_myFlowers_tv)
    TextView mineMyFlowersTv;
    @BindView(R.id.mine_collect_num_tv)
    TextView mineCollectNumTv;
    @BindView(R.id.mine_dynamic_num_tv)
    TextView mineDynamicNumTv;
    @BindView(R.id.mine_nick_tv)
    EmojiconTextView mineNickTv;
    @BindView(R.id.mine_avatar_iv)
    ImageView mineAvatarIv;
    @BindView(R.id.mine_my_coin_num)
    TextView mineCoinNum;
    @BindView(R.id.mine_myFlowers_newFlower_tv)
    TextView mineMyFlowersNewFlowerTv;
    @BindView(R.id.mine_coin_flower_friend_fans_ll)
    LinearLayout mineCoinFlowerFriendFansLl;
    @BindView(R.id.mine_invite_code_txt)
    TextView mineInviteCodeTxt;
    @BindView(R.id.mine_setting_iv)
    ImageView mineSettingIv;
    @BindView(R.id.mine_qr_code_iv)
    ImageView mineQrCodeIv;
    @BindView(R.id.mine_sign_notice_view)
    View mineSignNoticeView;
    @BindView(R.id.icon_mine_sign_iv)
    ImageView iconMineSignIv;
    @BindView(R.id.mine_combat_notice_view)
    View mineCombatNoticeView;
    @BindView(R.id.mine_banner_noData)
    View mine_banner_noData;
    @BindView(R.id.mine_coin_tv)
    TextView mineCoinTv;
    @BindView(R.id.mine_friend_tv)
    TextView mine_friend_tv;
    @BindView(R.id.mine_fans_tv)
    TextView mine_fans_tv;
    @BindView(R.id.mine_banner)
    ConvenientBanner mineBanner;
    @BindView(R.id.mine_auto_list_view)
    AutoListView mineAutoListView;
    @BindView(R.id.mine_promotion_ll)
    LinearLayout minePromotionLl;
    @BindView(R.id.mine_line)
    View mineBannerLine;

    /**
     * Tip text from the latest invite status load, passed to the fill-code dialog; it stays null
     * until a load returns data.
     */
    private String inviteFillCodeMsg;
    @BindView(R.id.scan_qr_iv)
    ImageView scanQrcodeIv;
    @BindView(R.id.mine_my_coin)
    LinearLayout mineMyCoin;
    @BindView(R.id.mine_my_coin_img)
    ImageView mineMyCoinImg;
    @BindView(R.id.mine_my_coin_title_txt)
    TextView mineMyCoinTitleTxt;
    @BindView(R.id.mine_my_coin_tip_txt)
    TextView mineMyCoinTipTxt;
    /**
     * Coin menu entry taken from the promotion list or the menu response, whichever arrived last;
     * null hides the coin entry and makes its click do nothing.
     */
    MineMenuEntity.DataBean.ListBean myCoinListBean;
    /**
     * Invite menu entry whose url the invite click opens; while it is null that click is ignored.
     */
    MineMenuEntity.DataBean.ListBean inviteListBean;
    @BindView(R.id.mine_combat)
    LinearLayout mineCombat;

    @BindView(R.id.mine_dynamic_num_ll)
    LinearLayout dynamicNumLayout;
    @BindView(R.id.fragment_mine_rl)
    RelativeLayout fragmentMineRl;
    @BindView(R.id.mine_help_center)
    LinearLayout helpCenterLl;
    @BindView(R.id.mine_collect_layout)
    LinearLayout mineCollectLayout;
    @BindView(R.id.mine_daily_ll)
    LinearLayout mineDailyll;
    @BindView(R.id.mine_feed_back)
    LinearLayout mineFeedBack;
    @BindView(R.id.mine_sign_ll)
    LinearLayout mineSignll;

    @Override
    protected void init() {

        // Both results come back asynchronously through getPromotionListSuccess and
        // getBannerSuccess.
        presenter.getPromotionList();
        presenter.getBanner();


        //获取填写邀请码状态
        InviteHelper.getHelper().loadInviteStatus(new InviteCallback() {
            @Override
            public void success(InviteStatusEntity entity) {
                if (entity != null && entity.getData() != null) {
                    inviteFillCodeMsg = entity.getData().getTip();
                }
                mineInviteCodeTxt.setVisibility(View.VISIBLE);
            }
        });


        if (SPUtil.getInt("sp_commbat_red_count", 0) < 1) {
            mineCombatNoticeView.setVisibility(View.GONE);
        } else {
            mineCombatNoticeView.setVisibility(View.GONE);
        }
        // Scanning goes through checkPermission, so the camera permission is requested before the
        // login state is checked.
        RxViewUtil.clicks(scanQrcodeIv, new Action1() {
            @Override
            public void call(Object o) {
                checkPermission();
            }
        });


        //动态
        RxViewUtil.clicks(dynamicNumLayout, new Action1() {
            @Override
            public void call(Object o) {

                if (UserUtil.getLogin()) {
                    PlayerHomeActivity.start(self, UserUtil.getUid());
                } else {
                    ActionHelper.login(getActivity(), 30006);
                }

            }
        });

        // Banner height is (screen width in px minus 30 dp converted by DisplayUtil.dip2px) /
        // 5.75. If that conversion gives 90 px on a 1080 px screen, the height is 990 / 5.75 ≈
        // 172.17, cast down to 172.
        int mineBannerHeight = (int) ((getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(getActivity
                (), 30)) / 5.75f);
        ViewGroup.LayoutParams layoutParams = mineBanner.getLayoutParams();
        layoutParams.height = mineBannerHeight;
        // The new height is written into the existing params object before this test. The test
        // only decides whether setLayoutParams is called to apply it.
        if (mineBannerHeight>0){
            mineBanner.setLayoutParams(layoutParams);
        }



    }


    /**
     * The listener body runs only after camera permission is granted; a signed-out user is then
     * sent to login with request code 100001 instead of the scanner.
     */
    private void checkPermission() {
        PermissionHelper.getHelper().checkCameraPermission(getActivity(), new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {

                if (UserUtil.getLogin()) {
                    ScanQrCodeActivity.start(getActivity(), ScanQrCodeActivity.class);
                } else {
                    ActionHelper.startLogin(self, 100001);
                }
            }
        });
    }

    @Override
    protected IMinePresenter getPresenter() {
        // A new presenter is created bound to this view; each of its results returns through one
        // of the IMineView callbacks in this class.
        return new MinePresenterImpl(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be MainActivity. The refresh runs only while its current
        // tab is 4, so resuming on another tab changes nothing here.
        if (((MainActivity) getActivity()).getCurrentTab() == 4) {
            LogUtil.i("MainActivity", "Mine onResume");
            // Auto-paging every 5000 ms starts here and is stopped in onPause, so it only runs
            // while the fragment is resumed on this tab.
            mineBanner.startTurning(5000);
            if (UserUtil.getLogin()) {
                refreshUserInfo();
                getMineMenu();
            } else {
                setNoLogin();
            }
            // The task count is requested whatever the login state.
            presenter.getTaskListZBCount();
        }

    }

    /**
     * 获取菜单项
     */
    private void getMineMenu() {
        presenter.getMineMenu();
    }

    private void getSignData() {
        presenter.getSignData();
    }

    private void refreshUserInfo() {
        // Runs on a successful refresh: views are filled from the updated cache first, then the
        // sign state is requested, then other listeners are told through the "refresh_user_info"
        // event. No failure callback is given.
        UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity t) {
                refreshLoginInfo();
                //签到情况
                getSignData();
                EventBus.getDefault().post(new BaseEvent<String>("refresh_user_info"));
            }
        }, null);
    }

    /**
     * Resets every user-specific view to its logged-out look. It is called from onResume and from
     * logout or login-failure events, so it must not depend on any user data.
     */
    void setNoLogin() {

        //签到情况
        iconMineSignIv.setImageResource(R.mipmap.icon_sign_normal);
        mineMyFlowersNewFlowerTv.setVisibility(View.GONE);
        mineNickTv.setVisibility(View.GONE);
        mineUnLoginTv.setVisibility(View.VISIBLE);
        mineUnLoginTv.setText("未登录");
        mineCoinFlowerFriendFansLl.setVisibility(View.GONE);
        mineUidTv.setVisibility(View.GONE);
        mineQrCodeIv.setVisibility(View.GONE);
        mineAvatarIv.setTag("11");
        mineAvatarIv.setImageResource(R.mipmap.icon_user_logo_new);
        mineInviteCodeTxt.setVisibility(View.GONE);
        mineCoinNum.setText("");
        mineCoinNum.setVisibility(View.GONE);
        mineSignNoticeView.setVisibility(View.GONE);
        mineCollectNumTv.setText("暂无收藏");
        mineMyCoinTipTxt.setVisibility(View.VISIBLE);

        // The coin tip is restored from the last menu entry, if any, as plain text, whereas
        // updateMenu renders it through Html.fromHtml.
        if (myCoinListBean != null && myCoinListBean.getTip() != null) {
            mineMyCoinTipTxt.setText(myCoinListBean.getTip());
        }


    }

    /**
     * Reads only cached values from UserUtil, so it shows whatever the last successful refresh
     * stored.
     */
    private void refreshLoginInfo() {


        if (UserUtil.isSetNickName()) {
            mineNickTv.setText(UserUtil.getNickName());
        } else {
            mineNickTv.setText("未设置昵称");
        }
        mineNickTv.setVisibility(View.VISIBLE);
        mineUnLoginTv.setVisibility(View.GONE);
        mineUidTv.setVisibility(View.VISIBLE);
        mineQrCodeIv.setVisibility(View.VISIBLE);
        mineCoinNum.setVisibility(View.VISIBLE);
        mineUidTv.setText(" 怡玩号:" + UserUtil.getUid());
        //我的金币，好友，鲜花，粉丝
        mineCoinTv.setText(showNum(UserUtil.getCoin()));
        mine_friend_tv.setText(UserUtil.getFriend());
        mine_fans_tv.setText(showNum(UserUtil.getFans()));
        mineMyFlowersTv.setText(showNum(UserUtil.getFlower()));

        // An empty count or "0" shows the no-collection text instead of a number.
        if (!TextUtils.isEmpty(UserUtil.getCollectAllNum()) && !UserUtil.getCollectAllNum().equals("0")) {
            mineCollectNumTv.setText(UserUtil.getCollectAllNum());
        } else {
            mineCollectNumTv.setText("暂无收藏");
        }
        mineDynamicNumTv.setText(String.valueOf(UserUtil.getDynamicNum()));
        mineCoinNum.setText(UserUtil.getCoin() + "金币");
        if (Integer.parseInt(UserUtil.getNewFlower()) > 0) {
            mineMyFlowersNewFlowerTv.setVisibility(View.GONE);
        } else {
            mineMyFlowersNewFlowerTv.setVisibility(View.GONE);
        }
        mineCoinFlowerFriendFansLl.setVisibility(View.VISIBLE);
        ImageHelper.getInstance().loadCirImage(UserUtil.getAvatar(), mineAvatarIv);

        // The sign reminder dot is shown only while today's sign-in is not done.
        if (UserUtil.getHasSign()) {
            mineSignNoticeView.setVisibility(View.GONE);
        } else {
            mineSignNoticeView.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(2131297044)
    public void onViewClicked() {

        // Signed-out users go through login(), which this class inherits rather than defines.
        if (UserUtil.getLogin()) {
            UserInfoActivity.start(self, UserInfoActivity.class);

        } else {
            login();
        }
    }

    @OnClick(2131298050)
    public void onGo2FlowerClicked() {
        // The click is recorded before the login check, so signed-out taps are counted too.
        UmengUtil.mineFlower();
        if (UserUtil.getLogin()) {
            WebActivity.start(self, ActionHelper.createUrlIntent(UrlFactory.go2MyFlowers(), "我收到的鲜花"), WebActivity
                    .class);
        } else {
            ActionHelper.startLogin(self, 30004);
        }

    }

    @OnClick(2131298065)
    public void onMineNoviceTskCLicked() {
        if (UserUtil.getLogin()) {
            UmengUtil.mineTask();
            NoviceTaskActivity.start(self, NoviceTaskActivity.class);
        } else {
            ActionHelper.startLogin(self, 30002);
        }
    }


    @OnClick(R.id.mine_help_center)
    public void helpCenterClicked() {
        // Help center opens without any login check.
        WebActivity.start(self, UrlFactory.helpCenter());
    }

    @OnClick(R.id.mine_collect_layout)
    public void myCollectClicked() {
        if (UserUtil.getLogin()) {
            Intent intent = new Intent();
            // The "from" extra tells CollectActivity that it was opened from this screen.
            intent.putExtra("from", "mine");
            CollectActivity.start(getActivity(), intent, CollectActivity.class);

        } else {
            ActionHelper.startLogin(self, 100002);
        }

    }

    @OnClick(R.id.mine_daily_ll)
    public void onMineDailyTskCLicked() {
        if (UserUtil.getLogin()) {
            UmengUtil.mineDailyTask();
            DailyTaskActivity.start(self, DailyTaskActivity.class);
        } else {
            ActionHelper.startLogin(self, 30003);
        }
    }


    @OnClick(R.id.mine_setting_iv)
    public void onSettingViewClicked() {
        UmengUtil.mineSetting();
        // Settings open whether or not the user is signed in.
        SettingActivity.start(self, SettingActivity.class);
    }

    @OnClick(R.id.mine_feed_back)
    public void onFeedBackViewClicked() {
        UmengUtil.feedBack();
        // Feedback opens whether or not the user is signed in.
        WebActivity.start(self, ActionHelper.createUrlIntent(UrlFactory.createFeedBackUrl(), "意见反馈"), WebActivity
                .class);
    }

    @OnClick(R.id.mine_sign_ll)
    public void onMineSignClicked() {
        // Signed-out users go to login with code 30001 and the sign screen is not opened.
        if (!UserUtil.getLogin()) {
            ActionHelper.startLogin(self, 30001);
            return;
        }
        Sign240Activity.start(self, Sign240Activity.class);
    }


    @OnClick(R.id.mine_invite_code_txt)
    public void onMineInviteCodeClicked() {
        if (!UserUtil.getLogin()) {
            ActionHelper.startLogin(self, 1004);
            return;
        }

        // The dialog shows inviteFillCodeMsg, which may still be null if no invite status has
        // loaded yet.
        final InviteFillCodeDialog dialog = new InviteFillCodeDialog(self);
        dialog.show(inviteFillCodeMsg);

        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The code is trimmed before submission, so surrounding spaces typed by the user
                // are not sent.
                final String inviteCode = dialog.getCodeEdit().getText().toString().trim();

                InviteHelper.getHelper().loadInviteAction(inviteCode, new InviteCallback() {
                    @Override
                    public void success(final InviteStatusEntity entity) {
                        // After a successful submission, the user data is refreshed, the keyboard
                        // is hidden before the dialog closes, the invite entry is hidden, and the
                        // server's message is shown in a tip dialog.
                        refreshUserInfo();

                        CommonUtil.hideSoftInput(self);
                        dialog.dismiss();
                        mineInviteCodeTxt.setVisibility(View.GONE);

                        new VoiceRoomTipDialog(self).updateParam(entity.getMessage(), "好的");


                    }
                });
            }
        });


    }

    @Override
    public void getBannerSuccess(BannerEntity data) {
        // Requires the response's data and list to be present. The page count alone chooses among
        // the placeholder, a single page and a looping carousel.
        int size = data.getData().getList().size();
        // With no pages, the placeholder and its divider replace the banner.
        if (size == 0) {
            mine_banner_noData.setVisibility(View.VISIBLE);
            mineBannerLine.setVisibility(View.VISIBLE);
            mineBanner.setVisibility(View.GONE);

        } else {
            mine_banner_noData.setVisibility(View.GONE);
            mineBannerLine.setVisibility(View.GONE);
            mineBanner.setVisibility(View.VISIBLE);
            mineBanner.setPages(new CBViewHolderCreator<MineLocalImageHolderView>() {
                @Override
                public MineLocalImageHolderView createHolder() {
                    return new MineLocalImageHolderView();
                }
            }, data.getData().getList());
            // A single page neither loops nor gets an indicator. Two or more pages loop and use
            // the normal and focused indicator drawables.
            if (size == 1) {
                mineBanner.setCanLoop(false);
            } else {
                mineBanner.setCanLoop(true);
                mineBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable
                        .ic_page_indicator_focused});
            }
        }
    }

    @Override
    public void getGameListSuccess(GameListEntity.DataBean data) {
        // Picking a game first runs a version check on the game's flag. Only on success is a room
        // created, with the game's name and the path the check returns; on failure nothing
        // happens.
        final GameListDialog dialog = new GameListDialog(self);
        dialog.show(data);
        dialog.setOnGameItemClickListener(new GameListDialog.onGameItemClickListener() {
            @Override
            public void onGameItemClick(int position, final IMGameListEntity.DataBean.GameListBean listBean) {
                GameVerCheckUtil.check(listBean.getFlag(), new GameVerCheckUtil.CallBack() {
                    @Override
                    public void onSuccess(GameInfoEntity data, String path ) {

                        CreateRoomLauncher.getInstance().createRoom(self,  listBean.getName(),path);
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        });

    }

    @Override
    public void getTaskListCountSuccess(String count) {

    }

    @Override
    public void getPromotionListSuccess(MineMenuEntity.DataBean data) {
        // A non-empty list fills the promotion section through PromotionAdapter; an empty list
        // hides the whole section.
        List<MineMenuEntity.DataBean.ListBean> promotions = data.getList();
        if (promotions.size() > 0) {
            minePromotionLl.setVisibility(View.VISIBLE);
            PromotionAdapter promotionAdapter = new PromotionAdapter(self, promotions);
            mineAutoListView.setAdapter(promotionAdapter);
            promotionAdapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<MineMenuEntity
                    .DataBean.ListBean>() {
                @Override
                public void onItemClick(MineMenuEntity.DataBean.ListBean listBean, View view, int position) {

                    // Items whose needLogin is "1" open directly only when the user is signed in.
                    // Otherwise WebLoginActivity is started with action 60000 and the item url as
                    // action_value. Any other needLogin value opens the url without a login check.
                    if (listBean.getNeedLogin().equals("1")) {
                        if (UserUtil.getLogin()) {
                            WebActivity.start(self, listBean.getUrl());
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("action", 60000);
                            intent.putExtra("action_value", listBean.getUrl());
                            WebLoginActivity.start(self, intent, WebLoginActivity.class);
                        }
                    } else {
                        WebActivity.start(self, listBean.getUrl());
                    }
                }
            });

        } else {
            minePromotionLl.setVisibility(View.GONE);
        }
        // The invite and coin entries are also carried by this response and overwrite whatever
        // getMineMenuSuccess stored earlier.
        inviteListBean = data.getInvite();
        myCoinListBean = data.getMyCoin();

        updateMenu();
    }


    /**
     * Shows the coin entry with its title when myCoinListBean is set; the tip is shown rendered
     * from markup only when it is non-empty. A null bean hides the whole entry.
     */
    private void updateMenu() {
        if (myCoinListBean != null) {
            LogUtil.i(TAG, "myCoinListBean:" + JsonParser.objectToString(myCoinListBean));
            mineMyCoin.setVisibility(View.VISIBLE);
            mineMyCoinTitleTxt.setText("" + myCoinListBean.getTitle());
            if (!TextUtils.isEmpty(myCoinListBean.getTip())) {
                mineMyCoinTipTxt.setVisibility(View.VISIBLE);
                mineMyCoinTipTxt.setText(Html.fromHtml(myCoinListBean.getTip()));

            } else {
                mineMyCoinTipTxt.setVisibility(View.GONE);
            }

            // Login state decides the tip's final state. Logged in, the tip is hidden and cleared.
            // Logged out, it is shown and set again from the rendered markup through
            // Html.fromHtml.
            if (UserUtil.getLogin()) {
                mineMyCoinTipTxt.setVisibility(View.GONE);
                mineMyCoinTipTxt.setText("");
            } else {
                mineMyCoinTipTxt.setVisibility(View.VISIBLE);
                if (myCoinListBean != null && myCoinListBean.getTip() != null) {
                    mineMyCoinTipTxt.setText(Html.fromHtml(myCoinListBean.getTip()));
                }
            }

        } else {
            // With no coin entry, the click handler for it also does nothing, because it checks
            // the same field.
            mineMyCoin.setVisibility(View.GONE);
        }



    }


    @Override
    public void getSignDataSuccess(SignEntity data) {
        //获取签到状态
        final SignEntity.DataBean signBean = data.getData();
        // 0 未签到 1 签到
        //签到情况
        if (signBean.getIsSign().equals("0")) {
            iconMineSignIv.setImageResource(R.mipmap.icon_sign_normal);
        } else if (signBean.getIsSign().equals("1")) {
            iconMineSignIv.setImageResource(R.mipmap.icon_sign_complete);
        }
    }

    @Override
    public void getMineMenuSuccess(MineMenuEntity data) {
        // Overwrites the entries set by getPromotionListSuccess, so the later of the two responses
        // decides what updateMenu shows.
        inviteListBean = data.getData().getInvite();
        myCoinListBean = data.getData().getMyCoin();

        updateMenu();
    }


    @Override
    protected boolean supportEventBus() {
        // Returns true; onEvent below handles the events this fragment listens for.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that comes before the views are bound.
        if (mineBanner != null) {
            mineBanner.stopTurning();
        }
    }

    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        String event = baseEvent.getEvent();
        // A logout or login failure resets the views. A successful login reloads the invite status
        // the same way init does. A successful invite code hides the invite entry. Any other event
        // string is ignored.
        if (event.equals("login_exception") || event.equals("login_out")) {
            setNoLogin();
        } else if (event.equals("login_success")) {
            //获取填写邀请码状态
            InviteHelper.getHelper().loadInviteStatus(new InviteCallback() {
                @Override
                public void success(InviteStatusEntity entity) {
                    if (entity != null && entity.getData() != null) {
                        inviteFillCodeMsg = entity.getData().getTip();
                    }
                    mineInviteCodeTxt.setVisibility(View.VISIBLE);
                }
            });
        } else if (event.equals("InviteFillCodeSuccessEvent")) {
            mineInviteCodeTxt.setVisibility(View.GONE);
        }
    }


    @OnClick(2131298032)
    public void go2MyCoin() {
        // Same action as the coin case of onViewClicked(View), but without the check on
        // myCoinListBean.
        if (UserUtil.getLogin()) {
            WebActivity.start(self, ActionHelper.createUrlIntent(UrlFactory.createCoinDes()), WebActivity.class);
        } else {
            ActionHelper.login(self, 30007);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @OnClick(2131298029)
    public void buyCoin() {
        // Signed-out users are sent to login with code 70001 and the purchase screen is not
        // opened.
        if (!UserUtil.getLogin()) {
            ActionHelper.startLogin(self, 70001);
            return;
        }
        BuyZhuoBiActivity.start(self, BuyZhuoBiActivity.class);
    }

    /**
     * Both bound views open the current user's PlayerActivity when signed in, and otherwise call
     * login().
     */
    @OnClick({2131298049, 2131298048})
    public void go2PlayerHome() {
        if (UserUtil.getLogin()) {
            PlayerActivity.start(self,UserUtil.getUid());
        } else {
            login();
        }
    }

    @OnClick(R.id.mine_friend_ll)
    void goFriendListClick() {
        // The click is recorded before the login check.
        UmengUtil.mine_my_friend();
        if (UserUtil.getLogin()) {
            FriendListActivity.start(self, FriendListActivity.class);
        } else {
            ActionHelper.login(self, 10003);
        }

    }


    @OnClick(R.id.mine_fans_ll)
    void go2FansClick() {
        // Opens the fans list for whatever uid UserUtil reports, with no login check. The click is
        // recorded after the screen is started.
        Intent intent = new Intent();
        intent.putExtra("user_id", UserUtil.getUid());
        TAFansActivity.start(self, intent, TAFansActivity.class);

        UmengUtil.mine_my_fans();
    }


    /**
     * 金币,粉丝,鲜花数据处理
     */

    private String showNum(String num) {
        if (num == null || num.equals("")) {
            num = "0";
        }
        int snum = Integer.parseInt(num);
        // From 10000 to 999999, integer division by 1000 keeps the thousands, and dividing by 10.0
        // gives one decimal place. For example, 12345 becomes 12, then 1.2万, and 999999 becomes
        // 99.9万.
        if (snum > 9999 && snum < 1000000) {
            return (Math.round(snum / 1000) / 10.0f) + "万";
        } else if (snum >= 1000000) {
            return snum / 10000 + "万";
        } else {
            // Values below 10000, including negatives, are returned as the original string, not
            // reformatted.
            return num;
        }
    }

    @OnClick({R.id.mine_combat, R.id.mine_invite_ll, R.id.mine_my_coin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_invite_ll:
                // The invite click needs a loaded invite entry. Signed in, it opens InviteActivity
                // with the entry's url; signed out, it starts WebLoginActivity with action 40004
                // and the url as action_value.
                if (inviteListBean != null) {
                    if (UserUtil.getLogin()) {
                        InviteActivity.start(self, inviteListBean.getUrl());
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("action", 40004);
                        intent.putExtra("action_value", inviteListBean.getUrl());
                        WebLoginActivity.start(self, intent, WebLoginActivity.class);
                    }
                }
                break;
            case R.id.mine_my_coin:

                if (myCoinListBean != null) {
                    if (UserUtil.getLogin()) {
                        WebActivity.start(self, ActionHelper.createUrlIntent(UrlFactory.createCoinDes()), WebActivity.class);
                    } else {
                        ActionHelper.login(self, 30007);
                    }
                }
                break;

            case R.id.mine_combat:
                UmengUtil.mine_score();
                // The badge is hidden on every tap. The stored counter goes up only while it is
                // below 1, so it stops at 1, and it changes before the login check even if the
                // user is signed out.
                mineCombatNoticeView.setVisibility(View.GONE);

                if (SPUtil.getInt("sp_commbat_red_count", 0) < 1) {
                    SPUtil.setInt("sp_commbat_red_count", SPUtil.getInt("sp_commbat_red_count", 0) + 1);
                }


                if (UserUtil.getLogin()) {
                    CombatActivity.start(self, CombatActivity.class);
                } else {
                    ActionHelper.login(self, 40003);
                }
                break;
        }
    }





}
