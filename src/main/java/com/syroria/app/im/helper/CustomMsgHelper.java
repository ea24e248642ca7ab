/*
 * Handles incoming game-invite control messages. execute unwraps an SDK custom message into a
 * CustomIMMsgEntity, and executeInvite dispatches on its msg_status. The inviting side keeps a
 * timer per outgoing invite in MsgSendHelper, keyed by msg ID; every answer that ends an invite
 * (stop, refused, busy, already invited) cancels and removes that timer. An incoming invite is
 * auto-answered as busy through MsgSendHelper.sendInGameMsg when a game, download, splash screen
 * or loading web game blocks it; otherwise it becomes a dialog on the top activity. Cancel and
 * timeout close that dialog and the matching system notification.
 */
package com.syroria.app.im.helper;

import android.content.Context;
import android.util.Log;

import com.syroria.app.Application;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.splash.SplashActivity;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.callback.GameJsCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.dialog.GameInviteNotifyDialog;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.game.FrameDownLoadHelper;
import com.syroria.app.im.Timer;
import com.syroria.app.im.util.IMGameStatusCheckUtil;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.im2.entity.CustomMsg;
import com.im2.helper.MsgHelper;

import com.alibaba.mobileim.conversation.YWMessage;
import com.syroria.app.entity.BCIMCustomEntity;

import de.greenrobot.event.EventBus;

/**
 * 通知业务
 * 
 * 
 */
public class CustomMsgHelper {
	private static final String TAG = "CustomMsgHelper";

	private static CustomMsgHelper sInstance;
	private Context context;

	public static CustomMsgHelper getInstance() {
		if (sInstance == null) {
			synchronized (CustomMsgHelper.class) {
				if (sInstance == null) {
					sInstance = new CustomMsgHelper(Application.context);
				}
			}
		}
		return sInstance;
	}

	/**
	 * The constructor is public, so code outside getInstance can also create instances with its
	 * own context.
	 */
	public CustomMsgHelper(Context context) {
		this.context = context;
	}

	/**
	 * A custom message (sub type 66) pushed by the IM SDK: its body holds the invite entity as
	 * "customize", which goes to executeInvite.
	 */
	public void execute(YWMessage message) {
		// There are two layers of JSON: the body parses to a wrapper, and its customize string
		// parses to the invite entity. A null wrapper stops here, and a null inner entity is
		// dropped by executeInvite's null check.
		BCIMCustomEntity custom = JsonParser.getObject(BCIMCustomEntity.class, message.getMessageBody().getContent());
		if (custom != null) {
			executeInvite(JsonParser.getObject(CustomIMMsgEntity.class, custom.getCustomize()));
		}
	}

