/*
 * Shows a label page: a collapsing header filled from an EventBus event, and a ViewPager with two
 * label-fragment tabs that each receive the label_id extra. A loading frame covers the page until
 * a "label_head_data" event fills the header, while a "label_error" event shows an empty state
 * instead. There is no presenter; init builds the pager, emoji keyboard and app-bar listeners and
 * switches to the second tab after 300 ms. A quick double tap on the collapsed title posts a
 * "label_nav_click" event carrying the current tab index.
 */
package com.syroria.app.activity.tag;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.postTrends.PostTrendsActivity;
import com.syroria.app.adapter.BaseFragmentAdapter;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.FragmentFactory;
import com.syroria.app.helper.game.FrameDownLoadHelper;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.AppBarStateChangeListener;
import com.syroria.app.widget.CollapsingTab;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.SteepToolBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import rx.functions.Action1;

/**
 * 标签界面
 */

public class LabelActivity extends ExtraBaseActivity {


    public final static String FROM = "from";
    /**
     * Tab titles handed to the fragment adapter; index 0 is the hottest tab and index 1 the
     * newest, which init selects after a delay.
     */
    private String[] TITLE = {"最热", "最新"};
    /**
     * Time of the last title tap that did not count as a double tap; a tap less than 400 ms after
     * it posts the nav-click event.
     */
    private long firstTime;
    @BindView(R.id.label_all_ll)
    LinearLayout LabelAll;
    @BindView(R.id.label_ll)
    LinearLayout labelLl;
    @BindView(R.id.collapsing_tab)
    CollapsingTab collapsingTab;
    @BindView(R.id.head_rl)
    RelativeLayout headRl;
    @BindView(R.id.label_white_bg_iv)
    ImageView labelWhiteBgIv;
    @BindView(R.id.label_title_tv)
    TextView labelTitleTv;
    @BindView(R.id.label_num_join_tv)
    TextView labelNumJoinTv;
    @BindView(R.id.label_des_tv)
    TextView labelDesTv;
    @BindView(R.id.label_head_iv)
    ImageView labelHeadIv;
    @BindView(R.id.label_arrow_iv)
    ImageView labelArrowIv;
    @BindView(R.id.label_nav_title_tv)
    TextView labelNavTitleTv;
    @BindView(R.id.emoji_layout)
    EmojiKeyboardLayout emojiLayout;
    @BindView(R.id.emoji_keyboard)
    EmojiKeyBoardView emojiKeyboard;
    @BindView(R.id.search_back)
    ImageView searchBack;
    // 加入游戏按钮
    @BindView(R.id.label_nav_join_game_layout)
    RelativeLayout joinGameLayoutBtn;
    private SteepToolBar toolBar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * True while the description is cut to two lines. It is first set only when the measured text
     * needs more than two lines, and after that it is flipped by the arrow toggle.
     */
    private boolean close = false;
    /**
     * Line count measured before the text is cut, and used to restore the full description when it
     * is expanded.
     */
    private int oriLine;

    /**
     * EventBus matches events by parameter class, so every BaseEvent reaches this method and is
     * told apart by its event string; any other string is ignored.
     */
    @Subscribe
    public void onEvent(BaseEvent<FriendCircleEntity.DataBean.DynamicBean.InfoBean> baseEvent) {
        if (baseEvent.getEvent().equals("label_head_data")) {
            FriendCircleEntity.DataBean.DynamicBean.InfoBean infoBean = baseEvent.getObject();
            setHeadInfo(infoBean);
            hideLoading();
        } else if (baseEvent.getEvent().equals("label_error")) {
            hideLoading();
            showNoData(R.mipmap.img_no_label_bg, "该专题已不存在或下架啦~");
            // The toolbar hidden in init is shown again for the empty state.
            getToolBar().setVisibility(View.VISIBLE);
        }
    }

    public LinearLayout getLabelAll() {
        return LabelAll;
    }

    public LinearLayout getJoinLabelBtn() {
        return labelLl;
    }

    public EmojiKeyBoardView getEmojiKeyboard() {
        return emojiKeyboard;
    }

