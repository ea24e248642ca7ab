/*
 * Shows a post's images in a grid of two or three columns of square cells. It pads the list with
 * empty strings so that 4, 5, 7 or 8 images fill whole rows. GIF cells animate one at a time in
 * the order of gifPlayListEntities. When a cell's original ends in .gif, it plays only if it is
 * the entity at playGifNum, and then it plays once. On completion the counter advances, wrapping
 * to 0, and every item is rebound so the next GIF cell starts. Other GIF cells show a label and
 * release their drawable.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.GifPlayListEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.img.gif.GifHelper;
import com.syroria.app.helper.img.gif.GifLoadListener;
import com.syroria.app.utils.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class TrendsImgRecycleAdapter extends RecyclerView.Adapter<TrendsImgRecycleAdapter.Holder> {

    /**
     * Side length in px of every square cell, computed once in the constructor and applied to both
     * width and height.
     */
    private int width;

    private List<String> list = new ArrayList<>();//图片的链接地址
    /**
     * Indexed by the same positions as list but never padded, so it is read only for non-empty
     * cells.
     */
    private List<String> ori_img_list = new ArrayList<>();//原图地址,原图地址结尾gif可以播放动态图
    private Context context;
    /**
     * When false, no GIF animates and every GIF cell just shows its label.
     */
    private boolean play;


    /**
     * Kept by reference. With play true, binding a .gif cell reads entry playGifNum, so the list
     * then needs at least one entry.
     */
    private List<GifPlayListEntity> gifPlayListEntities;//保存需要播放gif图的顺序

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Index into gifPlayListEntities of the one GIF allowed to play. It advances in
     * onAnimationCompleted, for example 0→1→2→0 with three entries.
     */
    private int playGifNum = 0;

    private OnGridImageClickListener listener;

    private HashMap<Integer, View> viewHashMap = new HashMap<>();


    public TrendsImgRecycleAdapter(Context context, List<String> list, List<String> ori_img_list, boolean play, List<GifPlayListEntity> gifPlayListEntities) {
        this.context = context;
        this.play = play;
        this.gifPlayListEntities = gifPlayListEntities;
        // The caller's lists are copied, so the padding added below never changes them.
        this.list.addAll(list);
        this.ori_img_list.addAll(ori_img_list);
        //如果个数为2，布局里有2个横向位置，有1条竖向线
        if (this.list.size() == 2) {
            // Example at density 3 on a 1080 px screen: two images give (1080 − 90 − 6) / 2 = 492
            // px per cell. A single image goes to the three-column branch.
            width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30.0F) - UiUtil.dp2Px(2.0F)) / 2;
        } else {
            //如果个数大于2，布局里有3个横向位置，有2条竖向线
            width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(30.0F) - UiUtil.dp2Px(2.0F) * 2) / 3;
        }

        //判断图片个数，填充list
        if (this.list.size() > 3 && this.list.size() < 6) {//4张或者5张图片
            // Padding turns 4 or 5 items into 6 and 7 or 8 into 9, completing the last row of
            // three. Sizes 1, 2, 3, 6, 9 and above are left as they are.
            if (this.list.size() == 4) {
                this.list.add("");
                this.list.add("");
            } else if (this.list.size() == 5) {
                this.list.add("");
            }
        } else if (this.list.size() > 6 && this.list.size() < 9) {//7张或者8张图片
            if (this.list.size() == 7) {
                this.list.add("");
                this.list.add("");
            } else if (this.list.size() == 8) {
                this.list.add("");
            }
        }
    }

    /**
     * Takes the unpadded list. Its span count must match the constructor's width rule: two columns
     * only for exactly two images.
     */
    public static GridLayoutManager getLayoutManager(Context context, List<String> list) {

        if (list.size() == 2) {
            return new GridLayoutManager(context, 2);
        } else {
            return new GridLayoutManager(context, 3);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_friend_child_grid, parent, false);
        Holder holder = new Holder(view);

        // Each cell is made square at creation, before any bind, using the precomputed width.
        ViewGroup.LayoutParams layoutParams = holder.listItemFriendChildGridRl.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        holder.listItemFriendChildGridRl.setLayoutParams(layoutParams);

        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // The holder's adapter position is used instead of the position argument. The click
        // listener below also captures it.
        int layoutPosition = holder.getAdapterPosition();

        final String url = list.get(layoutPosition);

        // An empty string marks a padding cell, which shows only the spacer.
        if (!url.equals("")) {

            holder.listItemFriendChildGridIv.setVisibility(View.VISIBLE);
            holder.spaceIv.setVisibility(View.GONE);

            ImageHelper.getInstance().load(url, holder.listItemFriendChildGridIv);
            // GIF detection is a case-sensitive suffix check on the original image address, not on
            // the thumbnail.
            if (ori_img_list.get(layoutPosition).endsWith(".gif")) {
                if (play) {
                    GifPlayListEntity entity = gifPlayListEntities.get(playGifNum);//拿到当前需要播放的动态图
                    // Only the cell whose position equals the current entity's index loads and
                    // plays the animated image.
                    if (entity.getIndex() == layoutPosition) {
                        holder.gifImageView.setVisibility(View.VISIBLE);
                        holder.gifTv.setVisibility(View.INVISIBLE);
                        GifHelper.getInstance().load(entity.getUrl(), holder.gifImageView, new GifLoadListener() {
                            @Override
                            public void onGifParserSuccess(String url, ImageView gifView, File resource, final GifDrawable gifDrawable) {

                                // A loop count of 1 plays the animation once. seekTo(0) restarts
                                // it from the first frame.
                                gifDrawable.setLoopCount(1);
                                gifDrawable.seekTo(0);
                                gifDrawable.start();

                                gifDrawable.addAnimationListener(new AnimationListener() {
                                    @Override
                                    public void onAnimationCompleted(int loopNumber) {

                                        // The finished cell stops and shows its label again before
                                        // the turn passes to the next GIF.
                                        gifDrawable.stop();
                                        holder.gifTv.setVisibility(View.VISIBLE);

                                        //如果没有播放列表，下次的播放为0
                                        if (gifPlayListEntities.size() == 0) {
                                            playGifNum = 0;
                                            return;
                                        }

                                        playGifNum += 1;
                                        if (playGifNum == gifPlayListEntities.size()) {
                                            playGifNum = 0;
                                        }
                                        // Rebinding every item makes the cell at the new entry's
                                        // index start playing. The finished cell falls into the
                                        // non-playing branch, and its drawable is recycled there.
                                        notifyItemRangeChanged(0, list.size());//刷新布局，目前刷所有布局
                                    }
                                });
                            }
                        });
                    } else {
                        holder.gifImageView.setVisibility(View.INVISIBLE);
                        holder.gifTv.setVisibility(View.VISIBLE);
                        // A GIF cell that is not its turn releases any GifDrawable left on the
                        // recycled holder's view.
                        recycleGifDrawable(holder.gifImageView);
                    }
                } else {
                    holder.gifImageView.setVisibility(View.INVISIBLE);
                    holder.gifTv.setVisibility(View.VISIBLE);
                    recycleGifDrawable(holder.gifImageView);
                }
            } else {
                holder.gifTv.setVisibility(View.INVISIBLE);
                holder.gifImageView.setVisibility(View.INVISIBLE);
                recycleGifDrawable(holder.gifImageView);
            }
        } else {
            holder.spaceIv.setVisibility(View.VISIBLE);
            holder.gifTv.setVisibility(View.INVISIBLE);
            holder.gifImageView.setVisibility(View.INVISIBLE);
            holder.listItemFriendChildGridIv.setVisibility(View.GONE);
            // Padding cells report clicks through onOtherSpaceClick rather than onImageClick.
            holder.spaceIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onOtherSpaceClick();
                }
            });
        }

        // Padding cells hide this image view with GONE, so this listener only fires for real
        // images.
        holder.listItemFriendChildGridIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onImageClick(url, layoutPosition);
                }
            }
        });
    }

    //释放gif的资源
    private void recycleGifDrawable(GifImageView gifImageView) {
        // Does nothing unless the view currently holds a GifDrawable. After recycle, that
        // drawable's native frame memory is freed.
        Drawable drawable = gifImageView.getDrawable();
        if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            gifDrawable.stop();
            gifDrawable.recycle();
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the padding cells, so it can exceed the number of images by up to
        // two.
        return list.size();
    }

    /**
     * The package-private fields are assigned by TrendsImgRecycleAdapter$Holder_ViewBinding and
     * nulled by its unbind.
     */
    public class Holder extends BaseRecyclerViewHolder {

        @BindView(R.id.list_item_friend_child_grid_iv)
        ImageView listItemFriendChildGridIv;
        @BindView(R.id.list_item_friend_child_grid_gif_iv)
        GifImageView gifImageView;
        @BindView(R.id.space_iv)
        ImageView spaceIv;
        @BindView(R.id.child_item_gif_tv)
        TextView gifTv;
        @BindView(R.id.list_item_friend_child_grid_rl)
        RelativeLayout listItemFriendChildGridRl;
        @BindView(R.id.list_item_friend_child_grid_line)
        View listItemFriendChildGridLine;

        public Holder(View itemView) {
            super(itemView);
        }

    }


    public void setOnGridImageClickListener(OnGridImageClickListener listener) {

        this.listener = listener;
    }

    /**
     * onImageClick receives the cell's address and adapter position. onOtherSpaceClick fires for
     * padding cells.
     */
    public interface OnGridImageClickListener {
        void onImageClick(String url, int index);

        void onOtherSpaceClick();
    }


}
