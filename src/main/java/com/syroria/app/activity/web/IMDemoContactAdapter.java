package com.syroria.app.activity.web;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.im2.entity.CustomMsg;
import com.im2.entity.Friend;
import com.im2.util.IMUnixUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

/**
 * One row per Friend conversation: avatar, nick, last message preview, time and unread badge.
 */
public class IMDemoContactAdapter extends BaseSimpleListAdapter<Friend, IMDemoContactAdapter.ViewHolder> {


    public IMDemoContactAdapter(Context c, List<Friend> list) {
        super(c, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_msg_contact;
    }

    @Override
    protected void bindView(int _i, final IMDemoContactAdapter.ViewHolder vh, View convertView, final Friend bean) {
        ImageHelper.getInstance().loadCirImage(bean.getAvatar_path(), vh.contactIv);
        vh.contactNickTv.setText(bean.getNick());
        // Only top "1" gets the grey pinned background. The else branch resets to white so a
        // reused row does not keep the grey.
        if (bean.getTop() != null && bean.getTop().equals("1")) {
            vh.contactRl.setBackgroundColor(Color.parseColor("#f0f1f3"));
        } else {
            vh.contactRl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        Long time = bean.getSend_time();
        // A missing send time is formatted as time 0 rather than left unset.
        if (time == null) {
            time = 0l;
        }
        vh.contactDateTv.setText(IMUnixUtil.convertTimeToFormat(time));
        if (bean.getSend_num() > 0) {
            vh.contactUnReadTv.setVisibility(View.VISIBLE);
            // Counts above 99 are capped, e.g. 150 shows "99+".
            String un_read = bean.getSend_num() > 99 ? "99+" : String.valueOf(bean.getSend_num());
            vh.contactUnReadTv.setText(un_read);
        } else {
            // INVISIBLE keeps the badge's space, so the row layout does not shift.
            vh.contactUnReadTv.setVisibility(View.INVISIBLE);
        }

        vh.contactIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping only the avatar opens the friend's player page.
                PlayerActivity.start(mContext,bean.getFriend_uid());

            }
        });

        switch (bean.getMsg_type()) {
            case "text":
                vh.contactContentTv.setText(bean.getLast_content());

                break;
            case "img":
                vh.contactContentTv.setText("[图片]");
                break;
            case "voice":
                vh.contactContentTv.setText("[语音]");
                break;
            case "withdraw":
                vh.contactContentTv.setText("你撤回了一条消息");
                break;
            case "withdraw_receive":
                vh.contactContentTv.setText("对方撤回了一条消息");
                break;
            case "ext"://自定义消息
                String send_content = bean.getLast_content();
                LogUtil.i(TAG, "bean:" + JsonParser.objectToString(bean));
                // For "ext", last_content holds JSON for a CustomMsg, and its title is the
                // preview.
                CustomMsg customMsg = JsonParser.getObject(CustomMsg.class, send_content);
                if (customMsg == null) {
                    vh.contactContentTv.setText("读取异常");
                    // Nothing follows the switch, so returning here only ends this row's binding.
                    return;
                }
                String title = customMsg.getTitle();
                vh.contactContentTv.setText(title);
                break;
        }
    }




    @Override
    public ViewHolder getHolder(View view) {
        return new ViewHolder(view);
    }
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.contact_iv)
        ImageView contactIv;
        @BindView(R.id.contact_nick_tv)
        EmojiconTextView contactNickTv;
        @BindView(R.id.contact_content_tv)
        EmojiconTextView contactContentTv;
        @BindView(R.id.contact_rl)
        RelativeLayout contactRl;
        @BindView(R.id.contact_date_tv)
        TextView contactDateTv;
        @BindView(R.id.contact_un_read_tv)
        TextView contactUnReadTv;

        public ViewHolder(View convertView) {
            super(convertView);
        }
    }
}
