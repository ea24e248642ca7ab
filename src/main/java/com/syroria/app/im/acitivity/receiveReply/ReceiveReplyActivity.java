/*
 * Lists replies the user has received, lets the user answer one inline through an emoji keyboard,
 * and opens the related post on a tap. Paging uses both the presenter's page number and a last_id
 * cursor taken from the last shown item. Page 1 replaces the list and later pages append. Tapping
 * reply on a row stores that row and its position and shows the keyboard. After sending,
 * commitCommentSuccess appends the sent text to that row's reply list and redraws it without
 * reloading.
 */
package com.syroria.app.im.acitivity.receiveReply;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.adapter.ReceiveReplyAdapter;
import com.syroria.app.entity.ReceiveReplyEntity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

public class ReceiveReplyActivity extends ExtraBaseActivity<IReceiveReplyPresenter> implements IReceiveReplyView, PullRefreshListView4MVP.IXListViewListener, PullRefreshListView4MVP.pullListMVPScrollListener, ReceiveReplyAdapter.onItemClickListener {
    @BindView(R.id.receive_reply_list_view)
    PullRefreshListView4MVP receiveReplyListView;
    @BindView(R.id.receive_reply_keyboard)
    EmojiKeyBoardView receiveReplyKeyboard;
    @BindView(R.id.emoji_layout)
    EmojiKeyboardLayout emojiLayout;
    private List<ReceiveReplyEntity.DataBean.ListBean> currentList;
    private ReceiveReplyAdapter adapter;
    /**
     * The row being answered; set only by onReply and read when the keyboard's send button is
     * pressed.
     */
    private ReceiveReplyEntity.DataBean.ListBean currentReplyBean;
    private int currentReplyPosition;
    /**
     * Paging cursor: the id of the last loaded item, sent with page 2 onward; onRefresh resets it.
     */
    private String last_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_reply;
    }

    @Override
    protected void init() {
        UmengUtil.TrendsReplyClick();
        setNavTitle("收到的回复");
        receiveReplyListView.setPullRefreshEnable(true);
        receiveReplyListView.setPullLoadEnable(true);
        receiveReplyListView.setXListViewListener(this);
        receiveReplyListView.setPullListMVPScrollListener(this);
        receiveReplyKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onKeyboardShowOrHide(boolean isShow) {
            }

            @Override
            public void onSendClick() {
                String inputText = receiveReplyKeyboard.getInputText();
                // Empty input only shows a toast. Otherwise the row chosen in onReply is marked
                // read and the reply is sent, so onReply must have run first.
                if (inputText.length() == 0) {
                    ToastUtil.show(R.string.friend_circle_keyboard_content_empty);
                } else {
                    currentReplyBean.setIs_read(true);
                    presenter.commitComment(currentReplyBean, inputText, currentReplyPosition);
                }
            }
        });
        // The initial load goes through onRefresh, so the page and cursor start from their reset
        // values.
        onRefresh();
        emojiLayout.bindEmojiKeyboard(receiveReplyKeyboard);
        // Any touch on the layout hides the keyboard.
        emojiLayout.setOnViewTouchListener(new PullRefreshListView4MVP.onViewTouchListener() {
            @Override
            public void onTouchDown() {
                receiveReplyKeyboard.hideAll();
            }
        });
    }

    @Override
    protected IReceiveReplyPresenter getPresenter() {
        return new ReceiveReplyPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // Does nothing while no presenter exists.
        if (presenter != null) {
            presenter.setPage(1);
            last_id = "";
            presenter.getReplyList(last_id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        receiveReplyKeyboard.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        LogUtil.i(TAG, "onLoadMore:" + presenter.hasNext());
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            // The cursor for the next page is the id of the last item currently shown; e.g. with
            // 20 rows loaded, it is the id of item 19.
            last_id = currentList.get(currentList.size() - 1).getId();
            presenter.getReplyList(last_id);
        } else {
            receiveReplyListView.setFootNoMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (receiveReplyKeyboard != null) {
            // Forwards the scroll state so the keyboard can react to list scrolling.
            receiveReplyKeyboard.onListViewScroll(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * 获取回复列表成功
     *
     * @param list
     */
    @Override
    public void getReplyListSuccess(List<ReceiveReplyEntity.DataBean.ListBean> list) {
        LogUtil.i(TAG, "getReplyListSuccess");
        // Page 1 with no items shows the placeholder. The first non-empty page creates the adapter
        // on this list object, a refresh refills that object in place, and later pages append to
        // it.
        if (presenter.getPage() == 1) {
            if (list.size() == 0) {
                showNoData(R.mipmap.nodate_bg_0, "暂无消息内容");
            } else {
                if (adapter == null) {
                    currentList = list;
                    adapter = new ReceiveReplyAdapter(self, currentList, this);
                    receiveReplyListView.setAdapter(adapter);
                } else {
                    currentList.clear();
                    currentList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            currentList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Ends the refreshing or loading state whatever the outcome.
        receiveReplyListView.resetStatus();
    }

    @Override
    public void commitCommentSuccess(ReceiveReplyEntity.DataBean.ListBean currentReplyBean, String inputText, int currentReplyPosition) {
        // Clears and hides the input first, then mirrors the sent reply into the row. A new entry
        // addressed to the row's author, holding the sent text, is added to the row's reply_list.
        // The model emptied that list when the page loaded, so it holds only replies sent from
        // this screen.
        receiveReplyKeyboard.clearInputText();
        receiveReplyKeyboard.hideAll();
        List<ReceiveReplyEntity.DataBean.ListBean.ReplyListBean> replyList = currentReplyBean.getReply_list();
        currentReplyBean.setIs_read(true);
        ReceiveReplyEntity.DataBean.ListBean.ReplyListBean replyListBean = new ReceiveReplyEntity.DataBean.ListBean.ReplyListBean();
        replyListBean.setNicknameTo(currentReplyBean.getNickname());
        replyListBean.setContent(inputText);
        replyListBean.setUidTo(currentReplyBean.getUid());
        replyList.add(replyListBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return receiveReplyListView;
    }

    @Override
    public void onReply(ReceiveReplyEntity.DataBean.ListBean bean, int position) {
        // Records which row the reply goes to and shows its author as the input hint, e.g. @name.
        receiveReplyKeyboard.showKeyBoard();
        currentReplyPosition = position;
        currentReplyBean = bean;
        receiveReplyKeyboard.setHint("@" + bean.getNickname());
    }

    /**
     * 收到回复的头像点击跳转
     *
     * @param bean     动态实体
     * @param position 列表下标
     */
    @Override
    public void onAvatarClick(ReceiveReplyEntity.DataBean.ListBean bean, int position) {
        String uid = bean.getUid();
        // Opens the profile page for the row's uid.
        PlayerActivity.start(self, uid);
    }

    @Override
    public void onItemClick(ReceiveReplyEntity.DataBean.ListBean listBean, TextView textView, int position) {
        Intent intent = new Intent();
        intent.putExtra("id", listBean.getDynamic_id());
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
        // After opening the post, hides the row's unread dot, looked up through the passed text
        // view, and marks the item read.
        textView.findViewById(R.id.list_item_reg_point_tv).setVisibility(View.GONE);
        listBean.setIs_read(true);
    }
}
