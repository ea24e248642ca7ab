package com.syroria.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationBody;
import com.alibaba.mobileim.conversation.YWConversationDraft;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.mobileim.kit.common.YWAsyncBaseAdapter;
import com.alibaba.mobileim.utility.IMUtil;
import com.alibaba.mobileim.utility.UserContext;
import com.syroria.app.R;
import com.syroria.app.entity.BCIMCustomEntity;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.helper.ConversationHelper;
import com.syroria.app.im.helper.IMCoreHelper;
import com.syroria.app.im.helper.IMLoginHelper;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.EmojiTextView;

import java.util.List;

/**
 * Adapter over the conversation list passed in. The list is kept by reference, not copied, so the
 * caller's changes show up after the adapter is notified.
 */
public class ConversationListAdapter extends YWAsyncBaseAdapter {
    private static String TAG = "ConversationListAdapter";
    private List<YWConversation> mList;

    private Context context;

    public ConversationListAdapter(Context context, List<YWConversation> list) {
        mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public YWConversation getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row slot, not the conversation.
        return position;
    }

    @Override
    public void loadAsyncTask() {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A recycled row already carries its holder in the tag, so views are looked up only once
        // per inflated row.
        if (convertView == null) {// 没有可复用的item时，导入布局
            convertView = View.inflate(context,
                    R.layout.list_item_custom_conversation, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        YWConversation conversation = getItem(position);//获取对话对象

        // Pinned conversations get a grey background. The else branch resets it, because a
        // recycled row keeps its previous color.
        if(conversation.isTop()){
            holder.listItemConversationRl.setBackgroundColor(Color.parseColor("#f2f3f7"));
        }else{
            holder.listItemConversationRl.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        YWConversationBody conversationBody = conversation.getConversationBody();//获取对话数据体
        LogUtil.i(TAG,"conversationBody:"+conversation.getConversationBody().toString());
        // Only one-to-one conversations fill the row. For other body types the views keep what
        // they last showed.
        if (conversationBody instanceof YWP2PConversationBody) {
            IYWContact contact = ((YWP2PConversationBody) conversationBody).getContact();
            UserContext userContext = IMLoginHelper.getInstance().getIMKit().getUserContext();
            // The nick and avatar come from the profile looked up by user id and app key, not from
            // the contact object.
            IYWContact contactProfileInfo = IMUtility.getContactProfileInfo(userContext, contact.getUserId(), contact.getAppKey());
            String nick = contactProfileInfo.getShowName();
            LogUtil.i(TAG,"name:"+contactProfileInfo.getShowName()+"头像地址:"+contactProfileInfo.getAvatarPath());


            long timeInMillisecond = conversation.getLatestTimeInMillisecond();
            // The time is formatted against the server's clock, not the device's.
            String time = IMUtil.getFormatTime(timeInMillisecond, IMCoreHelper.getInstance().getIMCore().getServerTime());//获取对话最近一条消息发送时间格式化
            String avatarPath = contactProfileInfo.getAvatarPath();

            String contact_id = contactProfileInfo.getUserId();
            // The latest message and unread count are both keyed by the profile's user id.
            YWMessage message = ConversationHelper.getInstance().getLatestMessage(contact_id);//获取最近的一条聊天内容信息

            ImageHelper.getInstance().loadCirImage(avatarPath, holder.listItemCustomConversationAvatarIv);
            holder.listItemCustomConversationNickTv.setText(nick);
            holder.listItemCustomConversationDateTv.setText(time);
            showContent(message, holder.listItemCustomConversationContentTv,conversation);
            int unreadMessageCount = ConversationHelper.getInstance().getUnreadCount(contact_id);//获取未读消息数量
            // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift.
            if (unreadMessageCount == 0) {//判断是否有未读消息
                holder.listItemCustomConversationUnReadTv.setVisibility(View.INVISIBLE);
            } else {
                String num;
                // The count is capped: 100 shows "99+", and 99 shows "99".
                if (unreadMessageCount > 99) {//判断未读消息否大于等于100条
                    num = "99+";
                } else {
                    num = unreadMessageCount + "";
                }
                if (num.equals("")) {
                    holder.listItemCustomConversationUnReadTv.setVisibility(View.INVISIBLE);
                } else {
                    holder.listItemCustomConversationUnReadTv.setVisibility(View.VISIBLE);
                    holder.listItemCustomConversationUnReadTv.setText(num);

                }
            }
        }


        return convertView;
    }

    /**
     * 显示最近一条消息的内容
     *
     * @param message
     * @param tv
     * @param conversation
     */
    private void showContent(YWMessage message, EmojiTextView tv,YWConversation conversation) {
        // A null message leaves the text as it was, so a recycled row keeps its old line. A
        // non-empty draft takes precedence over the latest message.
        if (message == null) {
            LogUtil.i(TAG,"00000000000000");

        } else {
            //对话草稿操作
            YWConversationDraft conversationDraft = conversation.getConversationDraft();
            // A draft counts only when its content is non-null and non-empty. It is shown with the
            // prefix "[草稿] ".
            if(conversationDraft != null&&conversationDraft.getContent()!=null&&!conversationDraft.getContent().equals("")) {
                LogUtil.i(TAG,"555555555555555555");
                    tv.setText("[草稿] " +conversationDraft.getContent());
            } else {
                int subType = message.getSubType();
                // Sub-type 66 carries JSON, and its header summary is shown. If parsing yields
                // null, the raw content is shown. Sub-types 1 and 2 get fixed labels, and any
                // other type shows its content.
                if (subType == 66) {//这是自定义消息 那这里再做区别。
                    String msgContent = message.getContent();
                    LogUtil.i(TAG,"content:"+msgContent);
                    BCIMCustomEntity entity = JsonParser.getObject(
                            BCIMCustomEntity.class, msgContent);
                    if (entity != null) {
                        CustomIMMsgEntity customIMMsgEntity = JsonParser
                                .getObject(CustomIMMsgEntity.class, entity.getCustomize());
                        if (customIMMsgEntity.getMsg_type() == 1) {
                        LogUtil.i(TAG,"111111111111111111111");
                            tv.setText(entity.getHeader().getSummary());
                        } else {
                        LogUtil.i(TAG,"2222222222222222");
                            tv.setText(entity.getHeader().getSummary());
                        }
                    } else {
                        LogUtil.i(TAG,"333333333333333333");
                       tv.setText(message.getContent());
                    }
                } else if (subType == 1) {//这是图片消息
                    tv.setText("[图片]");
                }else if (subType == 2) {//这是语音消息
                    tv.setText("[语音消息]");
                } else {
                    LogUtil.i(TAG,"44444444444444444444");
                    tv.setText(message.getContent());
                }
            }
        }
    }


    /**
     * Holds the row's views, bound once when the row is inflated.
     */
    class ViewHolder {
        @BindView(R.id.list_item_custom_conversation_avatar_iv)
        ImageView listItemCustomConversationAvatarIv;
        @BindView(R.id.list_item_custom_conversation_un_read_tv)
        TextView listItemCustomConversationUnReadTv;
        @BindView(R.id.list_item_custom_conversation_avatar_rl)
        RelativeLayout listItemCustomConversationAvatarRl;
        @BindView(R.id.list_item_custom_conversation_nick_tv)
        TextView listItemCustomConversationNickTv;
        @BindView(R.id.list_item_custom_conversation_content_tv)
        EmojiTextView listItemCustomConversationContentTv;
        @BindView(R.id.list_item_custom_conversation_date_tv)
        TextView listItemCustomConversationDateTv;
        @BindView(R.id.list_item_conversation_rl)
        RelativeLayout listItemConversationRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
