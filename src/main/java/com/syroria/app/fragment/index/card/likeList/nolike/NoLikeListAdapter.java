/*
 * Binds each no-like row: avatar, shortened nickname, time, a sex and age badge, and an add
 * button. bindView reads one ListBean per row into a Holder whose fields are filled by its view
 * binding. The add button reports the row's uid and bind-time position to the listener the
 * fragment sets. Row taps go through the base adapter's item listener.
 */
package com.syroria.app.fragment.index.card.likeList.nolike;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.CardLikeListEntity;
import com.syroria.app.helper.img.ImageHelper;

import java.util.List;

public class NoLikeListAdapter extends BaseSimpleListAdapter<CardLikeListEntity.DataBean.ListBean, NoLikeListAdapter.Holder> {

    public NoLikeListAdapter(Context context, List<CardLikeListEntity.DataBean.ListBean> list) {
        super(context, list);

    }

    @Override
    protected void bindView(final int position, Holder holder, View convertView, final CardLikeListEntity.DataBean.ListBean listBean) {
        ImageHelper.getInstance().loadCirImage(listBean.getAvatar(),holder.cardLikeItemAvatarIv);
        String nickname = listBean.getNickname();
        // Names longer than 7 characters are cut to 7 plus an ellipsis. A 10-character name shows
        // its first 7 characters followed by three dots, while a 7-character name is shown whole.
        if(nickname.length() > 7 ){
            nickname = nickname.substring(0,7)+"...";
        }
        holder.cardLikeItemNickTv.setText(nickname);
        holder.listItemCardLikeDateTv.setText(listBean.getTime());
        String sex = listBean.getSex();
        // Sex "1" picks the boy icon with the cir_30_5791eb_bg background, and "2" picks the girl
        // icon with cir_30_ff7471_bg. Any other value hides the badge, though the age check below
        // can change its visibility again.
        if (sex.equals("1")) {
            holder.listItemCardLikeAgeSexLl.setVisibility(View.VISIBLE);
            holder.linearSexIv.setImageResource(R.mipmap.find_friend_boy);
            holder.listItemCardLikeAgeSexLl.setBackground(mContext.getResources().getDrawable(R.drawable.cir_30_5791eb_bg));
            holder.listItemCardLikeAgeSexLl.setVisibility(View.VISIBLE);

        } else if (sex.equals("2")) {
            holder.linearSexIv.setImageResource(R.mipmap.find_friend_girl);
            holder.listItemCardLikeAgeSexLl.setBackground(mContext.getResources().getDrawable(R.drawable.cir_30_ff7471_bg));

        } else {
            holder.listItemCardLikeAgeSexLl.setVisibility(View.GONE);
        }
        String age = listBean.getAge();
        // An empty age overrides the badge: the badge hides and the separate sex icon shows
        // instead, so sex "2" with age "" gives only the girl icon. A non-empty age always shows
        // the badge with the age text and hides the separate icon.
        if (age.equals("")) {
            holder.sexIv.setVisibility(View.VISIBLE);
            holder.listItemCardLikeAgeSexLl.setVisibility(View.GONE);
            if (sex.equals("1")) {
                holder.sexIv.setImageResource(R.mipmap.icon_boy);
            } else if (sex.equals("2")) {
                holder.sexIv.setImageResource(R.mipmap.icon_girl);
            } else {
                holder.sexIv.setVisibility(View.GONE);
            }
        } else {
            holder.sexIv.setVisibility(View.GONE);
            holder.listItemCardLikeAgeSexLl.setVisibility(View.VISIBLE);
            holder.listItemCardLikeAgeSexTv.setText(age);
        }

        // position is final and captured at bind, so it is the index the row had when drawn. The
        // listener is checked at click time, so a listener set after binding still receives
        // clicks.
        holder.cardLikeAddTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(addFriendListener!=null){
                    addFriendListener.onAdd(listBean.getUid(),position);
                }
            }
        });

    }

    @Override
    public Holder getHolder(View convertView) {
        return new Holder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_card_no_like_list;
    }

    /**
     * Null until the fragment sets it; clicks are ignored while it is null.
     */
    private addFriendListener addFriendListener;
    public void setAddFriendListener(addFriendListener addFriendListener){
        this.addFriendListener = addFriendListener;
    }

    public interface addFriendListener{
        void onAdd(String uid,int position);
    }

    /**
     * View references for one row, filled by NoLikeListAdapter$Holder_ViewBinding.
     */
    public class Holder extends BaseViewHolder {


        @BindView(R.id.card_like_item_avatar_iv)
        ImageView cardLikeItemAvatarIv;
        @BindView(R.id.card_like_item_nick_tv)
        TextView cardLikeItemNickTv;
        @BindView(R.id.linear_sex_iv)
        ImageView linearSexIv;
        @BindView(R.id.list_item_card_like_age_sex_tv)
        TextView listItemCardLikeAgeSexTv;
        @BindView(R.id.list_item_card_like_age_sex_ll)
        LinearLayout listItemCardLikeAgeSexLl;
        @BindView(R.id.sex_iv)
        ImageView sexIv;
        @BindView(R.id.list_item_card_like_date_tv)
        TextView listItemCardLikeDateTv;
        @BindView(R.id.card_no_like_add_tv)
        TextView cardLikeAddTv;
        public Holder(View convertView) {
            super(convertView);
        }
    }

}
