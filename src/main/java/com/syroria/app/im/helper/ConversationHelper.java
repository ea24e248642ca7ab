/*
 * Sends chat messages and manages conversations for the IM layer. Text, custom and image messages
 * go out through MsgHelper and ImgUpHelper, and their listeners are adapted to a
 * MsgSendHelper.SendCallBack. Conversation reads and changes go through the conversation service
 * of the core held by IMCoreHelper. That service is cached in a field and fetched on first use, so
 * the core must exist before any conversation method runs. For custom messages, each send stage is
 * also forwarded to an open ChattingActivity whose friend is the recipient.
 */
package com.syroria.app.im.helper;

import android.content.Context;

import com.syroria.app.Application;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.entity.IMUpImgEntity;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.helper.img.ImgProgressListener;
import com.syroria.app.im.helper.img.ImgUpHelper;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.im2.entity.Message;
import com.im2.helper.MsgHelper;
import com.im2.interfaces.MsgSendListener;
import com.im2.interfaces.SingleMsgListener;

/**
 * 会话(消息)业务
 * 
 * 
 */
public class ConversationHelper {

	private static final long SEND_IMAGE_TIME_OUT = 30 * 1000;
	private static final long SEND_MSG_TIME_OUT = 7 * 1000;
	/**
	 * 单例
	 */
	private volatile static ConversationHelper instance;

	private Context context;

	/**
	 * Double-checked locking: the volatile field lets the unsynchronized first check see only a
	 * fully built instance, and the lock stops two threads from each creating one.
	 */
	public static ConversationHelper getInstance() {
		if (instance == null) {
			synchronized (ConversationHelper.class) {
				if (instance == null) {
					instance = new ConversationHelper(Application.context);
				}
			}
		}
		return instance;
	}

	private ConversationHelper(Context context) {
		this.context = context;
	}

	private static final String TAG = "ConversationHelper";
	public static final int PLAY_MSG_TYPE = 1;

	/**
	 * 发送文本消息
	 * 
	 * @param text
	 * @param toid
	 * @param callback
	 */
	public void sendMsg(String text, String toid, final MsgSendHelper.SendCallBack callback) {
		// The message is sent with type "text". The start stage is ignored, and success passes
		// null to the callback because plain text has no entity to return. A null callback is
		// allowed on every path.
		MsgHelper.getHelper().sendMsg(text, "text", toid, new SingleMsgListener() {

			@Override
			public void onStartInMain(Message msg, long threadid) {

			}

			@Override
			public void sendSuccess(String id, long threadid) {
				if (callback != null) {
					callback.onSuccess(null);
				}
			}

			@Override
			public void sendFail(long threadid) {
				if (callback != null) {
					callback.onError();
				}
			}
		});
	}

	/**
	 * 发送消息 不刷新ui
	 * 
	 * @param toId
	 * @param title
	 *            消息标题
	 * @param entity
	 */
	public void sendMsg4NoUi(String toId, String title, final CustomIMMsgEntity entity, final MsgSendHelper.SendCallBack<CustomIMMsgEntity> callback) {

		LogUtil.i(TAG, "userId:" + toId + "title:" + title + "entity:" + JsonParser.objectToString(entity));
		// The entity serialized to JSON is the whole message body; title appears only in the log
		// line above. On success, the same entity object passed in is handed back to the callback.
		MsgHelper.getHelper().sendNoUiMsg(JsonParser.objectToString(entity), toId, new MsgSendListener() {

			@Override
			public void onSuccess(String text, long time) {
				if (callback != null) {
					callback.onSuccess(entity);
				}
			}

			@Override
			public void onFail(long time) {
				if (callback != null) {
					callback.onError();
				}
			}
		});
	}

