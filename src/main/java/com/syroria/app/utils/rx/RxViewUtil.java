package com.syroria.app.utils.rx;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.syroria.app.utils.LogUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Each overload passes only the first click in every throttle window. The caller owns the returned
 * Subscription and must unsubscribe it to stop listening.
 */
public class RxViewUtil {

	//时间间隔，防止双击
	public static final int duration = 800;
	private static final String TAG = RxViewUtil.class.getSimpleName();

	/**
	 * 控件点击事件转换
	 * @param v 控件
	 * @param tf 转换方法
	 * @param action 订阅者
	 */
	public static Subscription clicks(View v, final Observable.Transformer tf, Action1 action){
		//防止双击
		return RxView.clicks(v).throttleFirst(duration, TimeUnit.MILLISECONDS)
				.compose(tf)
				.subscribe(action, new Action1<Throwable>() {
					// An onError handler is required: without one, RxJava 1 throws
					// OnErrorNotImplementedException. Errors are logged and the stream ends.
					@Override
					public void call(Throwable throwable) {
						LogUtil.i(TAG, throwable + "");
					}
				});
	}

	/**
	 * 控件点击事件转换(默认时间间隔800ms)
	 * @param v 控件
	 * @param action 订阅者
	 */
	public static Subscription clicks(View v, Action1 action){
		//防止双击
		return RxView.clicks(v).throttleFirst(duration, TimeUnit.MILLISECONDS)
				.subscribe(action, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						LogUtil.i(TAG, throwable + "");
					}
				});
	}

	/**
	 * 控件点击事件转换，自定义最小时间间隔
	 * @param v 控件
	 * @param duration 最小时间间隔，双击在该时间内不响应
	 * @param action 订阅者
	 */
	public static Subscription clicks(View v, int duration, Action1 action){
		//防止双击
		return RxView.clicks(v).throttleFirst(duration,TimeUnit.MILLISECONDS)
				.subscribe(action, new Action1<Throwable>() {
					// This overload logs the throwable, like the others.
					@Override
					public void call(Throwable throwable) {
						LogUtil.i(TAG, throwable + "");
					}
				});
	}
}
