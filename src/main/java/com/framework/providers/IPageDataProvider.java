package com.framework.providers;

import com.framework.net.ILoadPageEventListener;

/**
 * 可加载一页数据的数据源
 */
public interface IPageDataProvider {

    void loadData(ILoadPageEventListener listener);
}
