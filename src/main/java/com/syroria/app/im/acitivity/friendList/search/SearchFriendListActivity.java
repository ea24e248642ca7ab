/*
 * Filters a friend list handed over as JSON in the launching intent and opens a friend's player
 * page when a row is tapped. init parses the list, keeps a full copy and hooks this activity up as
 * the text watcher and item-click listener. Each edit runs afterTextChanged, which picks a
 * matching mode from the lowercased key and pushes either the matches or the full list to the
 * adapter. No network work happens here; the presenter and model are empty shells that the base
 * activity requires.
 */
package com.syroria.app.im.acitivity.friendList.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.SearchFriendListAdapter;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.PinYinUtils;
import com.syroria.app.utils.StringUtils;
import com.syroria.app.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 在好友列表搜索好友
 */
public class SearchFriendListActivity extends BaseActivity<ISearchFriendListPresenter> implements ISearchFriendListView, TextWatcher, AdapterView.OnItemClickListener {
    @BindView(R.id.search_friend_list_et)
    ClearEditText searchFriendListEt;
    @BindView(R.id.search_friend_list_cancel_tv)
    TextView searchFriendListCancelTv;
    @BindView(R.id.search_friend_list_view)
    ListView searchFriendListView;
    private SearchFriendListAdapter adapter;
    /**
     * The exact list object parsed in init and first given to the adapter; filtering never
     * reassigns it.
     */
    private List<FriendListEntity.DataBean.ListBean> currentList;
    /**
     * Separate copy of every parsed entry, so each search starts again from the full set.
     */
    private List<FriendListEntity.DataBean.ListBean> baseList = new ArrayList<>();

    @Override
    protected void init() {
        // The caller must put the serialized list under "json_list"; the JSON is parsed into a
        // DataBean whose list feeds the screen.
        String friendList = getIntent().getStringExtra("json_list");
        FriendListEntity.DataBean friendListInfo = JsonParser.getObject(FriendListEntity.DataBean.class, friendList);
        searchFriendListEt.setBackGround(getResources().getDrawable(R.drawable.cir_search_friend_4_im_bg));
        currentList = friendListInfo.getList();
        baseList.addAll(friendListInfo.getList());
        adapter = new SearchFriendListAdapter(self, currentList);
        searchFriendListView.setAdapter(adapter);
        // The activity's own TextWatcher callbacks drive filtering; only afterTextChanged does any
        // work.
        searchFriendListEt.setOnTextChangeListener(this);
        searchFriendListView.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_friend_list;
    }

    @Override
    protected ISearchFriendListPresenter getPresenter() {
        return new SearchFriendListPresenterImpl(this);
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @OnClick(R.id.search_friend_list_cancel_tv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Lowercasing the key lets the letter branch match the lowercased nickname and spelling
        // strings built below.
        String key = searchFriendListEt.getText().toLowerCase();
        if (key.length() == 0) {
            adapter.setLists(baseList);
        } else {
            List<FriendListEntity.DataBean.ListBean> searchList = new ArrayList<>();
            // For a Chinese key, nicknames are matched by plain substring.
            if (StringUtils.isChinese(key)) {
                for (int i = 0; i < baseList.size(); i++) {
                    // 搜索中文
                    if (baseList.get(i).getNickname().contains(key) || baseList.get(i).getNickname().toLowerCase().contains(key)) {
                        searchList.add(baseList.get(i));
                    }
                }
            } else if (StringUtils.isLetterOrChinese(key)) {
                // 字母与中文混合时不过滤
            } else {
                // For other keys, each nickname is turned into its full spelling followed by its
                // initials, so the key can match either one. For example, a spelling "zhangsan"
                // with initials "zs" gives "zhangsanzs", which contains both "zs" and "zhang".
                for (int i = 0; i < baseList.size(); i++) {
                    String nickName = baseList.get(i).getNickname().toLowerCase();
                    String pinyinHeader = PinYinUtils.converterToFirstSpell(nickName);
                    String pinyin = PinYinUtils.converterToSpell(nickName) + pinyinHeader;
                    // If both conversions give an empty string, the raw nickname is matched
                    // instead. It is not lowercased.
                    if (pinyin.equals("")) {
                        pinyin = baseList.get(i).getNickname();
                    }
                    if (pinyin.contains(key)) {
                        searchList.add(baseList.get(i));
                    }
                }
            }
            // No matches, or matches covering every entry, both show the full list. A key that
            // matches nothing therefore leaves all friends visible, not an empty list. The mixed
            // letter and Chinese case never adds matches, so it also lands here.
            if (searchList.size() == 0 || searchList.size() == baseList.size()) {
                adapter.setLists(baseList);
            } else {
                adapter.setLists(searchList);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows count in the ListView position, so they are subtracted before indexing the
        // list.
        int index = position - searchFriendListView.getHeaderViewsCount();
        String uid = currentList.get(index).getUid();
        PlayerActivity.start(self, uid);
    }
}
