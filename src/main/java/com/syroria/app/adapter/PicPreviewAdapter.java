/*
 * A RecyclerView adapter for a strip of picture thumbnails in which one item is marked as
 * selected. It copies the list given to its constructor and loads each path into a thumbnail. The
 * path is loaded as a local file or as given depending on setFromLocal, and gif images get a
 * label. setCurrentSelectedPosition moves the mark, and taps reach the onItemClickListener with a
 * short lock against rapid repeats. The setters only store values and refresh nothing, so bound
 * items change only when they are rebound.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.ImageTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class PicPreviewAdapter extends RecyclerView.Adapter<PicPreviewAdapter.ViewHolder> {
    private Context context;
    /**
     * The constructor copies the caller's list into this one, so later adds or removals on the
     * caller's list don't reach the adapter.
     */
    private List<ImageFile> mInfos = new ArrayList<>();
    private boolean fromLocal;

    public PicPreviewAdapter(Context context, List<ImageFile> list) {
        this.context = context;
        mInfos.clear();
        mInfos.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_pic_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Only the item at position 0 shows firstLine; the rest use GONE so it takes no space.
        if (position == 0) {
            holder.firstLine.setVisibility(View.VISIBLE);
        } else {
            holder.firstLine.setVisibility(View.GONE);
        }
        ImageFile mediaEntity = mInfos.get(position);
        if (fromLocal) {
            ImageHelper.getInstance().load("file://" + mediaEntity.getPath(), holder.listPicPreviewIv);

            if (ImageTypeUtil.getFileType(mediaEntity.getPath()).equals("gif")) {
                holder.gitTv.setVisibility(View.VISIBLE);
            } else {
                holder.gitTv.setVisibility(View.GONE);
            }
        } else {
            ImageHelper.getInstance().load(mediaEntity.getPath(), holder.listPicPreviewIv);

            if(mediaEntity.getPath().endsWith(".gif")){
                holder.gitTv.setVisibility(View.VISIBLE);
            } else {
                holder.gitTv.setVisibility(View.GONE);
            }
        }

        // currentPosition starts at 0, so the first item is marked until
        // setCurrentSelectedPosition changes it.
        if (position == currentPosition)
            holder.listPicSelectedIv.setVisibility(View.VISIBLE);
        else
            holder.listPicSelectedIv.setVisibility(View.INVISIBLE);

        holder.listPicPreviewIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClick is shared by the whole adapter, so one tap blocks taps on every
                // thumbnail until the Runnable posted to the tapped view clears it 300 ms later.
                if (listener != null) {
                    // ignore repeated taps for a short time
                    if (isClick) return;
                    isClick = true;
                    // getAdapterPosition gives the item's position at tap time, which can differ
                    // from the bound position. It is -1 (NO_POSITION) for an item no longer in the
                    // adapter.
                    listener.onItemClick(holder.getAdapterPosition());
                    holder.listPicPreviewIv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isClick = false;
                        }
                    }, 300);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    public void setFromLocal(boolean fromLocal) {
        this.fromLocal = fromLocal;
    }

    /**
     * Stores the index only; the old and new items need a notify call before their marks change on
     * screen.
     */
    public void setCurrentSelectedPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    private onItemClickListener listener;
    /**
     * Tap lock shared by all items; true between a handled tap and the delayed reset.
     */
    private boolean isClick = false;
    private int currentPosition = 0;

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_pic_preview_iv)
        ImageView listPicPreviewIv;
        @BindView(R.id.list_pic_preview_selected_iv)
        ImageView listPicSelectedIv;
        @BindView(R.id.first_line)
        View firstLine;
        @BindView(R.id.preview_pic_gif_tv)
        TextView gitTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
