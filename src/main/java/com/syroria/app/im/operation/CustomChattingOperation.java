/*
 * Customizes the IM chat page: head clicks open a player home page, message clicks and long clicks
 * are intercepted, and the reply bar gets restyled camera and album items plus a flower item.
 * Messages with sub-type 66 whose JSON body has msg_type 1, 2 or 3 become view types 0, 1 or 2 and
 * are drawn by CustomHolderManager as invite-game, flower or game-info cards. Every other message,
 * and any other view type, goes to the base class. The head listener and the flower item cast the
 * fragment's activity to CustomChattingActivity, so they rely on that host.
 */
package com.syroria.app.im.operation;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.syroria.app.R;
import com.syroria.app.activity.playHome.PlayerHomePageActivity;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.im.acitivity.customChatting.CustomChattingActivity;
import com.syroria.app.im.acitivity.flower.FlowerActivity;
import com.syroria.app.im.helper.IMLoginHelper;
import com.syroria.app.im.holder.CustomHolderManager;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomChattingOperation extends IMChattingPageOperateion {

    private static final String TAG = "CustomChattingOperation";
    /**
     * Item id given to the flower entry added to the reply bar.
     */
    private static int ITEM_ID_FLOWER = 1;


    /**
     * Must equal the number of custom view types, 0 to 2; a new type needs this raised.
     */
    private final int typeCount = 3;
    private final int INVITE_GAME = 0;//邀请玩游戏(金币不足时)
    private final int FLOWER = 1;//鲜花
    private final int GAME_INFO = 2;//游戏信息卡片(游戏邀请发送游戏失败时)

    public CustomChattingOperation(Pointcut pointcut) {
        super(pointcut);
        // getIMKit() is used without a null check, so the kit must exist before this operation is
        // built.
        initHeadClick();
    }

    private void initHeadClick() {
        IYWContactService contactService = IMLoginHelper.getInstance().getIMKit().getContactService();

        contactService.setContactHeadClickListener(new IYWContactHeadClickListener() {
            @Override
            public void onUserHeadClick(Fragment fragment, YWConversation ywConversation, String uid, String s2, boolean flag) {
                // Your own uid opens your home page; any other uid opens the chat's target id, not
                // the clicked uid.
                if (uid.equals(UserUtil.getImUid())) {
                    // 点击自己的头像，进入自己的主页
                    CustomChattingActivity customChattingActivity = (CustomChattingActivity) fragment.getActivity();
                    PlayerHomePageActivity.start(customChattingActivity, PlayerHomePageActivity.createIntent(UserUtil.getImUid()), PlayerHomePageActivity.class);
                } else {
                    CustomChattingActivity customChattingActivity = (CustomChattingActivity) fragment.getActivity();
                    PlayerHomePageActivity.start(customChattingActivity, PlayerHomePageActivity.createIntent(customChattingActivity.getTargetId()), PlayerHomePageActivity.class);
                }
            }

            @Override
            public void onCustomHeadClick(Fragment fragment, YWConversation conversation) {
            }

            @Override
            public void onTribeHeadClick(Fragment fragment, YWConversation conversation, long tribeId) {

            }

        });

    }


    /**
     * 长按不响应
     *
     * @param fragment
     * @param msg
     * @return
     */
    @Override
    public boolean onMessageLongClick(Fragment fragment, YWMessage msg) {
        // Returns true for every message, whatever its type.
        return true;
    }

    /**
     * 点击cell拦截不响应
     *
     * @param fragment
     * @param msg
     * @return
     */
    @Override
    public boolean onMessageClick(Fragment fragment, YWMessage msg) {
        //SubType为0时拦截点击
        return msg.getSubType() == 0;
    }


    /**
     * 自定义键盘
     * 显示拍照、相册，并添加鲜花
     *
     * @param fragment
     * @param conversation
     * @param inputItems
     */
    @Override
    public List<ReplyBarItem> getCustomReplyBarItemList(final Fragment fragment, YWConversation conversation, List<ReplyBarItem> inputItems) {

        List<ReplyBarItem> items = new ArrayList<>();
        // Every input item is kept in order; only ids 6001 and 6002 are shown, get their listener
        // cleared and get a new icon.
        for (int i = 0; i < inputItems.size(); i++) {
            ReplyBarItem item = inputItems.get(i);
            switch (item.getItemId()) {
                case 6001:
                    //拍摄图片
                    item.setNeedHide(false);
                    item.setOnClicklistener(null);
                    item.setItemImageRes(R.mipmap.icon_im_camera);
                    break;
                case 6002:
                    //从相册选取图片
                    item.setNeedHide(false);
                    item.setOnClicklistener(null);
                    item.setItemImageRes(R.mipmap.icon_im_photo);
                    break;
            }
            items.add(item);
        }
        //添加新的功能
        ReplyBarItem flowerItem = getFlowerItem(fragment);
        // The flower item always goes last, so the list holds inputItems.size() + 1 entries.
        items.add(flowerItem);

        return items;
    }

    /**
     * 创建送鲜花的功能项
     *
     * @param fragment
     * @return
     */
    private ReplyBarItem getFlowerItem(final Fragment fragment) {
        ReplyBarItem flowerItem = new ReplyBarItem();
        flowerItem.setItemId(ITEM_ID_FLOWER);
        flowerItem.setItemImageRes(R.mipmap.icon_im_flower);
        flowerItem.setItemLabel("鲜花");
        flowerItem.setOnClicklistener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The target id is read when the item is clicked and passed on as the "target_id"
                // extra.
                CustomChattingActivity activity = (CustomChattingActivity) fragment.getActivity();
                String targetId = activity.getTargetId();
                Intent intent = new Intent();
                intent.putExtra("target_id", targetId);
                FlowerActivity.start(fragment.getContext(), intent, FlowerActivity.class);
            }
        });
        return flowerItem;
    }

    @Override
    public int getCustomViewTypeCount() {
        return typeCount;
    }

    @Override
    public int getCustomViewType(YWMessage message) {
        // Only sub-type 66 is parsed; its body content is JSON for CustomIMMsgEntity.
        if (message.getSubType() == 66) {
            // 自定义系统消息
            String content = message.getMessageBody().getContent();
            LogUtil.i(TAG, "content:" + content);
            CustomIMMsgEntity customIMMsgEntity = JsonParser.getObject(CustomIMMsgEntity.class, content);
            // A null parse result falls through to the base class.
            if (customIMMsgEntity != null) {
                int customMsgType = getCustomMsgType(customIMMsgEntity);
                // For example, msg_type 2 yields FLOWER (1), while msg_type 4 yields -1 and falls
                // back.
                if (customMsgType != -1) {
                    return customMsgType;
                }
            }
        }

        return super.getCustomViewType(message);
    }

    /**
     * 将CustomIMMsgEntity的消息类型转换为自定义视图类型
     *
     * @param customIMMsgEntity
     * @return 视图类型，-1表示无该类型
     */
    private int getCustomMsgType(CustomIMMsgEntity customIMMsgEntity) {
        int customMsgType;
        // Shifts msg_type down by one: 1 to 0, 2 to 1, 3 to 2; any other value gives -1.
        switch (customIMMsgEntity.getMsg_type()) {
            case 1:
                customMsgType = INVITE_GAME;
                break;
            case 2:
                customMsgType = FLOWER;
                break;
            case 3:
                customMsgType = GAME_INFO;
                break;
            default:
                customMsgType = -1;
                break;
        }
        return customMsgType;
    }

    @Override
    public View getCustomView(final Fragment fragment, YWMessage msg, View convertView, int viewType, YWContactHeadLoadHelper contactHeadLoadHelper) {
        // Only types 0 to 2 from getCustomViewType are drawn here; any other value goes to the
        // base class.
        if (viewType == INVITE_GAME) {
            return CustomHolderManager.createCustomInviteGameFailHolder(fragment, msg, convertView, contactHeadLoadHelper);

        } else if (viewType == FLOWER) {
            return CustomHolderManager.createCustomFlowerHolder(fragment, msg, convertView, contactHeadLoadHelper);

        } else if (viewType == GAME_INFO) {
            return CustomHolderManager.createCustomGameInfoHolder(fragment, msg, convertView, contactHeadLoadHelper);

        }

        return super.getCustomView(fragment, msg, convertView, viewType, contactHeadLoadHelper);


    }


}
