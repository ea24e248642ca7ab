/*
 * Lays out image urls as a padded grid of square thumbnails, and plays GIFs in those cells one
 * after another from a play list. getView records the view bound to each position in viewCacheMap.
 * playGifList stops any current run, then calls startGif, which looks up the cell for an entry's
 * index and passes it to playGif. playGif loads the GIF into that cell and plays it once. On
 * completion it advances the shared playGifNum cursor and calls startGif again, as long as
 * loopFlag is still true. stopGif clears loopFlag and pending retries, and puts visible GIF cells
 * back to their thumbnail state.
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
import com.syroria.app.entity.GifPlayListEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.img.gif.GifHelper;
import com.syroria.app.helper.img.gif.GifLoadListener;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.AutoGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.functions.Action1;

public class TrendsImgGridAdapter extends BaseListAdapter<String> {

    /**
     * Url count before padding.
     */
    private int originalSize;
    private int tempSize = 0;// 多余的空格的大小
    // 将URL的数据放入加载
    private List<String> list = new ArrayList<>();

    /**
     * Side of every square cell in pixels, fixed once in the constructor.
     */
    private int width;
    private From from;

    /**
     * Grid position mapped to the view last bound for it. Playback finds cells only through this
     * map. Each bind replaces the entry for its position.
     */
    private HashMap<Integer, View> viewCacheMap = new HashMap<>();


    /**
     * Main-thread handler used for startGif's delayed retries; stopGif removes everything posted
     * to it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Urls read at the same positions as the padded list; only their endings decide whether the
     * GIF label shows.
     */
    private List<String> ori_img_list = new ArrayList<>();

    /**
     * True while a play list is running. Each completion callback checks it, so stopGif between
     * two plays ends the chain.
     */
    private boolean loopFlag = false;

    public void setFrom(From from) {
        this.from = from;
    }

    public TrendsImgGridAdapter(Context context) {
        super(context);
    }

    /**
     * getView reads url_list at every real position, so it needs at least as many entries as list.
     */
    public TrendsImgGridAdapter(Context context, List<String> list, AutoGridView gridView, List<String> url_list) {
        super(context, list);
        this.list.addAll(list);
        ori_img_list.addAll(url_list);
        if (this.list.size() == 2) {
            // Two images fill two columns after 30dp of margin and one 2dp gap. If dp2Px(30)
            // returns 90 and dp2Px(2) returns 6 on a 1080 px screen, each cell is (1080 - 90 - 6)
            // / 2 = 492 px.
            width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30) - UiUtil.dp2Px(2)) / 2;
            gridView.setNumColumns(2);
            ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            gridView.setLayoutParams(layoutParams);
        } else if (this.list.size() == 4) {
            // Four images use the three-column cell size in two columns, and the grid narrows to
            // two cells plus two gaps. With the numbers above that is a 326 px cell in a 664 px
            // grid.
            width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30) - UiUtil.dp2Px(2) * 2) / 3;
            gridView.setNumColumns(2);
            ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
            layoutParams.width = width * 2 + UiUtil.dp2Px(2) * 2;
            gridView.setLayoutParams(layoutParams);
        } else {
            // Every other count, including 1, 3 and more than 9, gets three full-width columns.
            width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30) - UiUtil.dp2Px(2) * 2) / 3;
            gridView.setNumColumns(3);
            ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            gridView.setLayoutParams(layoutParams);
        }
        originalSize = this.list.size();
        // Pads 5 up to 6, and 7 or 8 up to 9, with empty strings so the last row of three is
        // complete. Other counts are not changed.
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

            // Cell size is applied only when a view is inflated. A recycled view keeps it because
            // width never changes after construction.
            ViewGroup.LayoutParams lp0 = holder.listItemGridRl.getLayoutParams();
            lp0.width = width;
            lp0.height = width;
            holder.listItemGridRl.setLayoutParams(lp0);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LogUtil.i(TAG, "getView:" + convertView + " position:" + position);
        // The view now bound to a position is kept for it.
        viewCacheMap.put(position, convertView);

        // A recycled cell may still show a GIF from earlier, so the animated view is hidden and
        // any GifDrawable is stopped.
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
            // Padding cells report taps through onOtherSpaceClick. listener is read at tap time,
            // so a listener set later still receives it.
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

    /**
     * 循环播放gif列表
     */
    public void playGifList(final List<GifPlayListEntity> playListEntityList) {

        // Stopping first ends any earlier chain and drops its pending retry before the new run
        // begins.
        stopGif();
        LogUtil.i(TAG, "stop gif");
        loopFlag = true;
        // Playback resumes at playGifNum, which neither stopGif nor this method resets. The list
        // must be non-empty and the cursor below its size, or get throws.
        startGif(playListEntityList.get(playGifNum), playListEntityList);

    }

    /**
     * 关闭Gif播放
     */
    public void stopGif() {
        loopFlag = false;
        // Passing null removes every pending callback and message on mainHandler, including
        // startGif retries.
        mainHandler.removeCallbacksAndMessages(null);
        // 先停止gif 清除状态
        for (int i = 0; i < viewCacheMap.size(); i++) {
            View view = viewCacheMap.get(i);
            GifImageView gifImageView = view.findViewById(R.id.list_item_friend_child_grid_gif_iv);
            if (gifImageView.getVisibility() == View.VISIBLE) {
                TextView giftv = view.findViewById(R.id.child_item_gif_tv);
                gifImageView.setVisibility(View.INVISIBLE);
                giftv.setText("GIF");
                giftv.setVisibility(View.VISIBLE);
                Drawable drawable = gifImageView.getDrawable();
                if (drawable instanceof GifDrawable) {
                    final GifDrawable gifDrawable = (GifDrawable) drawable;
                    gifDrawable.stop();
                    gifDrawable.addAnimationListener(new AnimationListener() {
                        @Override
                        public void onAnimationCompleted(int loopNumber) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Position in the current play list of the entry being played. Its value is kept across
     * stopGif and playGifList calls.
     */
    private int playGifNum = 0;

    /**
     * 播放gif动画
     */
    private void playGif(final View view, final GifPlayListEntity entity, final List<GifPlayListEntity> list) {

        // While playing, the animated view covers the thumbnail and the GIF label is hidden.
        GifImageView gifImageView = view.findViewById(R.id.list_item_friend_child_grid_gif_iv);
        gifImageView.setVisibility(View.VISIBLE);
        final TextView giftv = view.findViewById(R.id.child_item_gif_tv);
        giftv.setVisibility(View.INVISIBLE);

        GifHelper.getInstance().load(entity.getUrl(), gifImageView, new GifLoadListener() {
            @Override
            public void onGifParserSuccess(String resourceId, ImageView target, File resource, GifDrawable drawable) {
                super.onGifParserSuccess(resourceId, target, resource, drawable);
                // A loop count of 1, started from frame 0, makes the completion callback fire
                // after a single pass.
                drawable.setLoopCount(1);
                drawable.seekTo(0);
                drawable.start();
                final GifDrawable gifDrawable = drawable;
                gifDrawable.addAnimationListener(new AnimationListener() {
                    @Override
                    public void onAnimationCompleted(int loopNumber) {
                        LogUtil.i("GifLoadListener", "  onAnimationCompleted:  num :" + playGifNum);
                        giftv.setVisibility(View.VISIBLE);
                        // The label comes back either way. If stopGif ran during playback,
                        // loopFlag is false and no next entry starts.
                        if (!loopFlag){
                            return;
                        }
                        playGifNum++;
                        // Wraps the cursor: with 3 entries, after entry 2 it becomes 3, which
                        // equals the size, so it resets to 0.
                        if (playGifNum == list.size()) {
                            playGifNum = 0;
                        }
                        startGif(list.get(playGifNum), list);
                    }
                });
            }
        });
    }

    /**
     * 开始播放
     */
    private void startGif(final GifPlayListEntity gifPlayListEntity, final List<GifPlayListEntity> list) {
        // The entry's index is used as the grid position key into viewCacheMap.
        final int index = gifPlayListEntity.getIndex();
        LogUtil.i(TAG, "图片索引:" + index + "  url:" + gifPlayListEntity.getUrl() + "  size:" + viewCacheMap.size());
        View view = viewCacheMap.get(index);
        // No view has been bound for that position yet. One retry runs after 500 ms, and if it
        // still finds none, nothing else is scheduled and the chain stops until playGifList is
        // called again.
        if (view == null) {
            // the item view may not be laid out yet; retry shortly
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View retryView = viewCacheMap.get(index);
                    if (retryView != null) {
                        playGif(retryView, gifPlayListEntity, list);
                    }
                }
            }, 500);
        } else {
            playGif(view, gifPlayListEntity, list);
        }
        LogUtil.i(TAG, "view:" + view);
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
