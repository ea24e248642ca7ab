/*
 * Shows rank rows of up to three users each, with name, avatar, date and a like icon per slot but
 * no rank number or like count. getView binds group position to one row of the
 * list_item_rank_god_gridview layout, hides unfilled slots and maps entry i to child i of the row
 * container. The like icon goes through login, own-entry, already-liked and network checks before
 * countDown animates it and the registered PraiseClickLisenter receives the entity. A slot tap
 * opens PlayerActivity for that uid.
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

public class RankGodAdapter extends BaseAdapter {
    protected LayoutInflater mInflater = null;
    /**
     * Overwritten by the constructor with the caller's list reference, which getList returns
     * unchanged.
     */
    private List<List<RankIndexEntity.DataBean.RankEntity>> mInfos = new ArrayList<List<RankIndexEntity.DataBean.RankEntity>>();
    protected Context mContext;
    /**
     * One third of the device width, computed once; every slot is sized from it.
     */
    private int width;
    private String sex;
    private String index;
    /**
     * Stored but not read by the code shown here; sex and index are likewise only stored.
     */
    private String type;

    public RankGodAdapter(List<List<RankIndexEntity.DataBean.RankEntity>> mInfos, Context context, String sex, String index, String type) {
        this.mInfos = mInfos;
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.sex = sex;
        this.index = index;
        this.type = type;
        // For example, a device width of 720 gives slots 240 pixels wide.
        width = UiUtil.getDeviceWidth() / 3;
    }

    @Override
    public int getCount() {
        // Zero rows for a null list keeps getItem and getView, which index mInfos directly, from
        // being called.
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
        // Only a fresh row is inflated and bound; a reused row takes its holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_rank_god_gridview, null);
            mainHolder = new ViewHolder(convertView);
            convertView.setTag(mainHolder);
        } else {
            mainHolder = (ViewHolder) convertView.getTag();
        }

        final List<RankIndexEntity.DataBean.RankEntity> dataList = mInfos.get(position);
        // Visibility is reset on every call since rows are recycled. One entry hides slots 2 and
        // 3, two entries hide slot 3, and any other count shows both, with INVISIBLE keeping their
        // space in the row.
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
        // The row container must have at least as many children as the group has entries, since
        // child i is fetched for entry i.
        for (int i = 0; i < dataList.size(); i++) {

            final RankIndexEntity.DataBean.RankEntity entity = dataList.get(i);
            View itemView = mainHolder.listItemRnakgodLl.getChildAt(i);


            //名字
            EmojiconTextView rankDateTv = itemView.findViewById(R.id.rank_user_name);
            rankDateTv.setText(entity.getNickname());

            //头像
            ImageView rankHead = itemView.findViewById(R.id.rank_iv);
            ImageHelper.getInstance().load(entity.getAvatar(), rankHead);

            final ImageView rankIvPraise = itemView.findViewById(R.id.rank_praise_iv);
            final ImageView groupImg = itemView.findViewById(R.id.praise_anim_iv);

            // Both icons are set in each branch so a recycled slot does not keep the previous
            // user's like state.
            if (entity.isHasPraise()) {
                rankIvPraise.setVisibility(View.INVISIBLE);
                groupImg.setVisibility(View.VISIBLE);
                groupImg.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_praise_red));
            } else {
                rankIvPraise.setVisibility(View.VISIBLE);
                groupImg.setVisibility(View.INVISIBLE);
                rankIvPraise.setImageResource(R.mipmap.rank_praise_false);
            }

            TextView rankDay = itemView.findViewById(R.id.rank_date_tv);
            // Shows the entry's day string in place of the rank number and like count.
            rankDay.setText(entity.getDay());

            // In order: a logged-out user goes to login, tapping your own entry opens
            // PlayerHomePraiseActivity, an already-liked entry shows a toast, and no network shows
            // a toast and returns. Otherwise the like proceeds only when a listener is registered.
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
                            // The icon switches to the animated liked state before the listener
                            // runs.
                            countDown(rankIvPraise, groupImg);
                            lisenter.onItemPraiseClick(entity);
                        }
                    }
                }
            });
            // This icon shows only once liked, so the tap just checks login and repeats the
            // already-liked toast.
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
            // Height is width times 1.552 truncated to int, e.g. 240 gives 372 (from 372.48).
            RelativeLayout relativeLayout = itemView.findViewById(R.id.list_item_rank_grid_rl);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = (int) (width * 1.552);
            relativeLayout.setLayoutParams(layoutParams);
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
     * Gives getView the row container and the two slots whose visibility depends on group size.
     */
    class ViewHolder {
        @BindView(R.id.list_item_rank_god_ll)
        LinearLayout listItemRnakgodLl;
        @BindView(R.id.hof_list_child_item_2)
        RelativeLayout hof_list_child_item_2;
        @BindView(R.id.hof_list_child_item_3)
        RelativeLayout hof_list_child_item_3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The full animation runs only when a RankActivity is on top. It sets the frame drawable,
     * plays it once and posts a runnable after the summed frame durations. On any other screen the
     * drawable is set but not started.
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
            // The background must be an AnimationDrawable for this cast to succeed.
            AnimationDrawable frameAnimation = (AnimationDrawable) groupImg.getBackground();
            frameAnimation.setOneShot(true);
            frameAnimation.start();
            int duration = 0;
            // For example, 8 frames of 60 ms each make the delay 480 ms.
            for (int i = 0; i < frameAnimation.getNumberOfFrames(); i++) {
                duration += frameAnimation.getDuration(i);
            }
            rankIvPraise.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable casts mContext to Activity, so the adapter needs an Activity
                    // context.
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
     * Until this is set, like taps that pass every check leave the icon and data unchanged.
     */
    private PraiseClickLisenter lisenter;

    public void setPraiseClickLisenter(PraiseClickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public interface PraiseClickLisenter {
        void onItemPraiseClick(final RankIndexEntity.DataBean.RankEntity currentRank);
    }

    /**
     * Hands back the same list the adapter reads from.
     */
    public List<List<RankIndexEntity.DataBean.RankEntity>> getList() {
        return mInfos;
    }


}
