/*
 * Adapter that fills each row of the recently added friends list from a ListBean: circular avatar,
 * nickname, time text, and either a sex and age badge or a standalone sex icon. The base adapter
 * uses list_item_last_add_friend as the row layout, builds a Holder through getHolder and calls
 * bindView with each row's bean. Because the age block at the end of bindView sets the visibility
 * of both the badge and the standalone icon on every call, a reused row never keeps the previous
 * row's visibility.
 */
package com.syroria.app.activity.findFriend.lastAdd;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.LastAddFriendEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

public class LastAddFriendAdapter extends BaseSimpleListAdapter<LastAddFriendEntity.DataBean.ListBean, LastAddFriendAdapter.Holder>{

    public LastAddFriendAdapter(Context context, List<LastAddFriendEntity.DataBean.ListBean> listBeans) {
        super(context, listBeans);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_last_add_friend;
    }

    @Override
    public Holder getHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void bindView(int pos, Holder holder, View view, LastAddFriendEntity.DataBean.ListBean listBean) {
        ImageHelper.getInstance().loadCirImage(listBean.getAvatar(),holder.listItemLastAddAvatarIv);
        holder.listItemLastAddNickTv.setText(listBean.getNickname());
        holder.listItemLastAddDateTv.setText(listBean.getTime());
        // sex is compared as a string: "1" and "2" pick the boy or girl badge icon and background,
        // and any other value clears both and hides the badge. getSex() must not return null,
        // since equals is called on it.
        String sex = listBean.getSex();

        if (sex.equals("1")){
            holder.listItemLastAddAgeSexLl.setVisibility(View.VISIBLE);
            holder.lineSexIv.setImageResource(R.mipmap.find_friend_boy);
            holder.listItemLastAddAgeSexLl.setBackground(mContext.getResources().getDrawable(R.drawable.cir_30_5791eb_bg));
            holder.listItemLastAddAgeSexLl.setVisibility(View.VISIBLE);
        }else if (sex.equals("2")){
            holder.lineSexIv.setImageResource(R.mipmap.find_friend_girl);
            holder.listItemLastAddAgeSexLl.setBackground(mContext.getResources().getDrawable(R.drawable.cir_30_ff7471_bg));
        }else {
            holder.lineSexIv.setImageDrawable(null);
            holder.listItemLastAddAgeSexLl.setBackground(null);
            holder.listItemLastAddAgeSexLl.setVisibility(View.GONE);
        }

        // This block runs after the sex block and decides final visibility. An empty age hides the
        // badge and shows the standalone sex icon, which is hidden too when sex is neither "1" nor
        // "2". A non-empty age shows the badge with the age text, even when the sex block cleared
        // its icon and background. For example, sex "2" with age "23" ends with the
        // cir_30_ff7471_bg badge showing 23 and sexIv hidden.
        String age = listBean.getAge();
        if (age.equals("")){
            holder.sexIv.setVisibility(View.VISIBLE);
            holder.listItemLastAddAgeSexLl.setVisibility(View.GONE);
            // Sets the drawable padding back to 0, replacing the 3dp that the non-empty-age branch
            // sets on a reused row.
            holder.listItemLastAddAgeSexTv.setCompoundDrawablePadding(UiUtil.dp2Px(0));
            if (sex.equals("1")){
                holder.sexIv.setImageResource(R.mipmap.icon_boy);
            }else if (sex.equals("2")){
                holder.sexIv.setImageResource(R.mipmap.icon_girl);
            }else {
                holder.sexIv.setVisibility(View.GONE);
            }
        }else {
            holder.sexIv.setVisibility(View.GONE);
            holder.listItemLastAddAgeSexLl.setVisibility(View.VISIBLE);
            holder.listItemLastAddAgeSexTv.setCompoundDrawablePadding(UiUtil.dp2Px(3));
            holder.listItemLastAddAgeSexTv.setText(age);
        }
    }

    /**
     * Row holder whose fields are filled by id through its ButterKnife binding.
     */
    public class Holder extends BaseViewHolder {
        @BindView(R.id.list_item_last_add_avatar_iv)
        ImageView listItemLastAddAvatarIv;
        @BindView(R.id.list_item_last_add_nick_tv)
        EmojiconTextView listItemLastAddNickTv;
        @BindView(R.id.list_item_last_add_age_sex_tv)
        TextView listItemLastAddAgeSexTv;
        @BindView(R.id.list_item_last_add_age_sex_ll)
        LinearLayout listItemLastAddAgeSexLl;
        @BindView(R.id.list_item_last_add_date_tv)
        TextView listItemLastAddDateTv;
        @BindView(R.id.sex_iv)
        ImageView sexIv;
        @BindView(R.id.linear_sex_iv)
        ImageView lineSexIv;

        public Holder(View view) {
            super(view);
        }
    }
}
