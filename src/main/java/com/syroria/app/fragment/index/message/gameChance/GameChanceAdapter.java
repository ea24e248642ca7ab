/*
 * Binds each person met in a game to a list row: avatar, nickname, gender icon, time, a
 * description with the game name highlighted, and an add-friend button. The activity supplies the
 * rows and the add-friend callback. The adapter itself opens the player page when the avatar is
 * tapped. isFriend decides both how the add-friend button looks and whether a tap reaches the
 * callback.
 */
package com.syroria.app.fragment.index.message.gameChance;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.GameChanceEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

import rx.functions.Action1;

/**
 * 游戏中偶遇
 */

public class GameChanceAdapter extends BaseSimpleListAdapter<GameChanceEntity.DataBean.ListBean, GameChanceAdapter.Holder>{

    public GameChanceAdapter(Context context, List<GameChanceEntity.DataBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_game_chance;
    }

    @Override
    public Holder getHolder(View convertView) {
        return new Holder(convertView);
    }

    @Override
    protected void bindView(int position, Holder holder, View convertView, final GameChanceEntity.DataBean.ListBean entity) {
        ImageHelper.getInstance().loadCirImage(entity.getAvatar(), holder.listItemGameChanceAvatarIv);
        holder.listItemGameChanceNickTv.setText(entity.getNickname());
        holder.listItemGameChanceTimeTv.setText(entity.getTime());

        // Builds 和你在[name]中偶遇. With the game name Foo this gives 和你在[Foo]中偶遇, and only the
        // bracketed [Foo] gets the link made with colour #2bb0f8.
        String tag = "[" + entity.getGameName() + "]";
        String before = "和你在";
        String after = "中偶遇";
        String des = before + tag + after;
        Link selected = LinkUtil.getDefaultLink(tag, "#2bb0f8");
        CharSequence sequence = LinkBuilder.from(mContext, des)
                .addLink(selected)
                .build();
        holder.listItemGameChanceDes.setText(sequence);

        // A sex value of 1 shows the boy icon and 2 the girl icon. null or any other value hides
        // the icon, so a reused row never keeps a stale icon.
        String sex = entity.getSex();
        if (sex == null){
            holder.listItemGameChanceSexIv.setVisibility(View.GONE);
        } else {
            holder.listItemGameChanceSexIv.setVisibility(View.VISIBLE);
            if (sex.equals("1")){
                holder.listItemGameChanceSexIv.setImageResource(R.mipmap.icon_boy);
            } else if (sex.equals("2")){
                holder.listItemGameChanceSexIv.setImageResource(R.mipmap.icon_girl);
            } else {
                holder.listItemGameChanceSexIv.setVisibility(View.GONE);
            }
        }

        // A new listener is set on every bind, replacing the one from the row's previous entry.
        // The captured entity means the tap opens the page of the row's current person.
        holder.listItemGameChanceAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了头像
                PlayerActivity.start(mContext, entity.getUid());
            }
        });


        // Sets the look only; taps are gated separately in the click handler below.
        if (entity.isFriend()){
            //显示已添加
            holder.listItemGameChanceAddFriendTv.setText("已添加");
            holder.listItemGameChanceAddFriendTv.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.listItemGameChanceAddFriendTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cir_30_radio_d6d8db_no_store1));
        } else {
            //显示未添加
            holder.listItemGameChanceAddFriendTv.setText("加好友");
            holder.listItemGameChanceAddFriendTv.setTextColor(mContext.getResources().getColor(R.color.find_tab_selected));
            holder.listItemGameChanceAddFriendTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.cir_30_radio_34353a_no_store1));
        }

        RxViewUtil.clicks(holder.listItemGameChanceAddFriendTv, new Action1() {
            @Override
            public void call(Object o) {
                // Both listener and isFriend are checked at tap time, not at bind time. So a
                // listener set after binding still gets taps, and an entry already marked as a
                // friend never reaches it.
                if (listener == null){
                    return;
                }
                if (entity.isFriend()){
                    //已经是好友了
                    return;
                }

                listener.onClick(entity);
            }
        });
    }

    /**
     * The fields are not private so that GameChanceAdapter$Holder_ViewBinding can assign them
     * directly.
     */
    public class Holder extends BaseViewHolder {

        @BindView(R.id.list_item_game_chance_avatar_iv)
        ImageView listItemGameChanceAvatarIv;
        @BindView(R.id.list_item_game_chance_nick_tv)
        EmojiconTextView listItemGameChanceNickTv;
        @BindView(R.id.list_item_game_chance_sex_iv)
        ImageView listItemGameChanceSexIv;
        @BindView(R.id.list_item_game_chance_des)
        TextView listItemGameChanceDes;
        @BindView(R.id.list_item_game_chance_time_tv)
        TextView listItemGameChanceTimeTv;
        @BindView(R.id.list_item_game_chance_add_friend_tv)
        TextView listItemGameChanceAddFriendTv;

        public Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds at most one callback, replaced by each set call. It stays null until the activity sets
     * it, and while null every add-friend tap is ignored.
     */
    private onAddFriendClickListener listener;
    public void setOnAddFriendClickListener(onAddFriendClickListener listener){this.listener = listener;}
    public interface onAddFriendClickListener{void onClick(GameChanceEntity.DataBean.ListBean entity);}
}
