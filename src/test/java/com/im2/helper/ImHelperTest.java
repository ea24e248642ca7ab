package com.im2.helper;

import com.im2.config.ImConfig;
import com.im2.config.ssl.IMConnectInfo;
import com.im2.core.ImEngine222;
import com.im2.interfaces.IMConnectListener;
import com.im2.interfaces.InitCallBack;
import com.im2.interfaces.MsgSendListener;
import com.im2.interfaces.TokenInitCallBack;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.im.helper.ConversationHelper;
import com.syroria.app.im.helper.ImCore.IMHelper222Ver;
import com.syroria.app.im.helper.MsgSendHelper;
import com.syroria.app.utils.SPUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import imserver.ImServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ImHelperTest extends AppTestBase {
    private ImServerStandIn im;

    @After
    public void stopIm() {
        if (im != null) im.stop();
    }

    @Test
    public void aMessageSentByOneUserReachesTheOtherThroughTheServer() throws Exception {
        im = ImServerStandIn.start();
        System.setProperty("syroria.im.host", im.url());
        im.putUser("u1", "Ann", "");
        im.putUser("u2", "Ben", "");
        // user u1 is signed in to the app; the app's IM start logs u1 in (token from server.php, then the socket)
        SPUtil.setString("user_info_uid", "u1");
        SPUtil.setString("user_info_token", "t1");
        IMHelper222Ver.getHelper().init();
        waitFor(() -> im.online("u1") && !ImSDK.getHelper().getError());

        // user u2 on the engine library: its token from the token service, then ImHelper's protobuf channel
        AtomicReference<IMConnectInfo> info = new AtomicReference<>();
        TokenHelper.getHelper().getToken("u2", "key", new InitCallBack() {
            @Override
            public void onInitSuccess(IMConnectInfo connectInfo) {
                info.set(connectInfo);
            }

            @Override
            public void onFail(String msg) {
            }
        });
        waitFor(() -> info.get() != null);
        ImConfig config = new ImConfig(info.get().getWs(), "key", "secret");
        config.setUid("u2");
        config.setToken(info.get().getToken());
        config.setTime(info.get().getTime());
        List<String> pushed = new CopyOnWriteArrayList<>();
        ImHelper.getHelper().init(config, push -> pushed.add(push.getContent()));
        ImHelper.getHelper().connect();
        waitFor(() -> im.online("u2"));

        // u1 sends a text to u2: the server acknowledges it and pushes it to u2's listener
        AtomicBoolean sent = new AtomicBoolean();
        ConversationHelper.getInstance().sendMsg("Hello Ben", "u2", new MsgSendHelper.SendCallBack() {
            @Override
            public void onSuccess(Object object) {
                sent.set(true);
            }

            @Override
            public void onError() {
            }
        });
        waitFor(() -> sent.get() && !pushed.isEmpty());
        JSONObject message = new JSONObject(pushed.get(0));
        assertEquals("Hello Ben", message.getString("content"));
        assertEquals("u1", message.getString("send_uid"));
        assertEquals("Ann", message.getString("send_name"));

        // closing the connection signs u2 off the server
        ImHelper.getHelper().closeConnect();
        waitFor(() -> !im.online("u2"));
        assertTrue(im.online("u1"));
    }
    @Test
    public void aReconnectWhoseTokenFetchFailsIsTriedAgain() throws Exception {
        im = ImServerStandIn.start();
        System.setProperty("syroria.im.host", im.url());
        im.putUser("u1", "Ann", "");
        AtomicInteger tries = new AtomicInteger();
        ImSDK.getHelper().init(RuntimeEnvironment.getApplication());
        ImSDK.getHelper().setConnectListener(new IMConnectListener() {
            @Override
            public void onConnectSuccess(List<IMConnectInfo.UnReadMsg> msgs) {
            }

            @Override
            public void onConnectError(String code, String iod) {
            }

            @Override
            public void onTryConnect() {
                tries.incrementAndGet();
            }
        });
        ImSDK.getHelper().login("key", "u1", new TokenInitCallBack() {
            @Override
            public void onInitSuccess(IMConnectInfo connectInfo) {
            }

            @Override
            public void onFail(String info) {
            }
        });
        waitFor(() -> im.online("u1") && !ImSDK.getHelper().getError());

        // the network goes down: the connection drops and the reconnect's token fetch fails
        System.setProperty("syroria.im.host", "http://127.0.0.1:1");
        im.stop();
        waitFor(() -> tries.get() > 0);
        Thread.sleep(500);
        // the network is back: the engine connects again by itself
        im = ImServerStandIn.start();
        im.putUser("u1", "Ann", "");
        System.setProperty("syroria.im.host", im.url());
        waitFor(() -> im.online("u1"));
        ImSDK.getHelper().loginOut();
    }

    @Test
    public void aMessageSentWhileTheConnectionOpensFails() throws Exception {
        // a server that has taken the connection but not yet answered its handshake
        try (ServerSocket opening = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            IMConnectInfo info = new IMConnectInfo();
            info.setWs("ws://127.0.0.1:" + opening.getLocalPort() + "/");
            info.setPing_time(30);
            ImEngine222 engine = new ImEngine222();
            engine.init(info, null, RuntimeEnvironment.getApplication(), null);
            ImSDK.getHelper().setError(false);
            AtomicLong failed = new AtomicLong();
            engine.sendSingleMsg("u2", "Hello Ben", 42L, "text", new MsgSendListener() {
                @Override
                public void onSuccess(String sendTime, long clientContentId) {
                }

                @Override
                public void onFail(long clientContentId) {
                    failed.set(clientContentId);
                }
            });
            assertEquals(42L, failed.get());
            engine.clearSocket();
        }
    }
}
