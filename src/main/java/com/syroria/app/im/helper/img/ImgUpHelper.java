/*
 * Uploads chat images to the IM upload endpoint as multipart form posts over one shared OkHttp
 * client. sendPic compresses the picked file, lets the listener create the pending message, then
 * posts it and forwards the raw response or the failure to the listener. restartPic re-posts the
 * stored local path of an existing message under its send time. repeatPic compresses and uploads
 * with no listener and, when the response carries an image path, builds the net-path JSON with the
 * image size and passes it to MsgHelper.repeatImgMsg. Every upload goes through getRequest, which
 * wraps the multipart body in ProgressRequestBody.
 */
package com.syroria.app.im.helper.img;

import android.content.Context;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.IMUpImgEntity;
import com.syroria.app.helper.CompressImageHelper;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.UrlFactory;
import com.syroria.app.listener.ProgressResponseBodyListener;
import com.syroria.app.manager.ProgressRequestBody;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.im2.entity.Message;
import com.im2.helper.MsgHelper;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片上传的辅助类
 * 1.压缩图片
 * 2.执行http请求，上传图片
 * 3.发送带当前图片的消息体
 */
public class ImgUpHelper {
    /**
     * Created lazily on the first upload, with 15-second connect, read and write timeouts, and
     * shared by all uploads.
     */
    private static OkHttpClient client;

    private ImgUpHelper() {
    }

    /**
     * Marked volatile so the double-checked locking in getHelper never exposes a half-built
     * instance to another thread.
     */
    private static volatile ImgUpHelper helper;

    private String TAG = "ImgUpHelper";

    public static ImgUpHelper getHelper() {
        if (helper == null) {
            synchronized (ImgUpHelper.class) {
                if (helper == null) {
                    helper = new ImgUpHelper();
                }
            }
        }
        return helper;
    }

    /**
     * Synchronized so that two first uploads running at once cannot each build a client.
     */
    private static synchronized OkHttpClient getOkHttpClientInstance() {
        if (null == client) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Skips compression and onStart. The message's own send time is reused as the client id, so
     * the listener's onFail and onSuccess update the existing record; the file must still exist at
     * the stored local path.
     */
    public void restartPic(Message msg, final ImgProgressListener listener) {
        String url = UrlFactory.create(getAPIEntity());
        String content_json = msg.getContent();
        ImgDBEntity e = JsonParser.getObject(ImgDBEntity.class, content_json);
        String fileName = e.getLocal_path();
        List<String> list = new ArrayList<>();
        list.add(fileName);
        doPostRequest(url, list, msg.getSend_time(), listener);
    }

    /**
     * No listener is passed and the client id is 0, so a network failure here produces no message
     * and no callback; a compression failure only shows a toast.
     */
    public void repeatPic(Context context, String file_path, final String send_uid, final String friend_uid) {
        List<String> list = new ArrayList<>();
        list.add(file_path);
        CompressImageHelper.getInstance().compressImage(context, list, new CompressImageHelper.CompressListener() {
            @Override
            public void compressSuccess(List<String> fileNames) {
                LogUtil.i(TAG, " compressSuccess :" + JsonParser.objectToString(fileNames));
                String url = UrlFactory.create(getAPIEntity());
                doPostRequestRepeatMsg(url, fileNames, send_uid, friend_uid, null);
            }

            @Override
            public void onError() {
                ToastUtil.show("发送图片异常~请重新选择图片");
            }
        });
    }

    public void sendPic(Context context, final String file_path, final String friend_uid, final ImgProgressListener listener) {
        List<String> list = new ArrayList<>();
        list.add(file_path);
        LogUtil.i(TAG, "地址 压缩前:" + file_path);
        CompressImageHelper.getInstance().compressImage(context, list, new CompressImageHelper.CompressListener() {
            @Override
            public void compressSuccess(List<String> fileNames) {
                LogUtil.i(TAG, " compressSuccess :" + JsonParser.objectToString(fileNames));
                // onStart runs before the request is built, so the message is already in the
                // database when the upload callbacks look it up by this time.
                long time = listener.onStart(fileNames, friend_uid);
                String url = UrlFactory.create(getAPIEntity());
                doPostRequest(url, fileNames, time, listener);
            }

            @Override
            public void onError() {
                ToastUtil.show("发送图片异常~请重新选择图片");
            }
        });
    }

    /**
     * UrlFactory builds the upload URL from these service, module and action names together with
     * the user map.
     */
    private APIEntity getAPIEntity() {
        APIEntity entity = new APIEntity("service",
                "openIm",
                "uploadImg",
                UserUtil.getUserMap());
        return entity;
    }

    /**
     * Default form fields go in first, then one part per file. Each part is named "openImImg" with
     * a generated name of millis_uid.jpg, for example 1700000000000_42.jpg, and the image/jpg type
     * is used whatever the real file type is.
     */
    private static RequestBody getRequestBody(List<String> fileNames) {
        RequestBody requestBody;
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        Map<String, String> params = HttpHelper.getInstance().addDefaultParams(UserUtil.getUserMap());

        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (int i = 0; i < fileNames.size(); i++) {
            File file = new File(fileNames.get(i));
            builder.addFormDataPart("openImImg", System.currentTimeMillis() + "_" + UserUtil.getUid() + ".jpg", RequestBody.create(MediaType.parse("image/jpg"), file));
        }
        requestBody = builder.build();
        return requestBody;
    }

    // 获取文件Content-Type
    private static String getMimeType(String filePath) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(filePath);
        // An extension the JDK map does not know, such as "a.xyz", falls back to the generic
        // binary type.
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }


