/*
 * Adds a floating voice-room mini view to each subclass screen and turns voice-room notices into
 * modal tip dialogs. initFinish places the view using the shared VoiceRoomHelper rectangle.
 * onResume, the event handlers and the dialog confirm buttons all refresh the view through
 * updateVoiceRoomSteer. The show...Dialog methods only pack a command code and payload into a
 * Message for dialogHandle, so the dialogs are built later in handleMessage on the handler's
 * thread. The @Subscribe handlers depend on supportEventBus returning true.
 */
package com.syroria.app.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomTipDialog;
import com.syroria.app.activity.playerFriendList.friend.PlayerFriendListActivity;
import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.activity.voiceRoom.VoiceRoomCommandEnum;
import com.syroria.app.activity.voiceRoom.VoiceRoomInviteBean;
import com.syroria.app.activity.voiceRoom.VoiceRoomInviteDialog;
import com.syroria.app.activity.voiceRoom.VoiceRoomOtherBean;
import com.syroria.app.activity.voiceRoom.VoiceRoomTribeMsgBean;
import com.syroria.app.activity.voiceRoom.event.VoiceRoomExistEvent;
import com.syroria.app.activity.voiceRoom.event.VoiceRoomQuitEvent;
import com.syroria.app.activity.voiceRoom.event.VoiceRoomUpdateOwnerEvent;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.third.QQUtils;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.VoiceRoomSteerView;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;

import de.greenrobot.event.Subscribe;

/**
 * 描述：带盘间miniView的基类
 */

public abstract class BaseVoiceRoomSteerActivity<P extends IBasePresenter> extends BaseSoftInputActivity<P> {

    /**
     * Null until initFinish runs with hasVoiceRoomSteer true; onResume and updateVoiceRoomSteer
     * check for null before using it.
     */
    public VoiceRoomSteerView voiceRoomSteerView;

    @Override
    protected boolean supportEventBus() {
        // Returning true opts this screen into event bus delivery, which the three @Subscribe
        // handlers below rely on.
        return true;
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();

    }

