/*
 * Backs a horizontal strip of gallery thumbnails in which the user ticks images. Selection lives
 * in two structures kept in step: selectedList holds the chosen ImageFile objects in click order,
 * and selectedMap maps each realPath to whether it is ticked. A tap on the tick area runs type,
 * size and count checks before toggling. A tap on the thumbnail opens a preview with the current
 * selection. setSelectedList and clearSelected replace the state from outside and rebind every
 * row.
 */
package com.syroria.app.im.widget.keyboard.img;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.postTrends.PostTrendPicPreviewActivity;
import com.syroria.app.adapter.BaseRecyclerViewHolder;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.FileSizeUtil;
import com.syroria.app.utils.ImageTypeUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.Holder> {

    public static final int MAX_PIC = 10;
    private Context context;
    private List<ImageFile> list = new ArrayList<>();
    private int current_item = -1;
    private List<ImageFile> selectedList = new ArrayList<>();
    /**
     * Keyed by realPath, not by position; a false value means the image was ticked and then
     * unticked.
     */
    private HashMap<String, Boolean> selectedMap = new HashMap<>();
    public static int MAX_MB = 10;

    public ImgAdapter(Context context, List<ImageFile> list) {
        this.context = context;
        this.list.addAll(list);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.recycler_item_board_img, parent, false);
        Holder holder = new Holder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final ImageFile imageFile = list.get(position);
        // Row width is set from the image's dimensions on every bind, because a recycled holder
        // still carries the width of the image it last showed.
        setImgWidthHeight(imageFile, holder);
        ImageHelper.getInstance().load("file://" + list.get(position).getPath(), holder.imgIv);
        // Listeners are recreated on each bind and read getAdapterPosition at click time, so they
        // act on the item the holder shows when tapped.
        holder.selectedRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageFile imageFile = list.get(holder.getAdapterPosition());
                String filePath = imageFile.getPath();
                // 3: size in MB
                double fileSize = FileSizeUtil.getFileOrFilesSize(filePath, 3);
                String fileType = ImageTypeUtil.getFileType(filePath);
                // Checks run in a fixed order and the first failure stops the toggle: gif shows a
                // dialog, webp shows a toast, then the size limit applies, then the count limit.
                if (fileType.equals("gif")) {
                    // gif文件不支持
                    showNoSupportGifDialog();
                    return;
                }
                if (fileType.equals("webp")) {
                    // webp文件不支持
                    ToastUtil.show("不支持的文件类型，请重新选择~");
                    return;
                }
                if (fileSize > MAX_MB) {
                    showMaxMBDialog();
                    return;
                }
                // An already ticked image passes the count check, so at the limit the user can
                // still untick it. With 10 selected, tapping a ticked one removes it, while
                // tapping an unticked one shows the dialog.
                if (getSelectedCount() >= 10 && !getSelected(imageFile.getRealPath())) {
                    showMaxCountDialog();
                    return;
                }
                setSelected(imageFile, holder.selectedIv);
            }
        });
        holder.imgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                ImageEntity imageEntity = new ImageEntity(getSelectedImg());
                intent.putExtra("pic_list", JsonParser.objectToString(imageEntity));
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("max_num", MAX_PIC - 1);
                intent.putExtra("from", "im_board");
                PostTrendPicPreviewActivity.start(context, intent, PostTrendPicPreviewActivity.class);
            }
        });
        // The icon is reset on every bind from selectedMap, because a recycled holder may still
        // show the tick of a previous item.
        if (selectedMap.get(imageFile.getRealPath()) != null && selectedMap.get(imageFile.getRealPath()) == true) {
            holder.selectedIv.setImageResource(R.mipmap.icon_img_selected);
        } else {
            holder.selectedIv.setImageResource(R.mipmap.icon_keboard_img_selected_un);
        }
    }

    private int getSelectedCount() {
        return selectedList.size();
    }

    /**
     * Toggles one image: a missing or false map entry adds it to both structures; otherwise the
     * entry is set to false and the file leaves the list. The passed ImageView is updated directly
     * instead of notifying the adapter.
     */
    private void setSelected(ImageFile imageFile, ImageView imageView) {
        boolean isSelected = true;
        if (selectedMap.get(imageFile.getRealPath()) == null || !selectedMap.get(imageFile.getRealPath())) {
            isSelected = true;
            selectedMap.put(imageFile.getRealPath(), true);
            selectedList.add(imageFile);
        } else {
            isSelected = false;
            selectedMap.put(imageFile.getRealPath(), false);
            removeFiles(imageFile);
        }
        if (isSelected) {
            imageView.setImageResource(R.mipmap.icon_img_selected);
        } else {
            imageView.setImageResource(R.mipmap.icon_keboard_img_selected_un);
        }
    }

    public boolean getSelected(String realPath) {
        if (selectedMap.get(realPath) == null) return false;
        return selectedMap.get(realPath);
    }

    /**
     * Matches by realPath rather than object identity, so a different ImageFile instance with the
     * same path is also removed.
     */
    private void removeFiles(ImageFile imageFile) {
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getRealPath().equals(imageFile.getRealPath())) {
                selectedList.remove(i);
            }
        }
    }

    private void showMaxCountDialog() {
        final CustomDialog dialog = new CustomDialog(context);
        dialog.showCusDialog(null, "您最多只能选择" + MAX_PIC + "张图片", null, "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showNoSupportGifDialog() {
        final CustomDialog dialog = new CustomDialog(context);
        dialog.showCusDialog(null, "暂不支持GIF图片", null, "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showMaxMBDialog() {
        final CustomDialog dialog = new CustomDialog(context);
        dialog.showCusDialog(null, "您不能选择大于10M的图片", null, "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void setImgWidthHeight(ImageFile imageFile, Holder holder) {
        // ratio is element 0 divided by element 1 of the returned pair. For {1200, 800} it is 1.5,
        // so both the container and the image get a width of 1.5 times dp2Px(164). Only widths
        // change; heights stay as the layout sets them.
        int[] bitmapHW = BitmapUtil.getBitmapHW(imageFile.getPath());
        float ratio = (float) bitmapHW[0] / (float) bitmapHW[1];
        float maxSize = UiUtil.dp2Px(164);
        ViewGroup.LayoutParams layoutParams = holder.imgRl.getLayoutParams();
        layoutParams.width = (int) (maxSize * ratio);
        holder.imgRl.setLayoutParams(layoutParams);
        layoutParams = holder.imgIv.getLayoutParams();
        layoutParams.width = (int) (maxSize * ratio);
        holder.imgIv.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the whole selection. Every given image is marked true, and earlier unticked entries
     * are dropped from the map.
     */
    public void setSelectedList(List<ImageFile> list) {
        selectedList.clear();
        selectedList.addAll(list);
        selectedMap.clear();
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(list.get(i).getRealPath(), true);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Holder extends BaseRecyclerViewHolder {
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.selected_iv)
        ImageView selectedIv;
        @BindView(R.id.selected_rl)
        RelativeLayout selectedRl;
        @BindView(R.id.img_rl)
        RelativeLayout imgRl;

        public Holder(View view) {
            super(view);
        }
    }

    /**
     * Returns the adapter's own selectedList, not a copy, so callers see later ticks and unticks,
     * and any change they make alters the selection.
     */
    public List<ImageFile> getSelectedImg() {
        return selectedList;
    }

    public void clearSelected() {
        selectedList.clear();
        selectedMap.clear();
        notifyDataSetChanged();
    }
}
