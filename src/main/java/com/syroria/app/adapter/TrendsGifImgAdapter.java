/*
 * Lays out a list of image urls as a grid of square thumbnails and reports taps on them. The
 * constructor picks the cell width and column count from the url count and applies them to the
 * given AutoGridView. For some counts it appends empty strings so the last row is full. getView
 * draws a thumbnail and an optional GIF label for each real url, and a placeholder for each empty
 * string. Taps go to the one OnGridImageClickListener set on the adapter, and are dropped while
 * none is set.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.AutoGridView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.functions.Action1;

public class TrendsGifImgAdapter extends BaseListAdapter<String> {

    /**
     * Url count before padding.
     */
    private int originalSize;
    /**
     * Number of empty strings the constructor appended: 0, 1 or 2.
     */
    private int tempSize = 0;
    /**
     * The adapter's own padded copy of the urls; getCount and getView read this list, not the one
     * handed to the superclass.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Side of every square cell in pixels, fixed once in the constructor.
     */
    private int width;
    private From from;

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Urls read at the same positions as list; only their endings decide whether the GIF label
     * shows, while the thumbnail comes from list.
     */
    private List<String> ori_img_list = new ArrayList<>();

    public void setFrom(From from) {
        this.from = from;
    }

    public TrendsGifImgAdapter(Context context) {
        super(context);
    }

    /**
     * getView reads oriUrlList at every real position, so it needs at least as many entries as
     * list.
     */
    public TrendsGifImgAdapter(Context context, List<String> list, AutoGridView gridView, List<String> oriUrlList) {
        super(context, list);
        this.list.addAll(list);
        ori_img_list.addAll(oriUrlList);
        if (this.list.size() == 2) {
            // Two images share the width left after 30dp of margin and one 2dp gap. If dp2Px(30)
            // returns 90 and dp2Px(2) returns 6 on a 1080 px screen, each cell is (1080 - 90 - 6)
            // / 2 = 492 px.
            width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30) - UiUtil.dp2Px(2)) / 2;
            gridView.setNumColumns(2);
            ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            gridView.setLayoutParams(layoutParams);
        } else if (this.list.size() == 4) {
            // Four images take the three-column cell size but only two columns, and the grid
            // shrinks to two cells plus two gaps. With the numbers above, the cell is 326 px and
            // the grid is 326 * 2 + 12 = 664 px, giving a 2 by 2 block.
            width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30) - UiUtil.dp2Px(2) * 2) / 3;
            gridView.setNumColumns(2);
            ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
            layoutParams.width = width * 2 + UiUtil.dp2Px(2) * 2;
            gridView.setLayoutParams(layoutParams);
        } else {
            // Any other count, including 1, 3 and more than 9, gets three full-width columns of
            // the same 326 px example size.
            width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30) - UiUtil.dp2Px(2) * 2) / 3;
            gridView.setNumColumns(3);
            ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            gridView.setLayoutParams(layoutParams);
        }
        originalSize = this.list.size();
        // Pads 5 up to 6, and 7 or 8 up to 9, with empty strings so the last row of three is
        // complete. Four stays a 2 by 2 block, and 6, 9 and all other counts are left unchanged.
        if (this.list.size() > 3 && this.list.size() < 6) {
            switch (this.list.size()) {
                case 4:
                    break;
                case 5:
                    this.list.add("");
                    tempSize = 1;
                    break;
            }
        } else if (this.list.size() > 6 && this.list.size() < 9) {
            switch (this.list.size()) {
                case 7:
                    this.list.add("");
                    this.list.add("");
                    tempSize = 2;
                    break;
                case 8:
                    this.list.add("");
                    tempSize = 1;
                    break;
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_friend_child_grid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The size is set on every bind, so new and recycled cells both get the constructor's
        // width.
        ViewGroup.LayoutParams lp0 = holder.listItemGridRl.getLayoutParams();
        lp0.width = width;
        lp0.height = width;
        holder.listItemGridRl.setLayoutParams(lp0);
        // A recycled cell may still hold an earlier GIF, so the animated view is hidden and any
        // GifDrawable is stopped before the cell is reused.
        holder.gifImageView.setVisibility(View.INVISIBLE);
        Drawable drawable = holder.gifImageView.getDrawable();
        if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            gifDrawable.stop();
        }
        String url = list.get(position);
        // An empty string marks a padding cell added by the constructor.
        if (!url.equals("")) {
            holder.listItemFriendChildGridIv.setVisibility(View.VISIBLE);
            holder.spaceIv.setVisibility(View.GONE);
            ImageHelper.getInstance().load(url, holder.listItemFriendChildGridIv);

            if (ori_img_list.get(position).endsWith(".gif")) {
                holder.gifTv.setVisibility(View.VISIBLE);
            } else {
                holder.gifTv.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.spaceIv.setVisibility(View.VISIBLE);
            holder.gifTv.setVisibility(View.INVISIBLE);
            holder.listItemFriendChildGridIv.setVisibility(View.GONE);
            // Padding cells report taps through onOtherSpaceClick. listener is read when the tap
            // happens, so a listener set after binding still receives it.
            RxViewUtil.clicks(holder.spaceIv, 1000, new Action1() {
                @Override
                public void call(Object o) {
                    if (listener != null) {
                        listener.onOtherSpaceClick();
                    }
                }
            });
        }
        // The handler keeps this bind's url and position and passes them to onImageClick.
        RxViewUtil.clicks(holder.listItemFriendChildGridIv, 1000, new Action1() {
            @Override
            public void call(Object o) {
                if (listener != null) {
                    listener.onImageClick(url, position);
                }
            }
        });
        return convertView;
    }


    public enum From {
        LABEL
    }

    class ViewHolder {
        @BindView(R.id.list_item_friend_child_grid_iv)
        ImageView listItemFriendChildGridIv;
        @BindView(R.id.list_item_friend_child_grid_line)
        View listItemFriendChildGridLine;
        @BindView(R.id.list_item_friend_child_grid_rl)
        RelativeLayout listItemGridRl;
        @BindView(R.id.space_iv)
        ImageView spaceIv;
        @BindView(R.id.child_item_gif_tv)
        TextView gifTv;


        @BindView(R.id.list_item_friend_child_grid_gif_iv)
        GifImageView gifImageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnGridImageClickListener {
        void onImageClick(String url, int position);

        void onOtherSpaceClick();
    }

    private OnGridImageClickListener listener;

    public void setOnGridImageClickListener(OnGridImageClickListener listener) {
        this.listener = listener;
    }
}