	/**
	 * 发送自定义消息 刷新ui
	 * 
	 * @param sender_id
	 *            消息发送id
	 * @param recipient_id
	 *            消息接收id
	 * @param entity
	 */
	public void sendCustomMsg(String sender_id, String recipient_id, final CustomIMMsgEntity entity, final MsgSendHelper.SendCallBack<CustomIMMsgEntity> callback) {
		// The flag is set before serialization so that it travels inside the JSON body.
		entity.setFromNewIm(true);
		String text = JsonParser.objectToString(entity);
		// The message is sent with type "game". Each listener stage first runs the caller's
		// callback, if any, and then mirrors the stage to the chat screen.
		MsgHelper.getHelper().sendCustomMsg(sender_id, text, recipient_id, "game", new SingleMsgListener() {

			@Override
			public void onStartInMain(Message msg, long threadid) {
				// The chat screen is found by its class simple name. Its sendListener sees the
				// stage only when its friend ID equals the entity's recipient, so an open chat
				// with someone else is left untouched.
				BaseActivity topActivity = ActivityManager.getTargetActivity(ChattingActivity.class.getSimpleName());
				if (topActivity != null && topActivity instanceof ChattingActivity) {
					ChattingActivity chattingActivity = (ChattingActivity) topActivity;
					if (chattingActivity.getFriendID().equals(entity.getMsg_recipient_id())) {
						chattingActivity.sendListener.onStartInMain(msg, threadid);
					}
				}
			}

			@Override
			public void sendSuccess(String id, long threadid) {
				if (callback != null) {
					callback.onSuccess(entity);
				}
				BaseActivity topActivity = ActivityManager.getTargetActivity(ChattingActivity.class.getSimpleName());
				if (topActivity != null && topActivity instanceof ChattingActivity) {
					ChattingActivity chattingActivity = (ChattingActivity) topActivity;
					if (chattingActivity.getFriendID().equals(entity.getMsg_recipient_id())) {
						chattingActivity.sendListener.onSuccess(id, threadid);
					}
				}
			}

			@Override
			public void sendFail(long threadid) {
				if (callback != null) {
					callback.onError();
				}
				BaseActivity topActivity = ActivityManager.getTargetActivity(ChattingActivity.class.getSimpleName());
				if (topActivity != null && topActivity instanceof ChattingActivity) {
					ChattingActivity chattingActivity = (ChattingActivity) topActivity;
					if (chattingActivity.getFriendID().equals(entity.getMsg_recipient_id())) {
						chattingActivity.sendListener.onFail(threadid);
					}
				}
			}
		});
	}

	/**
	 * 发送图片消息
	 * 
	 * @param path
	 * @param toId
	 * @param callback
	 */
	public void sendImage(Context context, String path, final String toId, final MsgSendHelper.SendCallBack callback) {

		// Upload start and progress are ignored, so the callback only learns the final outcome. As
		// with text, success passes null.
		ImgUpHelper.getHelper().sendPic(context, toId, path, new ImgProgressListener() {
			@Override
			public void onImgUpStart(Message msg, long msgbuild) {
			}

			@Override
			public void onImgUpOnProgress(double soFarBytes, double totalBytes, boolean failed, long msgbuild) {
			}

			@Override
			public void onImgUpOnSuccess(IMUpImgEntity entity, long msgbuild) {
				if (callback != null) {
					callback.onSuccess(null);
				}
			}

			@Override
			public void onImgUpFail(String msg, long msgbuild) {
				if (callback != null) {
					callback.onError();
				}
			}
		});

	}

	// ---- conversations of the IM SDK (IMCoreHelper's core) ----

	private IYWConversationService conversationService;

	/** Takes the conversation service of the logged-in IM core; run after IMCoreHelper.initIMCore. */
	public void init() {
		// This assigns unconditionally, so calling it again replaces any cached service with the
		// current core's one.
		conversationService = IMCoreHelper.getInstance().getIMCore().getConversationService();
	}

	private IYWConversationService getConversationService() {
		// Initializes lazily on first use. After that the cached service is reused even if the
		// core changes, unless init is called again.
		if (conversationService == null) {
			init();
		}
		return conversationService;
	}

	/** The newest message of the conversation with userId, or null. */
	public YWMessage getLatestMessage(String userId) {
		// When no conversation exists with userId, this returns null here and 0 from
		// getUnreadCount rather than throwing.
		YWConversation conversation = getConversationService().getConversationByUserId(userId);
		return conversation == null ? null : conversation.getLastestMessage();
	}

	public int getUnreadCount(String userId) {
		YWConversation conversation = getConversationService().getConversationByUserId(userId);
		return conversation == null ? 0 : conversation.getUnreadCount();
	}

	/** Drops the conversation from the list; null is ignored. */
	public void removeTargetConversation(YWConversation conversation) {
		if (conversation != null) {
			getConversationService().deleteConversation(conversation);
		}
	}

	/** Pins the conversation to the top of the list. */
	public void topConversation(YWConversation conversation) {
		if (conversation != null) {
			getConversationService().setTopConversation(conversation);
		}
	}

	public void removeTopConversation(YWConversation conversation) {
		if (conversation != null) {
			getConversationService().removeTopConversation(conversation);
		}
	}

	/** Sends the text of a string resource to toid. */
	public void sendMsg(String toid, int textRes, final MsgSendHelper.SendCallBack callback) {
		// The text comes from the context captured when the singleton was built. Note the argument
		// order differs from the three-argument overload, which takes text first and toid second.
		sendMsg(context.getString(textRes), toid, callback);
	}
}
