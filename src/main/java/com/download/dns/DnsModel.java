/*
 * Holds a parsed DNS lookup answer: all server addresses joined into one comma-separated string,
 * plus the client IP the service reports.
 */
package com.download.dns;

import android.text.TextUtils;

import com.framework.models.ServerModel;
import com.framework.utils.JSONUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class DnsModel extends ServerModel {
    private String dns = "";
    private String userIp = "";

    protected DnsModel() {
    }

    public String getDNS() {
        return dns;
    }

    public String getUserIP() {
        return userIp;
    }

    @Override
    public void parse(JSONObject jsonObject) {
        // Addresses are appended, not reset, so ["a","b"] gives "a,b", and a second parse on the
        // same object extends the earlier value.
        JSONArray jsonDns = JSONUtils.getJSONArray("dns", jsonObject);
        if (jsonDns != null) {
            for (int i = 0; i < jsonDns.length(); i++) {
                if (!TextUtils.isEmpty(dns)) {
                    dns += ",";
                }

                dns += JSONUtils.getString(i, jsonDns);
            }
        }

        userIp = JSONUtils.getString("cli", jsonObject);
    }

    @Override
    public void clear() {

    }

    @Override
    public boolean isEmpty() {
        // Reports non-empty even when no DNS entries were parsed.
        return false;
    }

}
