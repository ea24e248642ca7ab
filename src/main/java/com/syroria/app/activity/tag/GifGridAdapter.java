/*
 * Fills grid cells from a list of image URLs: an empty string shows a placeholder that reports
 * space clicks, and any other value loads a still image whose click reports its URL and position.
 * A parallel marks list flags a cell as a GIF when its entry at the same position ends in ".gif",
 * and such cells show a badge text view. When built with play set, the first GIF cell bound clears
 * that flag and, if it is the current playList entry, starts a chain that plays each playList
 * entry once in turn and wraps around. holderMap links positions to bound holders so the chain can
 * reach cells bound earlier.
 */
package com.syroria.app.activity.tag;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.adapter.TrendsGifImgAdapter;
import com.syroria.app.entity.GifPlayListEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.img.gif.GifHelper;
import com.syroria.app.helper.img.gif.GifLoadListener;
import com.syroria.app.widget.BaseSuitAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifGridAdapter extends BaseSuitAdapter<String> {


    /**
     * Click callbacks use TrendsGifImgAdapter's listener interface rather than the nested one
     * declared below; while it is null, taps are ignored.
     */
    private TrendsGifImgAdapter.OnGridImageClickListener listener;
    /**
     * Position i counts as a GIF only if i is below this list's size and entry i ends in ".gif",
     * so a shorter marks list just leaves the later cells as still images.
     */
    private List<String> ori_list = new ArrayList<>();//标记gif和非gif的图片
    /**
     * One-shot flag: the first GIF cell bound while it is true sets it to false, so bindView can
     * start playback at most once per adapter.
     */
    private boolean play;
    /**
     * Index into playList of the entry playing or next to play; it is advanced after each finished
     * animation and wrapped back to 0 at the end.
     */
    private int playNum = 0;
    /**
     * Each entry pairs a grid position with a GIF URL. The two-argument constructor leaves this
     * null, but there play stays false and bindView never reads it.
     */
    private List<GifPlayListEntity> playList;
    /**
     * Maps a position to the holder last bound there. A recycled holder's earlier entry is removed
     * on rebind, so each holder sits under one position only.
     */
    private HashMap<Integer, ViewHolder> holderMap = new HashMap<>();//保存已经显示的viewholer

    public GifGridAdapter(Context context, List<String> list) {
        super(context, list);
    }

    /**
     * marks is copied into ori_list, but playList keeps the caller's list reference, so the play
     * chain sees any later changes to that list.
     */
    public GifGridAdapter(Context context, List<String> list, List<String> marks, boolean play, List<GifPlayListEntity> playList) {
        super(context, list);
        ori_list.clear();
        ori_list.addAll(marks);
        this.play = play;
        this.playList = playList;
    }

    @Override
    public View bindView(final int position, View convertView, final String bean) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.img_grid_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Log.i(TAG, "bindView:" + position + " play:" + play);
        // A recycled holder is first removed from the position it was mapped to, so that
        // playTargetGif cannot find a holder that now shows another cell. Example: a holder reused
        // from position 2 for position 14 drops key 2 and is stored under 14.
        holderMap.values().removeAll(Collections.singleton(viewHolder));
        holderMap.put(position, viewHolder);
        // A reused view may still hold a running GifDrawable from its previous cell, so that
        // animation is stopped before the cell is rebound.
        Drawable drawable = viewHolder.imgGridGifIv.getDrawable();
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).stop();
        }
        // An empty string marks a placeholder cell: the space image replaces the picture, and the
        // GIF badge is hidden.
        if (!bean.equals("")) {
            viewHolder.imgGridIv.setVisibility(View.VISIBLE);
            viewHolder.imgSpaceIv.setVisibility(View.GONE);
            ImageHelper.getInstance().load(bean, viewHolder.imgGridIv);
            if (position < ori_list.size() && ori_list.get(position).endsWith(".gif")) {
                if (!play) {
                    viewHolder.imgGridGifIv.setVisibility(View.INVISIBLE);
                    viewHolder.imgGifTv.setVisibility(View.VISIBLE);
                    recycleGifDrawable(viewHolder.imgGridGifIv);
                } else {
                    // The flag is cleared before the index check, so whichever GIF cell binds
                    // first ends the one-shot, whether or not it matches the first play entry.
                    play = false;
                    // playList must be non-empty here or get throws. Example: if playNum is 0 and
                    // entry 0 has index 3, binding GIF cell 3 first starts playback, while binding
                    // GIF cell 1 first only shows its badge and bindView never starts the chain.
                    if (playList.get(playNum).getIndex() == position) {
                        viewHolder.imgGifTv.setVisibility(View.INVISIBLE);
                        // The holder was put into holderMap under this position just above, so
                        // playTargetGif finds it.
                        playTargetGif(playList);
                    } else {
                        viewHolder.imgGridGifIv.setVisibility(View.INVISIBLE);
                        viewHolder.imgGifTv.setVisibility(View.VISIBLE);
                        recycleGifDrawable(viewHolder.imgGridGifIv);
                    }
                }
            } else {
                viewHolder.imgGifTv.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.imgSpaceIv.setVisibility(View.VISIBLE);
            viewHolder.imgGifTv.setVisibility(View.INVISIBLE);
            viewHolder.imgGridIv.setVisibility(View.GONE);
            viewHolder.imgSpaceIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOtherSpaceClick();
                    }
                }
            });
        }
        // A new listener is set on every bind so that a tap reports this cell's bean and position,
        // not those of the holder's earlier cell.
        viewHolder.imgGridIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(bean, position);
                }
            }
        });
        return convertView;
    }

    public void setOnGridImageClickListener(TrendsGifImgAdapter.OnGridImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Its fields are filled by GifGridAdapter$ViewHolder_ViewBinding through ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.img_grid_iv)
        ImageView imgGridIv;
        @BindView(R.id.img_grid_gif_iv)
        GifImageView imgGridGifIv;
        @BindView(R.id.img_space_iv)
        ImageView imgSpaceIv;
        @BindView(R.id.img_gif_tv)
        TextView imgGifTv;
        @BindView(R.id.img_grid_rl)
        RelativeLayout imgGridRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Looks up the holder bound at the current entry's grid position; when no holder is mapped
     * there, it returns without playing and nothing advances playNum.
     */
    private void playTargetGif(List<GifPlayListEntity> list) {
        final GifPlayListEntity entiy = list.get(playNum);
        int index = entiy.getIndex();
        ViewHolder holder = holderMap.get(index);
        Log.i(TAG, "holder:" + holder);
        if (holder == null) {
            return;
        }
        playSingItem(holder, entiy);

    }

    /**
     * Shows the animation view over the badge and loads the entry's URL through GifHelper; the
     * completion handler then advances playNum and calls playTargetGif for the next entry.
     * Example: with 3 entries, playNum runs 0, 1, 2 and back to 0.
     */
    private void playSingItem(final ViewHolder viewHolder, GifPlayListEntity entiy) {
        viewHolder.imgGifTv.setVisibility(View.INVISIBLE);
        viewHolder.imgGridGifIv.setVisibility(View.VISIBLE);
        GifHelper.getInstance().load(entiy.getUrl(), viewHolder.imgGridGifIv, new GifLoadListener() {
            @Override
            public void onGifParserSuccess(String url, ImageView imageView, File saveFile, final GifDrawable gifDrawable) {
                // One loop starting from frame 0 makes each GIF play a single full pass, so the
                // completion listener triggers one step of the chain per turn.
                gifDrawable.setLoopCount(1);
                gifDrawable.seekTo(0);
                gifDrawable.start();
                gifDrawable.addAnimationListener(index -> {
                    gifDrawable.stop();
                    //动画播放完毕的监听
                    viewHolder.imgGifTv.setVisibility(View.VISIBLE);
                    // playList is the caller's list, so its size is read again each time an
                    // animation ends; when it is empty, playNum goes back to 0 and no next GIF is
                    // started.
                    if (playList.size() == 0) {
                        playNum = 0;
                    } else {
                        playNum++;
                        if (playNum == playList.size()) playNum = 0;
                        //自动播放下个gif
                        playTargetGif(playList);
                    }
                });
            }
        });
    }


    /**
     * 停止gif播放
     */
    private void recycleGifDrawable(GifImageView imageView) {
        // This only stops the animation: the drawable stays on the view, and a missing or non-GIF
        // drawable is left as it is.
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            if (drawable instanceof GifDrawable) {
                ((GifDrawable) drawable).stop();
            }
        }
    }

    /**
     * Callbacks for a tap on an image cell, with its URL and position, and for a tap on a
     * placeholder cell.
     */
    public interface OnGridImageClickListener {
        void onImageClick(String url, int position);

        void onOtherSpaceClick();
    }

}
