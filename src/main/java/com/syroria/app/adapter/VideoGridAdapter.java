/*
 * Shows media files as a four-column grid of square cells with duration, thumbnail and a check
 * mark, and keeps a separate list of chosen files capped at max_num. Tapping a cell's check mark
 * toggles that file in the chosen list, reports the position to the VideoSelectListener and
 * refreshes the whole grid, which redraws the marks and the covers that block further picks once
 * the cap is reached. Chosen files are matched by path rather than by object, so entries passed to
 * setSelectedFileList are recognized among freshly loaded items.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syroria.app.R;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.utils.FileSizeUtil;
import com.syroria.app.utils.TimeUtil;
import com.syroria.app.utils.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频list的适配器
 */
public class VideoGridAdapter extends BaseListAdapter<MediaFile> {
    /**
     * Files chosen so far, in tap order; getSelectFileList hands out this same list.
     */
    private List<MediaFile> selectFileList = new ArrayList<>();
    private int max_num;
    private int MAX_MB = 10;
    private int width;
    private VideoSelectListener videoSelectListener;

    public VideoGridAdapter(Context context, List<MediaFile> list, int max_num) {
        super(context, list);
        this.max_num = max_num;
        // Cell side in pixels: screen width minus three 3dp gaps, split four ways. With a 1080px
        // screen and dp2Px(3) giving 9, that is (1080 - 27) / 4 = 263 after integer division.
        width = (UiUtil.getDeviceWidth() - (UiUtil.dp2Px(3) * 3)) / 4;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (null == view) {
            view = View.inflate(mContext, R.layout.list_item_video, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
            // The square size is set only when a cell is first inflated; reused cells keep it.
            ViewGroup.LayoutParams layoutParams = viewHolder.imageRl.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            viewHolder.imageRl.setLayoutParams(layoutParams);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final MediaFile info = getItem(position);
        if (info != null) {
            viewHolder.imageCamera.setVisibility(View.INVISIBLE);
            viewHolder.imageGirdItemImage.setVisibility(View.VISIBLE);
            viewHolder.imageGirdItemTime.setText(""+ TimeUtil.getVideoTime(info.getTime()));
            // The thumbnail and the click handler are set only when the file still exists on disk;
            // the frame option is in microseconds, so Glide decodes the frame one second in.
            if (new File(info.getPath()).exists()) {
                Glide.with(mContext)
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .frame(1000000)
                                        .centerCrop()
                                        .error(R.mipmap.default_pic)
                                        .placeholder(R.mipmap.default_pic))
                        .load(info.getPath()).into(viewHolder.imageGirdItemImage);

                final ViewHolder finalViewHolder = viewHolder;
                viewHolder.imageGirdItemCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the file at the position captured when this cell was last bound;
                        // the handler is replaced on every bind, so a reused cell never acts on an
                        // old position.
                        MediaFile info = getLists().get(position);
                        FileSizeUtil.getFileOrFilesSize(info.getPath(), 3);
                        // At the cap only a tap on an already chosen file gets through, to
                        // unselect it; any other tap shows the count dialog and changes nothing.
                        if (selectFileList.size() >= max_num && !isSelected(info)) {
                            showMaxCountDialog();
                        } else {
                            if (isSelected(info)) {
                                removeSelected(info);
                                finalViewHolder.imageGirdItemCheck.setImageResource(R.mipmap.icon_img_default);
                            } else {
                                selectFileList.add(info);
                                finalViewHolder.imageGirdItemCheck.setImageResource(R.mipmap.icon_img_selected);
                            }
                            // The listener is called without a null check, so
                            // setVideoSelectListener must be called before the first tap on an
                            // existing file.
                            videoSelectListener.selectVideo(position);

                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                viewHolder.imageGirdItemImage.setImageResource(R.mipmap.default_pic);
                // Drops any handler left from the cell's earlier use, so a missing file cannot be
                // chosen.
                viewHolder.imageGirdItemCheck.setOnClickListener(null);
            }

            if (isSelected(info)) {
                viewHolder.imageGirdItemCheck.setImageResource(R.mipmap.icon_img_selected);
                viewHolder.imageGirdItemMask.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imageGirdItemMask.setVisibility(View.VISIBLE);
                viewHolder.imageGirdItemCheck.setImageResource(R.mipmap.icon_img_default);
            }

            // Once max_num files are chosen, every unchosen cell gets the cover view; with max_num
            // 3 and 3 chosen, all other cells stay covered until one is unchosen.
            if (selectFileList.size() >= max_num) {
                if (isSelected(info)) {
                    viewHolder.coverView.setVisibility(View.GONE);
                } else {
                    viewHolder.coverView.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.coverView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.imageGirdItemMask.setVisibility(View.VISIBLE);
            viewHolder.imageGirdItemImage.setImageResource(R.mipmap.default_pic);
        }

        // Hides the right divider on the last cell of each row of four, that is positions 3, 7, 11
        // and so on.
        if ((position + 1) % 4 == 0) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }

        // The cast requires imageRl's parent to be a LinearLayout. Only the first row, positions 0
        // to 3, gets the 7dp top margin; others are reset to 0 because cells are reused.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.imageRl.getLayoutParams();
        if (position == 0 || position == 1 || position == 2 || position == 3) {
            lp.topMargin = UiUtil.dp2Px(7);
        } else {
            lp.topMargin = 0;
        }
        viewHolder.imageRl.setLayoutParams(lp);

        return view;
    }

    /**
     * Copies the items into the adapter's own list rather than keeping the argument, and leaves
     * the chosen list as it is; a null argument fails in addAll.
     */
    public void setData(List<MediaFile> lists) {
        mInfos.clear();
        mInfos.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Linear scan comparing paths; getView calls it several times per cell, so cost grows with the
     * number of chosen files.
     */
    private boolean isSelected(MediaFile item) {
        for (int i = 0; i < selectFileList.size(); i++) {
            if (selectFileList.get(i).getPath().equals(item.getPath())) {
                return true;
            }
        }
        return false;
    }

    private void removeSelected(MediaFile item) {
        for (int i = 0; i < selectFileList.size(); i++) {
            if (selectFileList.get(i).getPath().equals(item.getPath())) {
                selectFileList.remove(i);
            }
        }
    }

    /**
     * Copies the entries, so later changes to the argument do not reach the adapter.
     */
    public void setSelectedFileList(List<MediaFile> selectedFileList) {
        selectFileList.clear();
        selectFileList.addAll(selectedFileList);
        notifyDataSetChanged();
    }

    public List<MediaFile> getSelectFileList() {
        return selectFileList;
    }

    public interface VideoSelectListener {
        void selectVideo(int position);
    }

    public void setVideoSelectListener(VideoSelectListener videoSelectListener) {
        this.videoSelectListener = videoSelectListener;
    }

    private void showMaxMBDialog() {
        final CustomDialog dialog = new CustomDialog(mContext);
        dialog.showCusDialog(null, "您不能选择大于" + MAX_MB + "M的视频", null, "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The message states the current max_num, and the confirm button only dismisses the dialog.
     */
    private void showMaxCountDialog() {
        final CustomDialog dialog = new CustomDialog(mContext);
        dialog.showCusDialog(null, "您最多只能选择" + max_num + "个视频", null, "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    class ViewHolder {
        @BindView(R.id.image_gird_item_image)
        ImageView imageGirdItemImage;
        @BindView(R.id.image_gird_item_mask)
        RelativeLayout imageGirdItemMask;
        @BindView(R.id.image_gird_item_check)
        ImageView imageGirdItemCheck;
        @BindView(R.id.image_camera)
        TextView imageCamera;
        @BindView(R.id.list_item_image_rl)
        RelativeLayout imageRl;
        @BindView(R.id.right_line)
        View line;
        @BindView(R.id.list_item_friend_child_gif_tv)
        TextView gifTv;
        @BindView(R.id.image_grid_item_time)
        TextView imageGirdItemTime;
        @BindView(R.id.cover_view)
        View coverView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
