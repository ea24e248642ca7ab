/*
 * Builds one profile operation whose name is fixed by the chosen maker, collects key and value
 * properties into a ProfileData, and on commit stamps the client time and passes it to
 * AnalyticsController.track. Track drops the data if the SDK is not initialized.
 */
package cn.m4399.analy.api;

import cn.m4399.analy.StringUtils2;
import cn.m4399.analy.control.AnalyticsController;
import cn.m4399.analy.model.bean.ProfileData;

import java.util.List;

public class MobileProfile {
    private final ProfileData profileData;

    private MobileProfile(String name) {
        this.profileData = new ProfileData(name);
    }

    public static MobileProfile appendMaker() {
        return new MobileProfile("profile_append");
    }

    public static MobileProfile deleteMaker() {
        return new MobileProfile("profile_delete");
    }

    public static MobileProfile incrementMaker() {
        return new MobileProfile("profile_increment");
    }

    public static MobileProfile setMaker() {
        return new MobileProfile("profile_set");
    }

    public static MobileProfile setOnceMaker() {
        return new MobileProfile("profile_set_once");
    }

    public static MobileProfile unsetMaker() {
        return new MobileProfile("profile_unset");
    }

    public void commit() {
        // The timestamp is taken at commit, not when the maker was created.
        this.profileData.makeClientTimestamp();
        AnalyticsController.getInstance().track(this.profileData);
    }

    public MobileProfile property(String key, String value) {
        // A String value needs both a non-empty key and a non-null value; the Number, boolean and
        // List overloads check only the key, so a null Number or list is still stored.
        if (!StringUtils2.isEmpty(key) && value != null) {
            this.profileData.put(key, value);
        }
        return this;
    }

    public MobileProfile property(String key, Number value) {
        if (key != null && !key.isEmpty()) {
            this.profileData.put(key, value);
        }
        return this;
    }

    public MobileProfile property(String key, boolean value) {
        if (key != null && !key.isEmpty()) {
            this.profileData.put(key, value);
        }
        return this;
    }

    public MobileProfile property(String key, List<String> values) {
        if (key != null && !key.isEmpty()) {
            this.profileData.put(key, values);
        }
        return this;
    }
}