	public void executeInvite(CustomIMMsgEntity obj) {
		if (obj == null) {
			return;
		}
		Log.i(TAG, "obj:" + JsonParser.objectToString(obj));
		CustomIMMsgEntity entity = obj;
		// Statuses without a case fall to default and are ignored.
		switch (entity.getMsg_status()) {
		/** 停止邀请计时 */
		case 10002: {
			ActivityManager.hasActivityInForeground();
			// The timer is removed from MsgSendHelper's table even when none was found, so a stale
			// key never survives the stop.
			Timer timer = MsgSendHelper.getTargetTimer(entity.getMsg_id());
			if (timer != null) {
				timer.cancel();
			}
			MsgSendHelper.removeTargetTimer(entity.getMsg_id());
			break;
		}
		/** 游戏邀请消息 */
		case 10001: {
			// The checks run in a fixed order: in-game flag, frame download, splash screen, web
			// game still loading, then the page's own game status. Each busy branch replies to the
			// sender under the same msg ID with no callback.
			if (IMGameStatusCheckUtil.checkInGame()) {
				// 正在游戏
				LogUtil.i(TAG, "当前正在游戏");
				MsgSendHelper.sendInGameMsg(entity.getMsg_sender_id(), entity.getMsg_id(), null);
			} else if (FrameDownLoadHelper.downloading) {
				// 下载中
				MsgSendHelper.sendInGameMsg(entity.getMsg_sender_id(), entity.getMsg_id(), null);
			} else {
				// The web-game check uses the activity found by the top activity's name, while the
				// splash check uses the no-argument lookup.
				BaseActivity baseActivity = ActivityManager.getTopActivity(CommonUtil.getTopActivity());

				if (ActivityManager.getTopActivity() instanceof SplashActivity) {
					// 还停留在启动页
					MsgSendHelper.sendInGameMsg(entity.getMsg_sender_id(), entity.getMsg_id(), null);
				} else {
					if (baseActivity instanceof WebGameActivity) {
						// 当前页是游戏web页面
						LogUtil.i(TAG, "当前页是游戏Web");
						WebGameActivity webGameActivity = (WebGameActivity) baseActivity;
						if (webGameActivity.getLoading()) {
							LogUtil.i(TAG, "还在加载动画中");
							MsgSendHelper.sendInGameMsg(entity.getMsg_sender_id(), entity.getMsg_id(), null);
						} else {
							// The decision is asynchronous and waits for the page's script reply;
							// "1" means a game is running, and any other value shows the dialog.
							webGameActivity.getCurrentGameStatus(new GameJsCallBack() {
								@Override
								public void onGameStatusBack(String value) {
									if (value.equals("1")) {
										// 正在游戏
										LogUtil.i(TAG, "正在游戏中");
										MsgSendHelper.sendInGameMsg(entity.getMsg_sender_id(), entity.getMsg_id(), null);
									} else {
										// 未在游戏 显示邀请提示对话框
										LogUtil.i(TAG, "未在游戏");
										showInviteNotifyDialog(entity);
									}
								}
							});
						}
					} else {
						// 显示提示对话框
						showInviteNotifyDialog(entity);
					}
				}
			}
			break;
		}
		/** 游戏被取消(被邀请) */
		case -10004: {
			LogUtil.i(TAG, "邀请取消");
			// Closes the invite dialog if it is still showing, then the system notification
			// created for this msg ID.
			BaseActivity topActivity = ActivityManager.getTopActivity(CommonUtil.getTopActivity());
			if (topActivity != null) {
				GameInviteNotifyDialog inviteNotifyDialog = topActivity.getGameInviteNotifyDialog();
				if (inviteNotifyDialog != null && inviteNotifyDialog.isShow()) {
					inviteNotifyDialog.dismiss();
				}
			}
			IMInviteNotificationHelper.getInstance().cancelNotify(entity);
			// This runs only when gameFlag is absent. The flag is set to "low_ver" before
			// serializing, so the copy wrapped in a "game" CustomMsg and passed to repeatCustomMsg
			// carries it, along with the sender ID and own UID.
			if (entity.getGameFlag() == null) {
				entity.setGameFlag("low_ver");
				CustomMsg customMsg = new CustomMsg("[游戏取消]", JsonParser.objectToString(entity), "game");
				MsgHelper.getHelper().repeatCustomMsg(entity.getMsg_sender_id(), UserUtil.getUid(), JsonParser.objectToString(customMsg));
			}
			break;
		}
		/** 游戏邀请被拒绝 */
		case -10002: {
			LogUtil.i(TAG, "邀请被拒绝");
			Timer timer = MsgSendHelper.getTargetTimer(entity.getMsg_id());
			if (timer != null) {
				timer.cancel();
			}
			MsgSendHelper.removeTargetTimer(entity.getMsg_id());
			// Posts an "invite_refused" event on the default EventBus carrying the entity. The
			// visible chat message is then produced by sendRefusedInviteMsgWithUI.
			BaseEvent<CustomIMMsgEntity> event = new BaseEvent<CustomIMMsgEntity>("invite_refused");
			event.setObject(entity);
			EventBus.getDefault().post(event);
			// 发UI消息
			MsgSendHelper.sendRefusedInviteMsgWithUI(entity);
			break;
		}
		/** 游戏邀请——对方正在游戏中 */
		case -10003: {
			// Shows a toast and ends the invite's timer, like the other terminal answers.
			ToastUtil.show("对方正在游戏中");
			Timer timer = MsgSendHelper.getTargetTimer(entity.getMsg_id());
			if (timer != null) {
				timer.cancel();
			}
			MsgSendHelper.removeTargetTimer(entity.getMsg_id());
			break;
		}
		/** 游戏邀请——对方正在被邀请中(发起邀请时) */
		case -10001: {
			ToastUtil.show("对方正在被邀请中");
			Timer timer = MsgSendHelper.getTargetTimer(entity.getMsg_id());
			if (timer != null) {
				timer.cancel();
			}
			MsgSendHelper.removeTargetTimer(entity.getMsg_id());
			break;
		}
		/** 游戏邀请已超时 */
		case -10000: {
			// Same cleanup as the cancel case; only the repeated message's title differs.
			BaseActivity topActivity = ActivityManager.getTopActivity(CommonUtil.getTopActivity());
			if (topActivity != null) {
				GameInviteNotifyDialog inviteNotifyDialog = topActivity.getGameInviteNotifyDialog();
				if (inviteNotifyDialog != null && inviteNotifyDialog.isShow()) {
					inviteNotifyDialog.dismiss();
				}
			}
			IMInviteNotificationHelper.getInstance().cancelNotify(entity);
			if (entity.getGameFlag() == null) {
				entity.setGameFlag("low_ver");
				CustomMsg customMsg = new CustomMsg("[游戏邀请已超时]", JsonParser.objectToString(entity), "game");
				MsgHelper.getHelper().repeatCustomMsg(entity.getMsg_sender_id(), UserUtil.getUid(), JsonParser.objectToString(customMsg));
			}
			break;
		}
		default:
			break;
		}
	}

