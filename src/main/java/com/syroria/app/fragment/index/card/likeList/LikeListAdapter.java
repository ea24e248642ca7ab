/*
 * Fills each row of a like list from one bean: a circular avatar, a shortened nickname, the time
 * text, an icon shown when hasFriend is "1", either an age badge or a bare sex icon, and a chat
 * button. The class overrides the BaseSimpleListAdapter hooks that supply the row layout id, build
 * a Holder for a row view and fill a Holder for one position. Taps on the chat button go to a
 * single listener set through setOnChattingItemClickedListener, which is read at tap time.
 */
package com.syroria.app.fragment.index.card.likeList;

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
import com.syroria.app.utils.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class LikeListAdapter extends BaseSimpleListAdapter<CardLikeListEntity.DataBean.ListBean, LikeListAdapter.Holder> {
    public LikeListAdapter(Context context, List<CardLikeListEntity.DataBean.ListBean> lists) {
        super(context, lists);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_card_like_list;
    }


    @Override
    protected void bindView(int position, Holder mHolder, View convertView, final CardLikeListEntity.DataBean.ListBean bean) {


        ImageHelper.getInstance().loadCirImage(bean.getAvatar(), mHolder.cardLikeItemAvatarIv);
        String nick = bean.getNickname();
        // Nicknames longer than 7 characters keep the first 7 and gain "...", so "abcdefghij"
        // becomes "abcdefg..."; this assumes getNickname is not null.
        if (nick.length() > 7) {
            nick = nick.substring(0, 7) + "...";
        }
        mHolder.cardLikeItemNickTv.setText(nick);
        mHolder.listItemCardLikeDateTv.setText(bean.getTime());//date

        // equals is called on the bean's value, so getHasFriend must not be null; any value other
        // than "1" hides the icon.
        if (bean.getHasFriend().equals("1")) {
            mHolder.cardLikeEachOtherIv.setVisibility(View.VISIBLE);
        } else {
            mHolder.cardLikeEachOtherIv.setVisibility(View.GONE);
        }

        // Sex picks the badge icon and background: "1" and "2" each get their own pair, and any
        // other value hides the badge. Whether the badge ends up visible is settled by the age
        // block below, which sets it in both of its branches.
        String sex = bean.getSex();
        if (sex.equals("1")) {
            mHolder.listItemCardLikeAgeSexLl.setVisibility(View.VISIBLE);
            mHolder.linearSexIv.setImageResource(R.mipmap.find_friend_boy);
            mHolder.listItemCardLikeAgeSexLl.setBackground(mContext.getResources().getDrawable(R.drawable.cir_30_5791eb_bg));
            mHolder.listItemCardLikeAgeSexLl.setVisibility(View.VISIBLE);
        } else if (sex.equals("2")) {
            mHolder.linearSexIv.setImageResource(R.mipmap.find_friend_girl);
            mHolder.listItemCardLikeAgeSexLl.setBackground(mContext.getResources().getDrawable(R.drawable.cir_30_ff7471_bg));
        } else {
            mHolder.listItemCardLikeAgeSexLl.setVisibility(View.GONE);
        }

        //age sex
        String age = bean.getAge();
        // This block runs last and decides the row's final state. An empty age hides the badge and
        // shows the standalone sex icon, or hides that too when sex is neither "1" nor "2"; any
        // other age shows the badge with the age as its text, e.g. "23". Both branches set both
        // views, so a recycled row keeps nothing from its previous bean.
        if (age.equals("")) {
            mHolder.sexIv.setVisibility(View.VISIBLE);
            mHolder.listItemCardLikeAgeSexLl.setVisibility(View.GONE);
            if (sex.equals("1")) {
                mHolder.sexIv.setImageResource(R.mipmap.icon_boy);
            } else if (sex.equals("2")) {
                mHolder.sexIv.setImageResource(R.mipmap.icon_girl);
            } else {
                mHolder.sexIv.setVisibility(View.GONE);
            }
        } else {
            mHolder.sexIv.setVisibility(View.GONE);
            mHolder.listItemCardLikeAgeSexLl.setVisibility(View.VISIBLE);
            mHolder.listItemCardLikeAgeSexTv.setText(age);
        }
        // A new click handler is attached on every bind, with 2000 passed to RxViewUtil.clicks.
        // The final bean ties the tap to this row's data, and because listener is read when the
        // tap happens, a listener set after binding still applies while a null one makes the tap
        // do nothing.
        RxViewUtil.clicks(mHolder.cardLikeGoChattingTv, 2000, new Action1() {
            @Override
            public void call(Object o) {
                if (listener != null) {
                    // The full nickname is passed on, not the shortened text shown in the row.
                    listener.onChattingClicked(bean.getUid(), bean.getNickname());
                }
            }
        });
    }

    /**
     * Null until set; only one listener is kept, and setting again replaces it.
     */
    private onChattingItemClickedListener listener;

    public void setOnChattingItemClickedListener(onChattingItemClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Each field is filled by the generated binding from the view with the id in its annotation,
     * so a field's type must match the view in the row layout.
     */
    public class Holder extends BaseViewHolder {

        @BindView(R.id.list_item_card_like_age_sex_tv)
        TextView listItemCardLikeAgeSexTv;
        @BindView(R.id.list_item_card_like_age_sex_ll)
        LinearLayout listItemCardLikeAgeSexLl;
        @BindView(R.id.list_item_card_like_date_tv)
        TextView listItemCardLikeDateTv;
        @BindView(R.id.card_like_each_other_iv)
        ImageView cardLikeEachOtherIv;
        @BindView(R.id.linear_sex_iv)
        ImageView linearSexIv;
        @BindView(R.id.sex_iv)
        ImageView sexIv;
        @BindView(R.id.card_like_item_avatar_iv)
        ImageView cardLikeItemAvatarIv;
        @BindView(R.id.card_like_item_nick_tv)
        TextView cardLikeItemNickTv;
        @BindView(R.id.card_like_go_chatting_tv)
        TextView cardLikeGoChattingTv;

        public Holder(View view) {
            super(view);
        }
    }

    @Override
    public Holder getHolder(View view) {
        return new Holder(view);
    }


    /**
     * Receives the tapped row's uid and untruncated nickname.
     */
    public interface onChattingItemClickedListener {
        void onChattingClicked(String uid, String nickname);
    }
}
