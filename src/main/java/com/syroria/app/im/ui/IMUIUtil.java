/*
 * Builds the custom chat title bar and wires its controls. The title text comes from the P2P
 * contact's show name, falling back to the contact service profile and then the user id; non-P2P
 * conversations get a single space. If the hosting CustomChattingActivity's player data says the
 * peer is not a friend, an add-friend strip with avatar, nickname and sex icon is shown, and its
 * add button sends a request through AddBtnClickListener. The right-hand button opens a popup
 * whose action, after a confirmation dialog, calls the blacklist API. On success it clears and
 * removes the conversation, posts "add_black_list" and closes the chat.
 */
package com.syroria.app.im.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.syroria.app.R;
import com.syroria.app.activity.perfectUserInfo.PerfectUserInfoActivity;
import com.syroria.app.activity.playHome.PlayerHomePageActivity;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.IMBlackFriendPopWindow;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.acitivity.customChatting.CustomChattingActivity;
import com.syroria.app.im.acitivity.customChatting.ICustomChattingPresenter;
import com.syroria.app.im.helper.ConversationHelper;
import com.syroria.app.im.helper.IMCoreHelper;
import com.syroria.app.im.helper.IMLoginHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.EventBus;

public class IMUIUtil {
    public static View getTitleView(Fragment fragment, Context context, LayoutInflater inflater, YWConversation conversation) {
        // Inflating against a throwaway RelativeLayout with attachToRoot false gives the root
        // RelativeLayout layout params built from the XML attributes without attaching it
        // anywhere.
        View titleView = inflater.inflate(R.layout.custom_actionbar_4_im, new RelativeLayout(context), false);
        TextView titleTv = (TextView) titleView.findViewById(R.id.custom_actionbar_title);
        ImageButton backBtn = (ImageButton) titleView.findViewById(R.id.custom_actionbar_back_btn);
        ImageView rightBtn = (ImageView) titleView.findViewById(R.id.custom_actionbar_right_image_btn);
        RelativeLayout addRl = (RelativeLayout) titleView.findViewById(R.id.add_friend_rl);
        ImageView avatarIv = (ImageView) titleView.findViewById(R.id.add_friend_iv);
        TextView nickTv = (TextView) titleView.findViewById(R.id.add_friend_nick_tv);
        ImageView sexIv = (ImageView) titleView.findViewById(R.id.add_friend_sex_iv);

        ImageView addBtn = (ImageView) titleView.findViewById(R.id.add_friend_btn);

        String title = "";
        // Worked fallback: if the contact's show name is empty and the profile lookup returns null
        // or an empty name, the title becomes the contact's user id.
        if (conversation.getConversationType() == YWConversationType.P2P) {
            YWP2PConversationBody conversationBody = (YWP2PConversationBody) conversation.getConversationBody();
            if(!TextUtils.isEmpty(conversationBody.getContact().getShowName())) {
                title = conversationBody.getContact().getShowName();
            } else {
                YWIMKit imKit = IMLoginHelper.getInstance().getIMKit();
                IYWContact contract = imKit.getContactService()
                        .getContactProfileInfo(conversationBody.getContact().getUserId(), conversationBody.getContact().getAppKey());
                if (contract != null && !TextUtils.isEmpty(contract.getShowName())) {
                    title = contract.getShowName();
                }
            }
            if(TextUtils.isEmpty(title)) {
                title = conversationBody.getContact().getUserId();
            }
        } else {
            title = " ";
        }
        titleTv.setText(title);
        // The cast requires the hosting activity to be a CustomChattingActivity. When the fragment
        // has no activity, none of the strip or button wiring happens and only the title text is
        // set.
        CustomChattingActivity chattingActivity = (CustomChattingActivity) fragment.getActivity();
        if (chattingActivity != null) {
            PlayerHomeEntity.DataBean playerData = chattingActivity.getPlayerData();
            //设置添加好友条
            String isFriend = "1";
            if(playerData!=null){
                isFriend = playerData.getIsFriend();
            }

            // Any value other than "1", including null or empty, shows the strip. For example, "0"
            // makes addRl visible and fills in the avatar, nickname and sex icon.
            if (!TextUtils.isEmpty(isFriend) && isFriend.equals("1")) {
                addRl.setVisibility(View.GONE);
            } else {
                addRl.setVisibility(View.VISIBLE);
                ImageHelper.getInstance().loadCirImage(playerData.getAvatar(), avatarIv);
                nickTv.setText(playerData.getNickname());
                // Sex "1" shows the boy icon and "2" the girl icon; any other value hides the
                // icon.
                if (playerData.getSex().equals("1")) {
                    sexIv.setImageResource(R.mipmap.icon_boy);
                    sexIv.setVisibility(View.VISIBLE);
                } else if (playerData.getSex().equals("2")) {
                    sexIv.setImageResource(R.mipmap.icon_girl);
                    sexIv.setVisibility(View.VISIBLE);
                } else {
                    sexIv.setVisibility(View.GONE);
                }
                // The listener is given rightBtn and addRl so that, after the friend request
                // succeeds, it can show the menu button and hide the strip.
                addBtn.setOnClickListener(new AddBtnClickListener(playerData.getUid(), rightBtn, addRl, chattingActivity.getPresenterImpl()));
                // Both the avatar and the nickname open PlayerHomePageActivity with the peer's uid
                // under the "user_id" extra.
                avatarIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("user_id", playerData.getUid());
                        PlayerHomePageActivity.start(fragment.getContext(), intent, PlayerHomePageActivity.class);
                    }
                });
                nickTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("user_id", playerData.getUid());
                        PlayerHomePageActivity.start(fragment.getContext(), intent, PlayerHomePageActivity.class);
                    }
                });
            }

            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.getActivity().finish();
                }
            });

            // Copied into a final local because title is reassigned above and so cannot be
            // captured directly by the anonymous listener.
            final String finalTitle = title;
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMBlackFriendPopWindow popWindow = new IMBlackFriendPopWindow(fragment.getActivity(), rightBtn);
                    popWindow.show();
                    popWindow.setOnTabCheckedListener(new IMBlackFriendPopWindow.OnTabClickListener() {
                        @Override
                        public void OnClick() {
                            // Read when the popup item is tapped and held in a final local so the
                            // confirm listener and its success callback can use it.
                            final String targetId = chattingActivity.getTargetId();
                            popWindow.dismiss();
                            CustomDialog dialog = new CustomDialog(fragment.getActivity());
                            dialog.showCusDialog(null, "是否要把" + finalTitle + "拉进黑名单？", "取消", "确定");
                            dialog.setConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UmengUtil.IMBlackClick();
                                    // The request is only sent after the dialog is confirmed. Only
                                    // onSuccess is overridden here. The success order is: toast,
                                    // delete local messages, remove the conversation, post
                                    // "add_black_list", finish the activity, then record the id in
                                    // IMCoreHelper.
                                    HttpHelper.getInstance().loadServer(APIManager.addBlackList(targetId),
                                            chattingActivity.getPresenterImpl(), new LoadListener<BaseResponse>() {
                                                @Override
                                                public void onSuccess(String url, BaseResponse object) {
                                                    ToastUtil.show(object.getMessage());
                                                    //删除聊天记录
                                                    conversation.getMessageLoader().deleteAllMessage();
                                                    ConversationHelper.getInstance().removeTargetConversation(conversation);
                                                    EventBus.getDefault().post(new BaseEvent("add_black_list"));
                                                    chattingActivity.finish();
                                                    IMCoreHelper.getInstance().addBlackList(targetId);
                                                }
                                            });
                                }
                            });
                        }

                        @Override
                        public void OnDismiss() {

                        }
                    });
                }
            });
        }
        return titleView;
    }

    public static View getEmptyView(Fragment fragment, Context context) {
        // Inflated with no parent, so the layout params are left for whichever container the
        // caller adds it to.
        View view = View.inflate(context, R.layout.empty_layout, null);
        return view;
    }

    /**
     * Click handler for the add-friend button; it keeps the target uid, the two title-bar views it
     * toggles and the presenter passed to HttpHelper.
     */
    public static class AddBtnClickListener implements View.OnClickListener {
        String uid;
        ImageView rightBtn;
        RelativeLayout addRl;
        ICustomChattingPresenter presenter;

        public AddBtnClickListener(String uid, ImageView rightBtn, RelativeLayout addRl, ICustomChattingPresenter presenterImpl) {
            this.uid = uid;
            this.rightBtn = rightBtn;
            this.addRl = addRl;
            this.presenter = presenterImpl;
        }

        @Override
        public void onClick(View v) {
            // Users whose profile info is incomplete are sent to PerfectUserInfoActivity, and no
            // friend request is made.
            if(!UserUtil.getInfoComplete()){
                PerfectUserInfoActivity.start(addRl.getContext(), PerfectUserInfoActivity.class);
            }else {
                // Sends the add-friend request with an empty second argument. On success it shows
                // the menu button, hides the strip and sends the add_friend_send_msg string as a
                // message to the same uid.
                HttpHelper.getInstance().loadServer(APIManager.addFriend(uid, ""),
                        presenter, new LoadListener<BaseResponse>() {
                            @Override
                            public void onSuccess(String url, BaseResponse object) {
                                rightBtn.setVisibility(View.VISIBLE);
                                ToastUtil.show(object.getMessage());
                                addRl.setVisibility(View.GONE);
                                ConversationHelper.getInstance().sendMsg(uid, R.string.add_friend_send_msg, null);
                            }
                        });
            }
        }
    }
}
