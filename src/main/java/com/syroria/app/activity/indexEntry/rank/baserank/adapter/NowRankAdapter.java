/*
 * Fills a list of rank rows in which each row shows up to three ranked users side by side. The
 * caller supplies a list of groups, and getView fills one row per group. It reuses or inflates the
 * row, hides the slots the group does not fill, then binds entry i of the group to child i of the
 * row's horizontal container. Tapping a like icon runs the login, own-entry, already-liked and
 * network checks in that order, then plays the like animation through countDown and hands the
 * entity to the PraiseClickLisenter the caller registered. Tapping a slot opens that user's
 * PlayerActivity.
 */
package com.syroria.app.activity.indexEntry.rank.baserank.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.RankActivity;
import com.syroria.app.activity.playHome.praise.PlayerHomePraiseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.entity.RankIndexEntity;
import com.syroria.app.helper.ActionHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 目前排行adapter
 */

public class NowRankAdapter extends BaseAdapter {
    protected LayoutInflater mInflater = null;
    /**
     * The constructor replaces this default with the caller's list by reference, and getList hands
     * the same reference back, so changes the caller makes show up after notifyDataSetChanged.
     */
    private List<List<RankIndexEntity.DataBean.RankEntity>> mInfos = new ArrayList<List<RankIndexEntity.DataBean.RankEntity>>();
    protected Context mContext;
    /**
     * Slot width in pixels, fixed once at construction and applied to every slot in getView.
     */
    private int width;
    private String sex;
    private String index;
    /**
     * "1" selects the today label for like counts and any other value selects yesterday's; getView
     * calls equals on it, so it must not be null.
     */
    private String type;

