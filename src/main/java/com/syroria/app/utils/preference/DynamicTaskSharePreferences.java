/*
 * Keeps the home-page browse-video coin task in a private SharedPreferences file: a browse
 * counter, the day that counter belongs to, a claimed-coins flag and a first-run flag. One
 * instance, created on the first getInstance call, is shared by all callers. browseIsCompleted
 * reports whether today's count has reached the limit, and on a new day it first resets all four
 * values. resetTask does the same reset whatever the stored day is.
 */
package com.syroria.app.utils.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.syroria.app.Application;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 首页 浏览视频 领金币 任务
 */
public class DynamicTaskSharePreferences {

    private static final String HOME_DYNAMIC_TASK = "home_dynamic_task";
    /**
     * Key of the claimed-coins flag, written by setCompleted and read by isCompleted.
     */
    private static final String COUNT_DOWN = "count_down";
    /**
     * browseIsCompleted compares against MAX_NUMS - 1, so a count of 19 already counts as
     * complete.
     */
    private static final int MAX_NUMS = 20;
    private static final String BROWSE_NUMS = "browse_nums";
    /**
     * Holds the yyyyMMdd day string that the counter and flags belong to.
     */
    private static final String TODAY = "today";
    private static final String IS_RUNNABLE_FIRST = "is_runnable_first";

    private SharedPreferences mPreferences;

    /**
     * The JVM initializes this holder class only on the first getInstance call, so the instance is
     * created lazily and only once even with concurrent callers.
     */
    private static final class Singleton{
        private static final DynamicTaskSharePreferences INSTANCE = new DynamicTaskSharePreferences();
    }

    private DynamicTaskSharePreferences(){
        // Application.context must be non-null before the first getInstance() call, or
        // construction fails.
        mPreferences = Application.context.getSharedPreferences(HOME_DYNAMIC_TASK, Context.MODE_PRIVATE);
    }

    public static DynamicTaskSharePreferences getInstance(){
        return Singleton.INSTANCE;
    }

    /**
     * 设置是否第一次执行任务
     */
    public void isRunnableFirst(boolean flag){
        // apply updates the in-memory value at once and writes to disk in the background.
        mPreferences.edit().putBoolean(IS_RUNNABLE_FIRST, flag).apply();
    }

    /**
     * 得到是否第一次执行任务
     */
    public boolean getIsRunnableFirst(){
        // Reads true until a value has been stored.
        return mPreferences.getBoolean(IS_RUNNABLE_FIRST, true);
    }

    /**
     * 今日是否已经完成浏览任务
     */
    public boolean browseIsCompleted(){
        // The day string uses the device's default time zone, so a zone change can start a new day
        // early or late.
        String format = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        String today = mPreferences.getString(TODAY, null);
        // On the first run today is null, equals returns false, and the reset branch runs.
        if (format.equals(today)){
            // Example: a count of 18 returns false, and 19 or more returns true.
            return mPreferences.getInt(BROWSE_NUMS, 0) < MAX_NUMS-1 ? false : true;
        }else {
            // Storing today's date here makes later calls on the same day take the counting
            // branch, with the counter, claim flag and first-run flag starting fresh.
            mPreferences.edit().putString(TODAY, format).putInt(BROWSE_NUMS, 0).putBoolean(COUNT_DOWN, false).putBoolean(IS_RUNNABLE_FIRST, true).apply();
        }
        return false;
    }

    /**
     * 重置浏览视频
     */
    public void resetTask(){
        String format = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        mPreferences.edit().putString(TODAY, format).putInt(BROWSE_NUMS, 0).putBoolean(COUNT_DOWN, false).putBoolean(IS_RUNNABLE_FIRST, true).apply();
    }

    /**
     * 设置是否已领取金币
     */
    public void setCompleted(){
        mPreferences.edit().putBoolean(COUNT_DOWN, true).apply();
    }

    /**
     * 当前是否已领取金币
     */
    public boolean isCompleted(){
        return mPreferences.getBoolean(COUNT_DOWN, false);
    }

    /**
     * 更新浏览数量
     */
    public void updateBrowseNums(int everySecond){
        // Adds everySecond to the stored count, e.g. 5 + 1 stores 6.
        int nums = mPreferences.getInt(BROWSE_NUMS, 0);
        mPreferences.edit().putInt(BROWSE_NUMS, nums + everySecond).apply();
    }

    public int getNumber(){
        int nums = mPreferences.getInt(BROWSE_NUMS, 0);
        return nums;
    }

}
