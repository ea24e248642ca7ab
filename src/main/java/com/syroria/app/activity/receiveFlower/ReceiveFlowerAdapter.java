/*
 * Draws each received-flower entry as a list row with avatar, nickname, day and time, content,
 * flower count and an unread dot. The base adapter gets the row layout and holder from getLayoutId
 * and getHolder, and bindView fills a holder for one item. The row click listener is registered by
 * the activity, while the avatar's own click listener is set here.
 */
package com.syroria.app.activity.receiveFlower;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.ReceiveFlowerEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

public class ReceiveFlowerAdapter extends BaseSimpleListAdapter<ReceiveFlowerEntity.DataBean.ListBean, ReceiveFlowerAdapter.Holder> {

    public ReceiveFlowerAdapter(Context context, List<ReceiveFlowerEntity.DataBean.ListBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_receive_flower;
    }

    @Override
    protected void bindView(final int position, final Holder holder, View view, final ReceiveFlowerEntity.DataBean.ListBean bean) {

        ImageHelper.getInstance().loadCirImage(bean.getAvatar(), holder.listItemReceiveFlowerAvatarIv);
        holder.listItemReceiveFlowerNickTv.setText(bean.getNickname());
        // Day and time are joined with two spaces between them.
        holder.listItemReceiveFlowerTimeTv.setText(bean.getDay() + "  " + bean.getTime());
        String des = bean.getContent();
        // The count gets the suffix 朵, so num 5 is shown as "5朵".
        String re = bean.getNum() + "朵";
        holder.listItemReceiveFlowerDes.setText(des);
        holder.listItemReceiveFlowerNumTv.setText(re);
        // Tapping the avatar opens the player page for the entry's uid, separate from the row
        // click handled in the activity. Each bind replaces the listener with one tied to the
        // current bean.
        holder.listItemReceiveFlowerAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerActivity.start(mContext, bean.getUid());
            }
        });
        // Both branches set visibility, so the dot follows only this item's is_read flag and never
        // the state the row view kept from an earlier bind.
        if (bean.is_read()) {
            holder.redPoint.setVisibility(View.INVISIBLE);
        } else {
            holder.redPoint.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public Holder getHolder(View view) {
        return new Holder(view);
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.list_item_receive_flower_avatar_iv)
        ImageView listItemReceiveFlowerAvatarIv;
        @BindView(R.id.list_item_receive_flower_nick_tv)
        EmojiconTextView listItemReceiveFlowerNickTv;
        @BindView(R.id.list_item_receive_flower_des)
        TextView listItemReceiveFlowerDes;
        @BindView(R.id.list_item_receive_flower_time_tv)
        TextView listItemReceiveFlowerTimeTv;
        @BindView(R.id.list_item_receive_flower_num_tv)
        TextView listItemReceiveFlowerNumTv;
        @BindView(R.id.list_item_receive_flower_red_poiont)
        TextView redPoint;

        public Holder(View v) {
            super(v);
        }

    }
}
