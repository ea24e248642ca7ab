/*
 * Fetches per-media configuration from a remote endpoint at most once per calendar day. The
 * request is signed with a timestamp and an MD5 of its body. When the response has code 1, the
 * returned fields are merged over the current options, the new ConfOptions goes into SdkContext
 * and the values are written to Prefs. The last-attempt time is saved before the request is built,
 * so a failed request is not tried again that day. Any parsing error is swallowed and leaves the
 * current options in place.
 */
package cn.m4399.analy;

import android.support.v4.util.ArrayMap;

import cn.m4399.analy.model.bean.ConfOptions;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudConfig {
    /**
     * The body carries only the media id. Its content matches the JSON string that
     * buildSignedHeaders signs.
     */
    private static Map<String, String> createMediaParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("mediaId", SdkContext.getMediaId());
        return params;
    }

    public void fetchCloudConfig() {
        // Fetch the cloud config at most once a day.
        if (isSameDay(Prefs.getLong2("$previous_change_config", 0))) {
            return;
        }
        Prefs.putLong("$previous_change_config", System.currentTimeMillis());

        // One timestamp feeds both the timestamp header and the signature input, so the two always
        // agree.
        long timestamp = TimeUtils.nowMillis();
        cn.m4399.analy.support.network.StringPostRequest.newDefaultPostRequest().setParams(buildSignedHeaders(timestamp))
                .setPostParams(createMediaParams())
                .setUrl("https://config.analytics.example/cg/sdk/mediaConfig")
                .setErrorListener(new cn.m4399.analy.support.network.Request.ErrorListener() {
                    @Override
                    public void onError(cn.m4399.analy.support.network.Request request,
                                        cn.m4399.analy.support.network.HttpError error) {
                        AnalyticsLog2.logDebug(StackTraceUtils.getStackTraceString(error));
                    }
                })
                .setResponseListener(new cn.m4399.analy.support.network.Request.ResponseListener<String>() {
                    @Override
                    public void onResponse(cn.m4399.analy.support.network.Request request,
                                           cn.m4399.analy.support.network.Response2<String> response) {
                        try {
                            if (response.result == null) {
                                return;
                            }

                            AnalyticsLog2.logDebug("cloud_config=%s", response.result);

                            JSONObject jsonObject = new JSONObject(response.result);
                            int code = jsonObject.getInt("code");
                            // Any code other than 1 leaves the options and the stored prefs as
                            // they were.
                            if (code != 1) {
                                return;
                            }

                            ConfOptions oldOptions = SdkContext.getOptions();
                            JSONObject dataJson = jsonObject.getJSONObject("data");

                            // Each missing field falls back to the current option. sessionInterval
                            // is the exception: it falls back to a fixed 30000, whatever the
                            // current value.
                            int flushSize = dataJson.optInt("sendBatchNum", oldOptions.getFlushBuffSize());
                            int flushDuration = dataJson.optInt("sendInterval", oldOptions.getFlushInterval());
                            int sessionInterval =
                                    dataJson.optInt("sessionInterval", 30000);
                            boolean debuggable = dataJson.optBoolean("debuggable", oldOptions.isDebuggable());
                            boolean verifyVid = dataJson.optBoolean("verifyVid", oldOptions.isVerifyVid());
                            boolean autoTrace = dataJson.optBoolean("autoTrace", oldOptions.isAutoTrace());
                            boolean useHeartbeat = dataJson.optBoolean("useHeartbeat", oldOptions.isUseHeartbeat());
                            // optJSONArray returns null when the field is missing or isn't an
                            // array. The blocked set then stays empty, which clears any events
                            // blocked before.
                            JSONArray array = dataJson.optJSONArray("cancelledEvents");

                            // A LinkedHashSet drops repeated event names and keeps the server's
                            // order.
                            Set<String> blockedEvents = new LinkedHashSet<>();
                            if (array != null) {
                                for (int i = 0; i < array.length(); i++) {
                                    blockedEvents.add(array.getString(i));
                                }
                            }

                            // The response never supplies a retry count, so it is carried over
                            // from the current options.
                            int retryCount = SdkContext.getOptions().getNetworkRetryCount();

                            ConfOptions confOptions = new ConfOptions(
                                    retryCount,
                                    flushSize,
                                    flushDuration,
                                    sessionInterval,
                                    debuggable,
                                    verifyVid,
                                    autoTrace,
                                    useHeartbeat,
                                    blockedEvents.toArray(new String[0])
                            );
                            // Values read on each call, such as blocked events and vid
                            // verification, take effect at once. Channels built earlier keep the
                            // flush interval and batch size they read in their constructors.
                            SdkContext.setOptions(confOptions);

                            AnalyticsLog2.logDebug("newOptions=%s", confOptions);

                            // Stored through Prefs under DES-derived keys. debuggable goes into
                            // the options but is not written here.
                            Prefs.putInt("send_batch_size", flushSize);
                            Prefs.putInt("send_interval", flushDuration);
                            Prefs.putInt("session_interval", sessionInterval);
                            Prefs.putStringSet("events", blockedEvents);
                            Prefs.putBoolean("verify_vid", verifyVid);
                            Prefs.putBoolean("auto_trace", autoTrace);
                            Prefs.putBoolean("heartbeat", useHeartbeat);
                        } catch (Exception ignore) {
                        }
                    }
                }).cancel();
    }

    /**
     * Compares the year and day-of-year of now with those of the given time, in the default time
     * zone. For example, 23:59 and 00:01 the next morning count as different days, though they are
     * two minutes apart.
     */
    private static boolean isSameDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.YEAR);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTimeInMillis(timeMillis);
        return today == calendar.get(Calendar.YEAR) && dayOfYear == calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The signature is MD5 over three parts joined with '&': the JSON body, a constant string and
     * the timestamp. For media id "m1" the body is {"mediaId":"m1"}.
     */
    private static Map<String, String> buildSignedHeaders(long timestamp) {
        String params = String.format("{\"mediaId\":\"%s\"}", SdkContext.getMediaId());
        String sign = Md5Hasher.md5Text(params + "&SIGN_SALT_PLACEHOLDER&" + timestamp);
        AnalyticsLog2.logDebug("sign:%s; body:%s", sign, params);

        Map<String, String> headers = new ArrayMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("timestamp", String.valueOf(timestamp));
        headers.put("sign", sign);
        return headers;
    }
}
