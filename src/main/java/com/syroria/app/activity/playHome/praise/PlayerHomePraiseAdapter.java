/*
 * Fills the rows of the list of users who praised the player's home page, and turns taps on those
 * rows into calls on an OnItemClickListener. bindView writes each entry's avatar, nickname, count
 * and time. It shows either the praise button or the red praise image, according to the entry's
 * hasPraise flag, and registers four click handlers. A praise tap that passes the checks first
 * runs countDown to swap the button for the like animation, then hands the uid and row position to
 * the listener. Taps do nothing until a listener is set through setOnitemClickListener.
 */
package com.syroria.app.activity.playHome.praise;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.version2.PlayerHomeActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.PlayerHomePraiseEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

import rx.functions.Action1;

public class PlayerHomePraiseAdapter extends BaseSimpleListAdapter<PlayerHomePraiseEntity.DataBean.ListBean, PlayerHomePraiseAdapter.Holder> {

    /**
     * Receiver of row and praise taps; while it is null, row taps and praise taps that pass the
     * checks are ignored.
     */
    private OnItemClickListener lisenter;

    public PlayerHomePraiseAdapter(Context context, List<PlayerHomePraiseEntity.DataBean.ListBean> listBeanList) {
        super(context, listBeanList);
    }


    public void setOnitemClickListener(OnItemClickListener lisenter) {
        this.lisenter = lisenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.list_item_player_home_praise;
    }


