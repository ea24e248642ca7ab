/*
 * Keeps the local greenDAO message store in step with the IM engine for one-to-one chats. Pushed
 * and offline messages are parsed from JSON, stored only when their type is on a whitelist and
 * their id is not a duplicate, and mirrored into the contact list through ContactHelper. When the
 * chat with their sender is open, they are also posted to the registered push listener on the main
 * thread. History is read in pages with an asynchronous query. Outgoing messages are stored first
 * with a sending state and then handed to the engine. The static current_uid must be set before
 * sending or loading history, and getChattingHistory records which chat is open, which decides
 * whether incoming messages reach the UI.
 */
package com.im2.helper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LongSparseArray;

import com.im2.core.ImEngine222;
import com.im2.entity.CustomMsg;
import com.im2.entity.DaoSession;
import com.im2.entity.Friend;
import com.im2.entity.Message;
import com.im2.entity.MessageDao;
import com.im2.entity.OffLineMsg;
import com.im2.entity.User;
import com.im2.entity.UserDao;
import com.im2.interfaces.MsgNotifyListener;
import com.im2.interfaces.MsgPushListener;
import com.im2.interfaces.MsgSendListener;
import com.im2.interfaces.OffLineListener;
import com.im2.interfaces.SingleMsgListener;
import com.im2.util.IMUnixUtil;
import com.im2.util.ImLog;
import com.im2.util.JsonParserIM;
import com.im2.util.UniqueUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.Query;

/**
 * 消息类帮助类
 */
public class MsgHelper {
    /**
     * Single instance, created lazily by getHelper with double-checked locking; the field is
     * volatile so other threads never see a half-built object.
     */
    private static volatile MsgHelper helper;

    /**
     * Rows fetched per history page; the last one only signals more, so a full page shows 10
     * messages.
     */
    private static final int PAGE_SIZE = 11;

    private String TAG = "MsgHelper";

    /**
     * Bound to the main looper so listener callbacks posted from network or database threads run
     * on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private MsgHelper() {
    }

    public static MsgHelper getHelper() {
        if (helper == null) {
            synchronized (MsgHelper.class) {
                if (helper == null) {
                    helper = new MsgHelper();
                }
            }
        }
        return helper;
    }

    //当前登录用户的ID
    private static String current_uid;
    //当前正在聊天的对方用户ID
    private static String current_send_uid;

    /**
     * Public constants for other classes; not read anywhere in this class.
     */
    public static final int OLDER_IM_TYPE = 10086;


    /**
     * 自定义消息类型
     */
    public static final String MSG_TYPE_EXT = "ext";


    /**
     * 消息类型
     */
    public static final String MSG_TYPE_TEXT = "text";

    public static final String MSG_TYPE_ADD_FRIEND = "add_friend";

    public static final String MSG_TYPE_VOICE = "voice";

    public static final String MSG_TYPE_VOICE_TEMP = "voice_temp";

    public static final String MSG_TYPE_IMG = "img";

    public static final String MSG_TYPE_WITHDRAW = "withdraw";

    public static final String MSG_TYPE_WITHDRAW_RECEIVE = "withdraw_receive";

    public static final String MSG_TYPE_IS_UI = "isui";

    public static final String MSG_TYPE_MATCH = "match";

    //发送状态
    public static final String SEND_STATE_SENDING = "0";
    public static final String SEND_STATE_SUCCESS = "1";
    public static final String SEND_STATE_FAIL = "2";

    /**
     * Value of Message.type for one-to-one messages; saveMsg ignores every other type.
     */
    public static final String SINGLE = "single_msg";


    /**
     * 当前登录用户信息保存
     */
    public void saveCurrentUserInfo(User user) {
        current_uid = user.getUid();
    }

    /**
     * Sets the same static as saveCurrentUserInfo, without needing a User object.
     */
    public static void setCurrent_uid(String current_uid) {
        MsgHelper.current_uid = current_uid;
    }