    private void setHeadInfo(final FriendCircleEntity.DataBean.DynamicBean.InfoBean infoBean) {
        ImageHelper.getInstance().load(infoBean.getIcon(), labelHeadIv);
        labelTitleTv.setText(infoBean.getName());
        labelNavTitleTv.setText(infoBean.getName());
        labelNumJoinTv.setText(infoBean.getDt_num() + "次参与");
        labelDesTv.setText(infoBean.getDesc());
        // getLineCount is only valid after layout, so the measuring is posted to run after the new
        // text is laid out; if the activity is finishing by then, it is skipped.
        labelDesTv.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                oriLine = labelDesTv.getLineCount();
                // Example: a five-line description is cut to two lines, oriLine keeps 5, and the
                // fade image and arrow appear so that it can be expanded.
                if (oriLine > 2) {
                    labelDesTv.setLines(2);
                    labelWhiteBgIv.setVisibility(View.VISIBLE);
                    labelArrowIv.setVisibility(View.VISIBLE);
                    close = true;
                }
            }
        });
        // The join-game button is shown only when the label carries a non-empty flag, and that
        // flag is what GameVerCheckUtil.check receives.
        if (!TextUtils.isEmpty(infoBean.getFlag())) {
            joinGameLayoutBtn.setVisibility(View.VISIBLE);
            RxViewUtil.clicks(joinGameLayoutBtn, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    UmengUtil.trends_labels_startgame();
                    // Checks run in this order: without a login the web login opens; if a download
                    // is already running a toast is shown; only then is the version check made and
                    // the launch dialog offered.
                    if (!UserUtil.getLogin()) {
                        WebLoginActivity.start(self, WebLoginActivity.class);
                        return;
                    }
                    if (FrameDownLoadHelper.downloading) {
                        ToastUtil.show("当前有游戏正在下载中");
                        return;
                    }
                    if (!TextUtils.isEmpty(infoBean.getFlag())) {
                        GameVerCheckUtil.check(infoBean.getFlag(), new GameVerCheckUtil.CallBack() {
                            @Override
                            public void onSuccess(GameInfoEntity entiy, String providerID) {
                                FrameLauncherHelper.getInstance().checkFrameWithDialog(self, entiy.getData(), providerID);
                            }

                            // A failed version check gives no feedback and the click just ends.
                            @Override
                            public void onFail() {

                            }
                        });
                    }


                }
            });
        }

    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }

    /**
     * With no presenter, the header is filled only through onEvent.
     */
    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {
        // The loading frame stays until onEvent receives header data or an error.
        showFrameLoading();
        String labelId = getIntent().getStringExtra("label_id");
        Bundle bundle = new Bundle();
        bundle.putString("label_id", labelId);
        // The toolbar stays hidden while the collapsing header is in use, and only the error event
        // shows it again.
        getToolBar().setVisibility(View.GONE);
        initHeadPadding();
        // With two pages, any limit of 1 or more keeps both tab fragments alive, so switching tabs
        // does not rebuild either one.
        viewpager.setOffscreenPageLimit(3);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), TITLE, FragmentFactory.Type.LABEL, bundle);
        viewpager.setAdapter(adapter);
        collapsingTab.bindViewPager(viewpager, new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs while the emoji keyboard is open hides the soft input and then
                // the keyboard itself.
                if (emojiKeyboard.getVisibility() == View.VISIBLE) {
                    CommonUtil.hideSoftInput(self, emojiKeyboard.getEditText());
                    emojiKeyboard.hide(200);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        emojiLayout.bindEmojiKeyboard(emojiKeyboard);
        emojiLayout.setOnViewTouchListener(new PullRefreshListView4MVP.onViewTouchListener() {
            @Override
            public void onTouchDown() {
                emojiKeyboard.hideAll();
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The small nav title shows only when the header is fully collapsed; the expanded
                // and in-between states hide it.
                if (state == State.EXPANDED) {
                    labelNavTitleTv.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    labelNavTitleTv.setVisibility(View.VISIBLE);
                } else {
                    labelNavTitleTv.setVisibility(View.GONE);
                }
            }
        });
        labelNavTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: taps at 1000 ms and 1300 ms post the event, but taps at 1000 and 1500
                // only move firstTime to 1500. Since posting leaves firstTime unchanged, a third
                // tap within 400 ms of it posts again.
                if (System.currentTimeMillis() - firstTime < 400) {
                    BaseEvent<String> baseEvent = new BaseEvent<String>("label_nav_click");
                    baseEvent.setIntValue(getCurrentItem());
                    EventBus.getDefault().post(baseEvent);
                } else {
                    firstTime = System.currentTimeMillis();
                }
            }
        });
        // Moves to the second tab after 300 ms; the null check skips the switch if the bound view
        // field has been cleared by then.
        viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewpager == null) return;
                viewpager.setCurrentItem(1);
            }
        }, 300);
        RxViewUtil.clicks(joinGameLayoutBtn, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
    }

    @Override
    protected void beforeInit() {
        setBarMargin(false);
    }

    @OnClick(R.id.search_back)
    public void onViewClicked() {
        finishActivity();
    }

    @Override
    protected void onDestroy() {
        // The emoji keyboard is cleaned up before the base class teardown runs.
        if (emojiKeyboard != null) {
            emojiKeyboard.onDestroy();
        }
        super.onDestroy();
    }

    public int getCurrentItem() {
        return viewpager.getCurrentItem();
    }

    /**
     * Toggles between the full description of oriLine lines and two lines, swapping the arrow icon
     * and showing the fade image only while the text is cut.
     */
    @OnClick(R.id.label_white_bg_iv)
    public void onArrowWhiteBgViewClicked() {
        if (close) {
            labelDesTv.setLines(oriLine);
            labelArrowIv.setImageResource(R.mipmap.icon_label_arrow_up);
            labelWhiteBgIv.setVisibility(View.INVISIBLE);
            close = false;
        } else {
            labelDesTv.setLines(2);
            labelArrowIv.setImageResource(R.mipmap.icon_label_arrow_down);
            labelWhiteBgIv.setVisibility(View.VISIBLE);
            close = true;
        }
    }

    @OnClick(R.id.label_ll)
    public void onPostLabelViewClicked() {
        // Posting needs a login, so without one login() is called and nothing opens. The label id
        // is read again from the launching intent and passed on as target_tag_id.
        if (!UserUtil.getLogin()) {
            login();
            return;
        }
        String labelId = getIntent().getStringExtra("label_id");
        Intent intent = new Intent();
        intent.putExtra("target_tag_id", labelId);
        PostTrendsActivity.start(self, intent, PostTrendsActivity.class);
    }

    private void initHeadPadding() {
    }

}
