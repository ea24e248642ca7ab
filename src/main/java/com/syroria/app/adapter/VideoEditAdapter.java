/*
 * Shows thumbnails loaded from local file paths, one fixed-width image per VideoEditEntity.
 * Entities arrive one at a time through addItemVideoInfo. Each one is appended to the list and
 * announced as an insert at the new last position, so already-bound items are not rebound.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syroria.app.R;
import com.syroria.app.entity.VideoEditEntity;
import com.syroria.app.helper.img.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoEditAdapter extends RecyclerView.Adapter {
    private List<VideoEditEntity> lists = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Width in px given to every thumbnail. The height is left as the layout defines it.
     */
    private int itemW;
    private String path;

    public VideoEditAdapter(Context context,int itemW,String path) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.itemW = itemW;
        this.path = path;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditViewHolder(inflater.inflate(R.layout.item_video_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        EditViewHolder editViewHolder = (EditViewHolder) holder;
        ImageHelper.getInstance().load("file://"+lists.get(position).path,editViewHolder.img);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    private final class EditViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;

        EditViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.id_image);
            // This cast requires the image's parent in item_video_edit to be a LinearLayout.
            // Otherwise it throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
            layoutParams.width = itemW;
            img.setLayoutParams(layoutParams);
        }
    }

    public void addItemVideoInfo(VideoEditEntity info) {
        lists.add(info);
        // Only the new last position is notified, which avoids refreshing the thumbnails already
        // shown.
        notifyItemInserted(lists.size() - 1);
    }
}
