/*
 * Runs as a started Android service that sends a request every 30 seconds while running is true.
 * onStartCommand takes recordId from the intent, sends once at once and schedules heartBeat on a
 * Handler, which sends again and re-posts itself each time. onDestroy clears running, so the next
 * scheduled run stops the loop. recordId is static and is shared by every instance.
 */
package com.galvibex.game.service;

import a.a.a.c.a_2;
import a.a.a.c.d;
import a.a.a.c.f;
import a.a.a.c.i;
import a.a.a.c.n;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.galvibex.mobile.entity.MyUser;

import java.util.HashMap;
import java.util.Map;

public class HeartBeatService extends Service implements d {
    /**
     * Guards against a second loop when onStartCommand is called again on a service that is
     * already running.
     */
    private boolean running = false;

    private static String recordId;
    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        running = false;
        stopSelf();
        super.onDestroy();
    }


    Runnable heartBeat = new Runnable() {
        @Override
        public void run() {
            if (running) {
                sendHeartBeat();
                handler.postDelayed(this, 30 * 1000);
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service; recordId then keeps the
        // value from the earlier start.
        if (intent != null) {
            recordId = intent.getStringExtra("recordId");
        }

        if(!running) {
            sendHeartBeat();
            // Handler() binds to the looper of the calling thread, so heartBeat runs on the thread
            // that calls onStartCommand.
            handler = new Handler();
            handler.postDelayed(heartBeat, 30 * 1000);

            running = true;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void sendHeartBeat() {
        MyUser myUser = MyUser.getInstances(this);

        Map<String, String> map_data = new HashMap<>();
        // A null recordId is concatenated as the text "null".
        String data ="userId="+myUser.getUserid()
                +"&recordId="+recordId
                +"&requestTime="+System.currentTimeMillis()
                +"&token="+myUser.getToken();
        try {
            String auth = f.a(data);
            map_data.put("auth", auth);
            map_data.put("verify", i.b(auth));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String on_line_url = "https://heartbeat.example/api.php/client/on_line/";
        n.a().a(on_line_url, map_data, null, new a_2() {
            @Override
            public void a(String data, int id) {

            }

            @Override
            public void a(String data) {

            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
