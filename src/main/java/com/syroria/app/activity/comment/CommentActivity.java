/*
 * Lists the comments other players left about a user, whose id comes from the starting intent.
 * init adds a header, sets the title and header text according to whether the id is the current
 * user's own, and asks the presenter for the list. The presenter calls back into
 * getCommentSuccess, which builds the adapter on the first result and refills the same list object
 * on later ones. Only on the user's own page does the toolbar show a button to the comment-record
 * screen, and only there does tapping a comment open its detail screen.
 */
package com.syroria.app.activity.comment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.comment.commentDetail.CommentDetailActivity;
import com.syroria.app.activity.comment.commentRecord.CommentRecordActivity;
import com.syroria.app.adapter.CommentAdapter;
import com.syroria.app.entity.TACommentEntity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

public class CommentActivity extends ExtraBaseActivity<ICommentPresenter> implements ICommentView {


    @BindView(R.id.activity_comment_list)
    PullRefreshListView4MVP activityCommentList;
    String userId;
    private CommentAdapter adapter;
    /**
     * Intent extra key under which callers pass the user id.
     */
    public static String USER_ID = "user_Id";

    //当前列表数据
    private List<TACommentEntity.DataBean.ListBean> currentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void init() {
        //埋点
        UmengUtil.player_home_assess();

        // May be null if the caller left out the extra; the same value drives the self check and
        // the request.
        userId = getIntent().getStringExtra(USER_ID);


        CommentHolder commentHolder = new CommentHolder(self, presenter);
        activityCommentList.addHeaderView(commentHolder.getContentView());
        if (UserUtil.isSelf(userId)) {
            setNavTitle("大家对我的评价");
            commentHolder.refreshView(R.string.holder_ta_comment_mine);
            Button btn = getToolBar().getRightBtn();
            getToolBar().getRightBtn().setTextSize(14);
            btn.setVisibility(View.VISIBLE);
            btn.setText("评价记录");
            btn.setTextColor(Color.parseColor("#34353a"));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentRecordActivity.start(self, CommentRecordActivity.class);
                }
            });
        } else {
            setNavTitle("大家对TA的评价");
            commentHolder.refreshView(R.string.holder_ta_comment_otherPlayer);
        }

        // The request starts after the header and title are set.
        presenter.getCommentList(userId);
        // Pull-to-refresh and load-more are both off, so the list is requested only from init.
        activityCommentList.setPullLoadEnable(false);
        activityCommentList.setPullRefreshEnable(false);
    }

    @Override
    protected ICommentPresenter getPresenter() {
        return new CommentPresenterImpl(this);
    }


    @Override
    public void getCommentSuccess(TACommentEntity entity) {
        if (adapter == null) {
            // currentList holds the same list object that is passed to the adapter. Later results
            // are copied into it in place before notifyDataSetChanged.
            currentList = entity.getData().getList();
            adapter = new CommentAdapter(self, entity.getData().getList(), new CommentAdapter.ListItemClickListener() {
                @Override
                public void onItemClick(String commentId) {
                    //我的评价页面
                    if (UserUtil.isSelf(userId)) {
                        // Detail opens only when viewing one's own comments; on another player's
                        // page, taps are ignored.
                        Intent intent = new Intent();
                        intent.putExtra(CommentDetailActivity.TAG_ID, commentId);
                        CommentDetailActivity.start(self, intent, CommentDetailActivity.class);
                    }
                }
            });
            activityCommentList.setAdapter(adapter);
        } else {
            currentList.clear();
            currentList.addAll(entity.getData().getList());
            adapter.notifyDataSetChanged();
        }

        LogUtil.i(TAG, "currentList.size==" + currentList.size());
        // An empty result shows the no-data view; resetStatus runs in both cases.
        if (currentList.size() == 0) {
            showNoData(R.mipmap.nodate_bg_0, "没有找到评价噢~");
        }
        activityCommentList.resetStatus();


    }


}
