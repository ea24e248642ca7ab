/*
 * Runs an instant-messaging session over one WebSocket whose frames are protobuf Msg.Message
 * values. Opening the socket, or calling login, sends a type 1000 handshake built from ImConfig.
 * The server's type 2000 reply starts an RxJava timer that sends type 1001 heartbeats, and type
 * 4001 pushes are unpacked and given to the ImListener. The sendHeartBeat flag and the timer
 * subscription are shared state: every handshake attempt that has a uid, and every closeConnect,
 * clears the flag and cancels the timer, and after its initial true only a handshake reply sets
 * the flag again.
 */
package com.im2.core;

import android.text.TextUtils;

import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.im2.config.ImConfig;
import com.im2.interfaces.ImListener;
import com.im2.util.HMacMD5;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import protocol.Msg;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class ImEngine
{
    /**
     * Built once in init from config.getUrl(); setConfig does not rebuild it, so a new config
     * changes handshake data but not the server address.
     */
    private WebSocketClient webSocketClient;

    private ImConfig config;

    /**
     * Starts true, so tryConnect does nothing until a handshake or closeConnect has cleared it;
     * the heartbeat timer's takeWhile stops once it is false.
     */
    private boolean sendHeartBeat =true;

    private ImListener imListener;

    /**
     * Heartbeat timer from the latest handshake reply; it is cancelled before each new handshake
     * and on close, so an old timer does not keep sending afterwards.
     */
    private Subscription subscription;


    /**
     * Builds the socket client without connecting; call connect, or login, which reopens a socket
     * that is not open.
     */
    public ImEngine(ImConfig config,ImListener listener)
    {
        this.config = config;
        this.imListener =listener;
        init();
    }

    public boolean isSendHeartBeat()
    {
        return sendHeartBeat;
    }

    public void setConfig(ImConfig config)
    {
        this.config = config;
    }

    private void init()
    {
        webSocketClient = new WebSocketClient(URI.create(config.getUrl())) {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                System.out.println("onOpen==================");

                // Every open, reconnects included, re-sends the handshake; it returns without
                // sending when no uid is configured yet.
                ImEngine.this.sendRequestHandShake();
            }

            @Override
            public void onMessage(String s)
            {
                System.out.println("onMessage==================String");
            }

            @Override
            public void onClose(int i, String s, boolean b)
            {
                System.out.println("onClose==================");
                // Stops the heartbeat after a drop; the socket is already closed here, so
                // closeConnect skips its own close call.
                ImEngine.this.closeConnect();
            }

            @Override
            public void onError(Exception e)
            {
                System.out.println("onError==================");
            }

            @Override
            public void reconnect()
            {
                super.reconnect();
                System.out.println("reconnect==================");
            }

            @Override
            public void onMessage(ByteBuffer bytes)
            {
                System.out.println("onMessage==================ByteBuffer");
                super.onMessage(bytes);
                Msg.Message message = null;
                try {
                    message = Msg.Message.parseFrom(bytes.array());
                } catch (InvalidProtocolBufferException e)
                {
                    e.printStackTrace();
                }

                System.out.println("================onMessage:"+message.getType());

                // Handled types are 4001 push, 2000 handshake reply and 2001 heartbeat reply; any
                // other type is ignored.
                switch (message.getType())
                {
                    // pushed message
                    case 4001:
                        try
                        {
                            // Any exception here is printed and dropped, so a bad payload loses
                            // that push without reaching the listener.
                            Msg.PushMessage pushMessage = message.getPayload().unpack(Msg.PushMessage.class);

                            System.out.println("================onMessage:content:"+pushMessage.getContent());

                            if(ImEngine.this.imListener!=null)
                            {
                                ImEngine.this.imListener.pushListener(pushMessage);
                            }

                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        break;

                    // handshake response: start the heartbeat timer
                    case 2000:

                        try {
                            Msg.ResponseHandshake responseHandshake = message.getPayload().unpack(Msg.ResponseHandshake.class);
                          // Heartbeats go out 10 seconds before the server's interval, with a
                          // 3-second floor: an interval of 30 gives 20, while 10 or 5 give 0 or -5
                          // and so fall back to 3.
                          int t = responseHandshake.getHeartBeatInterval() - 10;

                            int secondes = (t<=0)?3:t;
                            ImEngine.this.sendHeartBeat =true;

                            // interval fires first after one full period. takeWhile reads the flag
                            // on each tick, so clearing it ends the stream at the next tick even
                            // without unsubscribe. Subscription and delivery both use the Android
                            // main thread, so heartbeats are sent from there.
                            subscription=  Observable.interval(secondes*1, TimeUnit.SECONDS)
                                    .takeWhile(new Func1<Long, Boolean>()
                                    {
                                        @Override
                                        public Boolean call(Long aLong)
                                        {
                                            return ImEngine.this.sendHeartBeat;
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Long>()
                                    {
                                        @Override
                                        public void call(Long aLong)
                                        {
                                            ImEngine.this.sendHeartBeat();
                                        }
                                    });

                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        break;

                    // heartbeat response
                    case 2001:
                        System.out.println("================onMessage:心跳响应 uid;"+ImEngine.this.config.getUid());
                        break;
                }
            }
        };
    }


    /**
     * Starts the first connection; onOpen then sends the handshake if a uid is already set.
     */
    public void  connect()
    {
        webSocketClient.connect();
    }

    /**
     * Stores the uid and then handshakes; if the socket is not open this triggers a reconnect, and
     * the handshake goes out from onOpen instead.
     */
    public  void login(String uid)
    {
        this.config.setUid(uid);
        sendRequestHandShake();
    }

    public void logout()
    {
        this.closeConnect();
    }

    /**
     * Sends an empty payload under type 1001; the server's type 2001 answer is only logged.
     */
    private void sendHeartBeat()
    {
        System.out.println("sendHeartBeat==============");

        Msg.Empty build = Msg.Empty.newBuilder().build();

        Msg.Message builder =
                Msg.Message.newBuilder().setType(1001).setPayload(Any.pack(build)).build();

        webSocketClient.send(builder.toByteArray());

    }


    /**
     * Each step is guarded, so a second call, or the call from onClose, cancels no timer twice and
     * closes the socket only if it is not already closed.
     */
    public  void closeConnect()
    {
        System.out.println("closeConnect=============");

        this.sendHeartBeat =false;
        if(subscription!=null&& !subscription.isUnsubscribed())
        {
            subscription.unsubscribe();
        }

       if(!webSocketClient.isClosed())
       {
           webSocketClient.close();
       }
    }

    /**
     * Re-handshakes only while the heartbeat flag is false, that is after closeConnect or while a
     * handshake waits for its reply; while heartbeats run, or before any handshake, it does
     * nothing.
     */
    public void tryConnect()
    {
        System.out.println("tryConnect=============");
        if(!this.isSendHeartBeat())
        {
            this.sendRequestHandShake();
        }
    }

    private void   sendRequestHandShake()
    {
        System.out.println("login================uid:");
            // Without a uid nothing is sent and the heartbeat state is left untouched.
            if(TextUtils.isEmpty(this.config.getUid()))
            {
                return;
            }

           // Heartbeats stay stopped until the server's 2000 reply starts a new timer.
           this.sendHeartBeat =false;
           if(subscription!=null&& !subscription.isUnsubscribed())
           {
               subscription.unsubscribe();
           }

          // A socket that is not open is reopened instead of written to; the resulting onOpen
          // calls this method again, which then takes the send branch.
          if(!this.webSocketClient.isOpen())
          {
              webSocketClient.reconnect();
          }
          else
          {
              long timestamp = Long.valueOf(System.currentTimeMillis() / 1000L);
              StringBuilder token_str = new StringBuilder();
              token_str.append(config.getAppkey());
              token_str.append(config.getUid());
              token_str.append("" + timestamp);
              token_str.append("");

              System.out.println("token:" + token_str.toString());

              byte[] tokenBuffer = token_str.toString().getBytes();
              String rc4Key = config.getAppsecret();

              try {
                  tokenBuffer = HMacMD5.encryptHMAC(tokenBuffer, rc4Key);
                  String sign = HMacMD5.byteArrayToHexString(tokenBuffer);
              } catch (Exception e) {
                  e.printStackTrace();
              }

              Long time;
              // A config time that Long.parseLong rejects, null included, falls back to the
              // current time in seconds.
              try {
                  time = Long.parseLong(config.getTime());
              } catch (Exception e) {
                  time = System.currentTimeMillis() / 1000L;
              }


              // The token sent is whatever config.getToken() holds, and ext is always empty.
              Msg.RequestHandshake requestHandshake = Msg.RequestHandshake.newBuilder().setAppKey(this.config.getAppkey())
                      .setUid(this.config.getUid()).setTime(time).setToken(this.config.getToken()).setExt("").build();

              Msg.Message builder = Msg.Message.newBuilder().setType(1000).setPayload(Any.pack(requestHandshake)).build();

              webSocketClient.send(builder.toByteArray());
          }
    }

}
