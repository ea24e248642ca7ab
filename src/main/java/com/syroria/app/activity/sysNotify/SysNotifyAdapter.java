/*
 * Renders each system notification row in one of two forms. bindView writes a day-and-time header,
 * then picks by the item's type between a plain text block and a card with an image, title and
 * description. It shows the top separator only on the first row. The base adapter holds the item
 * list and builds rows from getLayoutId and getHolder, and the holder's fields are filled by its
 * view binding.
 */
package com.syroria.app.activity.sysNotify;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.SystemNotifyMsg;
import com.syroria.app.helper.img.ImageHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SysNotifyAdapter extends BaseSimpleListAdapter<SystemNotifyMsg.DataBean.ListBean, SysNotifyAdapter.Holder> {
    /**
     * bindView tests only WORD, so every other type, CARD included, takes the card branch.
     */
    public static final String WORD = "word";
    public static final String CARD = "card";

    public SysNotifyAdapter(Context context, List<SystemNotifyMsg.DataBean.ListBean> lists) {
        super(context, lists);
    }

    @Override
    protected void bindView(int position, Holder holder, final View v, final SystemNotifyMsg.DataBean.ListBean listBean) {
        // Day and time are joined by two spaces.
        holder.showTimeTv.setText(listBean.getDay() + "  " + listBean.getTime());
        // A null type throws here, because equals is called on the item's value rather than on the
        // constant.
        if (listBean.getType().equals(WORD)) {
            // Each branch sets both visibilities because rows are reused: a row last drawn as a
            // card must hide the card and show the text again.
            holder.sysNotifyCardLl.setVisibility(View.GONE);
            holder.sysNotifyTextTv.setVisibility(View.VISIBLE);
            holder.sysNotifyTextTv.setText(listBean.getContent());
        } else {
            holder.sysNotifyCardLl.setVisibility(View.VISIBLE);
            holder.sysNotifyTextTv.setVisibility(View.GONE);
            ImageHelper.getInstance().load(listBean.getPic(), holder.sysNotifyCardIv);
            holder.sysNotifyTitleTv.setText(listBean.getTitle());
            holder.sysNotifyDesTv.setText(listBean.getDesc());
        }

        // The separator is set on every bind, so a reused row does not keep the previous
        // position's state; only position 0 shows it.
        if (position == 0) {
            holder.firstLine.setVisibility(View.VISIBLE);
        } else {
            holder.firstLine.setVisibility(View.GONE);
        }
    }

    @Override
    public Holder getHolder(View convertView) {
        return new Holder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_sys_notify;
    }


    /**
     * The fields are package-private so that the binding class in the same package can assign
     * them.
     */
    public class Holder extends BaseViewHolder {
        @BindView(R.id.show_time_tv)
        TextView showTimeTv;
        @BindView(R.id.sys_notify_text_tv)
        TextView sysNotifyTextTv;
        @BindView(R.id.sys_notify_card_iv)
        RoundedImageView sysNotifyCardIv;
        @BindView(R.id.sys_notify_title_tv)
        TextView sysNotifyTitleTv;
        @BindView(R.id.sys_notify_des_tv)
        TextView sysNotifyDesTv;
        @BindView(R.id.sys_notify_card_ll)
        LinearLayout sysNotifyCardLl;
        @BindView(R.id.first_line)
        View firstLine;

        public Holder(View rootView) {
            super(rootView);
        }
    }
}
