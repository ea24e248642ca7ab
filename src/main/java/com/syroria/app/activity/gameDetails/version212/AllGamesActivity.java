/*
 * Hosts the games screen: a pager of fragments of FragmentFactory's GAMES type, with a row of tab
 * labels and indicator images above it. setTvSelected restyles the labels and picks the page. The
 * first four tabs all show page 0 and, 50 ms later, post an EventBus event naming the game list to
 * show; the played tab shows page 1. init picks the starting tab from the GO_TABS intent extra.
 * Label clicks call setTvSelected with the matching constant, and the search button opens
 * GameSearchActivity.
 */
package com.syroria.app.activity.gameDetails.version212;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.gamesearch.GameSearchActivity;
import com.syroria.app.adapter.BaseFragmentAdapter;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.FragmentFactory;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.SlideViewPager;

import de.greenrobot.event.EventBus;

public class AllGamesActivity extends ExtraBaseActivity<IBasePresenter> {

    @BindView(R.id.activity_allgames_view_pager)
    SlideViewPager activityAllgamesViewPager;
    /**
     * Four indicator images under the tab labels; setTvSelected makes at most one of them visible.
     */
    @BindView(R.id.allGame_local_tab1)
    ImageView allGameLocalTab1;
    @BindView(R.id.allGame_local_tab2)
    ImageView allGameLocalTab2;
    @BindView(R.id.allGame_local_tab3)
    ImageView allGameLocalTab3;
    @BindView(R.id.allGame_local_tab4)
    ImageView allGameLocalTab4;
    @BindView(R.id.activity_allgames_back)
    ImageButton activityAllgamesBack;
    /**
     * Five tab labels; setTvSelected colours exactly one of them as selected.
     */
    @BindView(R.id.activity_allgames_played_tv)
    TextView activityAllgamesPlayedTv;
    @BindView(R.id.activity_allgames_h5_tv)
    TextView activityAllgamesH5Tv;
    @BindView(R.id.activity_allgames_single_tv)
    TextView activityAllgamesSingleTv;
    @BindView(R.id.activity_duoren_tv)
    TextView activityDuorenTv;
    @BindView(R.id.activity_duizhan_tv)
    TextView activityDuizhanTv;
    @BindView(R.id.allGame_played_iv)
    ImageView allGamePlayedIv;

    /**
     * Two titles are given to the pager adapter. setTvSelected only ever selects page 0 or page 1:
     * index 0 serves the MULTI, DOUBLE, SINGLE and H5 tabs, and index 1 serves PLAYED.
     */
    private String[] TITLE = new String[]{"多人", "玩过"};

