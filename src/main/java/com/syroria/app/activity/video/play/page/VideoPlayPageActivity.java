/*
 * Shows videos as a vertical full-screen pager, one item per page, and keeps fetching more pages
 * as the user nears the end. The tapped video is shown at once as the list's first item, while a
 * request for the videos after it runs through the presenter and model. Each page that arrives is
 * appended through updateData. When scrolling settles, every player is released and only the
 * snapped item's video starts; a new page is requested if the adapter says more exist and none is
 * pending. loadingPage is set when a request starts and cleared in hideLoading.
 */
package com.syroria.app.activity.video.play.page;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.adapter.VideoPlayPageAdapter;
import com.syroria.app.entity.VideoInfoEntity;
import com.syroria.app.entity.VideoListDataEntity;
import com.syroria.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class
VideoPlayPageActivity extends ExtraBaseActivity<IVideoPlayPagePresenter> implements IVideoPlayPageView {

    public static void start(Context self, VideoInfoEntity entity){
        Intent intent=new Intent(self, VideoPlayPageActivity.class);
        intent.putExtra("entity",entity);
        self.startActivity(intent);
    }

    @BindView(R.id.video_play_page_recycler_view)
    RecyclerView videoPlayPageRecyclerView;

    private LinearLayoutManager linearLayoutManager;
    private PagerSnapHelper pagerSnapHelper;
    private VideoPlayPageAdapter videoPlayPageAdapter;
    /**
     * Set while a next-page request is pending, so that repeated idle scroll events near the end
     * send only one request.
     */
    private boolean loadingPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play_page;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected IVideoPlayPagePresenter getPresenter() {
        return new VideoPlayPagePresenterImpl(this);
    }

    @Override
    protected void init() {
        VideoInfoEntity entity= (VideoInfoEntity) getIntent().getSerializableExtra("entity");

        // The first request uses the tapped video's id, so the server returns the videos that
        // follow it.
        presenter.list(entity.getDynamic_id(),1);
        // The list starts with just the tapped entity, so something is playable before the first
        // page arrives.
        List<VideoInfoEntity> list=new ArrayList<>();
        list.add(entity);
        // PagerSnapHelper settles the list on exactly one item, and findSnapView below relies on
        // that to pick the video to play.
        pagerSnapHelper=new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(videoPlayPageRecyclerView);
        videoPlayPageAdapter=new VideoPlayPageAdapter(self,list);
        linearLayoutManager=new LinearLayoutManager(self);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        videoPlayPageRecyclerView.setLayoutManager(linearLayoutManager);
        videoPlayPageRecyclerView.setAdapter(videoPlayPageAdapter);
        videoPlayPageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // All players are stopped first, so only the snapped item's video is left
                        // playing.
                        JZVideoPlayer.releaseAllVideos();
                        RecyclerView.ViewHolder holder=recyclerView.getChildViewHolder(pagerSnapHelper.findSnapView(linearLayoutManager));
                        if(holder!=null&&holder instanceof VideoPlayPageAdapter.Holder){
                            ((VideoPlayPageAdapter.Holder)holder).videoPlayPageVideoPlayView.startVideo();
                        }
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        //获得加载到最后item的position
                        if (layoutManager.findLastCompletelyVisibleItemPosition() >= layoutManager.getItemCount() - 2) {
                            if(videoPlayPageAdapter.isPage_next()&&!loadingPage){
                                loadingPage=true;
                                // Each next page is keyed by the dynamic_id of the last loaded
                                // item, so pages chain one after another.
                                presenter.list(videoPlayPageAdapter.getData().get(videoPlayPageAdapter.getData().size()-1).getDynamic_id(),1);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void updateData(VideoListDataEntity entity, int type) {
        LogUtil.i(TAG,"updateData type:"+type+",isHas_next:"+entity.isHas_next());
        // Both request types append the page and update the has-next flag in the same way; only
        // type 1 is sent from this screen.
        if(type==1){
            videoPlayPageAdapter.getData().addAll(entity.getList());
            videoPlayPageAdapter.setPage_next(entity.isHas_next());
            videoPlayPageAdapter.notifyDataSetChanged();
        }else {
            videoPlayPageAdapter.getData().addAll(entity.getList());
            videoPlayPageAdapter.setPage_next(entity.isHas_next());
            videoPlayPageAdapter.notifyDataSetChanged();
        }
        LogUtil.i(TAG,"size:"+videoPlayPageAdapter.getData().size());
    }

    @Override
    public void hideLoading() {
        // Every answer to a page request, failed ones included, ends the request here.
        super.hideLoading();
        loadingPage=false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped when the screen leaves the foreground, and scrolling to an item
        // starts it again.
        JZVideoPlayer.releaseAllVideos();
    }
}