    /**
     * The listener, the first file name and the client id are handed to ProgressRequestBody
     * together with the form body.
     */
    private static Request getRequest(String url, List<String> fileNames, final ProgressResponseBodyListener uiProgressRequestListener, String file_name, long client_id) {
        Request.Builder builder = new Request.Builder();
        Request request = builder
                .url(url)
                .post(new ProgressRequestBody(getRequestBody(fileNames), uiProgressRequestListener, file_name, client_id))
                .build();
        return request;
    }

    private void doPostRequestRepeatMsg(String url, final List<String> fileNames, final String send_uid, final String friend_uid, final ProgressResponseBodyListener listener) {
        Request request = getRequest(url, fileNames, listener, fileNames.get(0), 0);

        // 发送请求获取结果
        getOkHttpClientInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as a string; a response that does not parse, or that has
                // no data, ends here silently.
                IMUpImgEntity object = JsonParser.getObject(IMUpImgEntity.class, response.body().string());
                if (object == null || object.getData() == null) {
                    return;
                }
                ImgDBEntity entity_ = new ImgDBEntity();
                entity_.setNet_path(object.getData().getImg_path());
                // The size is read from the compressed file that was uploaded, not from the
                // original one.
                int[] bitmapHW = BitmapUtil.getBitmapHW(fileNames.get(0));
                entity_.setWidth(bitmapHW[0]);
                entity_.setHeight(bitmapHW[1]);

                String net_json = JsonParser.objectToString(entity_);
                MsgHelper.getHelper().repeatImgMsg(send_uid, friend_uid, net_json);
            }
        });
    }

    private void doPostRequest(String url, final List<String> fileNames, final long client_id, final ProgressResponseBodyListener uiProgressRequestListener) {
        Request request = getRequest(url, fileNames, uiProgressRequestListener, fileNames.get(0), client_id);

        // 发送请求获取结果
        getOkHttpClientInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This runs on the OkHttp callback thread, so ImgProgressListener updates the
                // database here and then posts the UI callback itself.
                uiProgressRequestListener.onFail(fileNames.get(0), client_id);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once. OkHttp calls onResponse for any HTTP status, so
                // error replies also reach onSuccess, where the JSON is parsed.
                String string = response.body().string();
                LogUtil.i(ImgUpHelper.this.TAG, "string:" + string);
                uiProgressRequestListener.onSuccess(fileNames.get(0), string, client_id);
            }
        });
    }
}