    /**
     * Intent extra that holds the tab index to open; when it is absent, MULTI (0) is used.
     */
    public static final String GO_TABS = "go_tabs";
    /**
     * Tab indexes accepted by setTvSelected and GO_TABS; any other value matches no case and
     * changes nothing.
     */
    public static final int MULTI = 0;
    public static final int DOUBLE = 1;
    public static final int SINGLE = 2;
    public static final int H5 = 3;
    public static final int PLAYED = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allgames;
    }

    @Override
    public IBasePresenter getPresenter() {
        return null;
    }


    @Override
    protected void init() {
        UmengUtil.game_list();
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), TITLE, FragmentFactory.Type.GAMES);
        activityAllgamesViewPager.setAdapter(adapter);
        // The limit equals the title count, so every page stays attached once it has been created.
        activityAllgamesViewPager.setOffscreenPageLimit(TITLE.length);
        int tab = getIntent().getIntExtra(GO_TABS, 0);
        // The played tab is applied 50 ms later, so its refresh event and page change run after
        // init has returned rather than during it.
        if (tab == PLAYED) {
            activityAllgamesViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skips restyling if the activity was closed within the 50 ms.
                    if (isFinishing()) return;
                    setTvSelected(tab, false);
                }
            }, 50);
        } else {
            // Other tabs are applied at once; setTvSelected already delays their jump event by 50
            // ms.
            setTvSelected(tab, false);
        }
    }

    /**
     * index picks the tab. isJumpEvent set to true restyles only, without changing the page or
     * posting the jump event; every call in this class passes false.
     */
    public void setTvSelected(int index, boolean isJumpEvent) {
        LogUtil.i(TAG, "setTvSelected:" + index);
        // Each case shows one indicator image (none for PLAYED), sets the played icon, and colours
        // one label selected and the other four unselected.
        switch (index) {
            // MULTI highlights activityDuizhanTv, matching the click handler that maps that label
            // to MULTI.
            case MULTI:
                allGameLocalTab1.setVisibility(View.VISIBLE);
                allGameLocalTab2.setVisibility(View.INVISIBLE);
                allGameLocalTab3.setVisibility(View.INVISIBLE);
                allGameLocalTab4.setVisibility(View.INVISIBLE);
                allGamePlayedIv.setImageResource(R.mipmap.allgame_played_unselect);
                activityDuorenTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityDuizhanTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                activityAllgamesSingleTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityAllgamesH5Tv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityAllgamesPlayedTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                if (!isJumpEvent) {
                    // Page 0 hosts all four lists. The event posted 50 ms later tells subscribers
                    // which list to show. Example: a DOUBLE click sets page 0 and then posts
                    // jump_double_game.
                    activityAllgamesViewPager.setCurrentItem(0, false);
                    activityAllgamesViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent<>("jump_multi_game"));
                        }
                    }, 50);
                }
                break;
            // DOUBLE shows the second indicator and highlights activityDuorenTv.
            case DOUBLE:
                allGameLocalTab1.setVisibility(View.INVISIBLE);
                allGameLocalTab2.setVisibility(View.VISIBLE);
                allGameLocalTab3.setVisibility(View.INVISIBLE);
                allGameLocalTab4.setVisibility(View.INVISIBLE);
                allGamePlayedIv.setImageResource(R.mipmap.allgame_played_unselect);
                activityDuizhanTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityDuorenTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                activityAllgamesSingleTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityAllgamesH5Tv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityAllgamesPlayedTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                if (!isJumpEvent) {
                    activityAllgamesViewPager.setCurrentItem(0, false);
                    activityAllgamesViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent<>("jump_double_game"));
                        }
                    }, 50);
                }
                break;
            case SINGLE:
                allGameLocalTab1.setVisibility(View.INVISIBLE);
                allGameLocalTab2.setVisibility(View.INVISIBLE);
                allGameLocalTab3.setVisibility(View.VISIBLE);
                allGameLocalTab4.setVisibility(View.INVISIBLE);
                allGamePlayedIv.setImageResource(R.mipmap.allgame_played_unselect);
                activityDuizhanTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityAllgamesSingleTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                activityDuorenTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityAllgamesH5Tv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityAllgamesPlayedTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                if (!isJumpEvent) {
                    activityAllgamesViewPager.setCurrentItem(0, false);
                    activityAllgamesViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent<>("jump_single_game"));
                        }
                    }, 50);
                }
                break;
            case H5:
                allGameLocalTab1.setVisibility(View.INVISIBLE);
                allGameLocalTab2.setVisibility(View.INVISIBLE);
                allGameLocalTab3.setVisibility(View.INVISIBLE);
                allGameLocalTab4.setVisibility(View.VISIBLE);
                allGamePlayedIv.setImageResource(R.mipmap.allgame_played_unselect);
                activityDuizhanTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityAllgamesH5Tv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                activityDuorenTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityAllgamesSingleTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityAllgamesPlayedTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                if (!isJumpEvent) {
                    activityAllgamesViewPager.setCurrentItem(0, false);
                    activityAllgamesViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new BaseEvent<>("jump_h5_game"));
                        }
                    }, 50);
                }
                break;
            // The refresh event is posted before the restyle and the page change, and this case
            // ignores isJumpEvent.
            case PLAYED:
                EventBus.getDefault().post(new BaseEvent<>("played_refresh"));
                allGameLocalTab1.setVisibility(View.INVISIBLE);
                allGameLocalTab2.setVisibility(View.INVISIBLE);
                allGameLocalTab3.setVisibility(View.INVISIBLE);
                allGameLocalTab4.setVisibility(View.INVISIBLE);
                allGamePlayedIv.setImageResource(R.mipmap.allgame_played_selected);
                activityDuorenTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityAllgamesPlayedTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                activityDuizhanTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityAllgamesSingleTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                activityAllgamesH5Tv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                // Page 1 belongs to the second title; no delayed jump event is sent for this tab.
                activityAllgamesViewPager.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    protected boolean hasToolBar() {
        // The base class adds no toolbar; the layout supplies its own back button.
        return false;
    }

    /**
     * Maps each label to its tab constant and then calls the matching UmengUtil method. The back
     * button just finishes the activity.
     */
    @OnClick({R.id.activity_allgames_single_tv, R.id.activity_allgames_h5_tv, R.id.activity_allgames_played_tv, R.id.activity_allgames_back, R.id.activity_duoren_tv, R.id.activity_duizhan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_allgames_back:
                finish();
                break;
            case R.id.activity_duizhan_tv:
                setTvSelected(MULTI, false);
                UmengUtil.multiplayer_list();
                break;
            case R.id.activity_duoren_tv:
                setTvSelected(DOUBLE, false);
                UmengUtil.battle_list();
                break;
            case R.id.activity_allgames_single_tv:
                setTvSelected(SINGLE, false);
                UmengUtil.ranking_list();
                break;
            case R.id.activity_allgames_h5_tv:
                setTvSelected(H5, false);
                UmengUtil.stand_alone_list();
                break;
            case R.id.activity_allgames_played_tv:
                setTvSelected(PLAYED, false);
                UmengUtil.played_list();
                break;
        }
    }

    /**
     * ButterKnife accepts a click method with no arguments; with only one bound id there is
     * nothing to tell apart.
     */
    @OnClick(R.id.activity_allgames_search_back)
    public void onViewClicked() {
        GameSearchActivity.start(self, GameSearchActivity.class);
        UmengUtil.game_search();
    }
}
