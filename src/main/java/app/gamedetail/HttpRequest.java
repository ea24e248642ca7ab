/*
 * Runs one HTTP request per instance on its own thread, which the constructor starts, and delivers
 * the outcome on the main looper. The thread opens the URL (after toApiHost may swap its host)
 * with 6-second connect and read timeouts. When the header map is non-empty it is also written as
 * a form body, and a 200 response is parsed as JSON. onSuccess gets the parsed object; a non-200
 * status, any exception or unparsable JSON all end in onFailure. cancel works through a volatile
 * flag shared with the thread.
 */
package app.gamedetail;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class HttpRequest {
    public interface RequestCallback{
        void onSuccess(JSONObject result);

        void onFailure();
    }
    private RequestCallback callback;
    private Map<String,String> headers;
    private String method = "";
    private RequestThread requestThread;
    private volatile boolean cancelled = false;

    /**
     * Uses GET with no headers, so no body is written.
     */
    public HttpRequest(String url,RequestCallback callback){
        method = "GET";
        this.callback = callback;
        requestThread = new RequestThread(url);
        requestThread.start();
    }
    public void cancel(){
        // The callback is skipped if this flag is set before the posted callback runs on the
        // main looper.
        cancelled = true;
        // The thread reference is dropped after the interrupt, so a second cancel only sets the
        // flag again.
        if(requestThread != null && !requestThread.isInterrupted()){
            requestThread.interrupt();
            requestThread = null;
        }
    }
    /**
     * Builds key=value pairs joined by '&', URL-encoding only the values; e.g. {a="x y"} with
     * utf-8 gives "a=x+y". The trailing '&' is removed at the end. For an empty map that removal
     * throws, the exception is printed and an empty buffer is returned.
     */
    public static StringBuffer encodeParams(Map<String,String> params,String encoding){
        StringBuffer buffer = new StringBuffer();
        try {
            for(Map.Entry<String,String> entry:params.entrySet()){
                buffer.append(entry.getKey());
                buffer.append("=");
                buffer.append(URLEncoder.encode(entry.getValue(),encoding));
                buffer.append("&");
            }
            buffer.deleteCharAt(buffer.length()-1);
        }catch(Exception e){
            e.printStackTrace();
        }

        return buffer;
    }
    /**
     * method is applied only when it equals "POST". When headers is non-empty, it is sent both as
     * request properties and as the form-encoded body.
     */
    public HttpRequest(String url,String method,Map<String,String> headers,RequestCallback callback){
        this.method = method;
        this.headers = headers;
        this.callback = callback;
        requestThread = new RequestThread(url);
        requestThread.start();
    }


    public class RequestThread extends Thread{
        String urlString;
        URL requestUrl = null;
        HttpURLConnection connection = null;
        JSONObject response = null;
        public RequestThread(String url){
            urlString = url;
        }
        @Override
        public void run() {
            super.run();
            try{
                requestUrl = toApiHost(new URL(urlString));
                if(requestUrl.getProtocol().toLowerCase().equals("https")){
                    HttpsURLConnection https = (HttpsURLConnection)requestUrl.openConnection();
                    connection = https;
                }else{
                    connection = (HttpURLConnection)requestUrl.openConnection();
                }
                connection.setConnectTimeout(6000);
                connection.setReadTimeout(6000);
                // Any method other than "POST" is not set explicitly, and the connection keeps its
                // default.
                if("POST".equals(method)) {
                    connection.setRequestMethod(method);
                }
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                if(headers!=null&&!headers.isEmpty()){
                    StringBuffer params = encodeParams(headers,"utf-8");
                    // Content-Length is the byte length of the encoded body in the platform
                    // default charset.
                    byte[] postData = params.toString().getBytes();
                    Iterator<String> iterator = headers.keySet().iterator();
                    while(iterator.hasNext()){
                        String key = iterator.next();
                        connection.setRequestProperty(key,headers.get(key));
                    }
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.setRequestProperty("Content-Length",String.valueOf(postData.length));
                    DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                    outputStream.write(postData);
                }
                connection.connect();

                // Only status 200 is read; any other status leaves response null, which leads to
                // onFailure.
                if (connection.getResponseCode() == 200) {
                    InputStream is = connection.getInputStream();
                    byte[] data = readStream(is);
                    String dataResult = new String(data,"UTF-8");
                    response = new JSONObject(dataResult);
                }
            }catch (SocketTimeoutException e){
                e.printStackTrace();
            }
            catch(Exception e){
                e.printStackTrace();
            }finally {
                // The finally block always disconnects. Then, unless cancelled, it posts one
                // runnable that calls exactly one of the two callbacks.
                if (connection != null) {
                    connection.disconnect();
                }
                if(cancelled){
                    return;
                }
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(cancelled){
                            return;
                        }
                        if(response != null){
                            callback.onSuccess(response);
                        }
                        else {
                            callback.onFailure();
                        }
                        // Clearing callback releases the listener once it has been called.
                        callback = null;
                    }
                });
            }
        }
    }
    /**
     * A non-empty system property "syroria.api.host" (e.g. a local stand-in server), the app's setting for its
     * API host, replaces the scheme and host of the URL; path and query stay.
     */
    private static URL toApiHost(URL url) throws java.net.MalformedURLException {
        String hostProperty = System.getProperty("syroria.api.host");
        if (hostProperty == null || hostProperty.isEmpty()) {
            return url;
        }
        String host = hostProperty.endsWith("/") ? hostProperty.substring(0, hostProperty.length() - 1) : hostProperty;
        return new URL(host + url.getFile());
    }

    /**
     * Reads the stream in 1024-byte chunks until end of stream, then closes both streams and
     * returns the bytes.
     */
    private byte[] readStream(InputStream inputStream) throws Exception{
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inputStream.close();
        return outStream.toByteArray();
    }
}
