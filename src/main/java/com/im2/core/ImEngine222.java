/*
 * Keeps one WebSocket connection to an IM server. init builds the client, sends an authentication
 * frame on open, and routes each incoming JSON frame by its type field. Outgoing requests register
 * a MsgSendListener in sendMap under a client_content_id; a server reply carrying that id calls
 * onSuccess and removes the entry on the main-thread handler, while a close, an error or an error
 * frame calls onFail on every pending listener. A hands frame starts a repeating ping sender and a
 * watchdog that asks connectListener to reconnect if no hands or ping frame arrives within the
 * interval plus offset seconds. clearSocket sets a lock that makes later socket callbacks return
 * early, and init does not reset it.
 */
package com.im2.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.im2.config.ssl.IMConnectInfo;
import com.im2.config.ssl.Ping;
import com.im2.entity.OffLineMsg.Send;
import com.im2.helper.DBHelper;
import com.im2.helper.ImSDK;
import com.im2.interfaces.BaseConnectListener;
import com.im2.interfaces.ImMsgListener;
import com.im2.interfaces.MsgSendListener;
import com.im2.util.IMUnixUtil;
import com.im2.util.ImLog;
import com.im2.util.JsonParserIM;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class ImEngine222 {

    /**
     * Values of the type field in server frames; onMessage and onSocketConnect switch on them.
     */
    private static final String ERROR = "error";
    private static final String HANDS = "hands";
    private static final String PING = "ping";
    /**
     * 接收客户端单聊消息
     */
    private static final String SINGLE_MSG = "single_msg";
    /**
     * 客户端收到消息后的确认
     */
    private static final String RECEIVE_MSG = "single_msg_client_ack";
    private static final String SERVER_WITHDRAW_MESSAGE = "withdraw_message";//服务端通知客户端消息撤回
    private static final String SERVER_WITHDRAW_MESSAGE_ACK = "server_withdraw_message_ack";//客户端发起的消息撤回时  时间到了服务端返回的撤回成功与否
    private static final String WITHDRAW_MSG = "withdraw";

    /**
     * Server reply to a single_msg, routed to callBackListener by its client_content_id.
     */
    private static final String SINGLE_MSG_SERVER_ACK = "single_msg_server_ack";


    /**
     * Replaced on each init and null before the first one, so every sender checks it before use.
     */
    private WebSocketClient webSocketClient;
    private BaseConnectListener connectListener;
    /**
     * Heartbeat period in seconds, overwritten in init from the ping time of the connect info; one
     * ping frame goes out each period.
     */
    private int INTERVAL_SEC = 30;
    /**
     * Set by a hands frame and cleared by closeSocket or clearSocket; the ping runnable only
     * reschedules itself while it is true.
     */
    private boolean sendHeartBeat = false;
    /**
     * Main-looper handler that runs the watchdog and delivers listener callbacks and database
     * writes on the main thread, not on the socket thread that calls onMessage.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Grace seconds added to the watchdog delay: with a 30-second interval the watchdog fires 33
     * seconds after the last hands or ping frame.
     */
    private int offset = 3;
    /**
     * Pending requests keyed by client_content_id. Senders put from caller threads while
     * main-thread callbacks remove. A duplicate id overwrites the earlier listener, which then
     * gets no reply.
     */
    private Map<Long, MsgSendListener> sendMap = Collections.synchronizedMap(new HashMap<Long, MsgSendListener>());
    private ImMsgListener msgListener;
    private Context context;

    //clearSocket 时设为true  设定后所有的监听和重连都全部失效
    private boolean locked_all_listener = false;

    /**
     * Watchdog, posted after each hands or ping frame and removed on the next one, so it only runs
     * when the server stays silent past the deadline; it does not close the socket, it only asks
     * connectListener to reconnect.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            ImLog.e("im_log_tag", "心跳包超时未接收", context);
            if (connectListener != null) {
                connectListener.onNeedTryConnect();
            }
        }
    };

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs this
     * engine.
     */
    private Handler handsHandler = new Handler();
    /**
     * Sends one ping and reposts itself every INTERVAL_SEC seconds; once sendHeartBeat is false
     * the chain stops at its next run even if removeCallbacks missed it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (sendHeartBeat) {
                sendHeart();
                handsHandler.postDelayed(runnable, INTERVAL_SEC * 1000);
            }
        }
    };

    /**
     * Request and reply types for clearing unread content; the reply is matched by
     * client_content_id.
     */
    private static final String CLEAR_CONTENT_MSG = "clear_content";
    private static final String CLEAR_CONTENT_ACK = "clear_content_ack";
    private static final String GROUP = "group_msg";

    /**
     * Type used both for the offline-message request and for its reply, which is routed by
     * client_content_id.
     */
    private static final String SHOW_UNREAD_MSG = "show_unread_msg";

    /**
     * Types for confirming receipt of offline messages and for resending an older message.
     */
    private static final String CLEAR_SINGLE_CONTENT = "clear_single_content";
    private static final String OLDER_SINGLE_MSG = "old_single_msg";


    /**
     * connect() returns at once; the callbacks below run on the WebSocket library's own thread, so
     * handler is used to reach the main thread.
     */
    public void init(final IMConnectInfo response, final ImMsgListener msgListener, final Context context, BaseConnectListener connectListener) {
        this.connectListener = connectListener;
        this.msgListener = msgListener;
        this.context = context;
        // The ping time is narrowed to int seconds here, before any timer is started.
        INTERVAL_SEC = (int) response.getPing_time();

        String ws = response.getWs();

        //创建WebSocket对象并注册相关监听
        webSocketClient = new WebSocketClient(URI.create(ws), getDefaultParams()) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                ImLog.e("im_log_tag", "onOpen", context);

                //发送认证
                IMConnectInfo imConnectInfo = new IMConnectInfo();
                imConnectInfo.setType(response.getType());
                imConnectInfo.setKey(response.getKey());
                imConnectInfo.setUid(response.getUid());
                imConnectInfo.setTime(response.getTime());
                imConnectInfo.setToken(response.getToken());
                String s = JsonParserIM.objectToString(imConnectInfo);
                ImLog.e("im_log_tag", "send auth", context);
                // Authentication is the first frame on each connection; the server's hands reply
                // is what starts heartbeats in onSocketConnect.
                webSocketClient.send(s);
            }

            @Override
            public void onMessage(String message) {


                // After clearSocket every incoming frame is dropped, including hands and ping.
                if (locked_all_listener)
                    return;
                ImLog.e("im_log_tag", "message:" + message, context);
                // A frame that does not parse is only logged: nothing is dispatched and the shared
                // error flag keeps its value.
                IMConnectInfo object = JsonParserIM.getObject(IMConnectInfo.class, message);
                Log.i("im_log_tag","111111111111111111");
                if (object != null) {
                    // This switch only logs; the dispatch happens in onSocketConnect for every
                    // parsed frame.
                    switch (object.getType()) {
                        case HANDS:
                            ImLog.i("im_log_tag", "HANDS:" + message, context);
                            break;
                        case PING:
                            ImLog.i("im_log_tag", "PING:" + message, context);
                            break;
                        default:
                            ImLog.i("im_log_tag", "其他类型消息: type " + object.getType() + "--->msg --->:" + message, context);
                            break;
                    }
                    onSocketConnect(object, message);
                    // Any parsed frame, an error frame included, clears the shared error flag that
                    // the send methods check before writing.
                    ImSDK.getHelper().setError(false);
                } else {
                    ImLog.i("im_log_tag", "object为空 解析失败", context);
                }

            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                ImLog.e("im_log_tag", "onClose: reason" + reason + "code:" + code + "heart beat:" + sendHeartBeat, context);
                // The flag is set before the lock check, so senders refuse work even after
                // clearSocket.
                ImSDK.getHelper().setError(true);

                if (locked_all_listener) {
                    return;
                }
                // Stops both heartbeat timers and calls onFail on all pending listeners before a
                // reconnect is requested.
                closeSocket();

                // A reconnect is only requested while the helper reports a login, and the lock is
                // read again just before asking.
                if (connectListener != null && ImSDK.getHelper().getLogin()) {
                    if (locked_all_listener) {
                        return;
                    }
                    connectListener.onNeedTryConnect();
                }
            }

            @Override
            public void onError(Exception ex) {
                // onError only closes and fails pending requests; reconnecting is requested from
                // onClose.
                ImSDK.getHelper().setError(true);
                if (locked_all_listener)
                    return;
                ex.printStackTrace();
                ImLog.e("im_log_tag", "onError: " + ex.getMessage(), context);

                closeSocket();
            }
        };

        //执行连接
        webSocketClient.connect();
    }

    /**
     * Extra handshake headers: a fixed Origin value sent with the upgrade request.
     */
    private Map<String, String> getDefaultParams() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("origin", "im-origin.example");
        return stringStringHashMap;
    }


    //关闭socket
    public void clearSocket() {
        // The lock is set before close() so the onClose it causes returns without reconnecting.
        // Pending listeners get onFail but stay in sendMap.
        sendHeartBeat = false;
        locked_all_listener = true;
        handsHandler.removeCallbacks(runnable);

        if (webSocketClient != null && !webSocketClient.isClosed()) {
            webSocketClient.close();
        }

        handler.removeCallbacks(heartBeatRunnable);
        callBackFailListener();
    }

    //关闭Socket

    private void closeSocket() {
        //关闭心跳检测功能
        sendHeartBeat = false;
        //关闭心跳发送机制
        handsHandler.removeCallbacks(runnable);
        //关闭心跳超时验证机制
        handler.removeCallbacks(heartBeatRunnable);

        // Listeners are failed before the socket is closed, and close errors are swallowed so the
        // timers are stopped in any case.
        callBackFailListener();
        try {
            if (webSocketClient != null && !webSocketClient.isClosed()) {
                webSocketClient.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Iterates a copy taken under the map lock, so listeners may change sendMap during onFail.
     * Entries are not removed, so a later reply with the same id can still call onSuccess after
     * onFail. Runs on the calling thread, not on handler.
     */
    private void callBackFailListener() {
        Map<Long, MsgSendListener> copy;
        synchronized (sendMap) {
            copy = new HashMap<>(sendMap);
        }
        for (Map.Entry<Long, MsgSendListener> entry : copy.entrySet()) {
            MsgSendListener sendListener = entry.getValue();
            if (sendListener != null) {
                sendListener.onFail(entry.getKey());
            }
        }
    }

    /**
     * Replies with a client_content_id go to callBackListener; withdraw notices and unknown types
     * are written to the database and passed to msgListener on the main thread.
     */
    private void onSocketConnect(final IMConnectInfo info, final String message) {
        switch (info.getType()) {
            case HANDS:
                // Saves the handshake info, restarts the watchdog and the ping loop, then reports
                // the unread messages from the frame.
                DBHelper.getHelper().saveHandsInfo(info);
                //关闭心跳超时验证机制
                handler.removeCallbacks(heartBeatRunnable);

                //开启心跳包发送机制
                connectHands();

                //启动心跳超时验证机制
                handler.postDelayed(heartBeatRunnable, (INTERVAL_SEC + offset) * 1000);

                if (connectListener != null) {
                    connectListener.onConnectSuccess(info.getUnreadMsg());
                }

                break;
            // A server ping only moves the watchdog deadline forward by INTERVAL_SEC plus offset
            // seconds.
            case "ping":
                //关闭心跳超时验证机制
                handler.removeCallbacks(heartBeatRunnable);

                //启动心跳超时验证机制
                handler.postDelayed(heartBeatRunnable, (INTERVAL_SEC + offset) * 1000);
                break;
            //错误处理
            case ERROR:
                // For code 99999 the socket is closed, which already fails pending listeners, so
                // the later failure pass is skipped and onFail is not called twice. Other codes
                // leave the socket open but fail every pending request.
                if (info.getError_code().equals("99999")){
                    closeSocket();
                }
                if (connectListener != null) {
                    connectListener.onConnectError(info.getMsg(), info.getError_code());
                }
                //回调操作失败
                if (!info.getError_code().equals("99999")) {
                    callBackFailListener();
                }
                break;
            // These three replies complete the request registered under the frame's
            // client_content_id.
            case CLEAR_CONTENT_ACK:
                callBackListener(info.getClient_content_id(),message);
                break;
            case SHOW_UNREAD_MSG://获取未读消息
                callBackListener(info.getClient_content_id(),message);
                break;
            case SINGLE_MSG_SERVER_ACK://发送普通消息返回
                callBackListener(info.getClient_content_id(),message);
                break;
            // The stored message is updated before msgListener is told, both on the main thread.
            case SERVER_WITHDRAW_MESSAGE:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DBHelper.getHelper().withDrawMsg(message);
                        if (msgListener != null) {
                            msgListener.withDrawMessage(message);
                        }
                    }
                });
                break;
            case SERVER_WITHDRAW_MESSAGE_ACK:
                ImLog.i("im_log_tag","撤回成功",context);
                callBackListener(info.getClient_content_id(),message);
                break;
            // Any unlisted type, incoming single_msg frames included, is treated as a chat
            // message: stored first, then passed to msgListener.
            default:
                Log.i("im_log_tag","2222222222222");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DBHelper.getHelper().saveMsg(message);
                        if (msgListener != null) {
                            msgListener.onMessage(message);
                        }
                    }
                });

                break;
        }
    }

    /*处理返回监听
    *
    * */
    private void callBackListener(final long client_content_id, final String message) {
        // The lookup runs on the socket thread, but onSuccess and the removal run later on the
        // main thread; an id with no registered listener is ignored.
        MsgSendListener msgSendListener = sendMap.get(client_content_id);
        if (msgSendListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    msgSendListener.onSuccess(message,client_content_id);
                    synchronized (sendMap) {
                        sendMap.remove(client_content_id);
                    }
                }
            });
        }
    }

    /**
     * Removing before posting keeps a single ping chain alive when hands frames repeat; the first
     * ping goes out INTERVAL_SEC seconds after the hands frame.
     */
    private void connectHands() {
        sendHeartBeat = true;
        handsHandler.removeCallbacks(runnable);
        handsHandler.postDelayed(runnable, INTERVAL_SEC * 1000);
    }

    /**
     * Send failures are only logged; recovery relies on the watchdog firing when no server ping
     * arrives.
     */
    private void sendHeart() {
        Ping ping = new Ping();
        ping.setType("ping");
        String s1 = JsonParserIM.objectToString(ping);
        ImLog.e("im_log_tag", "发送心跳包:" + s1, context);
        try {
            if (webSocketClient != null && !webSocketClient.isClosed()) {
                webSocketClient.send(s1);
            }
        }catch (Exception e){
            ImLog.e("im_log_tag","心跳包发送异常，等待重启",context);
        }

    }

    /**
     * True from a hands frame until the next close, i.e. while the ping loop runs.
     */
    public boolean getHeartConnect(){
        return sendHeartBeat;
    }

    //清除未读消息
    public void sendClearUnReadMsg(MsgSendListener sendListener){
        // The current time from IMUnixUtil serves as client_content_id, so two requests with the
        // same value share one key and the later listener replaces the earlier one.
        long aLong = IMUnixUtil.getUnix();
        if (ImSDK.getHelper().getError()){
            if (sendListener != null){
                sendListener.onFail(aLong);
            }
            ImLog.e("im_log_tag","sendClearUnReadMsg  网络异常",context);
            return;
        }

        sendMap.put(aLong,sendListener);
        IMConnectInfo imConnectInfo = new IMConnectInfo();
        imConnectInfo.setType(CLEAR_CONTENT_MSG);
        imConnectInfo.setClient_content_id(aLong);
        String s = JsonParserIM.objectToString(imConnectInfo);
        // With a closed socket the request stays in sendMap with no callback until a later close,
        // error or error frame fails it.
        if (webSocketClient != null && !webSocketClient.isClosed()){
            webSocketClient.send(s);
        }
    }

    //获取离线消息
    public void getOffLineMsg(String send_uid, MsgSendListener sendListener) {
        // Same time-based id as sendClearUnReadMsg; a send exception fails and unregisters the
        // request, while a closed socket leaves it pending.
        long aLong = IMUnixUtil.getUnix();
        if (ImSDK.getHelper().getError()){
            if (sendListener != null){
                sendListener.onFail(aLong);
            }
            ImLog.e("im_log_tag","getOffLineMsg  网络异常",context);
            return;
        }
        sendMap.put(aLong,sendListener);
        Send send = new Send();
        send.setSend_uid(send_uid);
        send.setClient_content_id(aLong);
        send.setType(SHOW_UNREAD_MSG);
        String s = JsonParserIM.objectToString(send);
        ImLog.e("im_log_tag", "getOffLineMsg:" + s, context);
        try {
            if (webSocketClient != null && !webSocketClient.isClosed()) {
                webSocketClient.send(s);
            }
        } catch (Exception e) {
            if (sendListener != null) {
                sendListener.onFail(aLong);
            }
            sendMap.remove(aLong);
        }
    }

    //发送单人图片信息
    public void sendSinglePic(String receive_uid, String content, long clientContentId, MsgSendListener sendListener){
        if (ImSDK.getHelper().getError()){
            if (sendListener != null){
                sendListener.onFail(clientContentId);
            }
            ImLog.e("im_log_tag","sendSinglePic网络异常",context);
            return;
        }
        // Registered before sending, so a fast reply still finds the listener; a closed socket or
        // a send exception fails and unregisters it at once.
        sendMap.put(clientContentId, sendListener);
        Send send = new Send();
        send.setReceive_uid(receive_uid);
        send.setContent(content);
        send.setClient_content_id(clientContentId);
        // Differs from sendSingleMsg only in that msg_type is fixed to img.
        send.setMsg_type("img");
        send.setType(SINGLE_MSG);
        String s = JsonParserIM.objectToString(send);
        Log.i("im_log_tag","sendSingleMsg:" + s);
        try {
            if (webSocketClient != null && !webSocketClient.isClosed()) {
                webSocketClient.send(s);
            } else {
                if (sendListener != null) {
                    sendListener.onFail(clientContentId);
                }
                sendMap.remove(clientContentId);
            }
        } catch (Exception e) {
            if (sendListener != null) {
                sendListener.onFail(clientContentId);
            }
            sendMap.remove(clientContentId);
        }
    }

    /**
     * 重发消息
     *
     * @param sender_uid 发送方uid
     * @param receiverid 接收方uid
     * @param content 消息内容
     * @param clientContentId 发送消息的时客户端内容id
     * @param msgType 消息类型
     */
    public void repeatMsg(String sender_uid, String receiverid,String content, long clientContentId,String msgType){
        // No listener is registered: with the error flag set the call is only logged, and send
        // exceptions are ignored. The frame uses the old_single_msg type and carries the sender
        // uid too.
        if (ImSDK.getHelper().getError()){
            ImLog.e("im_log_tag","repeatMsg网络异常",context);
            return;
        }

        Send send = new Send();
        send.setReceive_uid(receiverid);
        send.setSend_uid(sender_uid);
        send.setContent(content);
        send.setClient_content_id(clientContentId);
        send.setMsg_type(msgType);
        send.setType(OLDER_SINGLE_MSG);
        String s = JsonParserIM.objectToString(send);
        Log.i("im_log_tag","repeatMsg:" + s);
        try {
            if (webSocketClient != null && !webSocketClient.isClosed()) {
                webSocketClient.send(s);
            }
        } catch (Exception e) {
        }
    }

    /**
     *
     * @param clientContentId 需要撤回的客户端消息id
     * @param sendListener 回调
     */
    public void sendWithdrawMsg(long clientContentId,MsgSendListener sendListener){
        // Registers under the id of the message being withdrawn, so the
        // server_withdraw_message_ack with that id completes it; a still-pending send under the
        // same id has its listener replaced.
        if (ImSDK.getHelper().getError()){
            if (sendListener != null){
                sendListener.onFail(clientContentId);
            }
            Log.i("im_log_tag","sendWithdrawMsg网络异常");
            return;
        }
        sendMap.put(clientContentId, sendListener);
        Send send = new Send();
        send.setClient_content_id(clientContentId);
        send.setType(WITHDRAW_MSG);
        String s = JsonParserIM.objectToString(send);
        Log.i("im_log_tag","sendWithdrawMsg:" + s);
        try {
            if (webSocketClient != null && !webSocketClient.isClosed()) {
                webSocketClient.send(s);
            } else {
                if (sendListener != null) {
                    sendListener.onFail(clientContentId);
                }
                sendMap.remove(clientContentId);
            }
        } catch (Exception e) {
            if (sendListener != null) {
                sendListener.onFail(clientContentId);
            }
            sendMap.remove(clientContentId);
        }

    }

    //发送单人消息
    public void sendSingleMsg(String receive_uid, String content, long clientContentId, String msgType, MsgSendListener sendListener) {
        // The listener is completed by a single_msg_server_ack with the same client_content_id, or
        // failed by a close, an error or an error frame.
        if (ImSDK.getHelper().getError()){
            if (sendListener != null){
                sendListener.onFail(clientContentId);
            }
            ImLog.e("im_log_tag","sendSingleMsg网络异常",context);
            return;
        }
        sendMap.put(clientContentId, sendListener);
        Send send = new Send();
        send.setReceive_uid(receive_uid);
        send.setContent(content);
        send.setClient_content_id(clientContentId);
        send.setMsg_type(msgType);
        send.setType(SINGLE_MSG);
        String s = JsonParserIM.objectToString(send);
        Log.i("im_log_tag","sendSingleMsg:" + s);
        try {
            if (webSocketClient != null && !webSocketClient.isClosed()) {
                webSocketClient.send(s);
            } else {
                if (sendListener != null) {
                    sendListener.onFail(clientContentId);
                }
                sendMap.remove(clientContentId);
            }
        } catch (Exception e) {
            if (sendListener != null) {
                sendListener.onFail(clientContentId);
            }
            sendMap.remove(clientContentId);
        }
    }

    /**
     * 客户端接收离线消息后返回客户端确认
     */
    public void sendReceiveOffLineMsgSuccess(String send_uid){
        // No listener is registered and no id is sent, so no reply is matched to this request.
        if (ImSDK.getHelper().getError()){
            ImLog.e("im_log_tag","sendReceiveOffLineMsgSuccess网络异常",context);
            return;
        }
        Send send = new Send();
        send.setSend_uid(send_uid);
        send.setType(CLEAR_SINGLE_CONTENT);
        String s1 = JsonParserIM.objectToString(send);

        if (webSocketClient != null) {
            webSocketClient.send(s1);
        }
    }

    /**
     * 客户端收到消息后推送给服务端确认
     */

    public void sendReceiveTargetContentMsg(long content_id){
        // Acknowledges a received message by its server content_id, not a client id; no reply is
        // awaited.
        if (ImSDK.getHelper().getError()){
            ImLog.e("im_log_tag","sendReceiveTargetContentMsg网络异常",context);
            return;
        }
        Send send = new Send();
        send.setContent_id(content_id);
        send.setType(RECEIVE_MSG);
        String s1 = JsonParserIM.objectToString(send);
        if (webSocketClient != null && !webSocketClient.isClosed()) {
            webSocketClient.send(s1);
        }
    }


}
