package com.syroria.app.activity.systemMsg;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.SystemMsgEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

public class SystemMsgAdapter extends BaseSimpleListAdapter<SystemMsgEntity.DataBean.ListBean, SystemMsgAdapter.Holder> {

    public SystemMsgAdapter(Context context, List<SystemMsgEntity.DataBean.ListBean> data) {
        super(context, data);
    }

    @Override
    protected void bindView(int position, final Holder holder, View view, final SystemMsgEntity.DataBean.ListBean bean) {

        // The content is parsed as HTML, so tags in it render as styled text.
        Spanned text = null;
            text= Html.fromHtml(bean.getContent());
        holder.systemMsgContentTv.setText(text);
        // Shown as the day, two spaces, then the time.
        holder.sysMsgDateTv.setText(bean.getDay() + "  " + bean.getTime());
        // A null avatar skips the image load, leaving the view as it is.
        if (bean.getAvatar() != null) {
            ImageHelper.getInstance().loadCirImage(bean.getAvatar(), holder.sysMsgIv);
        }
        // The dot marks unread messages.
        if (bean.isIs_read()) {
            holder.listItemRegPointTv.setVisibility(View.GONE);
        } else {
            holder.listItemRegPointTv.setVisibility(View.VISIBLE);
        }
        holder.sysMsgRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking the bean as read keeps the dot hidden when this row is rebound. No
                // request is made here, so the flag is local to this list.
                bean.setIs_read(true);
                holder.listItemRegPointTv.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public Holder getHolder(View convertView) {
        return new Holder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_system_msg;
    }


    /**
     * Its fields are filled by the generated binding class, which looks up each id in the row
     * layout.
     */
    public class Holder extends BaseViewHolder {
        @BindView(R.id.sys_msg_date_tv)
        TextView sysMsgDateTv;
        @BindView(R.id.sys_msg_iv)
        ImageView sysMsgIv;
        @BindView(R.id.system_msg_content_tv)
        EmojiconTextView systemMsgContentTv;
        @BindView(R.id.list_item_reg_point_tv)
        TextView listItemRegPointTv;
        @BindView(R.id.sys_msg_rl)
        RelativeLayout sysMsgRl;

        public Holder(View view) {
            super(view);
        }
    }
}
