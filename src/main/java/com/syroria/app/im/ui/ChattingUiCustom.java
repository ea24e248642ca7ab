/*
 * Customises the instant-messaging SDK's chat page by answering its hooks for the title bar,
 * bubble backgrounds, image corners, text colour and input-area options. Messages with subtype 66
 * carry JSON that is parsed into CustomIMMsgEntity. The parsed entity decides both the bubble
 * background and the row layout: a msg_type of 1 hides the avatar and shows a centred status line
 * instead. getCustomTitleView keeps the title view in a field so that the EventBus subscriber can
 * later swap the add-friend strip for the menu button. Bus registration happens in
 * onActivityCreated and is undone in onDestroy.
 */
package com.syroria.app.im.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingBizService;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.fundamental.widget.RecordButton;
import com.syroria.app.R;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.im.helper.IMLoginHelper;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.StatusBarUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 开发者扩展SDK聊天界面相关UI自定义的类 必须继承IMChattingPageUI类
 */
public class ChattingUiCustom extends IMChattingPageUI {

    private static final String TAG = "ChattingUiCustom";

    /**
     * Set by getCustomTitleView and read by onEvent, which dereferences it, so onEvent relies on
     * the title view having been built before an event arrives.
     */
    private View titleView;

    public ChattingUiCustom(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState, Fragment fragment,
                                  YWConversation conversation) {
        super.onActivityCreated(savedInstanceState, fragment, conversation);
        FragmentActivity activity = fragment.getActivity();
        StatusBarUtil.EditStatusBarTextByIM(activity);
        // Subscribes this page to BaseEvent posts; the matching unregister in onDestroy stops the
        // default bus from holding and calling a page that has been torn down.
        EventBus.getDefault().register(this);
    }

