/*
 * Posts and cancels system notifications for incoming game invites. createNotify takes a fresh
 * notification ID from a counter and records it in a map keyed by the invite's msg ID parsed as a
 * long. cancelNotify looks that ID up, cancels the notification and forgets it, while startGame
 * only forgets the mapping. Every method parses msg IDs with Long.parseLong, so a non-numeric ID
 * throws.
 */
package com.syroria.app.im.helper;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.LongSparseArray;

import com.syroria.app.Application;
import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;

public class IMInviteNotificationHelper {

	private final String TAG = getClass().getSimpleName();
	private LongSparseArray<Integer> notifyIDMap = new LongSparseArray<Integer>();
	private volatile static IMInviteNotificationHelper instance;
	private int notify_default_id = 60000;
	private NotificationManager manager = (NotificationManager) Application.context.getSystemService(Context.NOTIFICATION_SERVICE);

	public static IMInviteNotificationHelper getInstance() {
		if (instance == null) {
			synchronized (IMInviteNotificationHelper.class) {
				if (instance == null) {
					instance = new IMInviteNotificationHelper();
				}
			}
		}
		return instance;
	}

	/** 创建游戏邀请等待消息 */
	public void createNotify(CustomIMMsgEntity obj) {
		// The counter is incremented before use, so the first ID is 60001. The same ID is the
		// PendingIntent request code, which keeps each invite's intent distinct under
		// FLAG_UPDATE_CURRENT. A repeated msg ID overwrites its map entry, leaving the earlier
		// notification untracked.
		notify_default_id++;
		notifyIDMap.put(Long.parseLong(obj.getMsg_id()), notify_default_id);
		String position_title = "怡玩";
		String inviteFrom = obj.getMsg_sender_nick();
		StringBuilder content = new StringBuilder();
		content.append(inviteFrom).append("：").append("邀请你一起玩游戏。");
		NotificationCompat.Builder builder = new NotificationCompat.Builder(Application.context);
		builder.setDefaults(Notification.DEFAULT_ALL);
		builder.setTicker(position_title).setContentTitle(position_title).setContentText(content.toString()).setAutoCancel(true);
		builder.setSmallIcon(R.mipmap.ic_launcher);
		// setDefaults replaces the whole defaults field, so after this call only DEFAULT_SOUND
		// remains of DEFAULT_ALL.
		builder.setDefaults(Notification.DEFAULT_SOUND);

		Intent intent = new Intent(Application.context, MainActivity.class);

		// Tapping opens MainActivity with the fixed action code 60001 and the invite entity as
		// JSON in action_value.
		intent.putExtra("action", 60001);
		intent.putExtra("action_value", JsonParser.objectToString(obj));
		PendingIntent intentPt = PendingIntent.getActivity(Application.context, notify_default_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(intentPt);
		manager.notify(notify_default_id, builder.build());
	}

	/** 开启游戏 */
	public void startGame(Activity context, CustomIMMsgEntity obj) {

		// The emptiness check skips parsing and lookup when nothing is tracked; removing an
		// unknown key is harmless.
		if (notifyIDMap != null && notifyIDMap.size() > 0) {
			notifyIDMap.remove(Long.parseLong(obj.getMsg_id()));
		}
	}

	/** 取消游戏邀请通知 */
	public void cancelNotify(CustomIMMsgEntity obj) {
		if (notifyIDMap != null && notifyIDMap.size() > 0) {
			// A msg ID that was never notified yields null, and nothing is cancelled.
			Integer integer = notifyIDMap.get(Long.parseLong(obj.getMsg_id()));
			LogUtil.i(TAG, "Integer:" + integer);
			if (integer != null) {
				manager.cancel(integer);
				notifyIDMap.remove(Long.parseLong(obj.getMsg_id()));
			}
		}
	}

}