    @Override
    protected void initFinish() {
        super.initFinish();

        // A subclass that overrides hasVoiceRoomSteer to return false never gets the view, so the
        // field stays null.
        if (hasVoiceRoomSteer()) {
            //加入盘间view
            voiceRoomSteerView = new VoiceRoomSteerView(self);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Every screen reads its margins from the same helper, so the mini view sits at the
            // same offsets on each page.
            Rect rectPosition = VoiceRoomHelper.getHelper().getRectPosition();
            layoutParams.setMargins(rectPosition.left, rectPosition.top, rectPosition.right, rectPosition.bottom);
            // Anchored to the parent's right edge, so the right margin is measured inward from
            // that edge.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            voiceRoomSteerView.setLayoutParams(layoutParams);
            voiceRoomSteerView.bringToFront();
            // Added after the page content, and brought to front, so it draws above the rest of
            // the page.
            getAllContent().addView(voiceRoomSteerView);
            // Writes the view's left coordinate back into rectPosition, which is the same Rect
            // object the helper returned above.
            rectPosition.left = voiceRoomSteerView.getLeft();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the mini view on every return to the foreground, because room state can change
        // while another screen is active.
        if (hasVoiceRoomSteer() && voiceRoomSteerView != null) {
            if ((self instanceof PlayerFriendListActivity)) {

                ((PlayerFriendListActivity) self).getIntent();
                String type = getIntent().getStringExtra("type");
                // A friend list opened with type "4" hides the view instead of refreshing it. Any
                // other type, including a missing extra (null), takes the refresh branch, because
                // "4".equals(null) is false.
                if ("4".equals(type)) {
                    voiceRoomSteerView.setVisibility(View.GONE);
                } else {
                    voiceRoomSteerView.setData(null);
                }
            } else {
                voiceRoomSteerView.setData(null);
            }
        }
    }

    /**
     * The one refresh path shared by onResume, the dialog confirm buttons and the event handlers.
     * It does nothing when the view was never created.
     */
    public void updateVoiceRoomSteer() {
        if (hasVoiceRoomSteer() && voiceRoomSteerView != null) {
            voiceRoomSteerView.setData(null);
        }
    }

    /**
     * Hook for subclasses; the default true gives every subclass the mini view unless it overrides
     * this.
     */
    protected boolean hasVoiceRoomSteer() {
        return true;
    }

    /**
     * Builds the invite dialog directly on the calling thread, unlike the show...Dialog methods
     * below, which go through dialogHandle.
     */
    public void showInviteDilaog(VoiceRoomInviteBean inviteBean) {
        new VoiceRoomInviteDialog(self).setParam(inviteBean);
    }


    /**
     * Only posts OWNER_UPDATE. The try/catch logs any failure to build or send the message instead
     * of passing it to the caller.
     */
    public void showOwnerSwitchMeDialog() {
        try {
            LogUtil.i(TAG, "OWNER_UPDATE ==============888888888888888888");
            Message message = new Message();
            message.what = VoiceRoomCommandEnum.OWNER_UPDATE.getCode();
            dialogHandle.sendMessage(message);
            LogUtil.i(TAG, "OWNER_UPDATE ==============999999999999999");
        } catch (Exception e) {
            LogUtil.i(TAG, "showOwnerSwitchMeDialog ==============" + e.getMessage());
        }


    }

    /**
     * Posts FORCE_STAND_OWNER with no payload.
     */
    public void showForceStandDialog() {

        Message message = new Message();
        message.what = VoiceRoomCommandEnum.FORCE_STAND_OWNER.getCode();
        dialogHandle.sendMessage(message);
    }

    /**
     * The toast argument becomes msg.obj and is shown inside the quotes as the room name in the
     * kick notice.
     */
    public void showForceQuitDialog(String toast) {
        Message message = new Message();
        message.what = VoiceRoomCommandEnum.FORCE_QUIT_OWNER.getCode();
        message.obj = toast;
        dialogHandle.sendMessage(message);
    }

    /**
     * uid travels as msg.obj and is appended to the freeze notice text.
     */
    public void showFreezeAccountDialog(String uid) {
        Message message = new Message();
        message.what = VoiceRoomCommandEnum.FREEZE_ACCOUT.getCode();
        message.obj = uid;
        dialogHandle.sendMessage(message);
    }

    /**
     * Sends the whole bean; handleMessage pulls the reason text out of its other bean.
     */
    public void showForceCloseRoomDialog(VoiceRoomTribeMsgBean msgBean) {
        Message message = new Message();
        message.obj = msgBean;
        message.what = VoiceRoomCommandEnum.ROOM_CLOSE_FORCE.getCode();
        dialogHandle.sendMessage(message);
    }

    /**
     * room_name travels as msg.obj into the room-disbanded notice.
     */
    public void showRoomCloseRoomDialog(String room_name) {
        Message message = new Message();
        message.obj = room_name;
        message.what = VoiceRoomCommandEnum.ROOM_CLOSE.getCode();
        dialogHandle.sendMessage(message);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, normally
     * the main thread, so the dialogs in handleMessage are created there whatever thread posted
     * the message.
     */
    private Handler dialogHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Maps the numeric what back to the enum. Each case below builds its own
            // VoiceRoomTipDialog with fixed text.
            VoiceRoomCommandEnum commandEnum = VoiceRoomCommandEnum.getEnum(msg.what);
            switch (commandEnum) {

                // Owner-handover notice (the room owner left and you now run the room). No click
                // listener is attached here, unlike the cases below.
                case OWNER_UPDATE:
                    LogUtil.i(TAG, "OWNER_UPDATE ==============pppppppppppppppp");
                    VoiceRoomTipDialog ownerTipDialog = new VoiceRoomTipDialog(self);
                    ownerTipDialog.updateParam("房主退出房间，房间由你接管啦~", "确定");
                    LogUtil.i(TAG, "OWNER_UPDATE ==============qqqqqqqqqqqqqqqqqqq");

                    break;

                // Seat-kick notice; confirm refreshes the mini view and then dismisses the dialog.
                case FORCE_STAND_OWNER:

                    VoiceRoomTipDialog forceTipDialog = new VoiceRoomTipDialog(self);
                    forceTipDialog.updateParam("你被强制踢出座位", "确定");
                    forceTipDialog.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateVoiceRoomSteer();
                            forceTipDialog.dismiss();
                        }
                    });
                    break;

                case FORCE_QUIT_OWNER:

                    VoiceRoomTipDialog forceQuitTipDialog = new VoiceRoomTipDialog(self);
                    // Not cancelable by back or outside touch, so the confirm button is the only
                    // way out, and the refresh and finish check always run.
                    forceQuitTipDialog.getDialog().setCanceledOnTouchOutside(false);
                    forceQuitTipDialog.getDialog().setCancelable(false);
                    String toast = (String) msg.obj;
                    forceQuitTipDialog.updateParam("你被踢出“" + toast + "”房间", "确定");
                    forceQuitTipDialog.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateVoiceRoomSteer();
                            forceQuitTipDialog.dismiss();

