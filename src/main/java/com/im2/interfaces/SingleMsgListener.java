/*
 * Turns send results into database state and main-thread callbacks. onSuccess and onFail find the
 * stored Message whose Send_time equals the client content id and set its send field to "1" or
 * "2". They update it on the calling thread, then post sendSuccess or sendFail to the main looper.
 * onStart only posts onStartInMain.
 */
package com.im2.interfaces;

import android.os.Handler;
import android.os.Looper;

import com.im2.entity.Message;
import com.im2.entity.MessageDao;
import com.im2.helper.DBHelper;

import org.greenrobot.greendao.query.Query;

public abstract class SingleMsgListener implements MsgSendListener {

    /**
     * Bound to the main looper, so each posted Runnable runs on the UI thread whatever thread
     * calls in.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // 消息准备发送的抽象方法
    public abstract void onStartInMain(Message message, long client_id);

    // 消息发送成功
    public abstract void sendSuccess(String sendTime, long client_id);

    // 消息发送失败 回调的 方法
    public abstract void sendFail(long client_id);



    @Override
    public void onSuccess(final String sendTime, final long client_content_id) {
        Message message = getTargetMsg(client_content_id);
        message.setSend( "1" );
        updateMsg( message );
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendSuccess(sendTime, client_content_id);
            }
        });


    }

    @Override
    public void onFail(final long client_content_id) {
        Message message = getTargetMsg(client_content_id);
        message.setSend("2");
        updateMsg( message );

        handler.post(new Runnable() {
            @Override
            public void run() {
                sendFail(client_content_id);
            }
        });
    }

    public  void onStart(final  Message msg, final long client_id){
        handler.post( new Runnable() {
            @Override
            public void run() {
                onStartInMain(msg,client_id);
            }
        });
    }

    /**
     * forCurrentThread gives a query copy usable on whichever thread delivers the result. unique()
     * returns null when no row has that Send_time, and then setSend in the callers throws before
     * any callback is posted.
     */
    private Message getTargetMsg(long sendTime){
        MessageDao dao = DBHelper.getHelper().getSession().getMessageDao();
        Query< Message > build = dao.queryBuilder()
                .where( MessageDao.Properties.Send_time.eq( sendTime ) ).build();
        Message unique = build.forCurrentThread().unique();
        return unique;
    }
    private void updateMsg(Message message){
        MessageDao dao = DBHelper.getHelper().getSession().getMessageDao();
        dao.update( message );
    }
}
