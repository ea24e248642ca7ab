/*
 * Backs a grid of pictures picked for a post, four cells to a row. A trailing "camera" placeholder
 * acts as the add-picture slot while fewer than PostTrendPicPreviewActivity.maxCount pictures are
 * picked. The list given to the constructor is kept, not copied, and setList, remove, add and
 * onItemMove change it in place. getImages returns a copy without the placeholder. The constructor
 * appends no placeholder, yet binding treats the last item as the add slot unless the list is
 * full, so the list should already end with the placeholder or be loaded through setList. Taps on
 * a cell or its close area go to onRecycleItemClickListener with the adapter position.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.postTrends.ItemTouchHelperAdapter;
import com.syroria.app.activity.postTrends.PostTrendPicPreviewActivity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.ImageTypeUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UnixUtil;
import com.syroria.app.widget.SquaredImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicSelectorRecycleAdapter extends RecyclerView.Adapter<PicSelectorRecycleAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    private String TAG = PicSelectorRecycleAdapter.class.getSimpleName();
    private Context mContext;
    private List<ImageFile> list;
    private int width;

    public PicSelectorRecycleAdapter(Context mContext, List<ImageFile> list) {
        this.mContext = mContext;
        this.list = list;
        // The cell side is the screen width minus two 15 dp margins and three 5 dp gaps, divided
        // by 4. If the device width is 1080 and dp2Px returns 45 and 15, then (1080 − 90 − 45) / 4
        // = 236 by integer division.
        width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(15) * 2 - UiUtil.dp2Px(5) * 3) / 4;
    }


    @Override
    public PicSelectorRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicSelectorRecycleAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycle_item_pic_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(final PicSelectorRecycleAdapter.ViewHolder holder, int position) {
        // Every item but the last is a picture cell with close controls. A null item, or a path
        // with no file on disk, shows default_pic and no gif label.
        if (position != (list.size() - 1)) {
            ImageFile imageFile = list.get(position);
            holder.closeIv.setVisibility(View.VISIBLE);
            holder.closeIvClick.setVisibility(View.VISIBLE);
            if (null != imageFile) {
                if (new File(imageFile.getPath()).exists()) {
                    ImageHelper.getInstance().load("file://" + imageFile.getPath(), holder.imageView);
                    String fileType = ImageTypeUtil.getFileType(imageFile.getPath());
                    // getFileType's result is null-checked before comparing, so an unknown type
                    // just hides the label.
                    if (null != fileType && fileType.equals("gif")) {
                        holder.gifTv.setVisibility(View.VISIBLE);
                    } else {
                        holder.gifTv.setVisibility(View.GONE);
                    }
                } else {
                    holder.imageView.setImageResource(R.mipmap.default_pic);
                    holder.gifTv.setVisibility(View.GONE);
                }
            } else {
                holder.imageView.setImageResource(R.mipmap.default_pic);
                holder.gifTv.setVisibility(View.GONE);
            }
        }
        else if (position == PostTrendPicPreviewActivity.maxCount - 1 && !list.get(position).getPath().equals("camera")) {
            ImageFile imageFile = list.get(position);
            holder.closeIv.setVisibility(View.VISIBLE);
            holder.closeIvClick.setVisibility(View.VISIBLE);
            if (null != imageFile) {
                if (new File(imageFile.getPath()).exists()) {
                    ImageHelper.getInstance().load("file://" + imageFile.getPath(), holder.imageView);
                    if (imageFile.getFile_type().equals("gif")) {
                        holder.gifTv.setVisibility(View.VISIBLE);
                    } else {
                        holder.gifTv.setVisibility(View.GONE);
                    }
                } else {
                    holder.imageView.setImageResource(R.mipmap.default_pic);
                    holder.gifTv.setVisibility(View.GONE);
                }
            } else {
                holder.imageView.setImageResource(R.mipmap.default_pic);
                holder.gifTv.setVisibility(View.GONE);
            }
        }else {
            // trailing "add picture" slot
            holder.gifTv.setVisibility(View.GONE);
            holder.imageView.setImageResource(R.mipmap.img_add_pic);
            // The close controls use INVISIBLE, which keeps their space, so the add cell lays out
            // like the picture cells.
            holder.closeIv.setVisibility(View.INVISIBLE);
            holder.closeIvClick.setVisibility(View.INVISIBLE);
        }
        // Every fourth cell (positions 3, 7, 11 …) hides lastLine, which ends each row of four.
        if((position + 1) % 4 == 0){
            holder.lastLine.setVisibility(View.GONE);
        }else{
            holder.lastLine.setVisibility(View.VISIBLE);
        }

        // The listeners read getAdapterPosition at tap time, so positions stay right after moves
        // or notifyItemRemoved without a full rebind. A stale cell can report -1, which remove
        // ignores.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecycleItemClick(holder.getAdapterPosition());
                }
            }
        });

        holder.closeIvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Refills the shared list in place, then appends a fresh camera placeholder only when below
     * maxCount. If maxCount were 9, 3 pictures give 4 items and 9 pictures give 9 with no add
     * slot.
     */
    public void setList(List<ImageFile> medias) {
        this.list.clear();
        this.list.addAll(medias);
        if(medias.size() < PostTrendPicPreviewActivity.maxCount)
            this.list.add(new ImageFile("camera", "camera", UnixUtil.getUnixStamp()));
        notifyDataSetChanged();
    }

    /**
     * Copies the list and drops a trailing camera placeholder, so callers get only real pictures.
     * It expects the list to be non-empty, because it reads the last element.
     */
    public List<ImageFile> getImages() {
        List<ImageFile> medias = new ArrayList<>();
        medias.addAll(list);
        if (medias.get(medias.size() - 1).getPath().equals("camera")) {
            medias.remove(medias.size() - 1);
        }
        return medias;
    }

    /**
     * -1 is what getAdapterPosition gives for a cell no longer in the adapter, so it is skipped.
     */
    public void remove(int delPosition) {
        if (delPosition == -1) return;
        // With a full list there is no placeholder, so removing a picture makes room and the
        // placeholder is appended. The whole grid is redrawn because the last cell changes from
        // picture to add slot. Below the limit, the placeholder is already there and only the one
        // removal is announced.
        if (getImages().size() == PostTrendPicPreviewActivity.maxCount) {
            list.remove(delPosition);

            list.add(new ImageFile("camera", "camera", UnixUtil.getUnixStamp()));
            notifyDataSetChanged();
        } else {
            list.remove(delPosition);

            notifyItemRemoved(delPosition);
        }
    }

    /**
     * Going through setList drops the old placeholder, appends the picture after the existing ones
     * and re-adds the placeholder only while still below maxCount.
     */
    public void add(ImageFile media) {
        List<ImageFile> medias = getImages();
        medias.add(media);
        setList(medias);
    }

    /**
     * Removes the item and reinserts it at toPosition, so moving from 0 to 2 turns A, B, C into B,
     * C, A. notifyItemMoved lets the grid animate the single step without rebinding every cell.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        ImageFile remove = list.get(fromPosition);
        list.remove(remove);
        list.add(toPosition, remove);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public List<ImageFile> getList() {
        return list;
    }

    private onRecycleItemClickListener listener;

    public void setOnRecycleItemClickListener(onRecycleItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the adapter position taken at tap time, which may be -1 for a cell
     * already removed.
     */
    public interface onRecycleItemClickListener {
        void onRecycleItemClick(int position);

        void onDeleteClick(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        SquaredImageView imageView;
        ImageView closeIv;
        View closeIvClick;
        TextView gifTv;
        View lastLine;
        RelativeLayout picRl;

        public ViewHolder(View view) {
            super(view);
            imageView = (SquaredImageView) view.findViewById(R.id.image_gird_item_image);
            closeIv = (ImageView) view.findViewById(R.id.close_iv);
            closeIvClick = view.findViewById(R.id.close_iv_click);
            gifTv = (TextView) view.findViewById(R.id.selector_pic_gif_tv);
            lastLine = view.findViewById(R.id.last_line);
            picRl = (RelativeLayout) view.findViewById(R.id.pic_rl);

            // Each new holder sizes its container to width × width, making every cell the same
            // square whatever the layout file says.
            ViewGroup.LayoutParams layoutParams = picRl.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            picRl.setLayoutParams(layoutParams);
        }
    }

}
