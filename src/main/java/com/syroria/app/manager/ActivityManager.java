/*
 * Keeps a static registry of live activities in the order they were added, so the last element is
 * treated as the top. Lookups scan this shared list in three ways: by concrete type from the
 * front, by class-name substring from the back, or by each activity's foreground flag. Activities
 * must call addActivity and removeActivity themselves, because nothing here prunes the list.
 */
package com.syroria.app.manager;

import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.playerFriendList.friend.PlayerFriendListActivity;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityManager {

    /**
     * Insertion order matters: index size()-1 holds the newest activity, and every top lookup
     * relies on that.
     */
    public static List<BaseActivity> activitys = new ArrayList<BaseActivity>();

    public static void addActivity(BaseActivity activity) {
        // Duplicates are not checked, so adding the same activity twice leaves two entries.
        activitys.add(activity);
    }

    public static void removeActivity(BaseActivity activity) {
        if (activitys.contains(activity)) {
            // remove(Object) drops only the first equal entry, so an activity added twice stays
            // listed once.
            activitys.remove(activity);
        }
    }

    public static boolean activityInForeground(BaseActivity activity) {
        return activity.isForeground;
    }

    /**
     * Returns true as soon as any registered activity reports isForeground; an empty list yields
     * false.
     */
    public static boolean hasActivityInForeground(){
        for(BaseActivity activity : activitys){
            if(activityInForeground(activity)){
                return true;
            }
        }

        return false;
    }

    public static WebGameActivity getWebGameActivity() {
        // Scanning from index 0 returns the oldest WebGameActivity when several are registered,
        // and each entry checked is logged.
        for (int i = 0; i < activitys.size(); i++) {
            BaseActivity activity = activitys.get(i);
            LogUtil.i("ActivityManager", "getWebGameActivity:" + activity.getClass().getCanonicalName());
            if (activity instanceof WebGameActivity) {
                return (WebGameActivity) activity;
            }
        }
        return null;
    }

    public static PlayerFriendListActivity getPlayerFriendListActivity() {
        for (int i = 0; i < activitys.size(); i++) {
            BaseActivity activity = activitys.get(i);
            if (activity instanceof PlayerFriendListActivity) {
                return (PlayerFriendListActivity) activitys.get(i);
            }
        }
        return null;
    }

    /**
     * 获取,不同於getTopActivity(),返回的是目标Activity
     */
    public static BaseActivity getTargetActivity(String target) {
        //列表从尾部开始遍历,如果为targrt则返回
        for (int i = ActivityManager.activitys.size() - 1; i >= 0; i--) {
            // Walking from the end returns the most recently added match. Matching is a substring
            // test on the full canonical name, so a target can hit package segments as well as the
            // simple class name.
            BaseActivity activity = activitys.get(i);
            String className = activity.getClass().getCanonicalName();
            LogUtil.i("getTopActivity", "className==" + className);
            if (className.contains(target)) {
                return activity;
            }
        }
        // With no match the newest activity is returned instead, or null when the list is empty.
        return getTopActivity();
    }

    public static BaseActivity getTopActivity(String target) {
        LogUtil.i("getTopActivity", "activitys.size()==" + ActivityManager.activitys.size());
        if (ActivityManager.activitys.size() - 1 >= 0) {
            return ActivityManager.activitys.get(ActivityManager.activitys.size() - 1);
        } else {
            return null;
        }
    }

    public static BaseActivity getTopActivity() {
        LogUtil.i("getTopActivity", "activitys.size()==" + ActivityManager.activitys.size());
        // The size()-1 >= 0 test is only a non-empty check: with three entries it returns index 2,
        // and with none it returns null.
        if (ActivityManager.activitys.size() - 1 >= 0) {
            return ActivityManager.activitys.get(ActivityManager.activitys.size() - 1);
        } else {
            return null;
        }
    }
}