                            // Finishes this activity, not necessarily the top one, and only when
                            // the top activity is an ExtraVoiceRoomBaseActivity. On other pages
                            // the user stays where they are.
                            BaseActivity topActivity = ActivityManager.getTopActivity(CommonUtil.getTopActivity());
                            if (topActivity instanceof ExtraVoiceRoomBaseActivity) {
                                finish();
                            }

                        }
                    });
                    break;

                case ROOM_CLOSE_FORCE:
                    //强制关闭房间的提示
                    VoiceRoomTribeMsgBean msgBean = (VoiceRoomTribeMsgBean) msg.obj;

                    // A missing bean, a missing other bean or an empty reason each return from
                    // handleMessage without showing anything, so a force-close with no reason text
                    // is silent.
                    if (msgBean == null) {
                        return;
                    }
                    VoiceRoomOtherBean msgOtherBean = msgBean.getOther_bean();

                    if (msgOtherBean == null) {
                        return;
                    }

                    String reason = msgOtherBean.getReason();

                    if (TextUtils.isEmpty(reason)) {
                        return;
                    }

                    VoiceRoomTipDialog forceCloseTipDialog = new VoiceRoomTipDialog(self);
                    forceCloseTipDialog.getDialog().setCanceledOnTouchOutside(false);
                    forceCloseTipDialog.getDialog().setCancelable(false);
                    // The reason text from the message is the dialog's whole body.
                    forceCloseTipDialog.updateParam(reason, "知道了");
                    forceCloseTipDialog.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismiss runs before the refresh here, the reverse of the kick cases;
                            // both steps run on every confirm either way.
                            forceCloseTipDialog.dismiss();
                            updateVoiceRoomSteer();

                            BaseActivity topActivity = ActivityManager.getTopActivity(CommonUtil.getTopActivity());
                            if (topActivity instanceof ExtraVoiceRoomBaseActivity) {
                                finish();
                            }

                        }
                    });
                    break;


                case FREEZE_ACCOUT:


                    String uid = (String) msg.obj;
                    final VoiceRoomTipDialog freezeTipDialog = new VoiceRoomTipDialog(self);
                    freezeTipDialog.getDialog().setCanceledOnTouchOutside(false);
                    freezeTipDialog.getDialog().setCancelable(false);
                    // The uid is placed inside the closing parentheses of a fixed ban notice that
                    // includes a customer-service QQ number. A null uid shows as the text "null"
                    // through string concatenation.
                    String message = "由于你未遵守怡玩规则，已被管理员封号。若有疑问请联系客服QQ：10000001。（UID：" + uid + "）";

                    //创建链接
                    Link link = new Link("10000001").
                            setTextColor(Color.parseColor("#2bb0f8")).
                            setUnderlined(false).
                            setOnClickListener(new Link.OnClickListener() {
                                // Tapping the linked number opens a QQ chat with that same number
                                // through QQUtils.
                                @Override
                                public void onClick(String clickedText) {
                                    //连接到QQ
                                    QQUtils.startChart(self, "10000001");
                                }
                            });

                    // LinkBuilder marks the link text inside the message as a coloured,
                    // non-underlined clickable span, so the dialog receives a CharSequence rather
                    // than a plain String.
                    CharSequence text = LinkBuilder.from(self, message).addLink(link).build();
                    freezeTipDialog.updateParam(text, "确定");
                    freezeTipDialog.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateVoiceRoomSteer();
                            freezeTipDialog.dismiss();

                            BaseActivity topActivity = ActivityManager.getTopActivity(CommonUtil.getTopActivity());
                            if (topActivity instanceof ExtraVoiceRoomBaseActivity) {
                                finish();
                            }

                        }
                    });
                    break;


                case ROOM_CLOSE:

                    //房间解散提示
                    VoiceRoomTipDialog forceCloseRoomTipDialog = new VoiceRoomTipDialog(self);
                    forceCloseRoomTipDialog.getDialog().setCanceledOnTouchOutside(false);
                    forceCloseRoomTipDialog.getDialog().setCancelable(false);
                    // A null room_name shows as "null" inside the quotes.
                    String room_name = (String) msg.obj;
                    forceCloseRoomTipDialog.updateParam("房间“" + room_name + "”已解散", "知道了");
                    forceCloseRoomTipDialog.getConfirmBtn().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            forceCloseRoomTipDialog.dismiss();
                            updateVoiceRoomSteer();

                            BaseActivity topActivity = ActivityManager.getTopActivity(CommonUtil.getTopActivity());
                            if (topActivity instanceof ExtraVoiceRoomBaseActivity) {
                                finish();
                            }

                        }
                    });
                    break;


                // Codes without a case are ignored.
                default:

                    break;
            }
        }
    };


    /**
     * Refreshes the mini view. When this screen is the voice room itself, it also reloads the
     * room's info from the helper's cached info bean.
     */
    @Subscribe
    public void onEvent(VoiceRoomExistEvent event) {
        LogUtil.i(TAG, "VoiceRoomExistEvent");
        updateVoiceRoomSteer();
        if (self instanceof VoiceRoomActivity) {//当前是语音房时刷新界面
            LogUtil.i(TAG, "VoiceRoomExistEvent 更新当前语音房界面");
            ((VoiceRoomActivity) self).getInfoSuccess(VoiceRoomHelper.getHelper().getInfoBean());
        }

    }

    /**
     * Only refreshes the mini view.
     */
    @Subscribe
    public void onEvent(VoiceRoomQuitEvent event) {
        LogUtil.i(TAG, "VoiceRoomQuitEvent");
        updateVoiceRoomSteer();
    }

    /**
     * Only refreshes the mini view.
     */
    @Subscribe
    public void onEvent(VoiceRoomUpdateOwnerEvent event) {
        LogUtil.i(TAG, "VoiceRoomUpdateOwnerEvent");
        updateVoiceRoomSteer();
    }

}
