/*
 * Runs the search screen, which has a search page and a result page. The search page shows hot
 * words and a short list of saved past keywords. The result page has two swipeable tabs. A search
 * can start from the keyboard action, the confirm button, a hot-word tag or a history row; each
 * path sets keyword and calls showSearchResult. showSearchResult swaps the pages, saves the
 * keyword and then asks the presenter for promotion data. The presenter answers through
 * showPromotion or normalSearch, and only normalSearch broadcasts the keyword on EventBus.
 * Emptying the input returns to the search page.
 */
package com.syroria.app.activity.search;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.safe.MyTextWatcher;
import com.syroria.app.adapter.BaseFragmentAdapter;
import com.syroria.app.adapter.SearchHistoryAdapter;
import com.syroria.app.entity.HotSearchEntity;
import com.syroria.app.entity.PromotionListEntity;
import com.syroria.app.entity.SearchHistoryEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.FragmentFactory;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.SearchEditText;
import com.syroria.app.widget.SearchPromotionView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends ExtraBaseActivity<ISearchPresenter> implements ISearchView, ViewPager.OnPageChangeListener {

    /**
     * Tab indices that match the order of TITLE and of the ViewPager pages, so one value both
     * styles a tab and selects its page.
     */
    private static final int DYNAMIC = 0;
    private static final int USER = 1;
    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.search_et)
    SearchEditText searchEt;
    @BindView(R.id.search_activity_confirm)
    TextView searchActivityConfirm;//搜索按钮
    @BindView(R.id.search_history_delete_all)
    ImageView searchHistoryDeleteAll;
    @BindView(R.id.search_history_ll)
    LinearLayout searchHistoryLl;
    @BindView(R.id.holder_search_hotWords_tagContainerLayout)
    TagContainerLayout holder_search_hotWords_tagContainerLayout;
    private SearchHistoryAdapter adapter;
    @BindView(R.id.search_history_recyclerView)
    RecyclerView searchHistoryRecyclerView;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;//搜索布局
    @BindView(R.id.search_result_dynamic_tv)
    TextView searchResultDynamicTv;
    @BindView(R.id.search_result_dynamic_line)
    View searchResultDynamicLine;
    @BindView(R.id.search_result_user_tv)
    TextView searchResultUserTv;
    @BindView(R.id.search_result_user_line)
    View searchResultUserLine;
    @BindView(R.id.search_result_view_pager)
    ViewPager searchResultViewPager;
    @BindView(R.id.emoji_layout)
    EmojiKeyboardLayout emojiLayout;
    @BindView(R.id.main_keyboard)
    EmojiKeyBoardView main_keyboard;
    @BindView(R.id.search_result_ll)
    LinearLayout search_result_ll;//结果布局
    @BindView(R.id.search_shadow)
    View search_shadow;//搜索阴影
    @BindView(R.id.search_promotion_view)
    SearchPromotionView searchPromotionView;//搜索推广

    /**
     * Storage key for the history, written as Gson JSON of a SearchHistoryEntity by saveHistory
     * and onHistoryDelete and read back by getSearchHistory.
     */
    private static String HISTORY_DATA = "friend_search_history_data";//搜索历史数据

    /**
     * Replaced on every getSearchHistory call with the stored list or a new empty list, so it is
     * not null once init has run.
     */
    private List<String> list;//搜索历史结果list
    private String keyword;//搜索关键字

    private String[] TITLE = new String[]{"动态", "用户"};

    private BaseFragmentAdapter fragmentAdapter;
    /**
     * Last selected tab, kept across searches, so a new search reopens the tab chosen before.
     */
    private int current_page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        UmengUtil.friend_circle_search_trends();
        emojiLayout.bindEmojiKeyboard(main_keyboard);
        emojiLayout.setOnViewTouchListener(new PullRefreshListView4MVP.onViewTouchListener() {
            @Override
            public void onTouchDown() {
                main_keyboard.hideAll();
            }
        });
        // Requests hot words, which return through the presenter into getHotSearchSuccess, then
        // fills the history list from storage.
        presenter.getHotSearch();
        getSearchHistory();
        // Emptying the input returns to the search page: results become INVISIBLE rather than GONE
        // and the promotion is hidden. Edits that leave text change nothing.
        searchEt.setOnTextChangeListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(searchEt.getText())) {
                    search_result_ll.setVisibility(View.INVISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);
                    search_shadow.setVisibility(View.VISIBLE);
                    searchPromotionView.setVisibility(View.GONE);
                }
            }
        });
        // Any editor action runs search, whatever its id, and returning true marks the action as
        // handled.
        searchEt.setOnActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });
    }

    @Override
    protected ISearchPresenter getPresenter() {
        return new SearchActivityPresenterImpl(this);
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    /**
     * Shows the hot words as tags, and tapping one searches for it the same way a history row
     * does. The click listener is set again on each call.
     */
    @Override
    public void getHotSearchSuccess(HotSearchEntity hotSearchEntity) {
        holder_search_hotWords_tagContainerLayout.setTags(hotSearchEntity.getData().getList());
        holder_search_hotWords_tagContainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                keyword = text;
                searchEt.setText(text);
                showSearchResult();
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });
    }

    /**
     * Callers set keyword before calling this, because saveHistory and the promotion request both
     * read it.
     */
    private void showSearchResult() {
        search_result_ll.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        search_shadow.setVisibility(View.GONE);
        saveHistory();
        // The fragment adapter and page listener are made only on the first search and reused
        // afterwards.
        if (fragmentAdapter == null) {
            fragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), TITLE, FragmentFactory.Type.SEARCH);
            searchResultViewPager.setAdapter(fragmentAdapter);
            searchResultViewPager.setOnPageChangeListener(this);
        }
        // Reapplies the remembered tab so styling and page agree; for example, current_page 1
        // keeps the user tab selected on a new search.
        setTvSelected(current_page);
        CommonUtil.hideSoftInput(self);
        // The promotion request is posted 50 ms later on the pager's message queue instead of
        // running inline.
        searchResultViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getPromotion(keyword);
            }
        }, 50);
    }

    /**
     * Reached when there is no promotion or the promotion request failed: hides the promotion view
     * and posts a "search" BaseEvent carrying keyword to EventBus subscribers.
     */
    @Override
    public void normalSearch() {
        searchPromotionView.setVisibility(View.GONE);
        BaseEvent event = new BaseEvent("search");
        event.setValue(keyword);
        EventBus.getDefault().post(event);
    }

    /**
     * Shows the promotion entry over the results with the shadow visible; no search event is
     * posted on this path.
     */
    @Override
    public void showPromotion(PromotionListEntity.DataBean.ListBean listBean) {
        searchPromotionView.setVisibility(View.VISIBLE);
        searchPromotionView.setData(listBean);
        search_shadow.setVisibility(View.VISIBLE);
        // showSearchResult already saved keyword, so this call finds it present, keeps the order,
        // rewrites storage and rebuilds the history view.
        saveHistory();
    }

    /**
     * Puts keyword at the front of the history unless it is already present, drops the last entry
     * once the size passes five, then persists and redraws. For example, [a,b,c,d,e] plus f
     * becomes [f,a,b,c,d,e] and then [f,a,b,c,d]; searching c again leaves the order unchanged.
     */
    private void saveHistory() {
        boolean contains = false;
        for (String key : list) {
            if (key.equals(keyword)) {
                contains = true;
            }
        }
        if (!contains) {
            list.add(0, keyword);
            if (list.size() > 5) {
                list.remove(list.size() - 1);
            }
        }
        SearchHistoryEntity entity = new SearchHistoryEntity();
        entity.setList(list);
        // The stored JSON is the source of history: getSearchHistory reloads list from it and
        // builds a new adapter.
        SPUtil.setString(HISTORY_DATA, new Gson().toJson(entity));
        getSearchHistory();
    }


    public EmojiKeyBoardView getKeyBoard() {
        return main_keyboard;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // main_keyboard may already be null if the binding's unbind has cleared it.
        if (main_keyboard != null) {
            main_keyboard.onDestroy();
        }
    }

    /**
     * Click handler wired by the generated binding for the back, confirm and delete-all views.
     */
    @OnClick({R.id.search_back, R.id.search_activity_confirm, R.id.search_history_delete_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_activity_confirm://搜索
                search();
                break;
            case R.id.search_history_delete_all://清除所有搜索历史
                // Clearing stores an empty string, which Gson parses to no entity, so
                // getSearchHistory hides the section and starts a new empty list.
                SPUtil.setString(HISTORY_DATA, "");
                getSearchHistory();
                break;
        }
    }

    /**
     * Reads the input into keyword and searches only when it is non-empty; otherwise it shows a
     * toast saying the keyword may not be empty.
     */
    private void search() {
        keyword = searchEt.getText();
        if (!TextUtils.isEmpty(keyword)) {
            showSearchResult();
        } else {
            ToastUtil.show("搜索关键词不能为空！");
        }
    }

    /**
     * 读取搜索记录并刷新列表
     */
    public void getSearchHistory() {
        // A missing value falls back to an empty string and is handled like a cleared history.
        String data = SPUtil.getString(HISTORY_DATA, "");
        LogUtil.i(TAG, "data==" + data);
        SearchHistoryEntity entity = new Gson().fromJson(data, SearchHistoryEntity.class);
        // A null entity, null list and empty list all mean no history: the section is hidden and
        // list becomes a new empty ArrayList.
        if (entity == null || entity.getList() == null || entity.getList().size() == 0) {//无搜索记录
            searchHistoryLl.setVisibility(View.GONE);
            list = new ArrayList<>();
        } else {
            searchHistoryLl.setVisibility(View.VISIBLE);
            list = entity.getList();
        }
        //实例化recyclerView
        searchHistoryRecyclerView.setNestedScrollingEnabled(false);
        // The layout manager and adapter are recreated on every call, so each save or clear
        // rebuilds the whole list view.
        searchHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        adapter = new SearchHistoryAdapter(self, new SearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onHistoryDelete(int position) {
                list.remove(position);
                SearchHistoryEntity entity = new SearchHistoryEntity();
                entity.setList(list);
                SPUtil.setString(HISTORY_DATA, new Gson().toJson(entity));
                adapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    searchHistoryLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void onHistorySearch(String key) {
                keyword = key;
                searchEt.setText(key);
                showSearchResult();
            }
        }, list);
        searchHistoryRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.search_result_dynamic_tv, R.id.search_result_user_tv})
    public void resultTitleClick(View view) {
        switch (view.getId()) {
            case R.id.search_result_dynamic_tv:
                setTvSelected(DYNAMIC);
                break;
            case R.id.search_result_user_tv:
                setTvSelected(USER);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the tab styling in step with swipes by reusing the tap handler; positions other than 0
     * and 1 are ignored.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            resultTitleClick(searchResultDynamicTv);
        } else if (position == 1) {
            resultTitleClick(searchResultUserTv);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 设置选中的标题
     *
     * @param position 界面
     */
    private void setTvSelected(int position) {
        // Updates current_page, the indicator lines, the title colours and the pager page; any
        // value other than DYNAMIC or USER does nothing.
        switch (position) {
            case DYNAMIC:
                current_page = DYNAMIC;
                LogUtil.i(TAG, "setTvSelected.DYNAMIC");
                searchResultDynamicLine.setVisibility(View.VISIBLE);
                searchResultUserLine.setVisibility(View.GONE);
                searchResultDynamicTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                searchResultUserTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                searchResultViewPager.setCurrentItem(DYNAMIC);
                break;
            case USER:
                current_page = USER;
                searchResultDynamicLine.setVisibility(View.GONE);
                searchResultUserLine.setVisibility(View.VISIBLE);
                searchResultDynamicTv.setTextColor(getResources().getColor(R.color.find_tab_unselect));
                searchResultUserTv.setTextColor(getResources().getColor(R.color.find_tab_selected));
                searchResultViewPager.setCurrentItem(USER);
                break;
        }
    }

    /**
     * Touches that reach the activity itself hide the soft keyboard before normal handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CommonUtil.hideSoftInput(self);
        return super.onTouchEvent(event);
    }
}
