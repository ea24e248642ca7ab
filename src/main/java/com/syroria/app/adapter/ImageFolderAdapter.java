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
import com.syroria.app.entity.ImageFile;
import com.syroria.app.entity.ImageFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Photo folder list of the picture picker. Position 0 is the "all photos" row; folder k sits at
 * position k + 1.
 */
public class ImageFolderAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageFolder> mFolders = new ArrayList<>();
    private int lastSelected = 0;

    public ImageFolderAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * A non-empty list is kept by reference; null or empty clears the rows.
     */
    public void setData(List<ImageFolder> folders) {
        if (folders != null && folders.size() > 0) {
            mFolders = folders;
        } else {
            mFolders.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFolders.size() + 1;
    }

    @Override
    public ImageFolder getItem(int i) {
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
            view = mInflater.inflate(R.layout.list_item_folder_image, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (position == 0) {
            holder.path.setText(Environment.getExternalStorageDirectory().getPath() + "/");
            holder.name.setText("所有照片" + String.format(Locale.getDefault(), " (%d%s)", getTotalImageSize(), "张"));
            if (mFolders.size() > 0) {
                loadCover(mFolders.get(0).getCover(), holder.cover);
            } else {
                holder.cover.setImageResource(R.mipmap.default_pic);
            }
        } else {
            ImageFolder folder = getItem(position);
            int size = folder.getImages() != null ? folder.getImages().size() : 0;
            holder.name.setText(folder.getName() + String.format(Locale.getDefault(), " (%d%s)", size, "张"));
            holder.path.setText(folder.getPath());
            loadCover(folder.getCover(), holder.cover);
        }
        holder.indicator.setVisibility(lastSelected == position ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    private void loadCover(ImageFile cover, ImageView target) {
        if (cover == null || cover.getPath() == null) {
            target.setImageResource(R.mipmap.default_pic);
            return;
        }
        Glide.with(mContext)
                .setDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .error(R.mipmap.default_pic)
                        .placeholder(R.mipmap.default_pic))
                .load(new File(cover.getPath()))
                .into(target);
    }

    private int getTotalImageSize() {
        int result = 0;
        for (ImageFolder f : mFolders) {
            if (f.getImages() != null) {
                result += f.getImages().size();
            }
        }
        return result;
    }

    /**
     * Moves the selected-row indicator; an unchanged index does not refresh.
     */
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
    }
}