    @Override
    public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater inflater, YWConversation conversation) {
        titleView = IMUIUtil.getTitleView(fragment, context, inflater, conversation);
        return titleView;
    }

    /**
     * Receives every BaseEvent on the default bus, but only the "add_friend_notify_all" name has
     * an effect. It performs the same swap that AddBtnClickListener makes locally after a
     * successful request: the add-friend strip is hidden and the right-hand menu button is shown.
     * Any other event name falls through the switch and changes nothing.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        switch (event.getEvent()) {
            case "add_friend_notify_all":
                titleView.findViewById(R.id.add_friend_rl).setVisibility(View.GONE);
                titleView.findViewById(R.id.custom_actionbar_right_image_btn).setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    public void onDestroy(Fragment fragment, YWConversation conversation) {
        super.onDestroy(fragment, conversation);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getMsgBackgroundResId(YWConversation conversation, YWMessage msg, boolean self) {
        // Starts as the right-side image bubble, so a self-sent image (subtype 1) or a self-sent
        // custom message of another msg_type keeps it. For example, subtype 1 from the peer
        // becomes the left image bubble instead.
        int res_id = R.drawable.aliwx_right_chatting_img_bg;
        switch (msg.getSubType()) {
            case 0:
            case 2:
                res_id = self ? R.drawable.aliwx_right_chatting_text_bg : R.drawable.aliwx_left_chatting_text_bg;
                break;
            case 1:
                res_id = (self ? res_id : R.drawable.aliwx_left_chatting_img_bg);
                break;
            case 66:
                // The cast assumes every subtype 66 body is a YWCustomMessageBody. The JSON
                // content is parsed again each time the SDK asks for this message's background.
                CustomIMMsgEntity customIMMsgEntity = JsonParser.getObject(CustomIMMsgEntity.class, ((YWCustomMessageBody) msg.getMessageBody()).getContent());
                // these custom message types are drawn without a bubble background
                if (customIMMsgEntity.getMsg_type() == 3 || customIMMsgEntity.getMsg_type() == 1) {
                    res_id = -1;
                } else {
                    res_id = (self ? res_id : R.drawable.aliwx_left_chatting_img_bg);
                }
                break;
            // Subtypes other than 0, 1, 2 and 66 get whatever background the SDK would normally
            // choose.
            default:
                res_id = super.getMsgBackgroundResId(conversation, msg, self);
                break;
        }
        return res_id;
    }


    @Override
    public boolean needRoundChattingImage() {
        // Turns off the SDK's own rounding; the two processBitmap hooks below apply the corner
        // shapes instead.
        return false;
    }

    @Override
    public Bitmap processBitmapOfLeftImageMsg(Bitmap src) {
        // The radius is 9 dp in pixels. Peer images keep a square top-left corner, while images on
        // the right side keep a square top-right corner.
        float radio = UiUtil.dp2Px(9);
        return BitmapUtil.createRectRoundBitmap(src, radio, BitmapUtil.ROUND_TYPE.NO_TOP_LEFT);
    }

    @Override
    public Bitmap processBitmapOfRightImageMsg(Bitmap src) {
        float radio = UiUtil.dp2Px(9);
        return BitmapUtil.createRectRoundBitmap(src, radio, BitmapUtil.ROUND_TYPE.NO_TOP_RIGHT);
    }


    @Override
    public int getCustomTextColor(YWConversation conversation, boolean isLeftMsg,
                                  int textType) {
        // Returns the same colour resource for both sides and every text type, whatever isLeftMsg
        // and textType are.
        return R.color.im_left_text_color;
    }


    @Override
    public int getFaceViewBgResId() {
        return R.mipmap.icon_keyboard_emoji;
    }

    @Override
    public boolean needHideFaceView() {
        return true;
    }

    @Override
    public int getCustomChattingInputEditTextHeight() {
        return 0;
    }

    @Override
    public void onCustomDrawRecordButton(Canvas c, RecordButton organButton) {

    }


    @Override
    public void onInitFinished(IMChattingBizService bizService) {
        super.onInitFinished(bizService);
    }


    @Override
    public void modifyLeftItemParentViewAfterSetValue(YWMessage msg, RelativeLayout leftItemParentView,
                                                      Fragment fragment, YWConversation conversation) {
        // The bubble container is passed in, but the avatar and status text live in its parent
        // row. That is why the msg_type 1 path climbs one level before looking them up. Both
        // branches set the avatar and status-text visibility explicitly, so whatever state the row
        // view had before is overwritten.
        if (msg.getSubType() == 66) {
            CustomIMMsgEntity msgEntity = JsonParser.getObject(CustomIMMsgEntity.class, ((YWCustomMessageBody) msg.getMessageBody()).getContent());
            if (msgEntity.getMsg_type() == 1) {
                leftItemParentView = (RelativeLayout) leftItemParentView.getParent();
                leftItemParentView.findViewById(R.id.left_head).setVisibility(View.GONE);
                initCenterInviteText(msg, leftItemParentView);
            } else {
                initLeftPadding(leftItemParentView);
            }
        } else {
            initLeftPadding(leftItemParentView);
        }
    }

    /**
     * Restores the normal left row: the avatar is visible, the centred status text is hidden, and
     * the bubble container gets a 20 dp top margin. The casts require both the container and its
     * parent to be RelativeLayouts.
     */
    private void initLeftPadding(RelativeLayout leftItemParentView) {
        RelativeLayout leftRowView = (RelativeLayout) leftItemParentView.getParent();
        leftRowView.findViewById(R.id.left_head).setVisibility(View.VISIBLE);
        leftRowView.findViewById(R.id.custom_im_item_time_out_des_tv).setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftItemParentView.getLayoutParams();
        layoutParams.topMargin = UiUtil.dp2Px(20);
        leftItemParentView.setLayoutParams(layoutParams);
    }

    @Override
    public void modifyRightItemParentViewAfterSetValue(YWMessage msg, RelativeLayout rightItemParentView,
                                                       Fragment fragment, YWConversation conversation) {
        if (msg.getSubType() == 66) {
            CustomIMMsgEntity msgEntity = JsonParser.getObject(CustomIMMsgEntity.class, ((YWCustomMessageBody) msg.getMessageBody()).getContent());
            if (msgEntity.getMsg_type() == 1) {
                rightItemParentView = (RelativeLayout) rightItemParentView.getParent();
                rightItemParentView.findViewById(R.id.right_head).setVisibility(View.GONE);
                initCenterInviteText(msg, rightItemParentView);
            } else {
                initRightPadding(rightItemParentView);
            }

        } else {
            initRightPadding(rightItemParentView);
        }
    }

    /**
     * Shared by both sides, even though the parameter is named for the right side. Status -10000
     * shows the invite_game_time_out string. Statuses -10002 and -10004 pick wording by comparing
     * the sender id with the current IM uid. For example, -10004 with the sender equal to the
     * current uid shows "你已取消了游戏邀请". With any other status the text view keeps its previous text
     * but is still made visible.
     */
    private void initCenterInviteText(YWMessage msg, RelativeLayout rightItemParentView) {
        TextView inviteTv = (TextView) rightItemParentView.findViewById(R.id.custom_im_item_time_out_des_tv);
        CustomIMMsgEntity msgEntity = JsonParser.getObject(CustomIMMsgEntity.class, msg.getMessageBody().getContent());
        if (msgEntity.getMsg_status() == -10000) {
            inviteTv.setText(R.string.invite_game_time_out);
        } else if (msgEntity.getMsg_status() == -10002) {
            if (!msgEntity.getMsg_sender_id().equals(UserUtil.getImUid())) {
                inviteTv.setText("对方拒绝了你的游戏邀请");
            } else {
                // Looks up the recipient's profile synchronously through the contact service with
                // the app key, and puts its show name into the refusal sentence.
                IYWContact contact = IMLoginHelper.getInstance().getIMKit().getContactService()
                        .getContactProfileInfo(msgEntity.getMsg_recipient_id(), IMLoginHelper.APP_KEY);
                inviteTv.setText("你已拒绝了" + contact.getShowName() + "的游戏邀请");
            }

        } else if (msgEntity.getMsg_status() == -10004) {
            if (!msgEntity.getMsg_sender_id().equals(UserUtil.getImUid())) {
                inviteTv.setText("对方取消了游戏邀请");
            } else {
                inviteTv.setText("你已取消了游戏邀请");
            }
        }
        inviteTv.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of initLeftPadding for the right row: it shows right_head, hides the status text and
     * applies the same 20 dp top margin.
     */
    private void initRightPadding(RelativeLayout rightItemParentView) {
        RelativeLayout rightRowView = (RelativeLayout) rightItemParentView.getParent();
        rightRowView.findViewById(R.id.right_head).setVisibility(View.VISIBLE);
        rightRowView.findViewById(R.id.custom_im_item_time_out_des_tv).setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightItemParentView.getLayoutParams();
        layoutParams.topMargin = UiUtil.dp2Px(20);
        rightItemParentView.setLayoutParams(layoutParams);
    }
}
