/*
 * Adapts a list of received-praise entries to list rows showing the avatar, nickname, a praise
 * description, the time and an unread marker. getView reuses a row's ViewHolder through the view
 * tag. It builds the description from the entry's praise type, title and content. Only avatar taps
 * are passed on, going to a listener the caller supplies, with the entry and its position.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.ReceivePraiseEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

/**
 * DESC :贴赞列表adapter
 */
public class ReceivePraiseAdapter extends BaseListAdapter<ReceivePraiseEntity.DataBean.ListBean> {
    /**
     * Praise type strings. Of these, only HOME is compared in getView.
     */
    public static final String TYPE_DYNAMIC = "dynamic";
    public static final String TYPE_VOICE = "voice";
    public static final String HOME = "home";
    /**
     * May be null. The avatar click checks it before calling.
     */
    private onPraiseItemClickListener listener;

    public ReceivePraiseAdapter(Context context, List<ReceivePraiseEntity.DataBean.ListBean> infos, onPraiseItemClickListener listener) {
        super(context, infos);
        this.listener = listener;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_receive_praise, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ReceivePraiseEntity.DataBean.ListBean item = getItem(position);
        holder.listItemReceivePraiseNickTv.setText(item.getNickname());
        String txt;
        // Home-page praises show the title alone. Other types add three spaces and the quoted
        // content, so title A with content B gives A   "B".
        if (item.getPraise_type().equals(HOME)) {
            txt = item.getTitle();
        } else {
            txt = item.getTitle() + "   \"" + item.getContent() + "\"";
        }
        holder.listItemReceivePraiseCommentTv.setText(txt);
        holder.listItemReceivePraiseDateTv.setText(item.getShowtime());
        ImageHelper.getInstance().loadCirImage(item.getAvatar(),
                holder.listItemReceivePraiseAvatarIv);
        // The marker is set in both branches because a recycled row keeps the visibility from its
        // last entry.
        if (item.isIs_read()) {
            holder.listItemRegPointTv.setVisibility(View.GONE);
        } else {
            holder.listItemRegPointTv.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on each bind so the captured item and position belong to this
        // entry. The rest of the row gets no click handling here.
        holder.listItemReceivePraiseAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(item, position);
                }
            }
        });
        return convertView;
    }

    private String getType(String type) {
        if (type.equals("voice")) {
            return "最美声音";
        } else if (type.equals("dynamic")) {
            return "动态";
        } else if (type.equals("home")) {
            return "个人主页";
        }
        return "";
    }

    /**
     * ReceivePraiseAdapter$ViewHolder_ViewBinding fills these fields when ButterKnife.bind runs in
     * the constructor.
     */
    class ViewHolder {
        @BindView(R.id.list_item_receive_praise_avatar_iv)
        ImageView listItemReceivePraiseAvatarIv;
        @BindView(R.id.list_item_receive_praise_nick_tv)
        EmojiconTextView listItemReceivePraiseNickTv;
        @BindView(R.id.list_item_receive_praise_comment_tv)
        EmojiconTextView listItemReceivePraiseCommentTv;
        @BindView(R.id.list_item_receive_praise_date_tv)
        TextView listItemReceivePraiseDateTv;
        @BindView(R.id.list_item_reg_point_tv)
        TextView listItemRegPointTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Single callback for avatar taps, where position is the row's adapter position.
     */
    public interface onPraiseItemClickListener {
        void onAvatarClick(ReceivePraiseEntity.DataBean.ListBean bean, int position);
    }
}
