/*
 * Binds a list of video entries to full-page items that each hold one player view. Each bind sets
 * the player's URL and thumbnail, starts playback only for the item at position 0, and hooks a
 * long press to a save dialog whose confirm opens a progress dialog for that entry. The base
 * adapter drives binding through getLayout, getHolder and bindView, while the two page flags are
 * only stored here for callers.
 */
package com.syroria.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.dialog.VideoSaveDialog;
import com.syroria.app.dialog.VideoSaveProgressDialog;
import com.syroria.app.entity.VideoInfoEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.VideoPlayPageView;

import java.util.List;

public class VideoPlayPageAdapter extends BaseRecyclerAdapter<VideoInfoEntity, VideoPlayPageAdapter.Holder> {

    /**
     * Both flags start true; this class only stores them and returns them through the getters.
     */
    private boolean page_next=true;
    private boolean page_last=true;

    public VideoPlayPageAdapter(Context context, List<VideoInfoEntity> list) {
        super(context, list);
    }

    @Override
    protected void bindView(Holder holder, final VideoInfoEntity videoInfoEntity, final int position) {
        LogUtil.i("bindView","bindView:"+position);
        holder.videoPlayPageVideoPlayView.setUp(videoInfoEntity.getUrl(), 2);
        // Only the first item starts when bound; the others are set up and wait to be started.
        if (position==0){
            holder.videoPlayPageVideoPlayView.startVideo();
        }
        ImageHelper.getInstance().load(videoInfoEntity.getImg_thumb(),holder.videoPlayPageVideoPlayView.thumbImageView,0,0,null,null);

        holder.videoPlayPageVideoPlayView.setOnVideoPlayPageListener(new VideoPlayPageView.OnVideoPlayPageListener() {
            @Override
            public void onLongPressListener() {
                // The adapter's context is cast to Activity, so the adapter must be built with an
                // Activity or the long press throws.
                final VideoSaveDialog saveDialog=new VideoSaveDialog((Activity) context);
                saveDialog.show();
                saveDialog.setOnVideoSaveListener(new VideoSaveDialog.OnVideoSaveListener() {
                    @Override
                    public void onConfirmListener() {
                        // The analytics call runs on confirm, before the progress dialog starts
                        // saving the entry captured by this bind.
                        UmengUtil.film_save();
                        VideoSaveProgressDialog saveProgressDialog=new VideoSaveProgressDialog((Activity) context);
                        saveProgressDialog.show("正在保存本地...",videoInfoEntity);
                    }
                });
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.item_video_play_page;
    }

    @Override
    protected Holder getHolder(View view) {
        return new Holder(view);
    }

    public class Holder extends BaseRecyclerViewHolder{


        @BindView(R.id.video_play_page_video_play_view)
        public VideoPlayPageView videoPlayPageVideoPlayView;


        public Holder(View view) {
            super(view);
        }

    }

    public List<VideoInfoEntity> getData(){
        return list;
    }

    public boolean isPage_next() {
        return page_next;
    }

    public void setPage_next(boolean page_next) {
        this.page_next = page_next;
    }

    public boolean isPage_last() {
        return page_last;
    }

    public void setPage_last(boolean page_last) {
        this.page_last = page_last;
    }
}
