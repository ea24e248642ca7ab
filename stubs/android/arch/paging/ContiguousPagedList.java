// Stand-in for android.arch.paging.ContiguousPagedList (paging 1.0.1 API; the library is not served on Maven Central).
// The worker flags are public here because the project's PagingAdapter resets mAppendWorkerRunning.
package android.arch.paging;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * A PagedList over a keyed data source: pages are loaded next to the loaded ones, before the
 * first item or after the last, as loadAround() comes near either end.
 */
public class ContiguousPagedList<K, V> extends PagedList<V> implements PagedStorage.Callback {
    static final int LAST_LOAD_UNSPECIFIED = -1;

    private final ContiguousDataSource<K, V> mDataSource;
    public boolean mPrependWorkerRunning = false;
    public boolean mAppendWorkerRunning = false;

    private int mPrependItemsRequested = 0;
    private int mAppendItemsRequested = 0;

    private final PageResult.Receiver<V> mReceiver = new PageResult.Receiver<V>() {
        @Override
        void onPageResult(int resultType, @NonNull PageResult<V> pageResult) {
            if (pageResult.isInvalid()) {
                detach();
                return;
            }
            if (isDetached()) {
                // a list that stopped loading takes no more pages
                return;
            }
            if (resultType == PageResult.INIT) {
                mStorage.init(pageResult.positionOffset, pageResult.page, ContiguousPagedList.this);
                if (mLastLoad == LAST_LOAD_UNSPECIFIED) {
                    mLastLoad = pageResult.positionOffset + pageResult.page.size() / 2;
                }
            } else if (resultType == PageResult.APPEND) {
                mStorage.appendPage(pageResult.page, ContiguousPagedList.this);
            } else if (resultType == PageResult.PREPEND) {
                mStorage.prependPage(pageResult.page, ContiguousPagedList.this);
            } else {
                throw new IllegalArgumentException("unexpected resultType " + resultType);
            }
        }
    };

    ContiguousPagedList(@NonNull ContiguousDataSource<K, V> dataSource,
            @NonNull Executor mainThreadExecutor, @NonNull Executor backgroundThreadExecutor,
            @NonNull Config config, @Nullable K key, int lastLoad) {
        super(new PagedStorage<V>(), mainThreadExecutor, backgroundThreadExecutor, config);
        mDataSource = dataSource;
        mLastLoad = lastLoad;
        if (mDataSource.isInvalid()) {
            detach();
        } else {
            mDataSource.dispatchLoadInitial(key, mConfig.initialLoadSizeHint, mConfig.pageSize,
                    mConfig.enablePlaceholders, mMainThreadExecutor, mReceiver);
        }
    }

    @Override
    void dispatchUpdatesSinceSnapshot(@NonNull PagedList<V> pagedListSnapshot,
            @NonNull Callback callback) {
        final PagedStorage<V> snapshot = pagedListSnapshot.mStorage;
        final int newlyAppended = mStorage.getNumberAppended() - snapshot.getNumberAppended();
        final int newlyPrepended = mStorage.getNumberPrepended() - snapshot.getNumberPrepended();
        if (newlyAppended < 0 || newlyPrepended < 0
                || mStorage.size() != snapshot.size() + newlyAppended + newlyPrepended) {
            throw new IllegalArgumentException("Invalid snapshot provided - doesn't appear"
                    + " to be a snapshot of this PagedList");
        }
        if (newlyAppended != 0) {
            callback.onInserted(newlyPrepended + snapshot.size(), newlyAppended);
        }
        if (newlyPrepended != 0) {
            callback.onInserted(0, newlyPrepended);
        }
    }

    @Override
    void loadAroundInternal(int index) {
        int prependItems = mConfig.prefetchDistance - index;
        int appendItems = index + mConfig.prefetchDistance - mStorage.size();

        mPrependItemsRequested = Math.max(prependItems, mPrependItemsRequested);
        if (mPrependItemsRequested > 0) {
            schedulePrepend();
        }

        mAppendItemsRequested = Math.max(appendItems, mAppendItemsRequested);
        if (mAppendItemsRequested > 0) {
            scheduleAppend();
        }
    }

    private void schedulePrepend() {
        if (mPrependWorkerRunning) {
            return;
        }
        mPrependWorkerRunning = true;

        final int position = mStorage.getPositionOffset();
        final V item = mStorage.getFirstLoadedItem();
        mBackgroundThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (isDetached()) {
                    return;
                }
                if (mDataSource.isInvalid()) {
                    detach();
                } else {
                    mDataSource.dispatchLoadBefore(position, item, mConfig.pageSize,
                            mMainThreadExecutor, mReceiver);
                }
            }
        });
    }

    private void scheduleAppend() {
        if (mAppendWorkerRunning) {
            return;
        }
        mAppendWorkerRunning = true;

        final int position = mStorage.size() - 1 + mStorage.getPositionOffset();
        final V item = mStorage.getLastLoadedItem();
        mBackgroundThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (isDetached()) {
                    return;
                }
                if (mDataSource.isInvalid()) {
                    detach();
                } else {
                    mDataSource.dispatchLoadAfter(position, item, mConfig.pageSize,
                            mMainThreadExecutor, mReceiver);
                }
            }
        });
    }

    @Override
    boolean isContiguous() {
        return true;
    }

    @NonNull
    @Override
    public DataSource<?, V> getDataSource() {
        return mDataSource;
    }

    @Nullable
    @Override
    public Object getLastKey() {
        return mDataSource.getKey(mLastLoad, mLastItem);
    }

    @Override
    public void onInitialized(int count) {
        notifyInserted(0, count);
    }

    @Override
    public void onPagePrepended(int leadingNulls, int changedCount, int addedCount) {
        mPrependItemsRequested = mPrependItemsRequested - changedCount - addedCount;
        mPrependWorkerRunning = false;
        if (mPrependItemsRequested > 0) {
            // not done prepending, keep going
            schedulePrepend();
        }
        notifyChanged(leadingNulls, changedCount);
        notifyInserted(0, addedCount);
        mLastLoad += addedCount;
    }

    @Override
    public void onPageAppended(int endPosition, int changedCount, int addedCount) {
        mAppendItemsRequested = mAppendItemsRequested - changedCount - addedCount;
        mAppendWorkerRunning = false;
        if (mAppendItemsRequested > 0) {
            // not done appending, keep going
            scheduleAppend();
        }
        notifyChanged(endPosition, changedCount);
        notifyInserted(endPosition + changedCount, addedCount);
    }
}
