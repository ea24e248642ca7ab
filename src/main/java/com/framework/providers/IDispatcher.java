package com.framework.providers;

import com.framework.models.Invoker;
import com.framework.net.ILoadPageEventListener;

import org.json.JSONObject;

/**
 * provider核心分发策略
 */
public interface IDispatcher {

    /**
     * 分发数据
     */
    boolean dispatch(int cml,
                     NetworkDataProvider provider,
                     ILoadPageEventListener listener,
                     JSONObject args,
                     Invoker r);

    /**
     * 是否分发
     */
    boolean isDispatch(int cml);
}
