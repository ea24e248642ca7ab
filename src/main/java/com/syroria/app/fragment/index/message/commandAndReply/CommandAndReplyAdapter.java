/*
 * Renders each comment or reply message as a list row and sends taps to listeners. The message
 * type decides what goes in the row's two text lines. bindView fills the avatar, nickname and
 * time, and uses the message flags to show an unread dot and a reply button. When the message
 * carries replies, bindView builds a new inner adapter for the nested reply list. Reply-button and
 * avatar taps go to the ItemListener passed to setItemListener, and taps inside the nested list go
 * to the listener field inherited from BaseSimpleListAdapter.
 */
package com.syroria.app.fragment.index.message.commandAndReply;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.adapter.ReceiveCommentReplyAdapter;
import com.syroria.app.entity.CommandAndReplyEntity;
import com.syroria.app.entity.ReceiveCommentEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.widget.AutoListView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

public class CommandAndReplyAdapter extends BaseSimpleListAdapter<CommandAndReplyEntity.DataBean.ListBean, CommandAndReplyAdapter.Holder> {
    /**
     * Null until setItemListener is called. Every tap handler checks it first, so taps made before
     * that are ignored.
     */
    private ItemListener itemListener;
    /**
     * Values of bean.getType() that choose the row's text layout in bindView. Any other type falls
     * through to the third branch.
     */
    public static final String COMMENT_CARD="card";
    public static final String REPLY="reply";

    public CommandAndReplyAdapter(Context context, List<CommandAndReplyEntity.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected void bindView(final int position, final Holder holder, View convertView, final CommandAndReplyEntity.DataBean.ListBean bean) {
        ImageHelper.getInstance().loadCirImage(bean.getAvatar(),holder.listItemReceiveAvatarIv);
        holder.listItemReceiveNickTv.setText(bean.getNickname());
        holder.listItemReceiveDateTv.setText(bean.getShowtime());
        // getType() must be non-null here, because equals is called on it. For "card", the title
        // goes on the first line and the content on the second. Every other type puts the quoted
        // content on the first line, after a prefix, and the title on the second.
        if (bean.getType().equals(COMMENT_CARD)){
            holder.listItemReceiveCommentCommentTv.setText(bean.getTitle());//评论内容
            holder.listItemReceiveContentTv.setText(bean.getContent());//评论
        }else if(bean.getType().equals(REPLY)){
            // getReply_type() must also be non-null. The value "0" gives the "replied to your
            // comment" prefix. Any other value, such as "1", gives "replied to your reply".
            if (bean.getReply_type().equals("0")){
                holder.listItemReceiveCommentCommentTv.setText("回复了你的评论   \""+bean.getContent()+"\"");
            }else{
                holder.listItemReceiveCommentCommentTv.setText("回复了你的回复   \""+bean.getContent()+"\"");
            }
            holder.listItemReceiveContentTv.setText(bean.getTitle());//评论

        }else{
            // Fallback for any type other than the two constants. It uses the "commented on your
            // post" prefix.
            holder.listItemReceiveCommentCommentTv.setText("评论了你的动态   \""+bean.getContent()+"\"");//评论内容
            holder.listItemReceiveContentTv.setText(bean.getTitle());//评论
        }

        // Rows are recycled, so both branches set visibility every time. Without that, a read row
        // could keep the dot shown for an earlier unread message.
        if (bean.is_read()){
            holder.listItemRegPointTv.setVisibility(View.GONE);
        }else{
            holder.listItemRegPointTv.setVisibility(View.VISIBLE);
        }
        // The reply button is hidden when either deletion flag is set, so a deleted message or
        // comment cannot be answered.
        if (bean.is_del()||bean.is_com_del()){
            holder.listItemReceiveReplyTv.setVisibility(View.GONE);
        }else{
            holder.listItemReceiveReplyTv.setVisibility(View.VISIBLE);
        }

        // reply_list must be non-null, since size() is called on it. An empty list hides the
        // nested list, and no adapter is built.
        List<ReceiveCommentEntity.DataBean.ListBean.ReplyListBean> reply_list = bean.getReply_list();
        if (reply_list.size()==0){
            holder.receiveReplyList.setVisibility(View.GONE);
        }else{
            holder.receiveReplyList.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind and keeps this row's bean and position. A tap
            // on any tag in it reports the parent message through listener, unless the message is
            // deleted. The reply-level arguments are ignored.
            ReceiveCommentReplyAdapter mAdapter=new ReceiveCommentReplyAdapter(mContext,reply_list, new ReceiveCommentReplyAdapter.onItemClickListener() {
                @Override
                public void onTagClick(int id, String at_user, ReceiveCommentEntity.DataBean.ListBean.ReplyListBean replyListBean, int replyPosition, int type) {
                    if (listener!=null&&!bean.is_del()){
                        listener.onItemClick(bean,holder.listItemRegPointTv,position);
                    }
                }
            });
            holder.receiveReplyList.setAdapter(mAdapter);
        }
        // For "card" messages this hides the button even if it was made visible above. So only the
        // other types get a reply click handler.
        if (bean.getType().equals(COMMENT_CARD)) {
            holder.listItemReceiveReplyTv.setVisibility(View.GONE);
        }else{
            holder.listItemReceiveReplyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener!=null){
                        itemListener.onReplyOrComment(bean,position);
                    }
                }
            });
        }
        // The avatar handler is set again on every bind, so a recycled row reports its current
        // bean and position.
        holder.listItemReceiveAvatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener!=null){
                    itemListener.onAvatarClick(bean,position);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_command_and_reply;
    }

    @Override
    public Holder getHolder(View view) {
        return new Holder(view);
    }

    /**
     * An inner class, not a static one. Its ids match the ones
     * CommandAndReplyAdapter$Holder_ViewBinding looks up to fill these fields.
     */
    public class Holder extends BaseViewHolder {

        @BindView(R.id.list_item_receive_avatar_iv)
        ImageView listItemReceiveAvatarIv;
        @BindView(R.id.list_item_receive_nick_tv)
        EmojiconTextView listItemReceiveNickTv;
        @BindView(R.id.list_item_reg_point_tv)
        TextView listItemRegPointTv;
        @BindView(R.id.list_item_receive_comment_comment_tv)
        EmojiconTextView listItemReceiveCommentCommentTv;
        @BindView(R.id.list_item_receive_content_tv)
        EmojiconTextView listItemReceiveContentTv;
        @BindView(R.id.receive_reply_list)
        AutoListView receiveReplyList;
        @BindView(R.id.list_item_receive_date_tv)
        TextView listItemReceiveDateTv;
        @BindView(R.id.list_item_receive_reply_tv)
        TextView listItemReceiveReplyTv;
        @BindView(R.id.list_item_receive_rl)
        LinearLayout listItemReceiveRl;

        public Holder(View itemView){
            super(itemView);
        }
    }
    /**
     * Row tap callbacks. The position passed is the one captured when the row was last bound.
     */
    public interface ItemListener{
        void onReplyOrComment(CommandAndReplyEntity.DataBean.ListBean bean, int position);
        void onAvatarClick(CommandAndReplyEntity.DataBean.ListBean bean, int position);
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
