package com.galvibex.mobile.entity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The cloud game's user: the id and token the host gave (WLinkConfig.setUserId) and this device's uuid, kept in
 * preferences so a later start finds them.
 */
public class MyUser {
    private static final String PREFS = "gamemsdk_user_xml";
    private static MyUser instance;
    private final SharedPreferences prefs;

    private MyUser(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized MyUser getInstances(Context context) {
        if (instance == null || instance.prefs != context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)) {
            instance = new MyUser(context);
        }
        return instance;
    }

    public String getUserid() {
        return prefs.getString("userid", "");
    }

    public void setUserid(String userid) {
        prefs.edit().putString("userid", userid).commit();
    }

    public String getToken() {
        return prefs.getString("token", "");
    }

    public void setToken(String token) {
        prefs.edit().putString("token", token).commit();
    }

    public void setPushid(String pushid) {
        prefs.edit().putString("pushid", pushid).commit();
    }

    /** This device's id for the game servers, made once. */
    public String getUuid() {
        String uuid = prefs.getString("uuid", "");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }
}
