/*
 * Ranking screen with three tabs (flower, woman and man), backed by a swipeable pager of fragments
 * from FragmentFactory. Header clicks, the initial selection and refresh_rank events go through
 * setTvSelected. That method keeps the underline, text color and pager page in step, and posts
 * EventBus events. Swipes only toggle the description icon in onPageSelected. The launching intent
 * supplies the starting tab and an optional inner tab key, and index keeps the header-selected tab
 * so a refresh_rank event can reselect it.
 */
package com.syroria.app.activity.indexEntry.rank;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.adapter.BaseFragmentAdapter;
import com.syroria.app.dialog.RankDesDialog;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.FragmentFactory;
import com.syroria.app.widget.SlideViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 排行榜
 */
public class RankActivity extends ExtraBaseActivity<IRankPresenter> implements IRankView, View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.fragment_flower_tv)
    TextView fragmentFlowerTv;
    @BindView(R.id.fragment_flower_line)
    View fragmentFlowerLine;
    @BindView(R.id.fragment_woman_tv)
    TextView fragmentWomanTv;
    @BindView(R.id.fragment_woman_line)
    View fragmentWomanLine;
    @BindView(R.id.fragment_man_tv)
    TextView fragmentManTv;
    @BindView(R.id.fragment_man_line)
    View fragmentManLine;
    @BindView(R.id.fragment_rank_description_iv)
    ImageView rankDesIv;
    @BindView(R.id.custom_actionbar_back_btn)
    ImageButton backBtn;
    @BindView(R.id.fragment_rank_view_pager)
    SlideViewPager fragmentRankViewPager;
    private boolean init = false;

    /**
     * These are tab positions. They also serve as pager item indexes and TITLE indexes, so their
     * order must match TITLE and the adapter's pages.
     */
    private static final int RANK_FLOWER = 0; //    0 - 鲜花榜，1 - 女神榜，2 - 男神榜

    private static final int RANK_WOMAN = 1;

    private static final int RANK_MAN = 2;

    /**
     * Page titles handed to the adapter, in the order of the constants above.
     */
    private String[] TITLE = new String[]{"鲜花榜", "女神榜", "男神榜"};

    /**
     * The tab chosen by the intent or a header click, read again on refresh_rank. Swipes do not
     * change it.
     */
    private int index = 0;

    /**
     * Extra key posted once as an event when the woman or man tab is first selected. It is null
     * when the intent lacks the extra.
     */
    private String internalTab = "";

    /**
     * Guards the one-time post of internalTab.
     */
    private boolean isFirst = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_layout;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    private void createFragment() {
        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), TITLE, FragmentFactory.Type.RANK);
        fragmentRankViewPager.setAdapter(mAdapter);
        fragmentRankViewPager.addOnPageChangeListener(this);
        // A limit of 3 covers every page of the three, so none is dropped while switching tabs.
        fragmentRankViewPager.setOffscreenPageLimit(3);
        // The initial selection runs 50 ms later on the pager's queue instead of immediately. So
        // it, and the events it posts, happen after init has returned.
        fragmentRankViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTvSelected(index);
            }
        }, 50);
    }

    @Override
    protected void init() {
        // The intent is read before createFragment because the delayed selection uses index. A
        // missing tab extra gives 0, the flower tab.
        Intent intent = getIntent();
        if (intent != null) {
            index = intent.getIntExtra("tab", 0);
            internalTab = intent.getStringExtra("internalTab");
        }
        createFragment();
        init = true;
        fragmentFlowerTv.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        fragmentWomanTv.setOnClickListener(this);
        fragmentManTv.setOnClickListener(this);
        rankDesIv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_flower_tv:
                // Each header click sets index first so a later refresh_rank reselects it. It then
                // updates the description icon and the selection.
                index = RANK_FLOWER;
                rankDesIv.setVisibility(View.INVISIBLE);
                setTvSelected(RANK_FLOWER);
                break;
            case R.id.fragment_woman_tv:
                index = RANK_WOMAN;
                rankDesIv.setVisibility(View.VISIBLE);
                setTvSelected(RANK_WOMAN);
                break;
            case R.id.fragment_man_tv:
                index = RANK_MAN;
                rankDesIv.setVisibility(View.VISIBLE);
                setTvSelected(RANK_MAN);
                break;
            case R.id.fragment_rank_description_iv:
                // The dialog is created with an empty confirm action.
                new RankDesDialog(this, new RankDesDialog.ClickListener() {
                    @Override
                    public void onConfirm() {

                    }
                });
                break;
            case R.id.custom_actionbar_back_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected IRankPresenter getPresenter() {
        return new RankPresenterImpl(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 hides the description icon; any other page shows it.
        if (position == 0) {
            rankDesIv.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            rankDesIv.setVisibility(View.VISIBLE);
        } else {
            rankDesIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Applies one tab's state. That tab's underline is shown and its text gets the selected color,
     * the other two underlines are hidden with unselected text, and the pager moves to that item.
     * For example, position 1 shows the woman line and moves to page 1. On the first such call
     * with a non-empty internalTab, it also posts internalTab. Values outside 0 to 2 change
     * nothing.
     */
    private void setTvSelected(int position) {
        switch (position) {
            case RANK_FLOWER:
                fragmentFlowerLine.setVisibility(View.VISIBLE);
                fragmentWomanLine.setVisibility(View.INVISIBLE);
                fragmentManLine.setVisibility(View.INVISIBLE);
                fragmentFlowerTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                fragmentWomanTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentManTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentRankViewPager.setCurrentItem(RANK_FLOWER);
                // This is posted on every flower selection, whereas internalTab is posted at most
                // once.
                EventBus.getDefault().post(new BaseEvent<>("rank_flower_page_select"));
                break;
            case RANK_WOMAN:
                fragmentFlowerLine.setVisibility(View.INVISIBLE);
                fragmentWomanLine.setVisibility(View.VISIBLE);
                fragmentManLine.setVisibility(View.INVISIBLE);
                fragmentFlowerTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentWomanTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                fragmentManTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentRankViewPager.setCurrentItem(RANK_WOMAN);
                // TextUtils.isEmpty also covers a null internalTab. isFirst is cleared right after
                // posting, so whichever of the woman or man tab is selected first consumes the
                // key.
                if (isFirst && !TextUtils.isEmpty(internalTab)) {
                    EventBus.getDefault().post(new BaseEvent<>(internalTab));
                    isFirst = false;
                }
                break;
            case RANK_MAN:
                fragmentFlowerLine.setVisibility(View.INVISIBLE);
                fragmentWomanLine.setVisibility(View.INVISIBLE);
                fragmentManLine.setVisibility(View.VISIBLE);
                fragmentFlowerTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentWomanTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                fragmentManTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                fragmentRankViewPager.setCurrentItem(RANK_MAN);
                if (isFirst && !TextUtils.isEmpty(internalTab)) {
                    EventBus.getDefault().post(new BaseEvent<>(internalTab));
                    isFirst = false;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives every BaseEvent on the default bus, but only refresh_rank acts. It reruns
     * setTvSelected with index, which reposts rank_flower_page_select when index is the flower
     * tab.
     */
    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        if (baseEvent.getEvent().equals("refresh_rank")) {
            setTvSelected(index);
        }
    }

}
