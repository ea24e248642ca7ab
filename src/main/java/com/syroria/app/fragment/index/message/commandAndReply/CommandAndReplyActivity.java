/*
 * Lists the comments and replies the user has received, with pull-to-refresh and load-more, and
 * lets the user answer an entry through an emoji keyboard. init wires the list, keyboard and
 * adapter listeners, then requests the first page. The presenter answers through
 * getCommandAndReplySuccess, commitCommentSuccess or commentSuccess. Tapping reply on a row stores
 * that entry and its position, which the keyboard's send handler reads to choose between replying
 * and commenting. After a successful send, the new reply is added to the entry's local reply list
 * and the list is redrawn, without reloading.
 */
package com.syroria.app.fragment.index.message.commandAndReply;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.entity.CommandAndReplyEntity;
import com.syroria.app.entity.ReceiveCommentEntity;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.ArrayList;
import java.util.List;

public class CommandAndReplyActivity extends ExtraBaseActivity<ICommandAndReplyPresenter> implements ICommandAndReplyView, PullRefreshListView4MVP.IXListViewListener {
    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;
    @BindView(R.id.emoji_layout)
    EmojiKeyboardLayout emojiLayout;
    @BindView(R.id.receive_keyboard)
    EmojiKeyBoardView receiveKeyboard;

    /**
     * Starts with an empty list in init; rows come through the presenter. getAdapter and
     * getListView expose it and the list to the view interface.
     */
    CommandAndReplyAdapter adapter;

    /**
     * The entry being answered. onReplyOrComment sets it and the send handler reads it.
     */
    private CommandAndReplyEntity.DataBean.ListBean currentBean;
    /**
     * Its row position, carried through the presenter into the success callbacks.
     */
    private int currentPosition;
    @Override
    public CommandAndReplyAdapter getAdapter() {
        return adapter;
    }
    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_command_and_reply;
    }

    @Override
    protected void init() {
        setNavTitle("收到的评论&回复");
        UmengUtil.TrendsCommentClick();//研发统计数据
        // This activity is the list listener, so pulls reach onRefresh and onLoadMore, which
        // forward to the presenter.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        adapter = new CommandAndReplyAdapter(self,new ArrayList<CommandAndReplyEntity.DataBean.ListBean>());
        listView.setAdapter(adapter);

        receiveKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onSendClick() {
                String content = receiveKeyboard.getEditText().getText().toString();
                // Only zero-length input is rejected, so text of just spaces is still sent.
                if (content.length() == 0) {
                    ToastUtil.show("内容不能为空哦~");
                }else{
                    currentBean.set_read(true);
                    // A "reply" entry goes to commitComment; any other type, for example a
                    // comment, goes to comment.
                    if (currentBean.getType().equals("reply")) {
                        presenter.commitComment(currentBean, content, currentPosition);
                    }else{
                        presenter.comment(currentBean, content, currentPosition);
                    }
                }
            }

            @Override
            public void onKeyboardShowOrHide(boolean isShow) {

            }
        });
        emojiLayout.bindEmojiKeyboard(receiveKeyboard);
        // Touching the layout closes both the keyboard and the emoji panel.
        emojiLayout.setOnViewTouchListener(new PullRefreshListView4MVP.onViewTouchListener() {
            @Override
            public void onTouchDown() {
                receiveKeyboard.hideAll();
            }
        });
        getListAPI();
        adapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<CommandAndReplyEntity.DataBean.ListBean>() {
            @Override
            public void onItemClick(CommandAndReplyEntity.DataBean.ListBean data, View view, int position) {
                // A "card" entry opens the sender's player page. Any other type opens the post
                // detail, with dynamic_id passed as the "id" extra.
                if (data.getType().equals("card")) {
                    PlayerActivity.start(CommandAndReplyActivity.this, data.getUid());
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("id", data.getDynamic_id());
                    PlayerPostDetailActivity.start(self, intent, PlayerPostDetailActivity.class);
                }
                // The dot view is hidden directly on the tapped row, and the read flag records the
                // same state on the entry.
                view.findViewById(R.id.list_item_reg_point_tv).setVisibility(View.GONE);
                data.set_read(true);
            }
        });
        adapter.setItemListener(new CommandAndReplyAdapter.ItemListener() {
            @Override
            public void onReplyOrComment(CommandAndReplyEntity.DataBean.ListBean bean, int position) {
                currentBean = bean;
                currentPosition = position;
                receiveKeyboard.showKeyBoard();
                // The hint becomes "@" followed by the entry's nickname, showing who is being
                // answered.
                receiveKeyboard.setHint("@"+bean.getNickname());
            }

            @Override
            public void onAvatarClick(CommandAndReplyEntity.DataBean.ListBean bean, int position) {
                PlayerActivity.start(self, bean.getUid());
            }
        });
    }

    @Override
    protected ICommandAndReplyPresenter getPresenter() {
        return new CommandAndReplyPresenterImpl(this);
    }
    @Override
    public void getListAPI() {
        presenter.getCommandAndReply();
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }
    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void getCommandAndReplySuccess(CommandAndReplyEntity.DataBean dataBean) {
        List<CommandAndReplyEntity.DataBean.ListBean> list = dataBean.getList();
        // The empty state appears only when page 1 has no rows; an empty later page still goes to
        // loadList.
        if (presenter.getPage() == 1 && list.size() == 0) {
            showNoData(R.mipmap.nodate_bg_0,"暂无消息内容");
        }else {
            presenter.loadList(list);
        }
    }

    @Override
    public void commitCommentSuccess(CommandAndReplyEntity.DataBean.ListBean bean, String content, int position) {
        receiveKeyboard.clearInputText();
        receiveKeyboard.hideAll();
        List<ReceiveCommentEntity.DataBean.ListBean.ReplyListBean> reply_list = bean.getReply_list();
        bean.set_read(true);
        ReceiveCommentEntity.DataBean.ListBean.ReplyListBean replyBean = new ReceiveCommentEntity.DataBean.ListBean.ReplyListBean();
        replyBean.setNicknameTo(bean.getNickname());
        replyBean.setContent(content);
        replyBean.setUidTo(bean.getUid());
        reply_list.add(replyBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void commentSuccess(CommandAndReplyEntity.DataBean.ListBean bean, String content, int position) {
        receiveKeyboard.clearInputText();
        receiveKeyboard.hideAll();
        List<ReceiveCommentEntity.DataBean.ListBean.ReplyListBean> reply_list = bean.getReply_list();
        ReceiveCommentEntity.DataBean.ListBean.ReplyListBean replyBean = new ReceiveCommentEntity.DataBean.ListBean.ReplyListBean();
        replyBean.setNicknameTo(bean.getNickname());
        replyBean.setContent(content);
        replyBean.setUidTo(bean.getUid());
        reply_list.add(replyBean);
        bean.set_read(true);
        adapter.notifyDataSetChanged();
    }
}
