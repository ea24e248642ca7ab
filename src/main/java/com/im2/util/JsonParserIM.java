/*
 * Wraps Gson parsing and blocking HttpURLConnection requests. getJsonByUrl and getJsonByPost
 * return a response body as one string. The two getObjectByURL overloads feed that string to
 * getObject, so each call does network I/O on the calling thread. getObject prints parse failures
 * and turns them into null, while network errors propagate to the caller.
 */
package com.im2.util;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class JsonParserIM {


    public static String TAG="JsonParser";

    /**
     *<h2>将字符串转为 json 对象</h2>
     * @param clazz
     * @param jsonValue
     * @param <T>
     * @return
     */
    public static <T> T getObject(Class<T> clazz , String jsonValue) {
        // A new Gson per call; any parse exception is caught, so callers get null for bad JSON as
        // well as for a null input.
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(jsonValue, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     *
     * 将对象转为 jsonString
     * */
    public static String  objectToString(Object object){
        Gson gson = new Gson();
        return  gson.toJson( object );
    }



    /**
     * <h2>通过url获取json对象</h2>
     * @param url
     * @return
     * @throws Exception
     */
    public static String getJsonByUrl(String url) throws Exception {
        URL urls;
        HttpURLConnection conn = null;
        // This sets a process-wide system property, so it affects every later connection and not
        // only this one.
        if (Build.VERSION.SDK_INT <= 8) {
            System.setProperty("http.keepAlive", "false");
        }
        try {
            urls = new URL(url);
            conn = (HttpURLConnection) urls.openConnection();
            // Waits up to 20 seconds to connect and 30 seconds between reads.
            conn.setConnectTimeout(20000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Accept", "application/xml");
            conn.setReadTimeout(30000);
            conn.connect();

            System.out.println(conn.getResponseCode() / 100);
            // Integer division keeps the status class: 204 gives 2 and the body is read, while 301
            // gives 3 and an empty string is returned.
            if (conn.getResponseCode() / 100 != 2) {
                return "";
            }
            System.out.println(conn.getContentLength());
            // 接收服务器数据
            StringBuilder frombuffer = new StringBuilder();
            BufferedReader buffer = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String temp = null;
            // readLine drops line terminators, so a multi-line body comes back joined without
            // newlines; the reader uses the platform default charset.
            while ((temp = buffer.readLine()) != null) {
                frombuffer.append(temp);
            }
            buffer.close();
            conn.disconnect();
            return frombuffer.toString();
        } catch (Exception e) {
            throw e;
        } finally {
            // disconnect runs here even when reading throws, so the connection is released on
            // every path.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

     /**
     * <h2>通过url POST获取json对象</h2>
     * @param url
     * @return
     * @throws Exception
     */
    public static String getJsonByPost(String url,String product_data) throws Exception {
        URL urls;
         // Encoded before connecting, so a null body throws NullPointerException before any
         // request is made; the byte count, not the character count, goes into Content-Length.
         byte[]  entity = product_data.getBytes("UTF-8");
        HttpURLConnection conn = null;
        try {
            urls = new URL(url);
            conn = (HttpURLConnection) urls.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);// 设置连接超时时间
            conn.setReadTimeout(60000);// 设置读取超时时间
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Length", String.valueOf(entity.length));
            conn.setRequestProperty("Content-Type", "application/xml");
            conn.connect();
            DataOutputStream stream = new DataOutputStream(conn.getOutputStream());
              // 将要上传的内容写入流中
              stream.write(entity);
              // 刷新、关闭
              stream.flush();
              stream.close();
              // Only exactly 200 counts as success. Any other status is returned as its number in
              // text, for example "404", which getObjectByURL then passes to Gson.
              if (conn.getResponseCode() == 200) {
                  // 接收服务器数据
                  InputStream inputStream = conn.getInputStream();
                  BufferedReader buffer = new BufferedReader(new InputStreamReader(inputStream));
                  StringBuilder frombuffer = new StringBuilder();
                 String temp;
                   while ((temp = buffer.readLine()) != null) {
                      frombuffer.append(temp);
                  }
                   inputStream.close();
                  buffer.close();
                   conn.disconnect();
                  return frombuffer.toString();
              } else {
                return conn.getResponseCode() + "";
              }
            } catch (Exception e) {
                throw e;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }

          }




            /**
             *
             * <h2>通过URL GET ,将jsonString转为对象</h2>
             * @param clazz
             * @param url
             * @return
             */
            public static <T> T getObjectByURL(Class<T> clazz, String url) throws Exception {
                      String json = getJsonByUrl(url);
                      return getObject(clazz, json);
                  }

            /**
             *
             * <h2>通过URL POST ,将jsonString转为对象</h2>
             * @param clazz
             * @param url
             * @return
             */
            public static <T> T getObjectByURL(Class<T> clazz, String url,String jsonString) throws Exception {
                      // Same as the GET overload, except that jsonString becomes the POST body and
                      // goes through getJsonByPost.
                      String json = getJsonByPost(url,jsonString);
                      return getObject(clazz, json);
                  }





                          /**
                   * <h2>将字符串转为 json 对象 List</h2>
                   * @param clazz
                   * @param jsonValue
                   * @param <T>
                   * @return
                   */
                  public static <T> List<T> jsonList(Class<T[]> clazz ,String jsonValue) {
                      // Null or empty input returns null without parsing; unlike in getObject, a
                      // Gson exception here propagates.
                      if ( TextUtils.isEmpty( jsonValue ) ){
                          return null;
                      }
                      Gson gson = new Gson();
                      List<T> tList = null;
                      T[] ts = gson.fromJson(jsonValue, clazz);
                      if (ts != null) {
                          // Arrays.asList returns a fixed-size list backed by the array, so add or
                          // remove throw UnsupportedOperationException.
                          tList = Arrays.asList(ts);
                      }
                      return tList;
                  }

}
