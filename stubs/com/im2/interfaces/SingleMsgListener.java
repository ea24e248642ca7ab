// Stand-in for the project's IM engine (com.im2, not in the build): a message-send listener whose callbacks run on the main thread.
package com.im2.interfaces;

import android.os.Handler;
import android.os.Looper;

import com.im2.entity.Message;

public abstract class SingleMsgListener implements MsgSendListener {

    private Handler handler = new Handler(Looper.getMainLooper());

    // 消息准备发送的抽象方法
    public abstract void onStartInMain(Message message, long client_id);

    // 消息发送成功
    public abstract void sendSuccess(String sendTime, long client_id);

    // 消息发送失败 回调的 方法
    public abstract void sendFail(long client_id);

    @Override
    public void onSuccess(final String sendTime, final long client_content_id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendSuccess(sendTime, client_content_id);
            }
        });
    }

    @Override
    public void onFail(final long client_content_id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendFail(client_content_id);
            }
        });
    }

    public void onStart(final Message msg, final long client_id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onStartInMain(msg, client_id);
            }
        });
    }
}
