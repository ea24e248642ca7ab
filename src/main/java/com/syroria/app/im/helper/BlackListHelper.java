/*
 * Keeps one shared instance, built lazily from the application context with double-checked locking
 * on the volatile field; callers reach it only through getInstance, since the constructor is
 * private.
 */
package com.syroria.app.im.helper;

import android.content.Context;

import com.syroria.app.Application;

/**
 * 黑名单业务层
 * 
 */
public class BlackListHelper {
	private volatile static BlackListHelper instance;
	private Context context;

	public static BlackListHelper getInstance() {
		if (instance == null) {
			synchronized (BlackListHelper.class) {
				if (instance == null) {
					instance = new BlackListHelper(Application.context);
				}
			}
		}
		return instance;
	}

	private BlackListHelper(Context context) {
		this.context = context;
	}
	
	/** 获取黑名单列表 */
	public void getBlackList() {
	}

}
