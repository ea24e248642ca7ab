/*
 * Shows a pull-to-refresh list of the comments the user has received, and lets the user reply to
 * one through an emoji keyboard. Refresh and load-more set the presenter's page and request the
 * list after a last id. The result comes back through getReceiveCommentListSuccess, which either
 * replaces or extends the list behind the adapter. Tapping reply records the target comment and
 * its position. The keyboard's send button then posts through the presenter, and commentSuccess
 * appends a local reply entry and redraws the list.
 */
package com.syroria.app.im.acitivity.receiveComment;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.adapter.ReceiveCommentAdapter;
import com.syroria.app.entity.ReceiveCommentEntity;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

//   收到的评论的列表
public class ReceiveCommentActivity extends ExtraBaseActivity<IReceiveCommentPresenter> implements IReceiveCommentView, PullRefreshListView4MVP.IXListViewListener, ReceiveCommentAdapter.onItemClickListener, PullRefreshListView4MVP.pullListMVPScrollListener {

    @BindView(R.id.receive_comment_list_view)
    PullRefreshListView4MVP receiveCommentListView;
    @BindView(R.id.receive_keyboard)
    EmojiKeyBoardView receiveKeyboard;
    @BindView(R.id.emoji_layout)
    EmojiKeyboardLayout emojiLayout;
    private ReceiveCommentAdapter adapter;
    /**
     * Taken from the first non-empty page-one result and handed to the adapter; later loads clear
     * and refill this same object rather than reassigning the field.
     */
    private List<ReceiveCommentEntity.DataBean.ListBean> currentList;
    /**
     * Paging cursor: onRefresh resets it, and onLoadMore sets it to the id of the last item in the
     * list.
     */
    private String last_id = "";
    /**
     * Position and comment picked by the latest reply tap; onReply sets them, and onSendClick
     * reads them.
     */
    private int currentReplyPosition;
    private ReceiveCommentEntity.DataBean.ListBean currentReplyBean;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void init() {
        UmengUtil.TrendsCommentClick();
        setNavTitle("收到的评论");
        receiveCommentListView.setPullRefreshEnable(true);
        receiveCommentListView.setPullLoadEnable(true);
        receiveCommentListView.setXListViewListener(this);
        receiveCommentListView.setPullListMVPScrollListener(this);
        // Loads the first page straight away; onRefresh does nothing while the presenter is null.
        onRefresh();
        receiveKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onKeyboardShowOrHide(boolean isShow) {

            }

            @Override
            public void onSendClick() {
                String content = receiveKeyboard.getEditText().getText().toString();
                // Only a zero-length message is rejected; text made only of spaces still passes,
                // because the length is checked without trimming.
                if (content.length() == 0) {
                    ToastUtil.show("内容不能为空哦~");
                    return;
                }
                // The target is marked read as soon as send is pressed, before the server
                // responds.
                currentReplyBean.setIs_read(true);
                presenter.comment(currentReplyBean, content, currentReplyPosition);
            }
        });
        emojiLayout.bindEmojiKeyboard(receiveKeyboard);

        // Any touch-down on the layout hides the keyboard view.
        emojiLayout.setOnViewTouchListener(new PullRefreshListView4MVP.onViewTouchListener() {
            @Override
            public void onTouchDown() {
                receiveKeyboard.hideAll();
            }
        });
    }

    @Override
    protected IReceiveCommentPresenter getPresenter() {
        return new ReceiveCommentPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_comment;
    }

    @Override
    public void onRefresh() {
        // The null guard matters because init calls this directly. Setting the page back to 1
        // makes the next result replace the list instead of appending to it.
        if (presenter != null) {
            presenter.setPage(1);
            last_id = "";
            presenter.getReceiveCommentList(last_id);
        }

    }

    @Override
    public void onLoadMore() {
        // Example: after a first page of 10 items, the page becomes 2 and last_id becomes the id
        // of the tenth item. When the presenter reports no next page, the footer shows that there
        // is nothing more to load.
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            last_id = currentList.get(currentList.size() - 1).getId();
            presenter.getReceiveCommentList(last_id);
        } else {
            receiveCommentListView.setFootNoMore();
        }

    }

    @Override
    public void getReceiveCommentListSuccess(List<ReceiveCommentEntity.DataBean.ListBean> currentList) {
        // On page 1, an empty result shows the no-data view and leaves any existing list as it is.
        // The first non-empty result creates the adapter, and later ones clear and refill the
        // list. Any other page appends to the list.
        if (presenter.getPage() == 1) {
            if (currentList.size() == 0) {
                showNoData(R.mipmap.nodate_bg_0, "暂无消息内容");
            } else {
                if (adapter == null) {
                    this.currentList = currentList;
                    adapter = new ReceiveCommentAdapter(self, this.currentList, this);
                    receiveCommentListView.setAdapter(adapter);
                } else {
                    this.currentList.clear();
                    this.currentList.addAll(currentList);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            this.currentList.addAll(currentList);
            adapter.notifyDataSetChanged();
        }
        // Ends the refresh or load-more indicator on every branch above.
        receiveCommentListView.resetStatus();
    }


    @Override
    public void commentSuccess(ReceiveCommentEntity.DataBean.ListBean bean, String content, int currentReplyPosition) {
        receiveKeyboard.clearInputText();
        receiveKeyboard.hideAll();

        // Adds a local reply entry addressed to the comment's author instead of reloading the
        // list. The model empties every reply list on load, so after a load a reply list holds
        // only the entries added here.
        List<ReceiveCommentEntity.DataBean.ListBean.ReplyListBean> replyList = bean.getReply_list();
        ReceiveCommentEntity.DataBean.ListBean.ReplyListBean  replyBean = new ReceiveCommentEntity.DataBean.ListBean.ReplyListBean();
        replyBean.setNicknameTo(bean.getNickname());
        replyBean.setContent(content);
        replyBean.setUidTo(bean.getUid());
        replyList.add(replyBean);
        bean.setIs_read(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Releases the keyboard view before the base teardown runs.
     */
    @Override
    protected void onDestroy() {
        receiveKeyboard.onDestroy();
        super.onDestroy();

    }


    /**
     * The null check covers the bound field, which the binding sets to null when it unbinds.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (receiveKeyboard != null) {
            receiveKeyboard.onListViewScroll(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return receiveCommentListView;
    }


    /**
     * Called by the adapter's reply action. It opens the keyboard with the author's nickname as
     * the hint and keeps the bean and position for onSendClick.
     */
    @Override
    public void onReply(ReceiveCommentEntity.DataBean.ListBean bean, int currentReplyPosition) {
        receiveKeyboard.showKeyBoard();
        this.currentReplyPosition = currentReplyPosition;
        currentReplyBean = bean;
        receiveKeyboard.setHint("@" + bean.getNickname());

    }

    @Override
    public void onAvatarClick(ReceiveCommentEntity.DataBean.ListBean bean, int position) {
        PlayerActivity.start(self, bean.getUid());
    }

    /**
     * Opens the post detail with the comment's dynamic id under the extra "id". It then hides the
     * unread dot on the tapped view and marks the bean read.
     */
    @Override
    public void onItemClick(ReceiveCommentEntity.DataBean.ListBean bean, TextView view, int position) {
        Intent intent = new Intent();
        intent.putExtra("id", bean.getDynamic_id());
        PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
        view.findViewById(R.id.list_item_reg_point_tv).setVisibility(View.GONE);
        bean.setIs_read(true);
    }
}
