/*
 * Shows one tag's comment details: a header holder with a name and a total, above a list that
 * loads more comments as the user reaches its end. init reads the tag id from the intent and asks
 * the presenter for page 1. Each server response comes back through getCommentDetailSuccess, which
 * fills or appends to the shared currentList. onLoadMore raises the presenter's page before
 * requesting, because the model reads that page number when it builds the request.
 */
package com.syroria.app.activity.comment.commentDetail;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.CommentDetailAdapter;
import com.syroria.app.entity.CommentRecordEntity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

public class CommentDetailActivity extends BaseActivity<ICommentDetailPresenter> implements ICommentDetailView, PullRefreshListView4MVP.IXListViewListener {

    @BindView(R.id.activity_comment_details_list)
    PullRefreshListView4MVP activityCommentDetailList;
    public static String USER_ID = "user_id";
    /**
     * Intent extra key that init reads the tag id from.
     */
    public static String TAG_ID = "tag_id";
    private CommentDetailHolder holder;
    private String tagId;
    private CommentDetailAdapter adapter;
    /**
     * Rows the adapter shows. It is taken from the first page's list, then cleared, refilled or
     * appended to in place rather than replaced.
     */
    private List<CommentRecordEntity.DataBean.ListBean> currentList ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void init() {
        setNavTitle("评价详情");
        tagId = getIntent().getStringExtra(TAG_ID);
        LogUtil.i(TAG, "tagId==" + tagId);
        holder = new CommentDetailHolder(self, presenter);
        activityCommentDetailList.addHeaderView(holder.getContentView());
        // Pull-down refresh is off for this screen, so only load-more paging sends later requests.
        activityCommentDetailList.setPullRefreshEnable(false);
        activityCommentDetailList.setXListViewListener(this);
        activityCommentDetailList.setPullLoadEnable(true);

        presenter.getCommentDetail(tagId);
    }

    @Override
    protected ICommentDetailPresenter getPresenter() {
        return new CommentDetailActivityPresenterImpl(this);
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // hasNext is the flag the model stored from the latest response. When it is false, no
        // request is made and the footer switches to its no-more state.
        if (presenter.hasNext()) {
            presenter.setPage(presenter.getPage() + 1);
            presenter.getCommentDetail(tagId);
        } else {
            LogUtil.i(TAG, "onLoadMore");
            activityCommentDetailList.setFootNoMore();
        }
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return activityCommentDetailList;
    }

    @Override
    public void getCommentDetailSuccess(CommentRecordEntity entity) {
        //评价写入holder
        if (presenter.getPage() == 1) {
            // Only page 1 refreshes the header. It also replaces the list rather than appending to
            // it, so a reload of page 1 starts from an empty list.
            holder.refreshView(entity.getData());
            //list
            if (adapter == null) {
                currentList = entity.getData().getList();
                adapter = new CommentDetailAdapter(self, currentList, new CommentDetailAdapter.ListItemClickListener() {
                    @Override
                    public void onItemClick(String tagId) {
                        PlayerActivity.start(self, tagId);
                    }
                });
                activityCommentDetailList.setAdapter(adapter);
            } else {
                // Refills the list object that was handed to the adapter instead of building a new
                // adapter.
                currentList.clear();
                currentList.addAll(entity.getData().getList());
                adapter.notifyDataSetChanged();

            }
            LogUtil.i(TAG, "currentList.size==" + currentList.size());
        } else {
            // Later pages rely on page 1 having already created the adapter and currentList.
            currentList.addAll(entity.getData().getList());
            adapter.notifyDataSetChanged();

        }
        activityCommentDetailList.resetStatus();
        // The footer stays hidden while fewer than 8 rows are loaded. For example, a first page of
        // 5 rows hides it, while 5 rows plus a second page of 10 gives 15 and shows it.
        if (currentList.size() < 8) {
            activityCommentDetailList.hideFootView();
        } else {
            activityCommentDetailList.showFootView();
        }
    }
}