    /**
     * 同步当前登录用户的昵称和头像
     *
     * @return 用户信息是否有变化
     */
    private boolean synUserInfo(String uid, String nick, String avatarPath) {
        // Writes the stored nick and avatar back only when uid is the logged-in user and at least
        // one of them differs; returns whether it changed, so callers can tell the UI to refresh
        // names.
        boolean user_change = false;
        if (uid == null) {
            return user_change;
        }
        if (uid.equals(current_uid)) {
            // The DAO is fetched up front but used only when a change has to be written.
            UserDao userDao = DBHelper.getHelper().getSession().getUserDao();
            User targetUser = DBHelper.getHelper().getTargetUser(current_uid);
            if (targetUser == null) {
                return user_change;
            }
            Log.i(TAG, "targetUser:" + targetUser.getNick() + "current_uid :" + current_uid);
            // Each field is compared separately so that one update covers any combination of
            // changes.
            if (!targetUser.getNick().equals(nick)) {
                targetUser.setNick(nick);
                user_change = true;
            }
            if (!targetUser.getAvatar_path().equals(avatarPath)) {
                targetUser.setAvatar_path(avatarPath);
                user_change = true;
            }
            if (user_change) {
                userDao.update(targetUser);
            }
        }
        return user_change;
    }

    /**
     * 处理撤回信息
     * 发送撤回消息成功后,接收处理-保存 并刷新界面       刷新联系人
     */
    public void withDrawMsg(String withdraw_contents) {
        // The payload names the withdrawn message by its client_content_id, which is the sender's
        // local timestamp set in sendMsg, so the lookup works even before a server content id is
        // known.
        OffLineMsg.Send send = JsonParserIM.getObject(OffLineMsg.Send.class, withdraw_contents);
        if (send == null) {
            return;
        }
        Message msg = getMsgByClientId(send.getClient_content_id());
        if (msg == null) {
            return;
        }
        // The row is kept and only its type changes, so history still shows a placeholder at the
        // same position.
        msg.setMsg_type(MSG_TYPE_WITHDRAW_RECEIVE);
        updateMsg(msg);
        Log.i(TAG, "撤回更新数据库:" + JsonParserIM.objectToString(msg));
        // The sender is copied from the stored row, so the open-chat check below compares against
        // the local record and not against the payload.
        send.setSend_uid(msg.getSend_uid());
        //刷新联系人撤回状态
        ContactHelper.getHelper().setWithDrawLastContent(msg, msg.getSend_uid());

        if (msgPushListener != null && current_send_uid != null && send.getSend_uid().equals(current_send_uid)) {
            //在列表界面更新撤回信息
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is checked again because removeMsgListener may run between post
                    // and run.
                    if (msgPushListener == null) {
                        return;
                    }
                    msgPushListener.onMsgWithDraw(msg);
                }
            });
        }
    }

    /**
     * 保存推送的消息
     */
    public void saveMsg(String msgContent) {
        Message msg = JsonParserIM.getObject(Message.class, msgContent);
        if (msg == null) {
            //消息格式异常
            return;
        }

        String type = msg.getType();
        // The receiver fields describe the logged-in user on incoming pushes, so this refreshes
        // the local profile before the message is shown.
        boolean user_change = synUserInfo(msg.getReceive_uid(), msg.getReceive_name(), msg.getReceive_avatar());
        switch (type) {
            case SINGLE:
                String msg_type = msg.getMsg_type();
                // isui and match messages are control traffic (see sendNoUiMsg) and are neither
                // stored nor shown.
                if (msg_type.equals(MSG_TYPE_IS_UI)) {

                    //发送无意义的文本  无需显示
                    return;
                }
                if (msg_type.equals(MSG_TYPE_MATCH)) {
                    //发送无意义的文本  无需显示
                    return;
                }
                Log.i(TAG, "current_send_uid:" + current_send_uid);
                // The push is handled as read only when a UI listener is registered and the open
                // chat is with this sender; otherwise it is stored and counted as unread.
                if (msgPushListener != null && current_send_uid != null && msg.getSend_uid().equals(current_send_uid)) {
                    //在聊天界面
                    // 通知服务端已接收该消息
                    ImSDK.getHelper().getImEngine().sendReceiveTargetContentMsg(msg.getContent_id());
                    saveMsgToDB(msg);
                    Log.i(TAG, "push msg:" + JsonParserIM.objectToString(msg));
                    // true tells ContactHelper that the message is being viewed; the else branch
                    // passes false.
                    ContactHelper.getHelper().synMsg(msg, true);
                    //在主线程通知界面插入消息
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (msgPushListener == null) {
                                return;
                            }
                            Log.i(TAG, "user change:" + user_change);
                            // user_change lets the chat screen redraw the user's own name and
                            // avatar when synUserInfo changed them.
                            msgPushListener.onMsgPush(msg, user_change);
                        }
                    });


                } else {
                    //保存当前信息,并刷新联系人
                    saveMsgToDB(msg);
                    ContactHelper.getHelper().synMsg(msg, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存至数据库
     */
    public void saveMsgToDB(Message msg) {
        // Any other message type is dropped silently; the whitelist holds eight types, including
        // both withdraw types.
        String msg_type = msg.getMsg_type();
        //仅保存以下类型的消息
        if (msg_type.equals(MSG_TYPE_TEXT) || msg_type.equals(MSG_TYPE_ADD_FRIEND) || msg_type.equals(MSG_TYPE_VOICE) || msg_type.equals(MSG_TYPE_VOICE_TEMP) || msg_type.equals(MSG_TYPE_IMG) || msg_type.equals(MSG_TYPE_EXT) || msg_type.equals(MSG_TYPE_WITHDRAW) || msg_type.equals(MSG_TYPE_WITHDRAW_RECEIVE)) {
            String receive_uid = msg.getReceive_uid();
            // The conversation key is derived from both user ids; getMsg computes it the same way
            // to query a conversation, so the two must stay in step.
            String unique = UniqueUtil.createMD5(msg.getSend_uid(), receive_uid);
            Log.i(TAG, "saveMsgToDB:" + unique);
            msg.setUnique(unique);
            addMsg(msg);
        }
    }

    /**
     * 分页查询本地会话消息
     */
    private void getMsg(final String send_uid, final String receive_uid,
                        final int offset,
                        long sendTime, final MsgNotifyListener listListener, final boolean net_work, final int page_size) {
        // The query runs on a greenDAO async session, and the result arrives through the listener
        // set below.
        final AsyncSession asyncSession = DBHelper.getHelper().getSession().startAsyncSession();

        MessageDao messageDao = DBHelper.getHelper().getSession().getMessageDao();
        String unique = UniqueUtil.createMD5(send_uid, receive_uid);
        Query<Message> build;
        // Offset 1 means the first page, starting from the newest message; later pages use
        // sendTime as a cursor and take only messages older than it.
        if (offset == 1) {
            build = messageDao.queryBuilder()
                    .where(MessageDao.Properties.Unique.eq(unique))
                    .offset(0)
                    //因为后续需要判断是否有消息 所以先多加一条
                    .limit(page_size)
                    .orderDesc(MessageDao.Properties.Send_time).build().forCurrentThread();
        } else {
            build = messageDao.queryBuilder()
                    .where(MessageDao.Properties.Unique.eq(unique), MessageDao.Properties.Send_time.lt(sendTime))
                    //因为后续需要判断是否有消息 所以先多加一条
                    .limit(page_size)
                    .orderDesc(MessageDao.Properties.Send_time).build().forCurrentThread();
        }

        asyncSession.setListenerMainThread(new AsyncOperationListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                List<Message> messages = (List<Message>) operation.getResult();
                boolean hasMore = false;
                // The query asks for page_size rows; getting all of them means older ones exist.
                // With page_size 11: 11 rows, the eleventh (oldest) is dropped and hasMore is
                // true; 7 rows are kept and hasMore is false.
                if (messages.size() > page_size - 1) {
                    messages.remove(messages.size() - 1);
                    hasMore = true;
                }
                // Rows arrive newest first; Message's own ordering re-sorts them for display.
                Collections.sort(messages);
                List<Message> messageList = setMsgAvatarAndNick(send_uid, messages);
                ImLog.i(TAG, "消息数:" + JsonParserIM.objectToString(messageList), null);
                if (listListener != null) {
                    // Passes along the online flag and peer name that getChattingHistory stored
                    // before calling, plus whether the data came after an online fetch.
                    listListener.onMessageNotify(messageList, offset, hasMore, currentUserOnLine, currentUserName, net_work);
                }
            }
        });
        asyncSession.queryList(build);
    }

    /**
     * 为消息设置头像和昵称
     */
    private List<Message> setMsgAvatarAndNick(String send_uid, List<Message> messages) {
        // 此处为了名字数据一致性  接收 发送关于对方的名字和信息需要同时更改
        User targetUser = DBHelper.getHelper().getTargetUser(current_uid);
        // If either record is missing, the messages are returned with whatever names they already
        // hold.
        if (targetUser == null) {
            return messages;
        }
        Friend targetContact = ContactHelper.getHelper().getTargetContact(send_uid, current_uid);
        if (targetContact == null) {
            return messages;
        }
        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            // Messages from neither user are left as they are.
            if (message.getSend_uid().equals(current_uid)) {
                message.setSend_avatar(setNotNull(targetUser.getAvatar_path()));
                message.setSend_name(setNotNull(targetUser.getNick()));
            }
            if (message.getSend_uid().equals(send_uid)) {
                message.setSend_avatar(setNotNull(targetContact.getAvatar_path()));
                message.setSend_name(setNotNull(targetContact.getNick()));
            }
        }
        return messages;
    }

    private void addMsg(Message msg) {
        DaoSession session = DBHelper.getHelper().getSession();
        MessageDao messageDao = session.getMessageDao();

        // Looks for existing rows with the same server content id to avoid storing a message
        // twice.
        List<Message> messages = messageDao.queryBuilder().where(MessageDao.Properties.Content_id.eq(msg.getContent_id())).build().forCurrentThread().list();
        // && binds tighter than ||, so the insert is skipped when (a row with this content_id
        // exists and the id is non-zero) or the id was marked in filterMap. Locally created
        // messages with content_id 0 always pass the first test; filterMap.get returns null for
        // ids never marked.
        if (messages.size() > 0 && msg.getContent_id() != 0 || filterMap.get(msg.getContent_id()) != null && filterMap.get(msg.getContent_id())) {
            //数据重复或者需要过滤
            Log.i(TAG, "数据重复或者需要过滤");
            return;
        } else {
            messageDao.insert(msg);
        }

    }

    /**
     * 删除信息
     */
    public void removeMessage(Message msg) {
        DaoSession session = DBHelper.getHelper().getSession();
        MessageDao messageDao = session.getMessageDao();
        // Deletes only the row; the contact list is not touched.
        messageDao.delete(msg);
    }

    /**
     * 删除信息,同时需要更新会话列表
     */
    public void removeMessage(Message msg, List<Message> lastMsg, String refresh_uid) {
        DaoSession session = DBHelper.getHelper().getSession();
        MessageDao messageDao = session.getMessageDao();
        messageDao.delete(msg);
        // ContactHelper recomputes the conversation's last-message preview for refresh_uid after
        // the delete.
        ContactHelper.getHelper().setLastContent(msg, refresh_uid);
    }

    /**
     * 删除信息,同时需要更新会话列表
     */
    public void removeMessage(Message msg, String refresh_uid) {
        DaoSession session = DBHelper.getHelper().getSession();
        MessageDao messageDao = session.getMessageDao();
        messageDao.delete(msg);
        ContactHelper.getHelper().setLastContent(msg, refresh_uid);
    }

    /**
     * 进入消息界面，拉取离线消息
     */

    public void getOffLineMsg(final String send_uid, final String receive_uid, final OffLineListener lineListener) {
        // Returns with no callback when the engine is not available, so lineListener is never
        // called in that case.
        ImEngine222 imEngine = ImSDK.getHelper().getImEngine();
        if (imEngine == null) {

            return;
        }
        imEngine.getOffLineMsg(send_uid, new MsgSendListener() {
            @Override
            public void onSuccess(String body, long send_time) {

                List<Message> offline_history = new ArrayList<>();
                OffLineMsg offLineMsg = JsonParserIM.getObject(OffLineMsg.class, body);
                // Each entry becomes a Message tied to this conversation's key, with content_id
                // and send_time parsed from strings.
                List<OffLineMsg.ContentListBean> content_list = offLineMsg.getContent_list();
                synUserInfo(offLineMsg.getUid(), offLineMsg.getName(), offLineMsg.getAvatar());
                for (int i = 0; i < content_list.size(); i++) {
                    OffLineMsg.ContentListBean contentListBean = content_list.get(i);
                    String unique = UniqueUtil.createMD5(send_uid, receive_uid);
                    Message off_Message = new Message(null,
                            offLineMsg.getSend_uid(),
                            offLineMsg.getUid(),
                            Integer.valueOf(contentListBean.getContent_id()),
                            Long.valueOf(contentListBean.getSend_time()),
                            contentListBean.getContent(),
                            MsgHelper.SINGLE,
                            unique,
                            null,
                            contentListBean.getMsg_type(),
                            contentListBean.getClient_content_id()
                    );
                    addMsg(off_Message);
                    // Each parsed entry is added to the returned list whether or not addMsg stored
                    // it.
                    offline_history.add(off_Message);
                }
                // The server is told that offline messages were received, and the unread count is
                // cleared, only when at least one arrived.
                if (content_list.size() > 0) {
                    ImSDK.getHelper().getImEngine().sendReceiveOffLineMsgSuccess(send_uid);

                    ContactHelper.getHelper().clearTargetUnRead(send_uid, offLineMsg.getUid());
                }

                Collections.sort(offline_history);
                // Sorted and given names in the same way as getMsg results, so the caller can
                // merge the two lists.
                offline_history = setMsgAvatarAndNick(send_uid, offline_history);
                if (lineListener != null) {
                    lineListener.offLineList(offline_history);
                }
            }

            @Override
            public void onFail(long send_time) {
            }
        });
    }

    /**
     * Online flag and peer name from the last getChattingHistory call; "0" and "" mean unknown or
     * offline and are passed to MsgNotifyListener.
     */
    private String currentUserOnLine = "0";
    private String currentUserName = "";


    /**
     * 获取聊天历史记录
     */
    public void getChattingHistory(final String send_uid, final String receive_uid, final int offset, final Long unix_time, final MsgNotifyListener listListener) {
        // Marks this peer's chat as open; saveMsg and withDrawMsg deliver UI pushes only for this
        // sender.
        current_send_uid = send_uid;
        // Only the first page pulls offline messages from the server first; later pages read local
        // storage only.
        if (offset == 1) {
            ImEngine222 imEngine = ImSDK.getHelper().getImEngine();
            if (imEngine == null) {
                currentUserOnLine = "0";
                currentUserName = "";
                // Without an engine, the local page is loaded with net_work false.
                getMsg(send_uid, receive_uid, offset, unix_time, listListener, false, PAGE_SIZE);
            } else {
                imEngine.getOffLineMsg(send_uid, new MsgSendListener() {
                    @Override
                    public void onSuccess(String body, long send_time) {
                        OffLineMsg offLineMsg = JsonParserIM.getObject(OffLineMsg.class, body);
                        List<OffLineMsg.ContentListBean> content_list = offLineMsg.getContent_list();
                        // A temporary contact is added from the offline reply, so a peer who is
                        // not yet a friend still appears in the list.
                        ContactHelper.getHelper().addTempContact(offLineMsg);
                        synUserInfo(offLineMsg.getUid(), offLineMsg.getName(), offLineMsg.getAvatar());
                        String unique = UniqueUtil.createMD5(send_uid, receive_uid);
                        for (int i = 0; i < content_list.size(); i++) {
                            OffLineMsg.ContentListBean contentListBean = content_list.get(i);
                            Message off_Message = new Message(null,
                                    offLineMsg.getSend_uid(),
                                    offLineMsg.getUid(),
                                    Integer.valueOf(contentListBean.getContent_id()),
                                    Long.valueOf(contentListBean.getSend_time()),
                                    contentListBean.getContent(),
                                    MsgHelper.SINGLE,
                                    unique,
                                    null,
                                    contentListBean.getMsg_type(),
                                    contentListBean.getClient_content_id()
                            );
                            addMsg(off_Message);
                        }
                        if (content_list.size() > 0) {
                            ImSDK.getHelper().getImEngine().sendReceiveOffLineMsgSuccess(send_uid);
                        }

                        // Unlike getOffLineMsg, unread is cleared even when the offline list is
                        // empty.
                        ContactHelper.getHelper().clearTargetUnRead(send_uid, offLineMsg.getUid());
                        currentUserOnLine = offLineMsg.getSend_uid_isOnline();
                        currentUserName = offLineMsg.getSend_name();
                        // The local query starts only after the offline messages are stored, so
                        // the first page includes them.
                        getMsg(send_uid, offLineMsg.getUid(), offset, unix_time, listListener, true, PAGE_SIZE);
                    }

                    @Override
                    public void onFail(long send_time) {
                        // On failure the chat still opens from local data, with the peer shown as
                        // offline.
                        currentUserOnLine = "0";
                        currentUserName = "";
                        getMsg(send_uid, receive_uid, offset, unix_time, listListener, false, PAGE_SIZE);
                    }
                });
            }
        } else {
            getMsg(send_uid, receive_uid, offset, unix_time, listListener, true, PAGE_SIZE);
        }

    }

    /**
     * 点击历史数据
     */
    public void getHistory(String send_uid, String receive_uid, int offset, Long unix_time, int
            pageSize, MsgNotifyListener listListener) {
        if (offset == 1) {
            // Both branches make the same call with the caller's page size; offset selects
            // first-page or cursor paging in getMsg.
            getMsg(send_uid, receive_uid, offset, unix_time, listListener, true, pageSize);
        } else {
            getMsg(send_uid, receive_uid, offset, unix_time, listListener, true, pageSize);
        }

    }


    /**
     * Only one listener is held; setting a new one replaces the old one.
     */
    private MsgPushListener msgPushListener;

    /**
     * Not read anywhere in this class.
     */
    private SingleMsgListener currentSingleMsgListener;

    /**
     * 去除消息接收监听
     */

    public void removeMsgListener() {
        // Clearing this stops UI pushes; incoming messages are still stored and counted through
        // ContactHelper.
        this.msgPushListener = null;
    }

    /**
     * 消息接收监听
     */

    public void setMsgPushListener(MsgPushListener receiveListener) {
        this.msgPushListener = receiveListener;
    }


    /**
     * 发送自定义消息
     */
    public void sendCustomMsg(final String mine_uid, String mine_name, String receive_uid,
                              String msg, SingleMsgListener listener) {

        // Wraps the text with the sender's id and name as JSON and sends it as type ext, which
        // saveMsgToDB stores.
        CustomMsg contentBean = new CustomMsg(mine_uid, mine_name, msg);
        String json = JsonParserIM.objectToString(contentBean);
        sendMsg(json, MSG_TYPE_EXT, receive_uid, listener);
    }


    /**
     * 发送无需界面显示的消息
     */
    public void sendNoUiMsg(String mine_uid, String receive_uid, MsgSendListener listener) {
        long unix = IMUnixUtil.getUnix();
        CustomMsg contentBean = new CustomMsg("no_ui", mine_uid, "no_ui");
        String json = JsonParserIM.objectToString(contentBean);
        // Sent as type isui, which the receiver's saveMsg discards; the message is not stored
        // locally either.
        ImSDK.getHelper().getImEngine().sendSingleMsg(receive_uid, json, unix, MSG_TYPE_IS_UI, listener);


    }

    /**
     * 重发消息主方法
     */
    public void restartMsg(Message message, SingleMsgListener listener) {
        // Reuses the original send_time, which sendMsg also used as client_content_id, so the
        // resend keeps the message's identity.
        ImSDK.getHelper().getImEngine().sendSingleMsg(message.getReceive_uid(), message.getContent(), message.getSend_time(), message.getMsg_type(), listener);

    }

    /**
     * 发送撤回消息
     */
    public void sendWithDrawMsg(long withdraw_cient_content_id, MsgSendListener listener) {
        // The engine sends the withdraw request; the local row changes only when withDrawMsg
        // handles the echoed payload.
        ImSDK.getHelper().getImEngine().sendWithdrawMsg(withdraw_cient_content_id, listener);
    }

    /**
     * 发送消息主方法
     */

    public void sendMsg(String content, String msg_type, String receive_uid, SingleMsgListener singleMsgListener) {
        //创建本地时间戳
        long unix_time = IMUnixUtil.getUnix();
        //创建自己的数据源, content_id 暂为0, 本地时间戳同时作为 client_content_id
        Message message = new Message(
                null,
                current_uid,
                receive_uid,
                0, unix_time,
                content,
                SINGLE,
                "",
                SEND_STATE_SENDING,
                msg_type,
                unix_time
        );

        // Stored before sending so it shows right away; saveMsgToDB fills in the conversation key,
        // overwriting the empty unique.
        saveMsgToDB(message);
        //同步至联系人列表
        ContactHelper.getHelper().synMsg4Self(message);

        // If the user record is missing, an empty User is used, and setNotNull turns its null
        // fields into empty strings.
        User targetUser = DBHelper.getHelper().getTargetUser(current_uid);
        if (targetUser == null) {
            targetUser = new User();
        }
        // Name and avatar are set after saving so the onStart callback can draw the bubble.
        message.setSend_name(setNotNull(targetUser.getNick()));
        message.setSend_avatar(setNotNull(targetUser.getAvatar_path()));
        if (singleMsgListener != null) {
            // onStart runs before the engine call, so the UI has the message before any send
            // result arrives.
            singleMsgListener.onStart(message, unix_time);
        }
        ImSDK.getHelper().getImEngine().sendSingleMsg(receive_uid, content, unix_time, msg_type, singleMsgListener);
    }


    /**
     * 消息重发 case 1 文本
     */
    public void repeatTextMsg(String content, String receive_uid, String client_content_id) {
        long unix_time = IMUnixUtil.getUnix();
        // Each resend gets a fresh timestamp but keeps the original client_content_id, so the
        // receiver can match it to the message; the image and custom-message variants below differ
        // only in type.
        ImSDK.getHelper().getImEngine().repeatMsg(content, receive_uid, client_content_id, unix_time, MSG_TYPE_TEXT);
    }

    /**
     * 消息重发 case 2 自定义类型
     */
    public void repeatCustomMsg(String content, String receive_uid, String client_content_id) {
        long unix_time = IMUnixUtil.getUnix();
        ImSDK.getHelper().getImEngine().repeatMsg(content, receive_uid, client_content_id, unix_time, MSG_TYPE_EXT);
    }

    /**
     * 消息重发 case 3 img发送
     */
    public void repeatImgMsg(String content, String receive_uid, String client_content_id) {
        long unix_time = IMUnixUtil.getUnix();
        ImSDK.getHelper().getImEngine().repeatMsg(content, receive_uid, client_content_id, unix_time, MSG_TYPE_IMG);
    }

    /**
     * 更新消息
     */

    public void updateMsg(Message msg) {
        DaoSession session = DBHelper.getHelper().getSession();
        MessageDao messageDao = session.getMessageDao();
        // Writes every column of msg back to its row by primary key.
        messageDao.update(msg);
    }

    /**
     * 按发送时间得到具体的消息
     */
    public Message getTargetMsg(long send_time) {
        DaoSession session = DBHelper.getHelper().getSession();
        MessageDao messageDao = session.getMessageDao();
        // greenDAO's unique() returns null when nothing matches and throws if several rows share
        // this send_time.
        return messageDao.queryBuilder()
                .where(MessageDao.Properties.Send_time.eq(send_time))
                .build()
                .forCurrentThread()
                .unique();
    }


    /**
     * Looks a message up by the sender's local id; used by withDrawMsg. Has the same unique()
     * behaviour as getTargetMsg.
     */
    public Message getMsgByClientId(long client_content_id) {
        DaoSession session = DBHelper.getHelper().getSession();
        MessageDao messageDao = session.getMessageDao();
        return messageDao.queryBuilder()
                .where(MessageDao.Properties.Client_content_id.eq(client_content_id))
                .build()
                .forCurrentThread()
                .unique();
    }

    private String setNotNull(String s) {
        if (s == null) {
            return "";
        }
        return s;
    }

    /**
     * Server content ids to refuse in addMsg; entries are only ever added.
     */
    private LongSparseArray<Boolean> filterMap = new LongSparseArray<>();

    /**
     * Any later attempt to store a message with this content id, from a push or from the offline
     * list, is skipped.
     */
    public void putFilterMsg(long msg_id) {
        filterMap.put(msg_id, true);
    }


}
