/*
 * Shows comment records in a list that refreshes on pull-down and loads more as the user scrolls
 * to the end. Requests go through the presenter, which holds the page number and the hasNext flag.
 * Each response arrives in getCommentDetailSuccess, which replaces the list for page 1 and appends
 * to it for later pages.
 */
package com.syroria.app.activity.comment.commentRecord;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.CommentRecordAdapter;
import com.syroria.app.entity.CommentRecordEntity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

public class CommentRecordActivity extends BaseActivity<ICommentRecordPresenter> implements ICommentRecordView, PullRefreshListView4MVP.IXListViewListener {


    @BindView(R.id.activity_comment_record_list)
    PullRefreshListView4MVP activityCommentRecordList;
    private CommentRecordAdapter adapter;
    private List<CommentRecordEntity.DataBean.ListBean> currentList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_record;
    }

    @Override
    protected void init() {
        setNavTitle("评价记录");
        presenter.getCommentRecord();
        //下拉动作设置
        activityCommentRecordList.setPullRefreshEnable(true);
        activityCommentRecordList.setXListViewListener(this);
        activityCommentRecordList.setPullLoadEnable(true);
    }

    @Override
    protected ICommentRecordPresenter getPresenter() {
        return new CommentRecordActivityPresenterImpl(this);
    }


    @Override
    public void onRefresh() {
        // Pull-down resets to page 1, so the success callback clears and refills the list instead
        // of appending.
        presenter.setPage(1);
        presenter.getCommentRecord();
    }

    @Override
    public void onLoadMore() {
        // hasNext holds the value the model stored from the latest response. The page is raised
        // before the request because the model reads it to build the request.
        if(presenter.hasNext()){
            presenter.setPage(presenter.getPage()+1);
            presenter.getCommentRecord();
        }else{
            LogUtil.i(TAG, "onLoadMore" );
            activityCommentRecordList.setFootNoMore();
        }

    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return activityCommentRecordList;
    }

    @Override
    public void getCommentDetailSuccess(CommentRecordEntity entity) {

        if(presenter.getPage() == 1){
            if(adapter == null){
                // The first page's list becomes currentList; later loads change that list in
                // place.
                currentList = entity.getData().getList();
                adapter = new CommentRecordAdapter(self, currentList, new CommentRecordAdapter.ListItemClickListener() {
                    @Override
                    public void onItemClick(String tagId) {
                        PlayerActivity.start(self,tagId);
                    }
                });
                activityCommentRecordList.setAdapter(adapter);
            }else {
                currentList.clear();
                currentList.addAll(entity.getData().getList());
                adapter.notifyDataSetChanged();
            }
            LogUtil.i(TAG, "currentList.size==" + currentList.size());
        }else {
            // Pages after the first are appended. Only a refresh that sets the page back to 1
            // resets the list.
            currentList.addAll(entity.getData().getList());
            adapter.notifyDataSetChanged();
        }
        activityCommentRecordList.resetStatus();
        // Fewer than 8 rows, for example 6, hides the footer; 8 or more shows it.
        if(currentList.size()<8){
            activityCommentRecordList.hideFootView();
        }else{
            activityCommentRecordList.showFootView();
        }
    }
}
