/*
 * Runs a game search screen. A keyword is typed, or a hot word or history entry is tapped, and the
 * presenter searches. The results, a header with the count and a recommendation footer then fill a
 * pull list that replaces the search panel. History holds keywords newest first as JSON in SPUtil
 * under HISTORY_DATA; each save or clear reloads it so that list, adapter and storage stay in
 * step. Clearing the text returns to the search panel. Tapping a result with a flag asks for login
 * or loads game info for FrameLauncherHelper.
 */
package com.syroria.app.activity.gamesearch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.safe.MyTextWatcher;
import com.syroria.app.adapter.SearchHistoryAdapter;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.GameSearchEntity;
import com.syroria.app.entity.GameSearchHotEntity;
import com.syroria.app.entity.PromotionListEntity;
import com.syroria.app.entity.SearchHistoryEntity;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameDownLoadHelper;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.SearchEditText;
import com.syroria.app.widget.SearchPromotionView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GameSearchActivity extends ExtraBaseActivity<IGameSearchPresenter> implements IGameSearchView, PullRefreshListView4MVP.IXListViewListener {
    @BindView(R.id.search_et)
    SearchEditText searchEt;
    @BindView(R.id.search_history_ll)
    LinearLayout searchHistoryLl;
    @BindView(R.id.holder_search_hotWords_tagContainerLayout)
    TagContainerLayout holder_search_hotWords_tagContainerLayout;
    @BindView(R.id.search_history_recyclerView)
    RecyclerView searchHistoryRecyclerView;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.emoji_layout)
    EmojiKeyboardLayout emojiLayout;
    @BindView(R.id.main_keyboard)
    EmojiKeyBoardView main_keyboard;
    @BindView(R.id.search_result_listview)
    PullRefreshListView4MVP search_result_listView;
    @BindView(R.id.game_search_hot_ll)
    LinearLayout gameSearchHotLl;
    @BindView(R.id.search_promotion_view)
    SearchPromotionView searchPromotionView;
    private SearchHistoryAdapter historyAdapter;
    private GameSearchAdapter resultAdapter;
    private GameSearchHeader header;
    /**
     * The same list instance the result adapter was built with; later searches refill it in place
     * so that the adapter sees the new rows.
     */
    private List<GameSearchEntity.DataBean.ResultBean> currentList;
    private static String HISTORY_DATA = "game_search_history_data";
    /**
     * History keywords, newest first. Each getSearchHistory call replaces it, and it is shared
     * with historyAdapter.
     */
    private List<String> list;
    /**
     * Last keyword searched. It is also the one saved to history and the one onRefresh repeats.
     */
    private String keyword;

    private GameSearchRecommendHolder recommendHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gamesearch;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    public IGameSearchPresenter getPresenter() {
        return new GameSearchPresenterImpl(this);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return search_result_listView;
    }

    @Override
    protected void init() {
        emojiLayout.bindEmojiKeyboard(main_keyboard);
        // A touch inside the emoji layout hides the emoji keyboard.
        emojiLayout.setOnViewTouchListener(new PullRefreshListView4MVP.onViewTouchListener() {
            @Override
            public void onTouchDown() {
                main_keyboard.hideAll();
            }
        });
        presenter.getHotSearch();
        getSearchHistory();
        searchEt.setOnTextChangeListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only emptying the text switches the screen back. Typing a non-empty keyword does
                // not search until the editor action or the confirm button fires.
                if (TextUtils.isEmpty(searchEt.getText())) {
                    search_result_listView.setVisibility(View.INVISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);
                    searchPromotionView.setVisibility(View.GONE);
                }
            }
        });
        searchEt.setOnActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any editor action starts a search, and returning true consumes the action.
                search();
                return true;
            }
        });

        // Pull-to-refresh and load-more are both off. The header and footer views are added once
        // here and reused for every search.
        search_result_listView.setPullRefreshEnable(false);
        search_result_listView.setPullLoadEnable(false);
        search_result_listView.setXListViewListener(this);
        recommendHolder = new GameSearchRecommendHolder(self, presenter);
        header = new GameSearchHeader(self, presenter);
        search_result_listView.addHeaderView(header.getContentView());
        search_result_listView.addFooterView(recommendHolder.getContentView());
    }

    @Override
    public void getHotSearchSuccess(GameSearchHotEntity entity) {
        // An empty hot list hides the whole hot-words section.
        if (entity.getData().getHot().size() == 0) {
            gameSearchHotLl.setVisibility(View.GONE);
        } else {
            gameSearchHotLl.setVisibility(View.VISIBLE);
            holder_search_hotWords_tagContainerLayout.setTags(entity.getData().getHot());
            holder_search_hotWords_tagContainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    // keyword is set directly instead of through search(), so the empty-text check
                    // is skipped.
                    keyword = text;
                    searchEt.setText(text);
                    showSearchResult();
                }

                @Override
                public void onTagLongClick(int position, String text) {
                }
            });
        }
    }

    @Override
    public void searchGameSuccess(GameSearchEntity.DataBean data) {
        searchPromotionView.setVisibility(View.GONE);
        List<GameSearchEntity.DataBean.ResultBean> list = data.getResult();
        // The header gets the result count. The footer is hidden when results exist and filled
        // with data's recommendations when there are none, so a search with 0 results shows
        // recommendations.
        header.refreshView(list.size());
        if (list.size() != 0) {
            recommendHolder.setInvisable();
        } else {
            recommendHolder.refreshView(data.getRecommend());
        }

        // The first search builds the adapter around the result list itself. Later searches clear
        // and refill currentList in place, so the adapter keeps the same backing list.
        if (resultAdapter == null) {
            currentList = data.getResult();
            resultAdapter = new GameSearchAdapter(self, currentList,
                    new GameSearchAdapter.onItemClickListener() {
                        @Override
                        public void onItemClick(GameSearchEntity.DataBean.ResultBean data) {
                            // Results without a flag are ignored. Otherwise a logged-out user is
                            // sent to login, and while any download is running a toast is shown
                            // instead of loading game info.
                            if (TextUtils.isEmpty(data.getFlag())) {
                                return;
                            }
                            if (!UserUtil.getLogin()) {
                                WebLoginActivity.start(self, WebLoginActivity.class);
                            } else {
                                if (GameDownLoadHelper.downloading) {
                                    ToastUtil.show("当前有游戏正在下载中");
                                    return;
                                }
                                presenter.getGameInfo(data.getFlag());
                            }
                        }
                    });
            search_result_listView.setAdapter(resultAdapter);
        } else {
            currentList.clear();
            currentList.addAll(list);
        }

        resultAdapter.notifyDataSetChanged();
        search_result_listView.resetStatus();
        search_result_listView.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);

        // The keyword enters history only after a successful search or promotion result.
        saveHistory();
        CommonUtil.hideSoftInput(self);
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean dataBean, String flag) {
        FrameLauncherHelper.getInstance().checkFrameWithDialog(self, dataBean, flag);
    }

    @Override
    public void searchPromotionSuccess(PromotionListEntity.DataBean.ListBean data) {
        // A promotion result shows the promotion view. Saving history and hiding the keyboard
        // happen as in searchGameSuccess.
        searchPromotionView.setVisibility(View.VISIBLE);
        searchPromotionView.setData(data);
        saveHistory();
        CommonUtil.hideSoftInput(self);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // A refresh repeats the last keyword.
        presenter.SearchGame(keyword);
    }

    private void showSearchResult() {
        presenter.SearchGame(keyword);
    }

    /**
     * Moves an existing keyword to the front, or inserts a new one at the front and drops the last
     * entry past five. With [a,b,c,d,e] and keyword f, the list becomes [f,a,b,c,d]. It then
     * writes the list as JSON and reloads it, which also rebuilds the history adapter.
     */
    private void saveHistory() {

        boolean isSame = false;
        for (String s : list) {
            if (s.equals(keyword)) {
                isSame = true;
                // The removal inside the loop is followed by break, so the iterator is not used
                // after the list changes.
                list.remove(s);
                list.add(0, s);
                break;
            }
        }
        if (!isSame) {
            list.add(0, keyword);
            // keep at most five entries
            if (list.size() > 5) {
                list.remove(list.size() - 1);
            }
        }
        SearchHistoryEntity entity = new SearchHistoryEntity();
        entity.setList(list);
        SPUtil.setString(HISTORY_DATA, new Gson().toJson(entity));

        getSearchHistory();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.search_back, R.id.search_activity_confirm, R.id.search_history_delete_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_activity_confirm:
                search();
                break;
            case R.id.search_history_delete_all:
                // Stores an empty string in place of the history JSON, then reloads the history
                // view from it.
                SPUtil.setString(HISTORY_DATA, "");
                getSearchHistory();
                break;
        }
    }

    private void search() {
        // An empty keyword shows a toast instead of searching.
        keyword = searchEt.getText();
        if (!TextUtils.isEmpty(keyword)) {
            showSearchResult();
        } else {
            ToastUtil.show("搜索关键词不能为空！");
        }
    }

    public void getSearchHistory() {
        // Reads the stored JSON, with an empty string as default, and parses it. A missing or
        // empty list hides the section and starts a new empty list, so saveHistory always has a
        // list to add to.
        String data = SPUtil.getString(HISTORY_DATA, "");
        LogUtil.i(TAG, "data==" + data);
        SearchHistoryEntity entity = new Gson().fromJson(data, SearchHistoryEntity.class);
        if (entity != null && entity.getList() != null && entity.getList().size() != 0) {
            searchHistoryLl.setVisibility(View.VISIBLE);
            list = entity.getList();
        } else {
            searchHistoryLl.setVisibility(View.GONE);
            list = new ArrayList<>();
        }

        searchHistoryRecyclerView.setNestedScrollingEnabled(false);
        searchHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        // A new adapter is built on every call around the freshly loaded list, so list and adapter
        // refer to the same object.
        historyAdapter = new SearchHistoryAdapter(self, new SearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onHistoryDelete(int position) {
                // Deleting one entry saves the shortened list at once and hides the section when
                // it becomes empty, without reloading.
                list.remove(position);
                SearchHistoryEntity entity1 = new SearchHistoryEntity();
                entity1.setList(list);
                SPUtil.setString(HISTORY_DATA, new Gson().toJson(entity1));
                historyAdapter.notifyDataSetChanged();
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
        searchHistoryRecyclerView.setAdapter(historyAdapter);
    }

    public EmojiKeyBoardView getKeyBoard() {
        return main_keyboard;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard's own onDestroy runs only when the field is bound.
        if (main_keyboard != null) {
            main_keyboard.onDestroy();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity hides the soft keyboard before normal handling.
        CommonUtil.hideSoftInput(self);
        return super.onTouchEvent(event);
    }
}
