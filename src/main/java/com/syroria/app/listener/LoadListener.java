/*
 * BaseListener that parses the string passed as url into T with JsonParser before handing it on.
 * The class for T is found by reflection from the subclass's generic superclass and cached.
 * Whenever parsing returns null, a toast is shown and the callback stops there.
 */
package com.syroria.app.listener;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.ToastUtil;

import java.lang.reflect.ParameterizedType;

/**
 * 高级listener
 *
 * 如果某些业务需要分别处理诸如：showError，onSuccess，等操作时需要单独写listener重写BaseListener中的 method
 */
public abstract class LoadListener<T> implements BaseListener {

    /**
     * Cached result of getClz, filled on first use.
     */
    private Class<T> clz;

    @Override
    public void onSuccess(String url) {
        T t = JsonParser.getObject(getClz(), url);
        if (t == null) {
            ToastUtil.show("数据解析失败，Listener.");
            return;
        }
        onSuccess(url, t);
    }

    public abstract void onSuccess(String url, T t);

    @Override
    public final void onSuccessByPresenterDestroy(String url) {
        T t = JsonParser.getObject(getClz(), url);
        if (t == null) {
            ToastUtil.show("数据解析失败，Listener.");
            return;
        }
        presenterDestroy(url, t);
    }

    protected void presenterDestroy(String url, T t) {

    }

    /**
     * Requires the runtime class to extend LoadListener directly with a concrete type argument;
     * for example, new LoadListener<User>(){} resolves to User.class.
     */
    public Class<T> getClz() {
        if (clz == null) {
            clz = (Class<T>) ((ParameterizedType) getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[0];
        }
        return clz;
    }

    @Override
    public final void getSuccessByOtherStatus(String url, BaseResponse entity) {
        T t = JsonParser.getObject(getClz(), url);
        if (t == null) {
            ToastUtil.show("数据解析失败，Listener.");
            return;
        }
        otherStatus(url, t, entity);
    }

    protected void otherStatus(String url, T t, BaseResponse entity) {
        ToastUtil.show(entity.getMessage());
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onFail(Throwable throwable, String url) {

    }

    @Override
    public void onLoginError(int statusCode) {

    }

}
