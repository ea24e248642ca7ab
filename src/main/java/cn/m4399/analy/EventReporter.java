/*
 * Holds one already-prepared data list and builds a form POST request for it. The request path
 * carries the SDK's media id, the retry count comes from the SDK options, and the params are a
 * gzip flag, the encrypted key and the data list. Request errors are logged with their stack
 * trace.
 */
package cn.m4399.analy;

import cn.m4399.analy.support.network.HttpError;
import cn.m4399.analy.support.network.Request;
import cn.m4399.analy.support.network.StringPostRequest;

public class EventReporter {
    private final String dataList;

    private EventReporter(String dataList) {
        this.dataList = dataList;
    }

    /**
     * The data list is used as given, with no null or size check.
     */
    public static EventReporter of(String dataList) {
        return new EventReporter(dataList);
    }


    public void send() {
        // The post params go in this order: gzip flag, encrypted key, then data list.
        StringPostRequest.newDefaultPostRequest()
                .setUrl("https://collector.example/event/" + SdkContext.getMediaId())
                .setRetryCount(SdkContext.getOptions().getNetworkRetryCount())
                .addPostParam("gzip", "1")
                .addPostParam("encrypt_key", SdkContext.getEncryptedKey())
                .addPostParam("data_list", dataList)
                .setErrorListener(new Request.ErrorListener() {
                    @Override
                    public void onError(Request request, HttpError err) {
                        AnalyticsLog2.logError(StackTraceUtils.getStackTraceString(err));
                    }
                }).cancel();
    }
}
