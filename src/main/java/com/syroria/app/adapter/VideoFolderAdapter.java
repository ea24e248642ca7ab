/*
 * Feeds a list of media folders into an AdapterView, with one extra row at position 0 that totals
 * the videos of every folder and uses the first folder's cover. Positions are therefore shifted by
 * one, so position p shows folder p-1. setData replaces the list and refreshes, setSelectIndex
 * moves the single indicator and refreshes, and getView draws each row from the current list and
 * selected index. Rows are reused through the ViewHolder stored in each view's tag.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syroria.app.R;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.entity.MediaFolder;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.VideoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 文件夹列表适配器
 */
public class VideoFolderAdapter extends BaseAdapter {

    private final String TAG =getClass().getSimpleName();

    private Context mContext;

    private LayoutInflater mInflater;

    private List<MediaFolder> mFolders = new ArrayList<>();

    /**
     * Adapter position of the row whose indicator is shown, so 0 means the all-videos row, which
     * starts selected.
     */
    private int lastSelected = 0;

    public VideoFolderAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 设置数据集
     */
    public void setData(List<MediaFolder> folders) {
        // A non-empty list is kept by reference, not copied; null or empty input empties the list
        // already held instead, so mFolders is never null.
        if (folders != null && folders.size() > 0) {
            mFolders = folders;
        } else {
            mFolders.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 获取数据集
     */
    public List<MediaFolder> getLists() {
        return mFolders;
    }

    @Override
    public int getCount() {
        // One more than the folder count for the summary row, so an empty list still yields one
        // row.
        return mFolders.size() + 1;
    }

    @Override
    public MediaFolder getItem(int i) {
        // Position 0 has no folder behind it; with 3 folders, positions 1 to 3 return folders 0 to
        // 2.
        if (i == 0) return null;
        return mFolders.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_folder_video, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (holder != null) {
            if (position == 0) {
                // The summary row shows the external storage root as its path and the total from
                // getTotalImageSize as its count.
                holder.path.setText(Environment.getExternalStorageDirectory().getPath() + "/");
                holder.name.setText("所有视频" + String.format(Locale.getDefault(), " (%d%s)", getTotalImageSize(), "个"));
                // Only the first folder's cover is tried; if it has none the default image is
                // shown even when later folders have covers. Glide's frame option is in
                // microseconds, so 1000000 picks the frame one second in.
                if (mFolders.size() > 0 && mFolders.get(0).getCoverMediaFile() != null) {
                    MediaFolder folder = mFolders.get(0);
                    Glide.with(mContext)
                            .setDefaultRequestOptions(
                                    new RequestOptions()
                                            .frame(1000000)
                                            .centerCrop()
                                            .error(R.mipmap.default_pic)
                                            .placeholder(R.mipmap.default_pic))
                                            .load(folder.getCoverMediaFile().getPath()).into(holder.cover);
                } else {
                    holder.cover.setImageResource(R.mipmap.default_pic);
                }
            } else {
                holder.bindData(getItem(position));
            }
            // Both branches are needed because views are reused; INVISIBLE rather than GONE keeps
            // the row the same size whether selected or not.
            if (lastSelected == position) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.indicator.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    /**
     * Counts only files VideoUtil.isAbleVideo accepts and skips folders with a null file list;
     * folders holding 3 and 2 accepted files give 5. It runs each time row 0 is drawn.
     */
    private int getTotalImageSize() {
        int result = 0;
        if (mFolders != null && mFolders.size() > 0) {
            for (MediaFolder f : mFolders) {
                List<MediaFile> mediaFileList = f.getMediaFileList();
                if (mediaFileList == null) continue;
                for (int i = 0; i < mediaFileList.size(); i++) {
                    if (VideoUtil.isAbleVideo(mediaFileList.get(i))){
                        result++;
                    }
                }
            }
        }
        return result;
    }

    public void setSelectIndex(int i) {
        if (lastSelected == i) return;

        lastSelected = i;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return lastSelected;
    }

    class ViewHolder {
        @BindView(R.id.cover)
        ImageView cover;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.path)
        TextView path;
        @BindView(R.id.indicator)
        ImageView indicator;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        /**
         * A null folder returns early, leaving whatever a reused view last showed.
         */
        void bindData(MediaFolder data) {
            if (data == null) {
                return;
            }
            name.setText(data.getName());
            path.setText(data.getPath());
            // The count shown is of accepted videos only, so it can be lower than the list size
            // logged beside it; a null list gets a placeholder count.
            if (data.getMediaFileList()!=null){
                List<MediaFile> mediaFileList = data.getMediaFileList();

                int realImageSize=0;
                for (int i = 0; i < mediaFileList.size(); i++) {
                    if (VideoUtil.isAbleVideo(mediaFileList.get(i))){
                        realImageSize++;
                    }
                }
                LogUtil.i(TAG, "count:" + realImageSize + ",size:" + mediaFileList.size());
                name.setText(data.getName() + String.format(Locale.getDefault(), " (%d%s)", realImageSize, "个"));
            }else {
                name.setText(data.getName()+"*个");
            }

            if (data.getCoverMediaFile() != null) {
                Glide.with(mContext)
                        .setDefaultRequestOptions(
                                new RequestOptions()
                                        .frame(1000000)
                                        .centerCrop()
                                        .error(R.mipmap.default_pic)
                                        .placeholder(R.mipmap.default_pic))
                        .load(data.getCoverMediaFile().getPath()).into(cover);
            } else {
                cover.setImageResource(R.mipmap.default_pic);
            }
        }
    }
}
