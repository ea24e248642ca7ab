/*
 * Fetches a DNS lookup answer with an asynchronous OkHttp GET, parses the JSON body into a
 * DnsModel, then passes the outcome on to the caller's callback. getDnsModel returns null until a
 * response has been parsed, so callers should read it from their own onResponse.
 */
package com.download.dns;

import com.download.okhttp.OkHttpHelper;
import com.framework.utils.JSONUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class LoadDnsProvider {
    private DnsModel dnsModel;

    public DnsModel getDnsModel() {
        return dnsModel;
    }

    protected void parseResponseData(JSONObject jsonObject) {
        dnsModel = new DnsModel();
        dnsModel.parse(jsonObject);
    }

    public void loadData(final Callback okCallback) {
        Request request = new Request.Builder().get().url("http://who.wangsu.com/?key=YOUR_APP_KEY&form=json").build();
        OkHttpHelper.getInstance().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                okCallback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is consumed here, so the caller's onResponse gets a response whose body
                // has already been read and must use getDnsModel instead.
                String json = response.body().string();
                JSONObject jsonObject = JSONUtils.parseJSONObjectFromString(json);
                // Parsing happens before the caller is notified, which guarantees the model is set
                // when the caller's onResponse runs.
                parseResponseData(jsonObject);
                okCallback.onResponse(call, response);
            }
        });
    }
}
