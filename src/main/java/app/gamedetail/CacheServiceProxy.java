/*
 * Process-wide singleton that forwards each cache call to a delegate, which by default is a
 * ReportCacheManager built on the application context. Handling, sending and local saving are
 * wrapped in Task objects and submitted to TaskExecutor. In-memory caching runs directly on the
 * caller's thread. setICacheService can swap the delegate, and the swap affects tasks that have
 * not yet run, because each task reads the field when it works.
 */
package app.gamedetail;

import android.content.Context;

import com.talrabex.model.AnalyticsPackable;

public final class CacheServiceProxy implements CacheService {

    private static CacheServiceProxy instance;
    private Context mContext;
    private CacheService cacheService;

    private CacheServiceProxy(Context context) {
        mContext = context.getApplicationContext();
        cacheService = new ReportCacheManager(mContext);
    }

    /**
     * Returns null if the first call passes a null context. Once the instance exists, the context
     * argument is ignored.
     */
    public static synchronized CacheServiceProxy getCacheService(Context context) {
        if (instance == null && context != null) {
            instance = new CacheServiceProxy(context);
        }
        return instance;
    }

    public void setICacheService(CacheService cacheService) {
        this.cacheService = cacheService;
    }


    @Override
    public void cacheHandler(final AnalyticsPackable packable, final boolean sendNow, final int type) {
        TaskExecutor.submit(new Task() {
            @Override
            public void doWork() {
                cacheService.cacheHandler(packable, sendNow, type);
            }
        });
    }

    @Override
    public void cacheDataInMemo(AnalyticsPackable packable) {
        cacheService.cacheDataInMemo(packable);
    }

    @Override
    public void cacheSender() {
        TaskExecutor.submit(new Task() {
            @Override
            public void doWork() {
                cacheService.cacheSender();
            }
        });
    }

    @Override
    public void cacheDataLocally() {
        TaskExecutor.submit(new Task() {
            @Override
            public void doWork() {
                cacheService.cacheDataLocally();
            }
        });

    }
}
