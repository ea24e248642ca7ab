/*
 * Sends a room lookup to the H5 game server and hands the parsed result to the caller. One
 * Retrofit instance, built in the private constructor, serves every searchRoom call. The response
 * is parsed into GameHttpEntity, and only a code of 10000 reaches GameHttpCallBack, while every
 * other outcome shows a toast.
 */
package com.syroria.app.helper.game;

import com.syroria.app.R;
import com.syroria.app.entity.GameHttpEntity;
import com.syroria.app.server.SpareServer;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GameHttpHelper {
    private String TAG = "GameHttpHelper";
    private static volatile GameHttpHelper instance;
    private Retrofit retrofit;

    private GameHttpHelper() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Write, connect and read each time out after 7 seconds.
        builder.writeTimeout(7, TimeUnit.SECONDS);
        builder.connectTimeout(7, TimeUnit.SECONDS);
        builder.readTimeout(7, TimeUnit.SECONDS);
        // baseUrl() is read once here, so changing the property later does not move this
        // instance's base, although searchRoom calls baseUrl() again for each request URL.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl())
                .build();
    }

    /**
     * The H5 game server's base, ending with "/": its own host, unless the Java system property
     * "syroria.api.host" names another (e.g. a local stand-in server), the setting UrlFactory reads.
     */
    static String baseUrl() {
        String hostProperty = System.getProperty("syroria.api.host");
        if (hostProperty != null && !hostProperty.isEmpty()) {
            return hostProperty.endsWith("/") ? hostProperty : hostProperty + "/";
        }
        return "http://203.0.113.10:8003/";
    }

    /**
     * Double-checked locking: the second null check under the lock keeps racing threads from
     * building two clients.
     */
    public static GameHttpHelper getInstance() {
        if (instance == null) {
            synchronized (GameHttpHelper.class) {
                if (instance == null) {
                    instance = new GameHttpHelper();
                }
            }
        }
        return instance;
    }

    public interface GameHttpCallBack {
        void onSuccess(GameHttpEntity mEntity);
    }

    /**
     * @param id 房间id
     */
    public void searchRoom(String id, final GameHttpCallBack callBack) {
        // A SpareServer proxy is created on every call. The URL is the base plus "?id=" and the
        // raw, unencoded id: a base ending in "/" and id 42 give base + "?id=42".
        SpareServer server = retrofit.create(SpareServer.class);
        Call<ResponseBody> call = server.getRespond(baseUrl() + "?id=" + id);
        // enqueue runs the request asynchronously, so searchRoom returns before either callback.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    if (body == null) {
                        ToastUtil.show(R.string.net_work_bad);
                        return;
                    }
                    String json = body.string();
                    LogUtil.i(TAG, "json:" + json);
                    GameHttpEntity mEntity = JsonParser.getObject(GameHttpEntity.class, json);
                    if (mEntity != null) {
                        // 10000 is the success code; any other code shows the server's message and
                        // callBack is not called.
                        if (mEntity.getCode() == 10000) {
                            if (callBack != null) {
                                callBack.onSuccess(mEntity);
                            }
                        } else {
                            ToastUtil.show(mEntity.getMessage());
                        }
                    } else {
                        LogUtil.i(TAG, "obj==null");
                        ToastUtil.show(R.string.net_work_bad);
                    }
                } catch (IOException e) {
                    ToastUtil.show(R.string.net_work_bad);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure only shows a toast, so the caller is never told a search
                // failed.
                ToastUtil.show(R.string.net_work_bad);
            }
        });
    }
}