    @Override
    protected void bindView(final int position, final Holder holder, View view, final PlayerHomePraiseEntity.DataBean.ListBean object) {
        String url = object.getAvatar();
        // The avatar is loaded as a circular image into the holder's avatar view.
        ImageHelper.getInstance().loadCirImage(url, holder.listItemPlayerHomePraiseAvatarIv);
        holder.listItemPlayerHomePraiseNickTv.setText(object.getNickname());
        // Builds a sentence saying this user praised the home page num times in total; for num 3,
        // the 3 sits in the middle of the text.
        holder.listItemPlayerHomePraiseNumTv.setText("共赞了你的个人主页" + object.getNum() + "次");
        holder.listItemPlayerHomePraiseTimeTv.setText(object.getTime());
        // Exactly one of the praise button and the animation image is visible. An entry already
        // praised shows the static red icon, otherwise the unpraised button shows. Each branch
        // sets both visibilities, so no state is left over from an earlier bind of this holder.
        if (object.isHasPraise()) {
            holder.listItemPlayerHomePraiseBtn.setVisibility(View.INVISIBLE);
            holder.praiseAnimIv.setVisibility(View.VISIBLE);
            holder.praiseAnimIv.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_praise_red));
        } else {
            holder.listItemPlayerHomePraiseBtn.setVisibility(View.VISIBLE);
            holder.praiseAnimIv.setVisibility(View.INVISIBLE);
            holder.listItemPlayerHomePraiseBtn.setImageResource(R.mipmap.home_praise_false_bg);
        }
        // Order of checks: an already praised entry only gets a once-a-day toast, then a missing
        // network aborts with a toast, and only then, if a listener exists, the animation starts
        // and the request is handed on. position and object are the values captured at this bind.
        RxViewUtil.clicks(holder.listItemPlayerHomePraiseBtn, new Action1() {
                    @Override
                    public void call(Object o) {
                        if (object.isHasPraise()) {
                            ToastUtil.show("每天只能点赞1次哦，明天再来吧~");
                        } else {
                            if (!CommonUtil.isNetworkAvailable(mContext)) {
                                ToastUtil.show("当前网络不可用");
                                return;
                            }
                            if (lisenter != null) {
                                countDown(holder.listItemPlayerHomePraiseBtn, holder.praiseAnimIv);
                                lisenter.onItemPraiseClick(object.getUid(), position);
                            }
                        }

                    }
                }
        );

        // The label beside the button behaves exactly like the button, including starting the
        // animation on the button's views.
        RxViewUtil.clicks(holder.listItemPlayerHomePraiseText, new Action1() {
                    @Override
                    public void call(Object o) {
                        if (object.isHasPraise()) {
                            ToastUtil.show("每天只能点赞1次哦，明天再来吧~");
                        } else {
                            if (!CommonUtil.isNetworkAvailable(mContext)) {
                                ToastUtil.show("当前网络不可用");
                                return;
                            }
                            if (lisenter != null) {
                                countDown(holder.listItemPlayerHomePraiseBtn, holder.praiseAnimIv);
                                lisenter.onItemPraiseClick(object.getUid(), position);
                            }
                        }
                    }
                }
        );
        // Tapping anywhere else on the row passes the whole entry to onItemClick.
        RxViewUtil.clicks(holder.rootView, new Action1() {
            @Override
            public void call(Object o) {
                if (lisenter != null) {
                    lisenter.onItemClick(object);
                }
            }
        });
        // Once an entry is praised, this image takes the hidden button's place, so tapping it
        // repeats the once-a-day toast; when the entry is not praised, the tap does nothing.
        RxViewUtil.clicks(holder.praiseAnimIv, new Action1() {
                    @Override
                    public void call(Object o) {
                        if (object.isHasPraise()) {
                            ToastUtil.show("每天只能点赞1次哦，明天再来吧~");
                        }
                    }
                }
        );
    }

    @Override
    public Holder getHolder(View convertView) {
        // Wraps each row view passed in as convertView in a new Holder.
        return new Holder(convertView);
    }

    /**
     * Row views; PlayerHomePraiseAdapter$Holder_ViewBinding fills them using the BindView ids.
     */
    public class Holder extends BaseViewHolder {

        @BindView(R.id.list_item_player_home_praise_avatar_iv)
        ImageView listItemPlayerHomePraiseAvatarIv;
        @BindView(R.id.list_item_player_home_praise_nick_tv)
        EmojiconTextView listItemPlayerHomePraiseNickTv;
        @BindView(R.id.list_item_player_home_praise_time_tv)
        TextView listItemPlayerHomePraiseTimeTv;
        @BindView(R.id.list_item_player_home_praise_num_tv)
        TextView listItemPlayerHomePraiseNumTv;
        @BindView(R.id.list_item_player_home_praise_btn)
        ImageView listItemPlayerHomePraiseBtn;
        @BindView(R.id.list_item_player_home_praise_text)
        TextView listItemPlayerHomePraiseText;
        @BindView(R.id.root_view)
        RelativeLayout rootView;
        @BindView(R.id.list_item_player_home_praise_anim_iv)
        ImageView praiseAnimIv;

        public Holder(View view) {
            super(view);
        }
    }


    /**
     * Row callbacks: onItemClick gets the tapped entry, and onItemPraiseClick gets the praised
     * user's uid and the row position captured in bindView.
     */
    interface OnItemClickListener {
        void onItemClick(PlayerHomePraiseEntity.DataBean.ListBean listBean);

        void onItemPraiseClick(String uid, int position);
    }


    /**
     * Replaces the button with the frame-animation image. The animation is started, as a single
     * run, only when the top activity is PlayerHomeActivity; otherwise the frame drawable is shown
     * without being started.
     */
    private void countDown(ImageView likeIv, final ImageView likeFrameIv) {
        Activity playerHomeActivity = ActivityManager.getTopActivity(CommonUtil.getTopActivity());
        if (playerHomeActivity instanceof PlayerHomeActivity) {
            // 点赞一次
            likeIv.setVisibility(View.INVISIBLE);
            likeFrameIv.setVisibility(View.VISIBLE);
            likeFrameIv.setBackground(mContext.getResources().getDrawable(R.drawable.trends_like_frame));
            // getBackground returns the drawable just set, and the cast needs trends_like_frame to
            // be a frame animation.
            final AnimationDrawable animationDrawable = (AnimationDrawable) likeFrameIv.getBackground();
            animationDrawable.setOneShot(true);
            animationDrawable.start();
            // 计算动画总时长
            int totalDuration = 0;
            // Adds up the per-frame durations; for example, four frames of 50 ms give 200 ms,
            // which becomes the delay of the posted runnable so that it runs when the single
            // animation run ends.
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                totalDuration += animationDrawable.getDuration(i);
            }
            likeIv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (((Activity) mContext).isFinishing()) {
                        return;
                    }
                }
            }, totalDuration);
        } else {
            likeIv.setVisibility(View.INVISIBLE);
            likeFrameIv.setVisibility(View.VISIBLE);
            likeFrameIv.setBackground(mContext.getResources().getDrawable(R.drawable.trends_like_frame));
        }
    }


}
