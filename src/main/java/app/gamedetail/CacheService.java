/*
 * Contract for taking analytics packables, holding them in memory, sending cached logs and saving
 * caches to local storage.
 */
package app.gamedetail;

import com.talrabex.model.AnalyticsPackable;

/**
 * 缓存时间相关的数据
 */
public interface CacheService {

    public void cacheHandler(AnalyticsPackable packable, boolean forceUpload, int SEND_CACHE_TYPE);

    public void cacheDataInMemo(AnalyticsPackable packable);

    public void cacheSender();

    public void cacheDataLocally();
}
