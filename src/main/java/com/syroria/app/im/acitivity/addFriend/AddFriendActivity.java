package com.syroria.app.im.acitivity.addFriend;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.RecommendListEntity;
import com.syroria.app.entity.SearchFriendEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友: recommended friends (a page at a time, "换一换" loads the next) under the user's own ID
 * and the invite entries, and a search by ID or nickname. A "key_word" extra starts with that
 * search. Each row can be added as a friend; tapping a row opens the user's page.
 */
public class AddFriendActivity extends BaseActivity<IAddFriendPresenter> implements IAddFriendView {

    public static final String KEY_WORD = "key_word";

    private EditText searchEt;
    private ListView listView;
    private AddFriendHeadHolder headHolder;
    private final List<Row> rows = new ArrayList<>();
    private final RowAdapter adapter = new RowAdapter();
    /** The search results are shown (rather than the recommendations). */
    private boolean searching;
    private List<SearchFriendEntity.DataBean.ListBean> searchList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected IAddFriendPresenter getPresenter() {
        return new AddFriendPresenterImpl(this);
    }

    @Override
    protected void init() {
        setNavTitle("添加好友");
        searchEt = (EditText) findViewById(R.id.add_friend_search_et);
        listView = (ListView) findViewById(R.id.add_friend_list_view);
        headHolder = new AddFriendHeadHolder(self, presenter);
        headHolder.refreshView(null);
        headHolder.setOnChangeListener(new AddFriendHeadHolder.OnChangeListener() {
            @Override
            public void onChange() {
                presenter.getRecommendFriend();
            }
        });
        listView.addHeaderView(headHolder.getContentView());
        listView.setAdapter(adapter);
        findViewById(R.id.add_friend_search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchEt.getText().toString());
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchEt.getText().toString());
                    return true;
                }
                return false;
            }
        });
        String keyWord = getIntent().getStringExtra(KEY_WORD);
        if (!TextUtils.isEmpty(keyWord)) {
            searchEt.setText(keyWord);
            search(keyWord);
        } else {
            presenter.getRecommendFriend();
        }
    }

    /** An empty key goes back to the recommendations. */
    private void search(String key) {
        key = key == null ? "" : key.trim();
        if (key.length() == 0) {
            searching = false;
            headHolder.showChange(true);
            presenter.getRecommendFriend();
            return;
        }
        searching = true;
        headHolder.showChange(false);
        presenter.setPage(1);
        presenter.search(key);
    }

    @Override
    public void getRecommendListSuccess(RecommendEntity.DataBean data) {
        if (searching) {
            return;
        }
        rows.clear();
        if (data != null && data.getList() != null) {
            for (RecommendListEntity e : data.getList()) {
                rows.add(new Row(e.getUid(), e.getNickname(), e.getAvatar(), e.getDesc()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendListFail() {
        ToastUtil.show("获取推荐好友失败");
    }

    @Override
    public void searchFriendSuccess(List<SearchFriendEntity.DataBean.ListBean> list) {
        if (!searching) {
            return;
        }
        searchList = list == null ? new ArrayList<SearchFriendEntity.DataBean.ListBean>() : list;
        rows.clear();
        for (SearchFriendEntity.DataBean.ListBean bean : searchList) {
            rows.add(new Row(bean.getUid(), bean.getNickname(), bean.getAvatar(), null));
        }
        adapter.notifyDataSetChanged();
        if (rows.isEmpty()) {
            ToastUtil.show("没有找到该用户");
        }
    }

    private void added(String uid, int position) {
        if (position >= 0 && position < rows.size() && rows.get(position).uid != null
                && rows.get(position).uid.equals(uid)) {
            rows.get(position).added = true;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addFriendSuccess(String uid, int position) {
        added(uid, position);
    }

    @Override
    public void addFriendByRecommendSuccess(String uid, int position) {
        added(uid, position);
    }

    @Override
    public void addFriendBySearchSuccess(String uid, int pos) {
        added(uid, pos);
    }

    private void add(int position) {
        Row row = rows.get(position);
        if (searching) {
            presenter.addFriendBySearch(searchList.get(position), position);
        } else {
            presenter.addFriendByRecommend(row.uid, position);
        }
    }

    private static class Row {
        final String uid;
        final String nickname;
        final String avatar;
        final String desc;
        boolean added;

        Row(String uid, String nickname, String avatar, String desc) {
            this.uid = uid;
            this.nickname = nickname;
            this.avatar = avatar;
            this.desc = desc;
        }
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Row getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(self, R.layout.list_item_add_friend, null);
            }
            final Row row = getItem(position);
            ImageView avatarIv = (ImageView) convertView.findViewById(R.id.list_item_add_friend_avatar_iv);
            TextView nickTv = (TextView) convertView.findViewById(R.id.list_item_add_friend_nick_tv);
            TextView descTv = (TextView) convertView.findViewById(R.id.list_item_add_friend_desc_tv);
            TextView addTv = (TextView) convertView.findViewById(R.id.list_item_add_friend_add_tv);
            ImageHelper.getInstance().loadCirImage(row.avatar, avatarIv);
            nickTv.setText(row.nickname);
            descTv.setText(row.desc == null ? "" : row.desc);
            addTv.setText(row.added ? "已申请" : "加好友");
            addTv.setEnabled(!row.added);
            addTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    add(position);
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerActivity.start(self, row.uid);
                }
            });
            return convertView;
        }
    }
}
