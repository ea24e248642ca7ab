/*
 * Supplies the card views shown by a PageTouchView from a list of ListBean entries. getView
 * inflates a card or reuses a recycled one, sizes its image area to a square of the given width,
 * and fills every field from one entry. Play-button taps go to an optional onPageLoadListener,
 * which is also told each time a position is bound. Taps on the image open CardPreViewActivity
 * with the entry as JSON, but only for the card at the pager's current position. setPageView must
 * have been called before any image tap, because the click handler reads pageTouchView.
 */
package com.syroria.app.activity.findFriend;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.FindFriendEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.MediaPlayerView;
import com.syroria.app.widget.pageTouch.PageTouchBaseAdapter;
import com.syroria.app.widget.pageTouch.PageTouchChildView;
import com.syroria.app.widget.pageTouch.PageTouchView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PageAdapter extends PageTouchBaseAdapter<FindFriendEntity.DataBean.ListBean> {
    private String TAG=PageAdapter.class.getSimpleName();
    private PageTouchView pageTouchView;
    /**
     * Side length in pixels for the square image area of each card. It also sets where the play
     * button sits.
     */
    private int width;
    private onPageLoadListener listener;

    public PageAdapter(Context context, List<FindFriendEntity.DataBean.ListBean> infos, int width){
        super(context,infos);
        this.width=width;
    }

    @Override
    public View getView(int i, View convertView) {
        final Holder holder ;
        // Sizing runs only when a card is first inflated. A recycled convertView already has its
        // square layout and its holder stored in the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.custom_view_page_child, null);
            holder = new Holder(convertView);
            View rl=convertView.findViewById(R.id.page_touch_iv_rl);
            ViewGroup.LayoutParams lp= rl.getLayoutParams();
            lp.height=width;
            lp.width=width;
            rl.setLayoutParams(lp);

            View playRl=convertView.findViewById(R.id.page_touch_play_btn_rl);
            ViewGroup.MarginLayoutParams mLp= (ViewGroup.MarginLayoutParams) playRl.getLayoutParams();
            // Division binds before subtraction, so this is width minus half of 74dp. For example,
            // with width 1000 and dp2Px(74) returning 222, the top margin is 1000 - 111 = 889.
            mLp.topMargin=width-UiUtil.dp2Px(74)/2;
            playRl.setLayoutParams(mLp);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final int position=i;
        // For an empty list, size() - 1 is -1, so even position 0 returns the card unfilled.
        if (position > mInfos.size() - 1) {//超出数据上界 直接返回view
            return convertView;
        }
        final FindFriendEntity.DataBean.ListBean info = mInfos.get(position);
        if (info.getImg() != null && info.getImg().size() > 0) {
            ImageHelper.getInstance().load(info.getImg().get(0).getImg(), holder.pageTouchIv);
        } else {
            holder.pageTouchIv.setImageDrawable(null);
        }
        holder.pageTouchNickTv.setText(info.getNickname());
        // Province and city are joined with two spaces.
        holder.pageTouchLocationTv.setText(info.getProvince() + "  " + info.getCity());
        ImageHelper.getInstance().loadCirImage(info.getAvatar(), holder.pageTouchAvatarIv);
        if (info.getDesc()!=null&&!info.getDesc().equals("")){
            holder.nearTv.setText(info.getDesc());
            holder.nearTv.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift
            // between cards with and without a description.
            holder.nearTv.setVisibility(View.INVISIBLE);
        }
        // Only "1" and "2" get an icon and background; other values clear both.
        String sex=info.getSex();
        if (sex.equals("1")){
            UiUtil.setTextLeftDrawable(mContext, holder.ageTv, R.mipmap.find_friend_boy);
            holder.ageSexLL.setBackground(mContext.getResources().getDrawable(R.drawable.cir_30_5791eb_bg));
        }else if(sex.equals("2")){
            UiUtil.setTextLeftDrawable(mContext, holder.ageTv, R.mipmap.find_friend_girl);
            holder.ageSexLL.setBackground(mContext.getResources().getDrawable(R.drawable.cir_30_ff7471_bg));
        }else{
            UiUtil.clearTextDrawable(holder.ageTv);
            holder.ageSexLL.setBackground(null);
        }
        String age=info.getAge();
        // Age uses GONE, so an empty age collapses inside the age/sex badge.
        if(age.equals("")){
            holder.ageTv.setVisibility(View.GONE);
        }else{
            holder.ageTv.setVisibility(View.VISIBLE);
            holder.ageTv.setText(age);
        }
        String num=info.getNum();
        // A count of "" or "0" hides the preview count but keeps its space.
        if (num.equals("") || num.equals("0")) {
            holder.preViewTv.setVisibility(View.INVISIBLE);
        }else{
            holder.preViewTv.setText(num);
            holder.preViewTv.setVisibility(View.VISIBLE);
        }
        String voice=info.getVoice();
        if (voice!=null&&!voice.equals("")){
            holder.playBtn.setImageResource(R.mipmap.icon_beautiful_detail_voice_play);
            holder.playBtn.setVisibility(View.VISIBLE);
            // The sweep angle is reset in both branches because a recycled card may still show
            // progress left over from a previous entry.
            holder.mediaPlayerView.setSweepAngle(0);
            holder.mediaPlayerView.setVisibility(View.VISIBLE);
        }else{
            holder.playBtn.setVisibility(View.INVISIBLE);
            holder.mediaPlayerView.setSweepAngle(0);
            holder.mediaPlayerView.setVisibility(View.INVISIBLE);
        }
        // The listener is set again on each bind, so it always captures the position and entry now
        // shown. Without this, a reused card would report the entry it showed before.
        holder.playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onPlayClick(position,info,holder.playBtn,holder.mediaPlayerView);
                }
            }
        });

        holder.pageTouchIvRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition=pageTouchView.getCurrentPosition();
                LogUtil.i(TAG,"currentPosition:"+currentPosition+"----i"+position);
                // A tap on a card other than the front one does nothing. So does a tap on an entry
                // without images.
                if (info.getImg()!=null&&info.getImg().size()>0&&currentPosition==position) {
                    Intent intent = new Intent();
                    intent.putExtra("img_json_flag", JsonParser.objectToString(info));
                    CardPreViewActivity.start(mContext, intent, CardPreViewActivity.class);
                }
            }
        });
        // Runs after the card is fully filled, once for every bound position, including rebinds of
        // a recycled card.
        if (listener!=null){
            listener.getView(position);
        }
        return convertView;
    }

    public class Holder extends BaseViewHolder {

        @BindView(R.id.page_touch_near_tv)
        TextView nearTv;
        @BindView(R.id.page_touch_iv)
        RoundedImageView pageTouchIv;
        @BindView(R.id.page_touch_iv_rl)
        RelativeLayout pageTouchIvRl;
        @BindView(R.id.page_touch_avatar_iv)
        ImageView pageTouchAvatarIv;
        @BindView(R.id.page_touch_nick_tv)
        TextView pageTouchNickTv;
        @BindView(R.id.page_touch_location_tv)
        TextView pageTouchLocationTv;
        @BindView(R.id.page_rl)
        PageTouchChildView pageRl;
        @BindView(R.id.page_touch_preview_tv)
        TextView preViewTv;
        @BindView(R.id.page_touch_play_btn)
        ImageView playBtn;
        @BindView(R.id.page_touch_age_tv)
        TextView ageTv;
        @BindView(R.id.page_touch_age_sex_ll)
        LinearLayout ageSexLL;
        @BindView(R.id.media_play_view)
        MediaPlayerView mediaPlayerView;

        public Holder(View convertView) {
            super(convertView);
        }

    }


    public void setPageView(PageTouchView pageTouchView) {
        this.pageTouchView = pageTouchView;
    }

    public void setOnPageLoadListener(onPageLoadListener listener) {
        this.listener = listener;
    }

    /**
     * getView reports each bound position. onPlayClick hands over the card's play button and
     * progress view, so the receiver can update them during playback.
     */
    public interface onPageLoadListener {
        void getView(int position);
        void onPlayClick(int position, FindFriendEntity.DataBean.ListBean info, ImageView playBtn,
                         MediaPlayerView mediaPlayerView);
    }

}
