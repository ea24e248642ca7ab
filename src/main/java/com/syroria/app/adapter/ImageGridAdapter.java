/*
 * Shows a four-column grid of local images, with an optional camera tile first, and lets the user
 * tick images up to a count limit. getView inflates or reuses a row, loads the thumbnail and
 * attaches a tick handler that runs size, type and count checks before toggling selection.
 * Selection lives in two structures kept in step: a map from real path to a flag, read by
 * getSelected, and a list of picked files, whose size is the selected count. The host must set the
 * select listener before any tick, and may preload choices with setSelectedList.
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

import com.syroria.app.R;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.FileSizeUtil;
import com.syroria.app.utils.ImageTypeUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageGridAdapter extends BaseListAdapter<ImageFile> {

    /**
     * Maps real path to a selected flag. A path with no entry counts as unselected, so items added
     * later by setData need no entry.
     */
    private HashMap<String, Boolean> selectedMap = new HashMap<>();
    /**
     * Picked files in the order they were added; its size is the selected count, used for both the
     * limit check and the cover overlay.
     */
    private List<ImageFile> selectedFiles = new ArrayList<>();

    /**
     * width is the side of each square tile in pixels; max_num is the most images that may be
     * selected.
     */
    private int width, max_num;
    private boolean showCamera = true;
    private ImageSelectListener imageSelectListener;

    /**
     * Size limit for non-GIF images, shared by every instance; it drives both the check in the
     * tick handler and the text of its dialog.
     */
    public static int MAX_MB = 10;

    /**
     * Caller tag; when it equals "im_board", GIF images cannot be ticked.
     */
    private String from;


    /**
     * Replaces the shown items but leaves both selection structures untouched, so files picked
     * earlier stay counted.
     */
    public void setData(List<ImageFile> models) {
        mInfos.clear();
        mInfos.addAll(models);
        notifyDataSetChanged();
    }

    public ImageGridAdapter(Context context, List<ImageFile> mInfos, int num) {
        super(context, mInfos);

        this.max_num = num;
        initSelect();
        // Four tiles share the screen width minus three 3dp gaps. For example, 1080px wide at 3px
        // per dp gives (1080 - 27) / 4 = 263 by integer division.
        width = (UiUtil.getDeviceWidth()
                - UiUtil.dp2Px(3) * 3) / 4;
    }

    /**
     * 初始化选项
     */
    private void initSelect() {
        LogUtil.i(TAG, "初始化了");
        // Marks every initial item as unselected. getSelected treats a missing key the same way,
        // so this only makes the entries explicit.
        for (int i = 0; i < mInfos.size(); i++) {
            selectedMap.put(mInfos.get(i).getRealPath(), false);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_image, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

            // Tile size is set once, when the row is inflated; recycled rows keep it.
            ViewGroup.LayoutParams params = holder.imageRl.getLayoutParams();

            params.width = width;
            params.height = width;
            holder.imageRl.setLayoutParams(params);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        /** 判断是否展示相机专用图 */
        if (position == 0 && showCamera) {
            holder.imageCamera.setVisibility(View.VISIBLE);
            holder.imageGirdItemImage.setVisibility(View.INVISIBLE);
            holder.imageGirdItemMask.setVisibility(View.INVISIBLE);
            holder.gifTv.setVisibility(View.GONE);
        } else {
            final ImageFile item = getItem(position);
            holder.imageCamera.setVisibility(View.INVISIBLE);
            holder.imageGirdItemImage.setVisibility(View.VISIBLE);
            if (null != item) {
                File file = new File(item.getPath());
                if (file.exists()) {

                    Object o = holder.imageGirdItemImage.getTag();
                    // The path is kept in the image view's tag, so a recycled row already showing
                    // this file skips a reload.
                    if (o == null || !o.equals(item.getPath())) {
                        holder.imageGirdItemImage.setTag(item.getPath());
                        ImageHelper.getInstance().load("file://" + item.getPath(), holder.imageGirdItemImage);
                    }

                    final ViewHolder finalHolder = holder;
                    holder.imageGirdItemCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ImageFile image = getLists().get(position);
                            String current_path = image.getPath();
                            /** 获取文件大小（MB），超过限制时弹出提示 */
                            double kb = FileSizeUtil.getFileOrFilesSize(current_path, 3);
                            LogUtil.i(TAG, "MB 值:" + kb);

                            String type = ImageTypeUtil.getFileType(current_path);
                            // Checks run in a fixed order, and the first that fails shows its
                            // message and leaves the selection unchanged: GIFs when from is
                            // "im_board", GIFs over 5, any file over MAX_MB, then WebP, then the
                            // count limit.
                            if (from != null && from.equals("im_board") && type.equals("gif")) {
                                /** 弹出Dialog */
                                showNoSupportGifDialog();
                                return;
                            }

                            if (type.equals("gif") && kb > 5) {
                                /** 弹出Dialog */
                                showMaxMBGifDialog();
                                return;
                            }

                            if (kb > MAX_MB) {
                                /** 弹出Dialog */
                                showMaxMBDialog();
                                return;
                            }

                            if (type.equals("webp")) {
                                ToastUtil.show("不支持的文件类型，请重新选择~");
                                return;
                            }

                            // Only new picks are blocked at the limit; an already selected image
                            // can still be unticked. For example, with max_num 9 and 9 picked,
                            // tapping a picked image deselects it.
                            if (getSelectedCount() >= max_num && !getSelected(image.getRealPath())) {
                                /** 弹出Dialog */
                                showMaxCountDialog();
                                return;
                            }

                            setSelected(item, finalHolder.imageGirdItemCheck);
                            // imageSelectListener is called without a null check, so it must be
                            // set before the user taps a tick.
                            imageSelectListener.selectImage(position);
                            // A full refresh lets every tile's cover overlay reflect the new
                            // count.
                            notifyDataSetChanged();
                        }
                    });

                } else {
                    // A missing file clears the tag and the tick handler, so a recycled row
                    // neither skips a later load nor reacts to taps for the image it showed
                    // before.
                    holder.imageGirdItemImage.setTag(null);
                    holder.imageGirdItemCheck.setOnClickListener(null);
                    holder.imageGirdItemImage
                            .setImageResource(R.mipmap.default_pic);
                }

                /** 判断是否是GIF图片  */
                if (item.getFile_type().equals("gif")) {
                    holder.gifTv.setVisibility(View.VISIBLE);
                } else {
                    holder.gifTv.setVisibility(View.GONE);
                }

                /** 判断是否被选择 */
                if (null != selectedMap.get(item.getRealPath())
                        && selectedMap.get(item.getRealPath())) {

                    holder.imageGirdItemCheck
                            .setImageResource(R.mipmap.icon_img_selected);
                    holder.imageGirdItemMask.setVisibility(View.VISIBLE);
                } else {
                    holder.imageGirdItemMask.setVisibility(View.VISIBLE);
                    holder.imageGirdItemCheck
                            .setImageResource(R.mipmap.icon_img_default);
                }
            } else {
                holder.imageGirdItemMask.setVisibility(View.VISIBLE);
                holder.imageGirdItemImage
                        .setImageResource(R.mipmap.default_pic);
            }
        }

        // 最后一列没有右线
        if ((position + 1) % 4 == 0) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // 设置图片距顶部间距
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageRl.getLayoutParams();
        if (position == 0 || position == 1 || position == 2 || position == 3) {
            params.topMargin = UiUtil.dp2Px(7);
        } else {
            params.topMargin = 0;
        }
        holder.imageRl.setLayoutParams(params);

        // Once the count reaches max_num, every unselected tile gets the cover overlay; below the
        // limit all covers are hidden.
        if (getSelectedCount() >= max_num) {

            if (getSelected(getItem(position).getRealPath())) {
                holder.coverView.setVisibility(View.GONE);
            } else {
                holder.coverView.setVisibility(View.VISIBLE);
            }

        } else {
            holder.coverView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 没有支持GIF 图片弹窗提示
     */
    private void showNoSupportGifDialog() {
        // Each refusal creates a fresh dialog whose single confirm button only dismisses it.
        final CustomDialog dialog = new CustomDialog(mContext);
        dialog.showCusDialog(null, "暂不支持GIF图片", null, "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置选择
     */
    private void setSelected(ImageFile imageFile, ImageView check) {

        // Toggles the image by its real path. A selected one is flagged false and removed from the
        // list; any other is flagged true and appended. The tick icon is then updated at once,
        // ahead of the full refresh.
        boolean mIsSelected = false;

        if (null != selectedMap.get(imageFile.getRealPath())
                && selectedMap
                .get(imageFile.getRealPath())) {
            //移除
            selectedMap.put(imageFile.getRealPath(), false);

            /** 这里也同样移除 */
            removeFiles(imageFile);

        } else {
            //添加
            selectedMap.put(imageFile.getRealPath(), true);
            mIsSelected = true;

            selectedFiles.add(imageFile);
        }

        /** 更新checkView */
        if (mIsSelected) {
            check.setImageResource(R.mipmap.icon_img_selected);
        } else {
            check.setImageResource(R.mipmap.icon_img_default);
        }
    }

    /**
     * 移除选择
     */
    private void removeFiles(ImageFile imageFile) {
        // Matches by real path rather than object identity, since the list may hold objects passed
        // in by setSelectedList.
        for (int i = 0; i < selectedFiles.size(); i++) {
            if (selectedFiles.get(i).getRealPath().equals(imageFile.getRealPath())) {
                selectedFiles.remove(i);
            }
        }
    }


    /**
     * @return 选择图片数量
     */
    public int getSelectedCount() {
        return selectedFiles.size();
    }

    /**
     * 返回选择的图片列表
     */
    public List<ImageFile> getSelectImageList() {
        // Returns the adapter's own list, so changes the caller makes to it change the selected
        // count.
        return selectedFiles;
    }

    /**
     * 根据uri判断是否被选择
     */
    public boolean getSelected(String uri) {
        // Paths missing from the map count as unselected.
        if (null == selectedMap.get(uri)) {
            return false;
        } else {
            return selectedMap.get(uri);
        }
    }

    public void setSelectedList(List<ImageFile> list) {

        // Replaces both structures together so the map and the list stay in step; afterwards the
        // map holds only true entries.
        selectedFiles.clear();
        selectedFiles.addAll(list);

        selectedMap.clear();
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(list.get(i).getRealPath(), true);
        }

        notifyDataSetChanged();
    }

    public void setShowCamera(boolean show) {
        // Takes effect on the next getView; it does not refresh the grid by itself.
        showCamera = show;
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
        @BindView(R.id.cover_view)
        View coverView;


        ViewHolder(View view) {
            // Fills the annotated fields through the generated binding class.
            ButterKnife.bind(this, view);
        }
    }

    public void setFrom(String from) {
        this.from = from;
    }


    public interface ImageSelectListener {
        /**
         * Receives the adapter position of a tile whose selection just changed.
         */
        void selectImage(int position);
    }

    public void setImageSelectListener(ImageSelectListener imageSelectListener) {
        this.imageSelectListener = imageSelectListener;
    }


    private void showMaxMBDialog() {

        final CustomDialog dialog = new CustomDialog(mContext);
        // The message quotes the current MAX_MB, so it matches the limit that was checked.
        dialog.showCusDialog(null, "您不能选择大于" + MAX_MB + "M的图片", null, "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    private void showMaxMBGifDialog() {

        final CustomDialog dialog = new CustomDialog(mContext);
        dialog.showCusDialog(null, "您不能选择大于5M的GIF图片", null, "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    private void showMaxCountDialog() {

        final CustomDialog dialog = new CustomDialog(mContext);
        // The message quotes max_num, the same limit the tick handler enforces.
        dialog.showCusDialog(null, "您最多只能选择" + max_num + "张图片", null, "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

}