    public NowRankAdapter(List<List<RankIndexEntity.DataBean.RankEntity>> mInfos, Context context, String sex, String index, String type) {
        this.mInfos = mInfos;
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.sex = sex;
        this.index = index;
        this.type = type;
        // Integer division drops the remainder, e.g. a device width of 1080 or 1081 gives 360.
        width = UiUtil.getDeviceWidth() / 3;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, and getItem and getView index mInfos directly, so they
        // rely on this count.
        return mInfos == null ? 0 : mInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mainHolder;
        // A recycled row carries its ViewHolder in its tag, so the view lookup happens only once
        // per inflated row.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_rank_now_gridview, null);
            mainHolder = new ViewHolder(convertView);
            convertView.setTag(mainHolder);
        } else {
            mainHolder = (ViewHolder) convertView.getTag();
        }
        // Every visibility is set on each call because a recycled row may still hide slots from
        // the previous group. A size of 1 hides slots 2 and 3, a size of 2 hides slot 3, and any
        // other size shows both. INVISIBLE keeps the slot's space, so the filled slots stay at
        // their third-width positions.
        final List<RankIndexEntity.DataBean.RankEntity> dataList = mInfos.get(position);
        if (dataList.size() == 1) {
            mainHolder.hof_list_child_item_2.setVisibility(View.INVISIBLE);
            mainHolder.hof_list_child_item_3.setVisibility(View.INVISIBLE);
        } else if (dataList.size() == 2) {
            mainHolder.hof_list_child_item_2.setVisibility(View.VISIBLE);
            mainHolder.hof_list_child_item_3.setVisibility(View.INVISIBLE);
        } else {
            mainHolder.hof_list_child_item_2.setVisibility(View.VISIBLE);
            mainHolder.hof_list_child_item_3.setVisibility(View.VISIBLE);
        }
        // Entry i fills child i of the container, so a group can hold at most as many entries as
        // the row layout has children.
        for (int i = 0; i < dataList.size(); i++) {

            final RankIndexEntity.DataBean.RankEntity entity = dataList.get(i);
            View itemView = mainHolder.listItemRnakNowLl.getChildAt(i);


            //排行序数
            TextView rankIv = itemView.findViewById(R.id.rank_num_iv);
            rankIv.setText(entity.getRank());

            //名字
            EmojiconTextView rankUserName = itemView.findViewById(R.id.rank_user_name);
            rankUserName.setText(entity.getNickname());

            //多少个赞
            final TextView rankUserPraise = itemView.findViewById(R.id.rank_user_praise);
            // For example, with type "1" and a num of 12 the label reads "今日获赞：12" (liked today).
            if (type.equals("1")) {
                rankUserPraise.setText("今日获赞：" + entity.getNum());
            } else {
                rankUserPraise.setText("昨日获赞：" + entity.getNum());
            }

            //头像
            ImageView rankHead = itemView.findViewById(R.id.rank_iv);
            ImageHelper.getInstance().load(entity.getAvatar(), rankHead);

            final ImageView groupImg = itemView.findViewById(R.id.praise_anim_iv);
            final ImageView rankIvPraise = itemView.findViewById(R.id.rank_praise_iv);

            // A liked entry shows the red icon as groupImg's background and hides the plain icon.
            // An unliked entry does the reverse, and both branches set both views because the row
            // may be recycled.
            if (entity.isHasPraise()) {
                rankIvPraise.setVisibility(View.INVISIBLE);
                groupImg.setVisibility(View.VISIBLE);
                groupImg.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_praise_red));
            } else {
                rankIvPraise.setVisibility(View.VISIBLE);
                groupImg.setVisibility(View.INVISIBLE);
                rankIvPraise.setImageResource(R.mipmap.rank_praise_false);
            }

            // The checks run in order. A logged-out user is sent to login. Tapping your own entry
            // opens PlayerHomePraiseActivity with From set to "RankActivity". An already-liked
            // entry only shows a toast, and no network shows a toast and stops. Only then, and
            // only if a listener is set, does the like proceed.
            rankIvPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserUtil.getLogin()) {
                        ActionHelper.login(mContext, 30021);
                        return;
                    }
                    if (UserUtil.getUid().equals(entity.getUid())) {
                        Intent intent = new Intent();
                        intent.putExtra("From", "RankActivity");
                        PlayerHomePraiseActivity.start(mContext, intent, PlayerHomePraiseActivity.class);
                        return;
                    }
                    if (entity.isHasPraise()){
                        ToastUtil.show("已经点赞过了哦~");
                    }else {
                        if (!CommonUtil.isNetworkAvailable(mContext)) {
                            ToastUtil.show("当前网络不可用");
                            return;
                        }
                        if (lisenter != null) {
                            // The animation starts before the listener is told, so the icon
                            // switches to the liked look as soon as the tap passes the checks.
                            countDown(rankIvPraise, groupImg);
                            lisenter.onItemPraiseClick(entity);
                        }
                    }
                }
            });
            // groupImg is visible only in the liked state or after the animation, so tapping it
            // only checks login and shows the already-liked toast.
            groupImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserUtil.getLogin()) {
                        ActionHelper.login(mContext, 30021);
                        return;
                    }
                    if (entity.isHasPraise()){
                        ToastUtil.show("已经点赞过了哦~");
                    }
                }
            });
            // Each slot is one third of the screen wide and 1.552 times that tall, truncated, e.g.
            // width 360 gives height 558 (from 558.72).
            RelativeLayout relativeLayout = itemView.findViewById(R.id.list_item_rank_grid_rl);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = (int) (width * 1.552);
            relativeLayout.setLayoutParams(layoutParams);
            // Tapping anywhere on the slot opens the player page for this entry's uid.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String uid = entity.getUid();
                    PlayerActivity.start(mContext,uid);
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the row's container and the second and third slots; the first slot is reached only as
     * child 0 of the container.
     */
    class ViewHolder {
        @BindView(R.id.list_item_rank_now_ll)
        LinearLayout listItemRnakNowLl;
        @BindView(R.id.hof_list_child_item_2)
        RelativeLayout hof_list_child_item_2;
        @BindView(R.id.hof_list_child_item_3)
        RelativeLayout hof_list_child_item_3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * If the top activity is a RankActivity, it swaps in the trends_like_frame drawable and plays
     * it once. It then posts a runnable delayed by the sum of all frame durations. Otherwise it
     * only sets that drawable without starting it.
     */
    private void countDown(final ImageView rankIvPraise, final ImageView groupImg) {
        Boolean isRankActivity = ActivityManager.getTopActivity(CommonUtil.getTopActivity()) instanceof RankActivity;
            /*
             * 点赞动画
             */
        if (isRankActivity) {
            rankIvPraise.setVisibility(View.INVISIBLE);
            groupImg.setVisibility(View.VISIBLE);
            groupImg.setBackground(mContext.getResources().getDrawable(R.drawable.trends_like_frame));
            // The cast requires trends_like_frame to be an animation-list drawable; any other type
            // throws ClassCastException here.
            AnimationDrawable frameAnimation = (AnimationDrawable) groupImg.getBackground();
            frameAnimation.setOneShot(true);
            frameAnimation.start();
            int duration = 0;
            // For example, 10 frames of 50 ms each give a delay of 500 ms.
            for (int i = 0; i < frameAnimation.getNumberOfFrames(); i++) {
                duration += frameAnimation.getDuration(i);
            }
            rankIvPraise.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This casts mContext to Activity, so the adapter must have been built with an
                    // Activity context.
                    if (((Activity) mContext).isFinishing()) {
                        return;
                    }

                }
            }, duration);
        } else {
            rankIvPraise.setVisibility(View.INVISIBLE);
            groupImg.setVisibility(View.VISIBLE);
            groupImg.setBackground(mContext.getResources().getDrawable(R.drawable.trends_like_frame));
        }
    }

    /**
     * Stays null until setPraiseClickLisenter is called; while it is null, a like tap that passes
     * every check does nothing.
     */
    private PraiseClickLisenter lisenter;

    public void setPraiseClickLisenter(PraiseClickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public interface PraiseClickLisenter {
        void onItemPraiseClick(final RankIndexEntity.DataBean.RankEntity currentRank);
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<List<RankIndexEntity.DataBean.RankEntity>> getList() {
        return mInfos;
    }


}
