/*
 * Screen that searches the user's friends locally, using friend data passed in as JSON, and lists
 * the matches. init wires the text box, the footer and the adapter. A query runs when the go text
 * or a keyboard action is used; it goes through the presenter to the model, which calls back
 * mateSuccess to refill the adapter. Clearing the text runs an empty search and hides the list,
 * and tapping the footer hands the typed text to AddFriendActivity. An event bus event can replace
 * the friend data while the screen is open.
 */
package com.syroria.app.im.acitivity.searchLocal;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.im.acitivity.addFriend.AddFriendActivity;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.ClearEditText;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SearchLocalFriendActivity extends ExtraBaseActivity<ISearchLocalFriendPresenter> implements ISearchLocalFriendView{
    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.search_et)
    ClearEditText searchEt;
    @BindView(R.id.search_friend_go_tv)
    TextView searchGoTv;
    @BindView(R.id.friend_list)
    ListView friendList;

    private FriendSearchFootViewHolder footViewHolder;
    /**
     * Friend data that every query searches. It is first parsed from the FRIEND_JSON extra and
     * later replaced by get_friend_success events.
     */
    private FriendListActivity.FriendListJsonBean jsonBean;
    private FriendListLocalAdapter adapter;


    /**
     * Intent extra key under which the caller passes the friend data as a JSON string.
     */
    public static final String FRIEND_JSON = "friend_json";

    @Override
    protected void init() {
        getToolBar().setVisibility(View.GONE);
        getToolBar().setNavTitle("");
        searchEt.setBackGround(getResources().getDrawable(R.drawable.cir_search_friend_4_local_bg));
        searchEt.setClearRes(R.mipmap.icon_delete_search_friend);
        UiUtil.setEditLeftDrawable(self, searchEt.getClearEt(), R.mipmap.icon_search_local_friend);
        String s = getIntent().getStringExtra(FRIEND_JSON);
        LogUtil.i(TAG,"json:"+s);
        // This is parsed before any search can run, since the text watcher and the go handler both
        // pass jsonBean to the presenter.
        jsonBean = JsonParser.getObject(FriendListActivity.FriendListJsonBean.class, s);
        // The footer shares this screen's presenter. It is added before setAdapter, because older
        // ListView versions require footers to be in place before the adapter.
        footViewHolder = new FriendSearchFootViewHolder(self, presenter);
        footViewHolder.setOnSearchClickListener(new FriendSearchFootViewHolder.onSearchClickListener() {
            @Override
            public void onSearchClick() {
                Intent intent = new Intent();
                // Passes whatever is in the box when the footer is tapped as key_word, even an
                // empty string.
                intent.putExtra("key_word", searchEt.getText().toString());
                AddFriendActivity.start(self, intent, AddFriendActivity.class);
            }
        });
        friendList.addFooterView(footViewHolder.getContentView());

        // The adapter starts empty and mateSuccess fills it. Tapping a row opens PlayerActivity
        // for that friend's uid.
        adapter = new FriendListLocalAdapter(self, new ArrayList<FriendListEntity.DataBean.ListBean>());
        adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<FriendListEntity.DataBean.ListBean>() {
            @Override
            public void onItemClick(FriendListEntity.DataBean.ListBean item, View view, int position) {
                String receiver_id = item.getUid();
                PlayerActivity.start(self, receiver_id);
            }
        });
        friendList.setAdapter(adapter);
        // The list stays hidden until a search runs. INVISIBLE keeps its space in the layout.
        friendList.setVisibility(View.INVISIBLE);
        searchEt.setOnTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a cleared box triggers work here. An empty search, which the model answers
                // with an empty list, empties the adapter, and the list is hidden again. Typing by
                // itself does not search.
                if (searchEt.getText().length() == 0) {
                    //搜索本地
                    presenter.search("", jsonBean);
                    friendList.setVisibility(View.INVISIBLE);
                }
                // Runs on every change so the footer label always shows the current text.
                footViewHolder.search(searchEt.getText().toString());
            }
        });
        searchEt.setOnActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action runs the same search as the go text. Returning true marks the
                // action as handled.
                onSearchFriend4CancelTvClicked();
                return true;
            }
        });
    }

    @Override
    protected ISearchLocalFriendPresenter getPresenter() {
        // The presenter takes this activity as its view, so mateSuccess calls come back here.
        return new SearchLocalFriendPresenterImpl(this);
    }


    @Override
    protected void beforeInit() {
        setBarMargin(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_local;
    }

    @Override
    protected boolean hasToolBar() {
        return true;
    }


    @OnClick(R.id.search_back)
    public void onSearchBackClicked() {
        finish();
    }

    @OnClick(R.id.search_friend_go_tv)
    public void onSearchFriend4CancelTvClicked() {
        friendList.setVisibility(View.VISIBLE);
        presenter.search(searchEt.getText().toString(),jsonBean);
        CommonUtil.hideSoftInput(self, searchEt.getClearEt());
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(BaseEvent<FriendListActivity.FriendListJsonBean> evt) {
        // Only get_friend_success replaces the data. Later searches use the new friends, while a
        // list already shown stays until the next search.
        if (evt.getEvent().equals("get_friend_success")) {
            jsonBean = evt.getObject();
        }
    }

    @Override
    public void mateSuccess(List<FriendListEntity.DataBean.ListBean> mateList) {
        // Replaces the adapter's rows with the matches from the latest search.
        adapter.setLists(mateList);
    }
}
