package com.framework.providers;

import com.framework.net.ILoadPageEventListener;

/**
 * 数据源基类：保存加载状态（加载中、已加载、重新加载、是否还有下一页）
 */
public abstract class BaseDataProvider implements IPageDataProvider {

    /**
     * 数据来源：0 本地数据，1 网络数据，2 数据库数据
     */
    protected int dataSourceMethod;

    /**
     * 是否正在加载
     */
    protected boolean dataLoading;

    /**
     * 是否已经加载过
     */
    protected boolean dataLoaded;

    /**
     * 是否正在重新加载（第一页）
     */
    protected boolean dataReloading;

    /**
     * 是否还有下一页
     */
    protected boolean haveMore;

    public BaseDataProvider() {
        init();
    }

    /**
     * 初始化状态，构造时调用。子类覆盖时须调用 super.init()，且此时子类字段尚未初始化
     */
    protected void init() {
        dataLoading = false;
        dataLoaded = false;
        dataReloading = false;
        haveMore = true;
    }

    @Override
    public abstract void loadData(ILoadPageEventListener listener);

    /**
     * 重新加载第一页
     */
    public void reloadData(ILoadPageEventListener listener) {
        notifyBeginReloading();
        loadData(listener);
    }

    protected void notifyBeginReloading() {
        dataReloading = true;
    }

    public abstract boolean isEmpty();

    public abstract void clearAllData();

    public boolean isDataLoading() {
        return dataLoading;
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    public void setDataLoaded() {
        dataLoaded = true;
        dataLoading = false;
        dataReloading = false;
    }

    public boolean isDataReloading() {
        return dataReloading;
    }

    public boolean haveMore() {
        return haveMore;
    }

    public void setHaveMore(boolean haveMore) {
        this.haveMore = haveMore;
    }

    public int getDataSourceMethod() {
        return dataSourceMethod;
    }
}