	private void showInviteNotifyDialog(final CustomIMMsgEntity entity) {
		// This toast of both IDs appears only when Constant.TOAST_OPEN is set.
		if (Constant.TOAST_OPEN) {
			ToastUtil.show("发送者ID：" + entity.getMsg_sender_id() + "接收者ID：" + entity.getMsg_recipient_id());
		}
		String topActivity = CommonUtil.getTopActivity();
		LogUtil.i(TAG, "topActivity:" + topActivity);
		BaseActivity baseActivity = ActivityManager.getTopActivity(topActivity);
		if (baseActivity != null) {
			GameInviteNotifyDialog inviteNotifyDialog = baseActivity.getGameInviteNotifyDialog();
			// An invite dialog is already open, so the new invite is refused instead of stacking a
			// second dialog.
			if (inviteNotifyDialog != null && inviteNotifyDialog.isShow()) {
				// The reply carries status -10001, which executeInvite handles on the inviter's
				// side as "already being invited". It is addressed back to the sender and reuses
				// the invite's msg ID, so the inviter cancels that invite's timer.
				CustomIMMsgEntity cancel = CustomIMMsgEntity.createEntity(1, -10001);
				cancel.setMsg_sender_id(UserUtil.getImUid());
				cancel.setMsg_id(entity.getMsg_id());
				cancel.setMsg_recipient_id(entity.getMsg_sender_id());
				ConversationHelper.getInstance().sendMsg4NoUi(entity.getMsg_sender_id(), "[游戏邀请重复]", cancel, null);

				return;
			}
		}
		LogUtil.i(TAG, "应用是否开启:" + ActivityManager.hasActivityInForeground());
		// Foreground decides which overload runs; the background variant passes true. Both post to
		// the activity's UI thread and skip the splash screen. This method can be reached from
		// message and script callbacks.
		if (ActivityManager.hasActivityInForeground()) {
			// 应用程序在前台
			final BaseActivity activity = ActivityManager.getTopActivity(topActivity);
			if (activity != null) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (activity instanceof SplashActivity) {
							return;
						}
						activity.showInviteNotifyDialog(entity);
					}
				});
			}
		} else {
			// 应用程序在后台
			final BaseActivity activity = ActivityManager.getTopActivity(topActivity);
			if (activity != null) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (activity instanceof SplashActivity) {
							return;
						}
						activity.showInviteNotifyDialog(entity, true);
					}
				});
			}
		}
	}
}
